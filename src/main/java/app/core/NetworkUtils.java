/*
 * Reports whether the ConnectivityManager knows of an active default network.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = null;
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception ignored) {
        }
        return connectivityManager.getActiveNetworkInfo() != null;
    }


}
