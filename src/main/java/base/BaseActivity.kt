/*
 * Shared parent of the screens; its loadNativeAd hook does nothing unless overridden.
 */
package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's screens; a screen with a native ad slot loads it in loadNativeAd(). */
open class BaseActivity : AppCompatActivity() {
    open fun loadNativeAd() {
    }
}
