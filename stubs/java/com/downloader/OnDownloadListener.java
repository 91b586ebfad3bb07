// Stand-in for PRDownloader's listener (com.mindorks.android:prdownloader, not served here).
package com.downloader;

/** Called on the main looper when a download ends. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
