/*
 * Application subclass whose onCreate runs the DexBridge hook first, then the static wrapper,
 * which calls the base onCreate before LeanplumUnity.initialize.
 */
package com.leanplum;

import android.app.Application;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Leanplum's application class for initialization.
 */
public class LeanplumUnityApplication extends Application {
  /**
   * Static, so it takes the application as a parameter and can reach the base onCreate only
   * through superOnCreate.
   */
  public static void onCreateWrapper(LeanplumUnityApplication application) {
    application.superOnCreate();
    LeanplumUnity.initialize(application);
  }

  @Override
  public void onCreate() {
    // SafeDK hooks run before the actual application setup.
    Logger.d("SafeDK|SafeDK: App> Lcom/leanplum/LeanplumUnityApplication;->onCreate()V");
    DexBridge.appClassOnCreateBefore(this);
    onCreateWrapper(this);
  }

  // Lets the static wrapper reach Application.onCreate().
  private void superOnCreate() {
    super.onCreate();
  }
}
