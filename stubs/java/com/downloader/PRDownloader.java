// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): a small working
// replacement that downloads through OkHttp and reports on the main looper.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private PRDownloader() {
    }

    /** Nothing to set up; kept because the app calls it before downloading. */
    public static void initialize(Context context) {
    }

    /** A download of url into dirPath/fileName; start it with build().start(listener). */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
