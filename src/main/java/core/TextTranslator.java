/*
 * Fetches a translation over HTTP and reports it on the UI thread. execute queues the work on a
 * background thread, where translate builds the GET request and reads the whole body. The outcome
 * is posted to the main looper, where the listener gets onTranslated or onError and then always
 * onFinished. All instances share one single-threaded executor, so requests run one at a time in
 * submission order.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's client of a translation service: execute asks
 * {@code <base>translate?text=&from=&to=} on a background thread, where the base URL is read from
 * the system property app.translate.baseUrl, and reports the plain-text answer to the listener on
 * the main thread.
 */
public class TextTranslator {

    public interface Listener {
        void onTranslated(String translatedText);

        void onFinished();

        void onError(Exception e);
    }

    /**
     * Static and single-threaded: every TextTranslator shares this worker, so a slow request
     * delays all later ones.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read on the main thread when the result is delivered, not when execute is called. A listener
     * set after execute still receives that request's outcome, and null drops it.
     */
    private Listener listener;

    public TextTranslator() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void execute(final String text, final String from, final String to) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception thrown here goes to the catch branch and reaches onError. That
                    // includes the IOException for a non-200 status, a timeout, or URLEncoder
                    // failing on a null argument.
                    final String result = translate(text, from, to);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onTranslated(result);
                                // onFinished follows the result on both paths, so it is the one
                                // place that sees the end of every request.
                                listener.onFinished();
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                                listener.onFinished();
                            }
                        }
                    });
                }
            }
        });
    }

    private String translate(String text, String from, String to) throws IOException {
        // The base is used exactly as given, with "translate?" appended directly, so it must end
        // with a slash. Each value is form-encoded; for example, "a b" becomes "a+b".
        String url = System.getProperty("app.translate.baseUrl", "https://translate.example/")
                + "translate?text=" + URLEncoder.encode(text, "UTF-8")
                + "&from=" + URLEncoder.encode(from, "UTF-8")
                + "&to=" + URLEncoder.encode(to, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Fifteen seconds each for connecting and for reading; an expired timeout surfaces as
            // an IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Fetching the status code sends the request. Any status other than 200 is a failure,
            // and the message carries the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Translation failed: HTTP " + connection.getResponseCode());
            }
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            String line;
            // Lines are joined with '\n' only between them, so a trailing newline is dropped and
            // an empty body yields "".
            while ((line = reader.readLine()) != null) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(line);
            }
            reader.close();
            return builder.toString();
        } finally {
            // Runs on success and on failure alike, releasing the connection.
            connection.disconnect();
        }
    }
}
