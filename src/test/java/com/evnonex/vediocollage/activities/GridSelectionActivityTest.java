/*
 * Tests the grid-picker screen under Robolectric. Each test builds a fresh activity through
 * open(), then taps tiles, sends a synthetic swipe or presses back. It checks the started intent,
 * the flipper page, the page-dot bitmaps or the exit animation. Tiles are tapped one after
 * another, with the main looper moved on a second between taps.
 */
package com.evnonex.vediocollage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.garberia.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridSelectionActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so its views exist before any
     * click or touch event.
     */
    private GridSelectionActivity open() {
        return Robolectric.buildActivity(GridSelectionActivity.class).setup().get();
    }

    @Test
    public void tileOpensCollageEditorWithItsGridNumber() {
        GridSelectionActivity activity = open();
        int[] tiles = {R.id.Image1, R.id.Image23, R.id.Image45};
        int[] grids = {1, 23, 45};
        // tiles[i] pairs with grids[i]. Each tap must start the collage editor with a gridNum
        // extra equal to the tile's number, and the default 0 would expose a missing extra.
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own tap.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CollageVideoActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(grids[i], started.getIntExtra("gridNum", 0));
            // Taps are locked for a second after each one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }

    @Test
    public void flingLeftShowsNextPageAndMovesDot() {
        GridSelectionActivity activity = open();
        // The down, move and up events share the same down time t, and y stays at 400. x moves
        // from 600 to 300 over 40 ms, which the activity has to read as a leftward fling.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 450, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 400, 0));

        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.flipper)).getDisplayedChild());
        // assertSame compares bitmap identity: the second dot now holds the green bitmap and the
        // first the white one, so the indicator followed the flipper to page 1.
        assertSame(activity.greenbitmap, bitmapOf(activity, R.id.secondimage));
        assertSame(activity.whitebitmap, bitmapOf(activity, R.id.firstimage));
    }

    @Test
    public void backFinishesWithSlide() {
        GridSelectionActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    /**
     * The casts expect the ImageView to hold a BitmapDrawable; any other drawable fails the test
     * with a ClassCastException.
     */
    private static Object bitmapOf(GridSelectionActivity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }
}
