/*
 * Walks the app from SplashActivity through every screen it opens by itself, inside Robolectric
 * and against the local ThemesServer. Before the walk it exports the server's settings and
 * rebuilds the shared Retrofit client. Each pass builds the activity the last intent named and
 * advances the paused main looper fifteen simulated seconds. It then hands the screen to show,
 * which prints texts through the recursive printTexts and renders the decor view to a PNG, and
 * pops the next started intent from the application shadow. The server is stopped in finally
 * however the walk ends.
 */
package com.example.mehndidesigns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mehndidesigns.activity.SplashActivity;
import com.example.mehndidesigns.utils.APIClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.ThemesServer;

/**
 * The start command (mvn -q test -Dtest=LaunchApp): runs the app in Robolectric, its host. It starts
 * the data server, launches SplashActivity, runs the main looper with the splash timers, follows
 * every activity the app starts, prints each screen's class and visible texts and writes a PNG of
 * it to target/screens/. It clicks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ThemesServer server = new ThemesServer();
        server.start();
        try {
            server.exportSystemProperties();
            // The host's part: frames run as the clock moves, and Retrofit answers on the main
            // thread as it does on a device.
            ShadowChoreographer.setPaused(true);
            // The static field is cleared first, so getClient builds a new client instead of
            // returning one left from earlier static state.
            APIClient.retrofit = null;
            // newBuilder keeps the client's configuration and only swaps the callback executor.
            // Callbacks are posted to the main looper and run when the looper is idled below.
            APIClient.retrofit = APIClient.getClient(RuntimeEnvironment.getApplication()).newBuilder()
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
            Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
            int screen = 0;
            // Ten screens at most, so activities that keep starting one another cannot loop
            // forever; a null intent ends the walk when nothing more was started.
            while (next != null && screen < 10) {
                Class<? extends Activity> cls;
                try {
                    // The class is looked up by name, so an intent for a class absent from the
                    // classpath is printed and ends the walk instead of failing it.
                    cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("-> starts " + next.getComponent().getClassName() + " (not in the build) " + next.getExtras());
                    break;
                }
                Activity activity = Robolectric.buildActivity(cls, next).setup().get();
                // Fifteen one-second steps move the paused clock 15 s in all, enough for the
                // splash timers. The 100 ms real sleep between steps, about 1.5 s in total, lets
                // background threads finish so the next idle delivers their callbacks.
                for (int i = 0; i < 15; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    Thread.sleep(100);
                }
                show(++screen, activity);
                // Pops one intent only; if a screen started several, the rest stay queued and come
                // out in later passes.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // An intent without a component is implicit, such as a view or share action, so
                // there is no activity class to build.
                if (next != null && next.getComponent() == null) {
                    System.out.println("-> leaves the app: " + next);
                    next = null;
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Clamped to at least 1 because createBitmap rejects a zero width or height, which a decor
        // view that was never laid out would report.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, so text under an INVISIBLE or GONE parent is
        // never printed even if the child itself is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses match too; a null or empty text prints nothing.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("   text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
