/*
 * Scrolls a cloud image leftwards along the top edge of the view. Each draw paints it at the
 * current offset, moves it 4 pixels left and calls invalidate(), so the view redraws itself
 * continuously.
 */
package com.evnonex.vediocollage.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.garberia.android.R;

public class CloudAnimationView extends View {
    public Context context;
    public Paint paint = new Paint();
    public int currpos_x = 0;
    public int currpos_y = 0;
    public Bitmap cloudBmp;

    public CloudAnimationView(Context context) {
        super(context);
        this.context = context;
        cloudBmp = BitmapFactory.decodeResource(
                getResources(), R.drawable.cloud);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(cloudBmp, currpos_x, currpos_y, new Paint());

        // The cloud keeps moving until x reaches minus its width, which puts it fully past the
        // left edge. For a 200-pixel cloud, x steps 0, -4, … -200 and then wraps back to 0.
        if (currpos_x > -cloudBmp.getWidth()) {
            currpos_x = currpos_x - 4;
            currpos_y = 0;
        } else {

            currpos_x = 0;
            currpos_y = 0;
        }


        invalidate();
    }
}
