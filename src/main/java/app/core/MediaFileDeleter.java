/*
 * Deletes a MediaStore item through the ContentResolver and broadcasts a media-scan intent for its
 * URI. When the platform refuses with a SecurityException, it builds a system consent
 * PendingIntent and starts it through the caller's ActivityResultLauncher. The user's decision
 * comes back to that launcher's callback.
 */
package app.core;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.ArrayList;

public class MediaFileDeleter {

    public Context context;

    public MediaFileDeleter() {

    }

    public static MediaFileDeleter create() {
        return new MediaFileDeleter();
    }

    /**
     * Must be called before deleteMediaFile, which dereferences context.
     */
    public MediaFileDeleter setContext(Context context) {
        this.context = context;
        return this;
    }


    public void deleteMediaFile(final ActivityResultLauncher<IntentSenderRequest> intentSenderResultLauncher, final Uri mediaFileUri) {
        ContentResolver resolver = context.getContentResolver();
        try {
            resolver.delete(mediaFileUri, null, null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mediaFileUri));
        } catch (SecurityException e) {
            PendingIntent pendingIntent = null;
            // On Android 11 and later, a delete request is built for the single URI whatever kind
            // of SecurityException was thrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(mediaFileUri);
                pendingIntent = MediaStore.createDeleteRequest(resolver, uris);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10, only a RecoverableSecurityException carries a user action. Other
                // exceptions, and any on versions below Q, end here without launching anything.
                if (e instanceof RecoverableSecurityException) {
                    pendingIntent = ((RecoverableSecurityException) e).getUserAction().getActionIntent();
                }
            }
            if (pendingIntent != null){
                intentSenderResultLauncher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
            }
        }
    }

}
