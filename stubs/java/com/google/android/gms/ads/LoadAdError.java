// Stand-in for the AdMob SDK (not served here): the error of a failed load; every load here fails
// with code 3 (AdRequest.ERROR_CODE_NO_FILL) and message "No fill.".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
