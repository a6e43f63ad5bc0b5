/*
 * Tests MainActivity, the older start screen. Touch events dispatched to the activity turn the
 * flipper's pages, and the dot for the shown page must hold the activity's red bitmap while every
 * other dot holds the black one. A grid button must start SecondActivity with that grid's number.
 */
package com.garberia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older start screen: five pages of grid buttons with a dot per page. */
@RunWith(RobolectricTestRunner.class)
public class GridMenuTest {

  /**
   * JUnit creates a new instance for each test, so each test starts from a freshly set-up activity
   * on page 0.
   */
  private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

  private void swipe(float fromX, float toX) {
    long t = SystemClock.uptimeMillis();
    // Sends down, a halfway move and up over 40 ms at y = 200. Idling afterwards lets the flip's
    // posted work finish.
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void assertRedDot(int page) {
    assertEquals(page, activity.flipper.getDisplayedChild());
    android.widget.ImageView[] dots = {activity.one, activity.two, activity.three, activity.four, activity.five};
    for (int i = 0; i < 5; i++) {
      // assertSame compares bitmap identity, so each dot must show exactly the activity's red or
      // black bitmap object, not a copy.
      assertSame(i == page ? activity.red : activity.black,
          ((BitmapDrawable) dots[i].getDrawable()).getBitmap());
    }
  }

  @Test
  public void swipesTurnPagesAndMoveTheDot() {
    // A right-to-left swipe moves from page 0 to page 1.
    swipe(300, 20);
    assertRedDot(1);
    swipe(20, 300);
    // Two left-to-right swipes from page 1 land on page 4, so the pages wrap: 1 to 0, then 0 to 4.
    swipe(20, 300);
    assertRedDot(4);
  }

  @Test
  public void gridButtonOpensTheEditorWithItsNumber() {
    activity.findViewById(R.id.video_thirty_sixe).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
    // The button whose id is video_thirty_sixe carries grid number 36.
    assertEquals(36, next.getIntExtra("gridNum", 0));
  }
}
