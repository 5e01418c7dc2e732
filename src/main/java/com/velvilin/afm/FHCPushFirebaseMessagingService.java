/*
 * Receives Firebase push messages and token refreshes, forwards both to one Leanplum handler, and
 * relays non-empty message data to Unity. Data containing the "lp_version" key goes to the
 * Leanplum handler and then to the Leanplum listener object. Any other non-empty data goes only to
 * the remote listener object. Both paths serialize the data map to JSON and invoke
 * AndroidProcessReceived on the listener.
 */
package com.velvilin.afm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.leanplum.LeanplumFirebaseServiceHandler;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class FHCPushFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Created when the service is constructed, so onCreate, onNewToken and onMessageReceived all
     * use this same instance.
     */
    private final LeanplumFirebaseServiceHandler handler = new LeanplumFirebaseServiceHandler();

    @Override
    public void onCreate() {
        super.onCreate();
        handler.onCreate(getApplicationContext());
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        handler.onNewToken(newToken, getApplicationContext());
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);

        Map<String, String> notificationData = remoteMessage.getData();
        // A message without a data payload is only logged and never reaches Unity.
        if(notificationData.size() > 0)
        {
            if (notificationData.containsKey("lp_version")) {
                Log.i("Notification", "Leanplum Notification received");
                handler.onMessageReceived(remoteMessage, getApplicationContext());

                SendNotificationToUnity("LeanplumMobileNotificationApplicationStateListener", notificationData);
            }
            else {
                Log.i("Notification", "Remote Notification received");
                SendNotificationToUnity("RemoteMobileNotificationApplicationStateListener", notificationData);
            }
        }
        else
            Log.i("Notification", "Empty data");
    }

    private void SendNotificationToUnity(String ObjectName, Map<String, String> notificationData) {
        String jsonNotification = new Gson().toJson(notificationData);
        // Unity looks up a GameObject by this name and calls AndroidProcessReceived with the JSON
        // string; for example, data {"lp_version":"1"} arrives as exactly that text.
        UnityPlayer.UnitySendMessage(ObjectName, "AndroidProcessReceived", jsonNotification);
        Log.i("Notification", "json: " + jsonNotification);
    }
}
