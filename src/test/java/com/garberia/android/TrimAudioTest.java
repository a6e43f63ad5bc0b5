/*
 * Robolectric tests of the TrimAudio screen, opened on the song that audio("song.mp3", 5) writes,
 * with ShadowMediaPlayer given each file's facts. open() builds a Recording activity, fires the
 * clip's prepared listener and idles the main looper. The tests then drag the bar, tap buttons or
 * press back, and read the result that Recording captured when the screen finished: RESULT_OK with
 * a new mp3 of about two seconds after a trim, and RESULT_CANCELED with the given path otherwise.
 */
package com.garberia.android;

import static com.evnonex.vediocollage.activities.AudioTrimActivityTest.audio;
import static com.evnonex.vediocollage.activities.AudioTrimActivityTest.durationMs;
import static com.evnonex.vediocollage.activities.AudioTrimActivityTest.facts;
import static com.evnonex.vediocollage.activities.AudioTrimActivityTest.touch;
import static com.evnonex.vediocollage.activities.AudioTrimActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TrimAudioTest {

  static String song() throws Exception {
    return audio("song.mp3", 5).getPath();
  }

  /** The host's part: MediaPlayer knows the files in these folders, with the length ffprobe finds. */
  static void playerKnowsFilesIn(File... dirs) {
    // Each lookup lists the folders again, so files written after this call, such as trimmed
    // output in temp, are still found; a source matching no file gets null.
    ShadowMediaPlayer.setMediaInfoProvider(ds -> {
      for (File dir : dirs) {
        for (File f : dir.listFiles()) {
          if (ds.equals(DataSource.toDataSource(f.getPath()))) {
            return facts(f.getPath());
          }
        }
      }
      return null;
    });
  }

  /**
   * Sends only a down and an up event at mid-height and one timestamp, with no moves between, so
   * the view sees a single jump from fromX to toX.
   */
  static void drag(View view, float fromX, float toX) {
    long t = SystemClock.uptimeMillis();
    float y = view.getHeight() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
  }

  /** TrimAudio that keeps the result as it stands when the screen finishes: what the caller gets. */
  public static class Recording extends TrimAudio {
    Intent sent;
    int sentCode;

    @Override
    public void finish() {
      // Only the first finish() records the result, while isFinishing() is still false, so a later
      // call cannot overwrite what the caller gets.
      if (!isFinishing()) {
        sent = shadowOf(this).getResultIntent();
        sentCode = shadowOf(this).getResultCode();
      }
      super.finish();
    }
  }

  /** Opens the screen on a 5 s song and lets the bundled clip be prepared, as the host does. */
  static Recording open(String path) {
    File temp = new File(Environment.getExternalStorageDirectory(), "VideoCollage/temp");
    // The media provider lists temp, and listFiles gives null for a folder that does not exist, so
    // the folder is made first.
    temp.mkdirs();
    playerKnowsFilesIn(new File(path).getParentFile(), temp);
    Recording activity = Robolectric.buildActivity(Recording.class,
        new Intent().putExtra("audioPath", path)).setup().get();
    // The test fires the VideoView's prepared listener itself rather than waiting for the clip to
    // prepare; idling then runs the main-thread work posted meanwhile.
    shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void trimCutsTheChosenRangeAndReturnsIt() throws Exception {
    Recording activity = open(song());
    assertTrue(new File(activity.videoPath).length() > 0);
    assertTrue(activity.mp.isPlaying());
    View bar = ((ViewGroup) activity.findViewById(R.id.hori)).getChildAt(0);
    float w = bar.getWidth();
    drag(bar, 0, w * 0.25f);
    drag(bar, w, w * 0.7f);
    touch(activity.videoView); // play again: the host prepares the clip anew, and the range stays
    shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
    // Dragging the ends to a quarter and 0.7 of the bar width must give start 1 and end 3, a
    // two-second range that the duration check below expects.
    assertEquals("1", activity.start.getText().toString());
    assertEquals("3", activity.end.getText().toString());
    activity.findViewById(R.id.btnTrim).performClick();
    // The click does not finish the screen at once, so waitFor polls isFinishing before the result
    // is read.
    waitFor(activity::isFinishing);

    assertEquals(Activity.RESULT_OK, activity.sentCode);
    String out = activity.sent.getStringExtra("audioPath");
    assertTrue(out, out.endsWith(".mp3"));
    int ms = durationMs(out);
    assertTrue(ms + " ms", ms > 1800 && ms < 2300);
  }

  @Test
  public void cancelAndBackReturnTheOriginalPath() throws Exception {
    String path = song();
    Recording activity = open(path);
    activity.findViewById(R.id.btnCancel).performClick();
    assertEquals(Activity.RESULT_CANCELED, activity.sentCode);
    assertEquals(path, activity.sent.getStringExtra("audioPath"));

    // The first screen has already finished, so back is tested on a freshly opened one.
    Recording back = open(path);
    back.onBackPressed();
    assertEquals(Activity.RESULT_CANCELED, back.sentCode);
    assertEquals(path, back.sent.getStringExtra("audioPath"));
  }
}
