/*
 * Robolectric tests for the saved-images grid (MyCreationActivity) and its full-screen viewer
 * (CreationViewerActivity), run against an in-memory media store registered under the "media"
 * authority. saveImage writes a small file under Pictures/<app name> and inserts a matching row,
 * so each test seeds rows before it builds the grid. The grid should list rows newest first by
 * date_added and hand the whole list, the tapped position and its path to the viewer. Each viewer
 * delete should reach both the store and the live grid. The provider's static refuseDelete switch
 * turns deletes into SecurityException, so the consent path can be driven through the activity
 * result registry.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.example.mehndidesigns.model.ImageListModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** My Creations lists the saved images from MediaStore; the viewer deletes with consent. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /** Stands in for the device's media store: one images table behind the "media" authority. */
    public static class MediaProvider extends ContentProvider {
        /**
         * In-memory database made fresh in onCreate; each setupContentProvider call builds a new
         * provider instance, so rows do not carry over between tests.
         */
        SQLiteDatabase db;
        /**
         * Static so a test can flip it without holding the provider instance; setUp puts it back
         * to false before every test.
         */
        static boolean refuseDelete;

        @Override
        public boolean onCreate() {
            // A null path gives a database with no backing file, gone with the instance.
            db = SQLiteDatabase.create(null);
            // Column names are the values of the MediaStore.Images.Media constants saveImage
            // writes (_display_name, date_added, _data, _size, relative_path), so the app's
            // projections and sort orders resolve against this table.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT,"
                    + " date_added INTEGER, _data TEXT, _size INTEGER, relative_path TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri is ignored: every query hits the one images table, with the caller's
            // projection, selection, arguments and sort order passed straight to SQLite and no
            // grouping.
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new row id, appended to the collection uri, so the first saved
            // image comes back as a uri ending in /1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // A refused delete throws rather than returning 0, which is what sends the viewer down
            // its consent path in the second test.
            if (refuseDelete) {
                throw new SecurityException("not the owner");
            }
            // Selection and arguments are ignored; the row is picked only by the id parsed from
            // the end of the uri, and the count returned is 1, or 0 when no such row is left.
            return db.delete("images", "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))});
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        /** The consent prompt MediaStore.createDeleteRequest asks the media store for. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Whatever method is asked for, the same bundle comes back, holding a PendingIntent
            // for a bare "consent" action; FLAG_IMMUTABLE is required for PendingIntents on recent
            // API levels.
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("consent"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png, whatever row it names.
            return "image/png";
        }
    }

    /**
     * Used for resources, the content resolver, and the shadow that records started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registering under "media", the authority of MediaStore uris, is what makes the app's
        // resolver calls land in MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The flag is static and would otherwise leak a refusal from the consent test into later
        // tests.
        MediaProvider.refuseDelete = false;
    }

    /**
     * Writes a 3-byte file into the app's Pictures folder and inserts a row pointing at it;
     * dateAdded alone sets the order, so 1000 and 2000 put the 2000 image first.
     */
    private void saveImage(String name, long dateAdded) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES + "/" + app.getString(R.string.app_name));
        // The result is ignored because the folder already exists from the first call onward.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        // DATA holds the absolute path used by the pre-Android 10 lookup in the SDK 28 test;
        // RELATIVE_PATH holds the folder used on newer levels.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // Matches the three bytes written above.
        values.put(MediaStore.Images.Media.SIZE, 3);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + app.getString(R.string.app_name) + "/");
        app.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values);
    }

    /**
     * Taps delete, confirms in the newest dialog, then drains the main looper so posted work has
     * run before the caller asserts; it relies on the delete tap showing a dialog with btnYes.
     */
    private void clickDeleteAndConfirm(CreationViewerActivity viewer) {
        viewer.getBinding().ivDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsSavedImagesNewestFirstAndTheViewerDeletesThem() throws Exception {
        // Inserted oldest first, so a newest-first grid proves sorting rather than insertion
        // order.
        saveImage("older.png", 1000);
        saveImage("newer.png", 2000);
        MyCreationActivity grid = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Drains work the grid posted while loading before its list is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, grid.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("newer.png", grid.imageList.get(0).getFileName());
        assertEquals(View.GONE, grid.binding.rlNoImage.getVisibility());

        // Position 1 is older.png after the newest-first sort.
        grid.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.ivImage).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CreationViewerActivity.class.getName(), open.getComponent().getClassName());
        // The viewer receives the whole list, not only the tapped image.
        ArrayList<ImageListModel> sent = open.getParcelableArrayListExtra("IMAGE");
        assertEquals(2, sent.size());
        assertEquals(1, open.getIntExtra("POSITION", -1));
        assertEquals(grid.imageList.get(1).getImagePath(), open.getStringExtra("PATH"));

        CreationViewerActivity viewer = Robolectric.buildActivity(CreationViewerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager opens on the tapped position rather than the first page.
        assertEquals(1, viewer.getBinding().vpImageView.getCurrentItem());

        // The current page is older.png at position 1, so newer.png is left; the fresh loadImages
        // query shows the row also left the store.
        clickDeleteAndConfirm(viewer);
        assertEquals(1, viewer.getImageList().size());
        assertEquals("newer.png", viewer.getImageList().get(0).getFileName());
        assertEquals(1, grid.loadImages().size());

        // Deleting the last image finishes the viewer, and the same grid instance, never rebuilt,
        // ends up empty with its placeholder shown.
        clickDeleteAndConfirm(viewer);
        assertTrue(viewer.isFinishing());
        assertEquals(0, grid.imageList.size());
        assertEquals(View.VISIBLE, grid.binding.rlNoImage.getVisibility());
        assertEquals(View.GONE, grid.binding.recyclerView.getVisibility());
    }

    @Test
    public void aRefusedDeleteAsksForConsentAndRemovesTheImageOnlyOnOk() throws Exception {
        saveImage("a.png", 1000);
        saveImage("b.png", 2000);
        MyCreationActivity grid = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        grid.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.ivImage).performClick();
        CreationViewerActivity viewer = Robolectric.buildActivity(CreationViewerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Set only after the viewer is built, so only the deletes below are refused.
        MediaProvider.refuseDelete = true;

        clickDeleteAndConfirm(viewer);
        // The request code of the consent IntentSender the viewer launched, used to feed a result
        // back through its registry.
        int request = shadowOf(viewer).getLastIntentSenderRequest().requestCode;
        // Until a result arrives, nothing is removed.
        assertEquals(2, viewer.getImageList().size());
        viewer.getActivityResultRegistry().dispatchResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(2, viewer.getImageList().size());

        clickDeleteAndConfirm(viewer);
        request = shadowOf(viewer).getLastIntentSenderRequest().requestCode;
        // With dates 1000 and 2000, b.png is at 0 and a.png at 1, so the OK removes a.png and
        // b.png remains.
        viewer.getActivityResultRegistry().dispatchResult(request, Activity.RESULT_OK, null);
        assertEquals(1, viewer.getImageList().size());
        assertEquals("b.png", viewer.getImageList().get(0).getFileName());

        // The pager has dropped the last page; consenting to delete the one left closes the viewer.
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the pager settle on its only page before the last delete is consented.
        clickDeleteAndConfirm(viewer);
        request = shadowOf(viewer).getLastIntentSenderRequest().requestCode;
        viewer.getActivityResultRegistry().dispatchResult(request, Activity.RESULT_OK, null);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void beforeAndroid10TheSavedImagesAreFoundByTheirPath() throws Exception {
        saveImage("a.png", 1000);
        MyCreationActivity grid = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // The real level is kept so the finally block restores it for later tests in the same run.
        int sdk = Build.VERSION.SDK_INT;
        // 28 is Android 9, below the level that added RELATIVE_PATH, so loadImages must take its
        // path-based branch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertEquals(1, grid.loadImages().size());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void withoutSavedImagesThePlaceholderShows() {
        // No rows were inserted, so the placeholder shows and the grid is hidden.
        MyCreationActivity grid = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, grid.binding.rlNoImage.getVisibility());
        assertEquals(View.GONE, grid.binding.recyclerView.getVisibility());
    }
}
