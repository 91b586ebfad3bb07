/*
 * Both flags live in the companion and are shared app-wide; @JvmField exposes isShowingAd to Java
 * as a plain static field.
 */
package com.example.mehndidesigns.customAd

import android.app.Application

/** The app-open ad helper: holds the flags the screens set while no app-open ad is shown. */
class AppOpenManager(val application: Application) {
    companion object {
        @JvmField
        var isShowingAd = false
        var isAppOpenSkipped = false
    }
}
