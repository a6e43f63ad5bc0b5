/*
 * Tests PanZoomView, the video frame preview. A two-finger spread must raise the scale well above
 * the cover scale set by the first draw. Both the older view and the one in the views package must
 * keep their crop at the first drawn size after they are laid out larger.
 */
package com.garberia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video frame's preview: pinching zooms the crop that the render takes. */
@RunWith(RobolectricTestRunner.class)
public class PanZoomViewTest {

  /**
   * Builds a two-pointer event with fingers at x = 300 ± spread and y = 100. A spread of 100 puts
   * them at 200 and 400, 200 apart.
   */
  private static MotionEvent event(long time, int action, float spread) {
    MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
    ids[0].id = 0;
    ids[1].id = 1;
    MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
    at[0].x = 300 - spread;
    at[1].x = 300 + spread;
    at[0].y = at[1].y = 100;
    return MotionEvent.obtain(0, time, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  @Test
  public void pinchZoomsIn() {
    PanZoomView view = new PanZoomView(RuntimeEnvironment.getApplication());
    view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 200, 200);
    view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    // The scale after the first draw, before any touch, is the baseline.
    float cover = view.getScaleFactor();
    // A single-finger down comes first, as in a real gesture.
    view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
    // Pointer index 1 is encoded in the action's index bits, so the second finger is the one going
    // down.
    view.onTouchEvent(event(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
    for (int i = 1; i <= 5; i++) {
      // The spread goes 140, 180 and so on up to 300, so the finger distance grows from 200 to
      // 600, three times the start. The assertion only needs more than 1.5 times.
      view.onTouchEvent(event(10 + 20 * i, MotionEvent.ACTION_MOVE, 100 + 40 * i));
    }
    assertTrue(cover + " -> " + view.getScaleFactor(), view.getScaleFactor() > cover * 1.5f);
  }

  /** A preview that grows after its first draw still crops inside its frame, in both editors. */
  @Test
  public void cropAfterThePreviewGrowsStaysInsideTheFrame() {
    Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    PanZoomView older = new PanZoomView(RuntimeEnvironment.getApplication());
    com.evnonex.vediocollage.views.PanZoomView current =
        new com.evnonex.vediocollage.views.PanZoomView(RuntimeEnvironment.getApplication());
    older.setImageBitmap(frame);
    current.setImageBitmap(frame);
    for (View view : new View[] {older, current}) {
      view.layout(0, 0, 100, 100);
      view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
      // The views are relaid out at 200 with no second draw. The crop width must stay 100, the
      // bitmap's own width.
      view.layout(0, 0, 200, 200);
    }
    assertEquals(100, older.getCroppedBitmap().getWidth());
    assertEquals(100, current.getCroppedBitmap().getWidth());
  }
}
