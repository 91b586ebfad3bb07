// Stand-in for PRDownloader's request (com.mindorks.android:prdownloader, not served here): hands
// the download to OkHttp, writes the file, and calls the listener on the main looper.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The body goes to "fileName.temp" in dirPath (created if missing) and is renamed to fileName
 * once complete, so a failed download leaves no partial file under the final name. A non-2xx
 * answer is a server error, an I/O failure a connection error.
 */
public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        // Ids here simply count up from 1 with each start call, while the real PRDownloader
        // derives the id from url, dirPath and fileName, so there a repeat download of the same
        // file gets the same id.
        final int id = NEXT_ID.getAndIncrement();
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            post(main, listener, new Error(false, true));
            return id;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(main, listener, new Error(false, true));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        post(main, listener, new Error(true, false));
                        return;
                    }
                    File dir = new File(dirPath);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    File temp = new File(dir, fileName + ".temp");
                    File target = new File(dir, fileName);
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if ((target.exists() && !target.delete()) || !temp.renameTo(target)) {
                        temp.delete();
                        throw new IOException("cannot write " + target);
                    }
                    post(main, listener, null);
                } catch (IOException e) {
                    new File(dirPath, fileName + ".temp").delete();
                    post(main, listener, new Error(false, true));
                }
            }
        });
        return id;
    }

    private static void post(Handler main, final OnDownloadListener listener, final Error error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
