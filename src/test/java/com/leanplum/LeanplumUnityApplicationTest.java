/*
 * Checks through Robolectric's captured log that app startup runs the SafeDK hook and then
 * Leanplum initialization, reusing the log formatter from the push service test.
 */
package com.leanplum;

import static org.junit.Assert.assertTrue;

import com.velvilin.afm.FHCPushFirebaseMessagingServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeanplumUnityApplicationTest {
  @Test
  public void startRunsSafeDkHookThenInitializesLeanplum() {
    // A single contains call on the joined text requires all three lines to be adjacent and in
    // this order.
    assertTrue(FHCPushFirebaseMessagingServiceTest.log().contains(
        "SafeDK SafeDK|SafeDK: App> Lcom/leanplum/LeanplumUnityApplication;->onCreate()V\n"
        + "SafeDK appClassOnCreateBefore com.leanplum.LeanplumUnityApplication\n"
        + "Leanplum initialize " + RuntimeEnvironment.getApplication() + "\n"));
  }
}
