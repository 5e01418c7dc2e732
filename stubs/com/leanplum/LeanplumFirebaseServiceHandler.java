// Stand-in for Leanplum's push handler.
package com.leanplum;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

public class LeanplumFirebaseServiceHandler {
  public void onCreate(Context context) {
    Log.i("Leanplum", "onCreate");
  }

  public void onNewToken(String token, Context context) {
    Log.i("Leanplum", "onNewToken " + token);
  }

  /**
   * This stub only logs the data; Leanplum's handler processes the push.
   */
  public void onMessageReceived(RemoteMessage remoteMessage, Context context) {
    Log.i("Leanplum", "onMessageReceived " + remoteMessage.getData());
  }
}
