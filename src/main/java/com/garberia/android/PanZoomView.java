/*
 * Displays a bitmap that the user can drag and pinch-zoom, and can return the currently visible
 * part as a new bitmap. Touch events first go to a ScaleGestureDetector, whose ScaleListener
 * changes mScaleFactor. Single-pointer drags change mPosX and mPosY, and both paths then call
 * invalidate. onDraw raises the scale to the fill-the-view minimum and clamps the offsets so the
 * bitmap keeps covering the view before drawing it. onSizeChanged records the view size that
 * drawing, clamping and cropping rely on, and setImageBitmap resets scale and pan and re-arms
 * first-draw fitting.
 */
package com.garberia.android;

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

    // The ‘active pointer’ is the one currently moving our object.
    private int mActivePointerId = INVALID_POINTER_ID;

    public static final String TAG = PanZoomView.class.getName();


    private static final int INVALID_POINTER_ID = -1;
    float canvasHeight, canvasWidth;
    /**
     * Zoom from bitmap pixels to view pixels; package-private so ScaleListener can change it
     * directly.
     */
    float mScaleFactor = 1;
    private ScaleGestureDetector mScaleDetector;
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * Pan offsets in bitmap units, 0 or negative after onDraw clamps them; the picture shifts by
     * twice their value because onDraw both translates by them and draws at them.
     */
    private float mPosX = 0;
    private float mPosY = 0;
    private float viewWidth;
    private float viewHeight;
    private Bitmap bitmap;
    /**
     * Scale at which the bitmap just covers the whole view in both directions, recomputed on first
     * draw and on size change.
     */
    private float minScaleFactor;
    /**
     * Set by setImageBitmap so the next draw fits the new bitmap to the view.
     */
    private boolean firstDraw=true;
    private boolean panEnabled=true;

    public PanZoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public PanZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public PanZoomView(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener(this));
    }

    public Bitmap getBitmap(){
        return getImageBitmap();
    }

    public Bitmap getCroppedBitmap(){
        return getCroppedBitmap(0,0);
    }
    public Bitmap getCroppedBitmap(int width,int height){
        // The visible image starts at twice the pan offset, so the crop starts at twice its
        // negation; mPosX is truncated before negating, so -10.6 gives 20.
        int startX=(int) mPosX*-1*2;
        int startY=(int) mPosY*-1*2;
        // The visible area in bitmap pixels is the view size divided by the zoom, e.g. 1080 / 1.92
        // gives 562.
        int scaledWidth=(int) (viewWidth/mScaleFactor);
        int scaledHeight=(int) (viewHeight / mScaleFactor);
        Bitmap bm=Bitmap.createBitmap(bitmap,startX,startY,
                scaledWidth,
                scaledHeight);

         // If either target size is zero or less, as with the no-argument overload, the unscaled
         // crop is returned.
         if(width>0 && height>0)return Bitmap.createScaledBitmap(bm,width,height,true);
        else return bm;
    }


    /**
     * Returns a drawable wrapping the bitmap drawn within this view.
     *
     * @return The drawable representing the bitmap.
     */
    public BitmapDrawable getDrawable() {
        return getImageDrawable();
    }


    /**
     * Returns the bitmap drawn within this view.
     *
     * @return The bitmap, or null if no bitmap was set.
     */
    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /**
     * Returns a drawable wrapping the bitmap drawn within this view.
     *
     * @return The drawable representing the bitmap.
     */
    public BitmapDrawable getImageDrawable() {
        return new BitmapDrawable(getContext().getResources(), bitmap);
    }

    public float getPosX() {
        return mPosX;
    }

    public float getPosY() {
        return mPosY;
    }

    public float getScaleFactor() {
        return mScaleFactor;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }


    public boolean isPanEnabled() {
        return panEnabled;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(bitmap==null)super.onDraw(canvas);
        else{
            // On the first draw of a new bitmap, fit it to cover the view: a 1080x1920 view and a
            // 2000x1000 bitmap give max(0.54, 1.92) = 1.92.
            if(firstDraw && bitmap.getHeight()>0 &&  bitmap.getWidth()>0){
                minScaleFactor = Math.max(viewWidth/bitmap.getWidth(), viewHeight/bitmap.getHeight());
                mScaleFactor = minScaleFactor;
                mPosX = 0;
                mPosY = 0;
                firstDraw = false;
            }
            // Pinching can go below the cover scale, so every draw raises it back here.
            mScaleFactor = Math.max(mScaleFactor, minScaleFactor);

            canvasHeight = canvas.getHeight();
            canvasWidth = canvas.getWidth();
            canvas.save();

            // Most negative offset that still keeps the bitmap's right or bottom edge at the view
            // edge, halved because the offset counts twice; for the example above, (562.5 - 2000)
            // / 2 truncates to -718, and the height gives 0.
            int xBound = (int) ((viewWidth/mScaleFactor - bitmap.getWidth())/2);
            int yBound = (int) ((viewHeight/mScaleFactor - bitmap.getHeight())/2);

            // Clamping into [bound, 0] keeps blank area from showing on either side.
            if(mPosX>0)mPosX=0;
            if(mPosX<xBound)mPosX=xBound;
            if(mPosY>0)mPosY=0;
            if(mPosY<yBound)mPosY=yBound;
            // Scaling first makes both the translate and the draw position work in bitmap units.
            canvas.scale(mScaleFactor, mScaleFactor);

            canvas.translate(mPosX,mPosY);
            super.onDraw(canvas);
            canvas.drawBitmap(bitmap, mPosX, mPosY,null);

            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight=h;
        viewWidth=w;
        if(bitmap!=null && bitmap.getWidth()>0 && bitmap.getHeight()>0){
            // Recompute the cover scale for the new size and pull scale and offsets back into
            // range so the next draw starts from valid values.
            minScaleFactor = Math.max(w/(float)bitmap.getWidth(), h/(float)bitmap.getHeight());
            mScaleFactor = Math.max(mScaleFactor, minScaleFactor);
            mPosX = Math.max(mPosX, (int) ((w/mScaleFactor - bitmap.getWidth())/2));
            mPosY = Math.max(mPosY, (int) ((h/mScaleFactor - bitmap.getHeight())/2));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(panEnabled) {
            // The scale detector sees every event first; a drag moves the image only while no
            // pinch is in progress.
            mScaleDetector.onTouchEvent(ev);

            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    final float x = ev.getX();
                    final float y = ev.getY();

                    mLastTouchX = x;
                    mLastTouchY = y;
                    mActivePointerId = ev.getPointerId(0);
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    final float x = ev.getX(pointerIndex);
                    final float y = ev.getY(pointerIndex);

                    // Only move if the ScaleGestureDetector isn't processing a gesture.
                    if (!mScaleDetector.isInProgress()) {
                        final float dx = x - mLastTouchX;
                        final float dy = y - mLastTouchY;

                        // Dividing by twice the zoom cancels both the doubled offset and the
                        // canvas scale, so the image moves exactly as far as the finger does on
                        // screen.
                        float newDx = (dx / (mScaleFactor * 2f));
                        float newDy = (dy / (mScaleFactor * 2f));

                        mPosX += newDx;
                        mPosY += newDy;

                        invalidate();
                    }

                    // The last position is updated even during a pinch, so a drag that follows
                    // starts without a jump.
                    mLastTouchX = x;
                    mLastTouchY = y;


                    break;
                }

                case MotionEvent.ACTION_UP: {
                    mActivePointerId = INVALID_POINTER_ID;
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    mActivePointerId = INVALID_POINTER_ID;
                    break;
                }

                case MotionEvent.ACTION_POINTER_UP: {
                    final int pointerIndex = (ev.getAction() &
                            MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = ev.getPointerId(pointerIndex);
                    if (pointerId == mActivePointerId) {
                        // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        mLastTouchX = ev.getX(newPointerIndex);
                        mLastTouchY = ev.getY(newPointerIndex);
                        mActivePointerId = ev.getPointerId(newPointerIndex);
                    }
                    break;
                }
            }
        }
        // Returns true even with panning disabled, so the view consumes every touch event.
        return true;
    }

    public void resetPan() {
        mPosX=0;
        mPosY=0;
    }

    public void resetZoom() {
        // The next draw raises this back to at least the cover scale.
        mScaleFactor=1;
    }

    public void setBitmap(Bitmap bitmap){
        setImageBitmap(bitmap);
    }

    /**
     * Sets the new image to be displayed.
     *
     * @param bAsset New bitmap asset.
     */
    public void setImageBitmap(Bitmap bAsset) {
        bitmap=bAsset;
        resetZoom();
        resetPan();
        firstDraw=true;
        invalidate();
    }

    public void setImageDrawable(Drawable bAsset) {
        // Any drawable other than a BitmapDrawable throws ClassCastException at this cast.
        setImageBitmap(((BitmapDrawable)bAsset).getBitmap());
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled=panEnabled;
    }
}
