/*
 * Two-thumb range bar. Values are mapped to x positions inset by the thumb radius through toX, and
 * touches are mapped back through toValue. A touch down chooses the nearer thumb. That thumb then
 * follows down, move and up events, stays clamped against the other thumb, and each change is
 * reported to the listener as boxed Integers.
 */
package com.evnonex.vediocollage.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that selects a range between an absolute minimum and maximum, in whole
 * milliseconds. Dragging a thumb tells the listener the new range; the setters move a thumb
 * without telling it.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeChangeListener<T> {
        void onRangeChanged(RangeSeekBar<?> bar, T leftThumb, T rightThumb);
    }

    /**
     * The absolute bounds are fixed at construction, and the invariant absoluteMin <= selectedMin
     * <= selectedMax <= absoluteMax holds between the two selected values.
     */
    private final int absoluteMin, absoluteMax;
    private int selectedMin, selectedMax;
    private boolean draggingMin;
    private OnRangeChangeListener<T> listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public RangeSeekBar(T min, T max, Context context) {
        super(context);
        absoluteMin = selectedMin = min.intValue();
        absoluteMax = selectedMax = max.intValue();
        // The thumb is 12 dp, so it keeps the same physical size on every screen density.
        thumbRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(T value) {
        // Clamped on both sides, for example absoluteMin 0, selectedMax 5000 and a request of 7000
        // give 5000, so the thumbs never cross.
        selectedMin = Math.max(absoluteMin, Math.min(value.intValue(), selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = Math.min(absoluteMax, Math.max(value.intValue(), selectedMin));
        invalidate();
    }

    private float toX(int value) {
        float span = absoluteMax - absoluteMin;
        // A zero span, where min equals max, maps every value to the left end instead of dividing
        // by zero.
        float fraction = span == 0 ? 0 : (value - absoluteMin) / span;
        // For example min 0, max 10000, width 224 and radius 12 turn 5000 into 12 + 0.5 × 200 =
        // 112.
        return thumbRadius + fraction * (getWidth() - 2 * thumbRadius);
    }

    private int toValue(float x) {
        // The inverse of toX: x 112 gives 5000 in the same example. The Math.max guards a view
        // narrower than two thumbs.
        float fraction = (x - thumbRadius) / Math.max(1, getWidth() - 2 * thumbRadius);
        fraction = Math.max(0, Math.min(1, fraction));
        return Math.round(absoluteMin + fraction * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec, and the height is just one thumb diameter plus the
        // vertical padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.GRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        // The selected segment is drawn over the grey full track, and the thumbs are drawn last so
        // they sit on top.
        paint.setColor(0xFF2E7D32);
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, paint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, paint);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // toValue already clamps to the absolute range, so the thumb updates below only need to
        // clamp against each other.
        int value = toValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer to the touch is the one that moves.
                draggingMin = Math.abs(event.getX() - toX(selectedMin)) <= Math.abs(event.getX() - toX(selectedMax));
                // Stops a scrolling parent from taking over the gesture while a thumb is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: the touch point itself moves the thumb
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggingMin) {
                    selectedMin = Math.min(value, selectedMax);
                } else {
                    selectedMax = Math.max(value, selectedMin);
                }
                invalidate();
                if (listener != null) {
                    // The values are boxed as Integer whatever T is, and the listener hears about
                    // every down, move and up.
                    listener.onRangeChanged(this, (T) Integer.valueOf(selectedMin), (T) Integer.valueOf(selectedMax));
                }
                return true;
            default:
                // Other actions, such as cancel, are not consumed and leave the thumbs where they
                // are.
                return false;
        }
    }
}
