/*
 * Tests the push-to-notification path and the notification screen. deliver runs an intent carrying
 * the messaging event action through MyFirebaseMessagingService and returns the
 * NotificationManager, so posted notifications can be counted. A push with notification title and
 * body keys should post one notification on default_channel whose content intent opens
 * SplashActivity, while a data-only push posts nothing. open builds NotificationActivity from
 * TYPE, TITLE, DES and URL extras. "image" shows the picture and no player; any other type, or no
 * extras at all, shows a player that is released on close or destroy, and both close and back
 * start HomeActivity and finish.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.mehndidesigns.customAd.MyFirebaseMessagingService;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** A push posts a notification that opens the app; the notification screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Shared by both halves: the service posts through its notification manager, and activity
     * starts are read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private NotificationManager deliver(Intent push) {
        // Every push the tests send carries the messaging event action, the action the service
        // receives messages under.
        push.setAction("com.google.firebase.MESSAGING_EVENT");
        // create runs onCreate, then startCommand with flags 0 and start id 1; the callers assert
        // straight after, so anything the push posts must be posted by the time this returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushPostsNotificationOpeningSplash() {
        NotificationManager manager = deliver(new Intent()
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", "New designs")
                .putExtra("gcm.notification.body", "Bridal set added"));
        assertEquals(1, shadowOf(manager).size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        // The notification must name the channel, and the channel itself must also have been
        // created.
        assertEquals("default_channel", n.getChannelId());
        assertNotNull(manager.getNotificationChannel("default_channel"));
        assertEquals("New designs", n.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent reads back the intent wrapped inside the PendingIntent.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void dataOnlyPushPostsNothing() {
        // Only data keys and no title or body keys, so no notification is expected.
        NotificationManager manager = deliver(new Intent().putExtra("from", "sender").putExtra("type", "image"));
        assertEquals(0, shadowOf(manager).size());
    }

    private ActivityController<NotificationActivity> open(String type) {
        Intent intent = new Intent(app, NotificationActivity.class)
                .putExtra("TYPE", type).putExtra("TITLE", "Eid offer")
                .putExtra("DES", "New eid special designs").putExtra("URL", "http://127.0.0.1:9/media/eid.png");
        ActivityController<NotificationActivity> c = Robolectric.buildActivity(NotificationActivity.class, intent).setup();
        // Drains posted work so the bindings reflect the extras.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void imageTypeShowsTextsAndImage() {
        NotificationActivity activity = open("image").get();
        assertEquals("Eid offer", activity.binding.txtTitle.getText().toString());
        // Only the start is checked, so extra text after the description still passes.
        assertTrue(activity.binding.txtDes.getText().toString().startsWith("New eid special designs"));
        assertEquals(View.VISIBLE, activity.binding.imgNotification.getVisibility());
        // Glide keeps the request it started for the URL on the target view.
        assertNotNull(activity.binding.imgNotification.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertEquals(View.GONE, activity.binding.playerView.getVisibility());
        // The image type never attaches a player.
        assertEquals(null, activity.binding.playerView.getPlayer());
    }

    @Test
    public void otherTypePlaysUrlAndCloseReleasesAndOpensHome() {
        ActivityController<NotificationActivity> c = open("video");
        NotificationActivity activity = c.get();
        assertEquals(View.VISIBLE, activity.binding.playerView.getVisibility());
        assertEquals(View.GONE, activity.binding.imgNotification.getVisibility());
        Player player = activity.binding.playerView.getPlayer();
        // Any type other than "image" plays the URL, even one ending in .png.
        assertEquals("http://127.0.0.1:9/media/eid.png",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // Release state is read from a private field by reflection because Player exposes no such
        // getter.
        assertEquals(false, ReflectionHelpers.getField(player, "playerReleased"));

        activity.binding.ivBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(true, ReflectionHelpers.getField(player, "playerReleased"));
    }

    @Test
    public void withoutExtrasThePlayerShowsAndIsReleasedWhenTheScreenIsDestroyed() {
        // With no TYPE extra the screen still takes the player branch.
        ActivityController<NotificationActivity> c = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(app, NotificationActivity.class)).setup();
        assertEquals(View.VISIBLE, c.get().binding.playerView.getVisibility());
        Player player = c.get().binding.playerView.getPlayer();
        // Destroyed without back or close, as on rotation.
        c.pause().stop().destroy();
        assertEquals(true, ReflectionHelpers.getField(player, "playerReleased"));
    }

    @Test
    public void backOpensHome() {
        NotificationActivity activity = open("image").get();
        // Back goes to home the same way the close button does.
        activity.onBackPressed();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
