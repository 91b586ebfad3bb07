/*
 * Declares the contract for turning an Android resource id into a Bitmap.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

 public
 interface BitmapLoader {

     Bitmap loadBitmap(Context context, int resourceId);
}
