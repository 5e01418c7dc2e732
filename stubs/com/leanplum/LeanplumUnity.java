// Stand-in for Leanplum's Unity SDK.
package com.leanplum;

import android.app.Application;
import android.util.Log;

public class LeanplumUnity {
  public static void initialize(Application application) {
    Log.i("Leanplum", "initialize " + application);
  }
}
