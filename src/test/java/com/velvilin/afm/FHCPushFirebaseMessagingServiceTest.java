/*
 * Drives FHCPushFirebaseMessagingService under Robolectric with Firebase intents and checks the
 * Android log, which the stubbed Leanplum and Unity classes write to. Each test sends one intent
 * through handle and asserts which routing lines appear.
 */
package com.velvilin.afm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FHCPushFirebaseMessagingServiceTest {
    private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /**
     * Joins every captured entry as "tag msg" plus a newline, so one string can be matched against
     * several consecutive lines.
     */
    public static String log() {
        return ShadowLog.getLogs().stream().map(item -> item.tag + " " + item.msg + "\n").collect(Collectors.joining());
    }

    /**
     * setupService creates the service, which runs its onCreate, before handleIntent processes the
     * intent; the returned text is the whole captured log, not just this call's output.
     */
    private static String handle(Intent intent) {
        Robolectric.setupService(FHCPushFirebaseMessagingService.class).handleIntent(intent);
        return log();
    }

    @Test
    public void createAndNewTokenReachLeanplum() {
        assertTrue(handle(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1"))
            .contains("Leanplum onCreate\nLeanplum onNewToken t1\n"));
    }

    @Test
    public void leanplumDataReachesHandlerThenUnity() {
        // Firebase builds the message data from the intent extras, so the lp_version key should
        // reach Leanplum first and then Unity as JSON.
        assertTrue(handle(new Intent(RECEIVE).putExtra("lp_version", "1")).contains("Leanplum onMessageReceived {lp_version=1}\n"
            + "Unity LeanplumMobileNotificationApplicationStateListener.AndroidProcessReceived {\"lp_version\":\"1\"}\n"));
    }

    @Test
    public void otherDataReachesRemoteListenerOnly() {
        String log = handle(new Intent(RECEIVE).putExtra("k", "v"));
        assertTrue(log.contains("Unity RemoteMobileNotificationApplicationStateListener.AndroidProcessReceived {\"k\":\"v\"}\n"));
        assertFalse(log.contains("onMessageReceived"));
    }

    @Test
    public void emptyDataOnlyLogs() {
        String log = handle(new Intent(RECEIVE));
        assertTrue(log.contains("Notification Empty data\n"));
        // No "Unity " entry means UnitySendMessage was never called.
        assertFalse(log.contains("Unity "));
    }
}
