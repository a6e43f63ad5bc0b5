/*
 * Applies pinch gestures to its PanZoomView by multiplying the view's zoom by each step's factor,
 * clamping the result to 0.1–5.0 and requesting a redraw.
 */
package com.garberia.android;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final PanZoomView panZoomView;

    ScaleListener(PanZoomView panZoomView) {
        this.panZoomView = panZoomView;

    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        panZoomView.mScaleFactor *= detector.getScaleFactor();

        // Don't let the object get too small or too large.
        panZoomView.mScaleFactor = Math.max(0.1f, Math.min(panZoomView.mScaleFactor, 5.0f));

        panZoomView.invalidate();
        return true;
    }
}
