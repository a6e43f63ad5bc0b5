/*
 * Draws a bitmap that can be dragged with one finger and pinched with two to scale and rotate it.
 * Touch events feed a PointerTracker, which updates position, scale and rotation. Each draw builds
 * a matrix from those values. The image is centred on position, which starts at the view's centre
 * on the first draw.
 */
package com.evnonex.vediocollage.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.garberia.android.Vector2D;

import v7.PointerTracker;

public class SandboxView extends View implements View.OnTouchListener {

    public final Bitmap bitmap;
    public final int width, height;
    public Matrix matrix = new Matrix();
    public Vector2D position = new Vector2D();
    public float scale = 1;
    /**
     * Stored in radians and converted to degrees only for Matrix.postRotate.
     */
    public float rotation = 0;
    public PointerTracker pointerTracker = new PointerTracker(2);
    public boolean initialized = false;

    public SandboxView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.setOnTouchListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view's size is not known in the constructor, so the starting centre is taken during
        // the first draw.
        if (!initialized) {
            final int screenWidth = this.getWidth();
            final int screenHeight = this.getHeight();
            position.set(screenWidth / 2, screenHeight / 2);
            initialized = true;
        }

        Paint paint = new Paint();

        // The order matters: the bitmap centre moves to the origin so rotating and scaling pivot
        // about it, and only then is it moved to position.
        matrix.reset();
        matrix.postTranslate(-width / 2.0f, -height / 2.0f);
        matrix.postRotate(toDegrees(rotation));
        matrix.postScale(scale, scale);
        matrix.postTranslate(position.getX(), position.getY());

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public static float toDegrees(final float radians) {
        return (float) (radians * 180.0 / Math.PI);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        try {
            pointerTracker.update(event);

            if (pointerTracker.getPointerCount() == 1) {
                pointerTracker.getPosition(0);
                pointerTracker.getPreviousPosition(0);
                position.add(pointerTracker.getDelta(0));

            } else if (pointerTracker.getPointerCount() == 2) {
                pointerTracker.getPosition(0);
                pointerTracker.getPreviousPosition(0);
                pointerTracker.getPosition(1);
                pointerTracker.getPreviousPosition(1);

                final Vector2D p0 = pointerTracker.getVector(0, 1);
                final Vector2D p1 = pointerTracker.getPreviousVector(0, 1);
                final float lp0 = p0.getLength();
                final float lp1 = p1.getLength();

                // Multiplies scale by the change in finger spacing, e.g. 100 to 120 pixels gives
                // 1.2. A previous length of zero is skipped so it is never used as a divisor.
                if (lp1 != 0)
                    scale *= lp0 / lp1;

                // Subtracts the signed angle between the current and previous finger vectors, so
                // the image turns with the two-finger twist.
                rotation -= Vector2D.getSignedAngleBetween(p0, p1);
            }

            invalidate();
        } catch (Throwable e) {

        }

        // Returning true keeps the view receiving the rest of the gesture's events.
        return true;
    }
}
