package com.garberia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TrimAudioTest {

  /** Makes a small media file with the machine's ffmpeg. */
  static String media(String name, String... args) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
    cmd.addAll(Arrays.asList(args));
    cmd.add(file.getPath());
    assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    return file.getPath();
  }

  static String song() throws Exception {
    return media("song.mp3", "-f", "lavfi", "-i", "sine=f=440:d=5", "-c:a", "libmp3lame");
  }

  /** ffprobe's answer: the file's stream types, then its duration in ms. */
  static String probe(String path) throws Exception {
    Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
        "stream=codec_type:format=duration", "-of", "csv=p=0", path).start();
    StringBuilder out = new StringBuilder();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        out.append(line.matches("[0-9.]+") ? Math.round(Double.parseDouble(line) * 1000) : line).append(' ');
      }
    }
    p.waitFor();
    return out.toString().trim();
  }

  /** The host's part: MediaPlayer knows the files in these folders, with the length ffprobe finds. */
  static void playerKnowsFilesIn(File... dirs) {
    ShadowMediaPlayer.setMediaInfoProvider(ds -> {
      for (File dir : dirs) {
        for (File f : dir.listFiles()) {
          if (ds.equals(DataSource.toDataSource(f.getPath()))) {
            try {
              String[] facts = probe(f.getPath()).split(" ");
              return new ShadowMediaPlayer.MediaInfo(Integer.parseInt(facts[facts.length - 1]), 0);
            } catch (Exception e) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      return null;
    });
  }

  /** Runs the main looper while ffmpeg works, until done. */
  static void waitFor(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
      Thread.sleep(25);
    }
    assertTrue(done.getAsBoolean());
  }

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
    temp.mkdirs();
    playerKnowsFilesIn(new File(path).getParentFile(), temp);
    Recording activity = Robolectric.buildActivity(Recording.class,
        new Intent().putExtra("audioPath", path)).setup().get();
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
    assertEquals("1", activity.start.getText().toString());
    assertEquals("3", activity.end.getText().toString());
    activity.findViewById(R.id.btnTrim).performClick();
    waitFor(activity::isFinishing);

    assertEquals(Activity.RESULT_OK, activity.sentCode);
    String out = activity.sent.getStringExtra("audioPath");
    assertTrue(out, out.endsWith(".mp3"));
    String[] facts = probe(out).split(" ");
    int ms = Integer.parseInt(facts[facts.length - 1]);
    assertTrue(ms + " ms", ms > 1800 && ms < 2300);
  }

  @Test
  public void cancelAndBackReturnTheOriginalPath() throws Exception {
    String path = song();
    Recording activity = open(path);
    activity.findViewById(R.id.btnCancel).performClick();
    assertEquals(Activity.RESULT_CANCELED, activity.sentCode);
    assertEquals(path, activity.sent.getStringExtra("audioPath"));

    Recording back = open(path);
    back.onBackPressed();
    assertEquals(Activity.RESULT_CANCELED, back.sentCode);
    assertEquals(path, back.sent.getStringExtra("audioPath"));
  }
}
