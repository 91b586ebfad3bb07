package app.core;

import android.view.GestureDetector;

/**
 * Gesture listener with no behaviour of its own; the design and video lists set their double-tap
 * listener on the detector per touch.
 */
public class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener {
}
