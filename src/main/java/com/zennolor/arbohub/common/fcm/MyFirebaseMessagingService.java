/*
 * Receives push messages and passes their data payload to the notification helper. This happens
 * only when the message carries a non-empty data map and the stored preferences mark a user as
 * logged in. Any other message is ignored.
 */
package com.zennolor.arbohub.common.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.NotificationHelper;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    if(remoteMessage.getData().size() > 0) {
      AppPreferences appPreferences = AppPreferences.getInstance(this);
      // Only handle data messages while a user is logged in
      if((!appPreferences.getString2("is_user_logged_in").isEmpty()) &&(appPreferences.getString2("is_user_logged_in").equalsIgnoreCase("true")))
      {
        dispatchMessageData(remoteMessage);
      }
    }
  }

  /**
   * Hands the whole key/value map to the helper, which owns all parsing and display.
   */
  private void dispatchMessageData(RemoteMessage remoteMessage) {
    Map<String, String> data = remoteMessage.getData();
    NotificationHelper.getInstance(this).handleNotification(data);
  }
}
