// Stand-in for Firebase Cloud Messaging's service base class (Google's backend cannot be reached
// here): a plain Service whose callbacks are no-ops.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started with the intent FCM would send (action com.google.firebase.MESSAGING_EVENT, the message
 * fields as extras), it hands a RemoteMessage built from the extras to onMessageReceived, on the
 * calling thread; action com.google.firebase.messaging.NEW_TOKEN with extra "token" goes to
 * onNewToken. That is how a test delivers a push.
 */
public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is handled here on the main thread before returning, while FCM's service runs
        // onMessageReceived on a background thread.
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }
}
