/*
 * Shows one bitmap that is scaled to cover the whole view, with one-finger panning and pinch
 * zooming. setImageBitmap stores the image and sets fitPending, and the next onDraw computes the
 * covering scale, which also becomes the smallest zoom allowed. Touch moves change posX/posY and
 * the ScaleListener changes scaleFactor. onDraw clamps both values and then draws. The same fields
 * let cropBitmap cut out the visible region. The image is drawn shifted by twice posX/posY in
 * bitmap units, so panning and cropping both use a factor of 2.
 */
package com.evnonex.vediocollage.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class PanZoomView extends View {
    public static final String TAG = PanZoomView.class.getName();

    public ScaleGestureDetector scaleDetector;
    public Bitmap bitmap;
    public float viewWidth;
    public float viewHeight;
    public float lastTouchX;
    public float lastTouchY;
    public int activePointerId = -1;
    /**
     * Zoom in screen pixels per bitmap pixel. onDraw never lets it fall below minScale.
     */
    public float scaleFactor = 1.f;
    public float minScale;
    /**
     * Half of the bitmap's drawn offset, in bitmap pixels. It always stays between the minimum set
     * in onDraw and 0, so it is never positive.
     */
    public float posX = 0, posY = 0;
    public float canvasHeight;
    public float canvasWidth;
    /**
     * When true, the next onDraw replaces scaleFactor with the scale that covers the view and
     * recenters the pan at zero.
     */
    public boolean fitPending = true;
    public boolean panEnabled = true;

    public PanZoomView(Context context) {
        super(context);
        initScaleDetector();
    }

    public PanZoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScaleDetector();
    }

    public PanZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleDetector();
    }

    /**
     * Cuts the visible part of the bitmap using the current pan and zoom. Optionally the result is
     * resized to scaledWidth by scaledHeight, but only when both are positive. Otherwise the crop
     * is returned at its native size.
     */
    public Bitmap cropBitmap(int scaledWidth, int scaledHeight) {
        // Undoes the doubled drawing offset. With posX = -375 the crop starts at bitmap x 750. The
        // negated value is cast to int before it is doubled.
        int startX = (int) (posX * -1) * 2;
        int startY = (int) (posY * -1) * 2;
        // The width of bitmap visible at this zoom, e.g. a 1000-pixel view at scale 0.8 shows 1250
        // bitmap pixels.
        int croppedImageWidth = (int) (viewWidth / scaleFactor);
        int croppedImageHeight = (int) (viewHeight / scaleFactor);
        Bitmap cropBitmap = Bitmap.createBitmap(this.bitmap, startX, startY,
                croppedImageWidth, croppedImageHeight);
        if (scaledWidth > 0 && scaledHeight > 0) {
            return Bitmap.createScaledBitmap(cropBitmap, scaledWidth, scaledHeight, true);
        } else {
            return cropBitmap;
        }
    }

    public void resetPan() {
        posX = posY = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (this.bitmap == null) {
            super.onDraw(canvas);
            return;
        }

        // The covering scale needs a bitmap with nonzero size. It divides by the view size
        // recorded in onSizeChanged.
        if (fitPending && this.bitmap.getHeight() > 0
                && this.bitmap.getWidth() > 0) {
            // Taking the larger ratio fills both dimensions. For a 1000x800 view and a 2000x1000
            // bitmap, max(0.5, 0.8) = 0.8, so the height fits exactly and the width overflows.
            this.scaleFactor = Math.max(viewWidth / this.bitmap.getWidth(),
                    viewHeight / this.bitmap.getHeight());
            minScale = scaleFactor;
            this.posX = this.posY = 0;
            fitPending = false;
        }

        // Pinch zoom may shrink the scale to 0.1. This clamp keeps the image from getting smaller
        // than the view.
        scaleFactor = Math.max(scaleFactor, minScale);

        canvasHeight = canvas.getHeight();
        canvasWidth = canvas.getWidth();
        canvas.save();

        float visibleWidth = viewWidth / scaleFactor;
        float visibleHeight = viewHeight / scaleFactor;

        // Lowest pan value for each axis. The drawn offset is twice posX, so this lets the right
        // edge of the bitmap reach the right edge of the view and no further. In the example,
        // (1250 - 2000) / 2 = -375 horizontally and (1000 - 1000) / 2 = 0 vertically, so that
        // image can only pan sideways.
        int minPosX = (int) ((visibleWidth - this.bitmap.getWidth()) / 2f);
        int minPosY = (int) ((visibleHeight - this.bitmap.getHeight()) / 2f);

        if (posX > 0) {
            posX = 0;
        }

        if (posX < minPosX) {
            posX = minPosX;
        }

        if (posY > 0) {
            posY = 0;
        }

        if (posY < minPosY) {
            posY = minPosY;
        }

        // Scaling first means the translate and drawBitmap offsets are in bitmap pixels. Both add
        // posX/posY, which gives the doubled offset that cropBitmap and the move handler allow
        // for.
        canvas.scale(scaleFactor, scaleFactor);
        canvas.translate(posX, posY);

        super.onDraw(canvas);


        canvas.drawBitmap(bitmap, posX, posY, null);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHeight = h;
        this.viewWidth = w;
        // After a resize the minimum scale is recomputed, and scaleFactor and the pan are pushed
        // back into the new valid range. The Math.max calls only raise values, so nothing moves
        // unless it would now be out of range.
        if (this.bitmap != null && this.bitmap.getWidth() > 0 && this.bitmap.getHeight() > 0) {
            minScale = Math.max(w / (float) this.bitmap.getWidth(),
                    h / (float) this.bitmap.getHeight());
            scaleFactor = Math.max(scaleFactor, minScale);
            posX = Math.max(posX, (int) ((w / scaleFactor - this.bitmap.getWidth()) / 2f));
            posY = Math.max(posY, (int) ((h / scaleFactor - this.bitmap.getHeight()) / 2f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With panning disabled, touches are still consumed, but they neither pan nor zoom.
        if (!panEnabled)
            return true;

        // The detector must see every event so that isInProgress and the ScaleListener callbacks
        // stay current.
        scaleDetector.onTouchEvent(ev);
        final int action = ev.getAction();
        float x;
        float y;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                x = ev.getX();
                y = ev.getY();

                lastTouchX = x;
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = ev.findPointerIndex(activePointerId);

                x = ev.getX(pointerIndex);
                y = ev.getY(pointerIndex);
                // Panning is skipped during a pinch so the image does not jump along with the
                // gesture. lastTouch is still updated below, so no stale delta builds up.
                if (!scaleDetector.isInProgress()) {
                    final float dx = x - lastTouchX;
                    final float dy = y - lastTouchY;

                    // Divides by 2 * scaleFactor because a change in posX moves the image by twice
                    // that amount times the scale on screen. This keeps the image under the
                    // finger: a 16-pixel drag at scale 0.8 adds 10 to posX.
                    posX += dx / (scaleFactor * 2.0f);
                    posY += dy / (scaleFactor * 2.0f);

                    invalidate();
                }

                lastTouchX = x;
                lastTouchY = y;

                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = -1;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }

            // When the tracked finger lifts, tracking moves to another pointer and lastTouch is
            // reset to its position. Without this the next move would leap by the gap between the
            // two fingers.
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        return true;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetScale();
        resetPan();
        // The reset scale of 1 is only temporary. Setting fitPending makes the next draw recompute
        // the covering scale for the new bitmap.
        fitPending = true;
        invalidate();
    }

    public void resetScale() {
        scaleFactor = 1f;
    }

    /**
     * The constructors call this; it must run before any touch reaches onTouchEvent.
     */
    public final void initScaleDetector() {
        scaleDetector = new ScaleGestureDetector(getContext(),
                new ScaleListener());
    }

    public Bitmap getBitmap() {
        return getImageBitmap();
    }

    public Bitmap getCroppedBitmap() {
        return cropBitmap(0, 0);
    }

    public BitmapDrawable getDrawable() {
        return getImageDrawable();
    }

    public Bitmap getImageBitmap() {
        return this.bitmap;
    }

    public BitmapDrawable getImageDrawable() {
        // A new drawable wraps the current bitmap on each call.
        return new BitmapDrawable(getContext().getResources(), this.bitmap);
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        // Only a BitmapDrawable is accepted. Any other Drawable fails the cast with a
        // ClassCastException.
        setImageBitmap(((BitmapDrawable) drawable).getBitmap());
    }

    public void setPanEnabled(boolean enabled) {
        this.panEnabled = enabled;
    }

    public class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();
            // The zoom is held to 0.1–5.0. onDraw then raises it to minScale if it is lower.
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
            invalidate();
            return true;
        }
    }

}
