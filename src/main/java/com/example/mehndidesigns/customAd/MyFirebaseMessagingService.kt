/*
 * Receives Firebase Cloud Messaging callbacks and turns an incoming message's notification payload
 * into a local system notification that opens SplashActivity when tapped. onMessageReceived logs
 * the sender and, only when a notification payload is present, passes its title and body to
 * sendNotification. sendNotification builds the tap intent, makes sure the "default_channel"
 * channel exists on Android O and above, and posts under the fixed id 0, so each new notification
 * replaces the one before it. onNewToken logs the refreshed token and passes it to
 * sendRegistrationToServer.
 */
package com.example.mehndidesigns.customAd

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.example.mehndidesigns.activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mahendisimulatorapp.happymodssdesign.R
import app.ads.VoiceLog

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        VoiceLog.logInfo("From: " + remoteMessage.from)

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            VoiceLog.logInfo("Message Notification Body: " + remoteMessage.notification!!.body)
            // Data-only messages have no notification payload, so they show nothing.
            sendNotification(remoteMessage.notification!!.title, remoteMessage.notification!!.body)
        }
    }

    override fun onNewToken(token: String) {
        Log.e("Refreshed token:", token)

        sendRegistrationToServer(token)
    }

    fun sendRegistrationToServer(token: String?) {
    }

    fun sendNotification(messageTitle: String?, messageBody: String?) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, "default_channel")
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels only exist from API 26, and re-creating an existing channel does not duplicate
        // it, so calling this for every notification is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "default_channel",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        notificationManager.notify(0, notificationBuilder.build())
    }
}
