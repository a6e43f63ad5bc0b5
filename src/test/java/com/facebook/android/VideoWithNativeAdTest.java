/*
 * Tests the finished-video screen and the share screen it leads to. Each gets a "filepath" extra
 * for a half-second red clip that video() makes with the host's ffmpeg under external storage. The
 * first test checks the empty ad slot, playback from the play button, and the path and ad
 * placement passed to the share screen. The second checks that the share chooser streams exactly
 * the saved file's bytes through a content Uri.
 */
package com.facebook.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import com.garberia.android.R;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoWithNativeAdTest {

  /** A half-second video made with the machine's ffmpeg, where the collages are saved. */
  static String video() throws Exception {
    File file = new File(Environment.getExternalStorageDirectory(), "VideoCollage/collage.mp4");
    // mkdirs creates the VideoCollage folder, because ffmpeg will not create missing directories.
    file.getParentFile().mkdirs();
    // -y overwrites the file both tests write. inheritIO sends ffmpeg's output to the test
    // console, and a non-zero exit fails the test.
    assertEquals(0, new ProcessBuilder(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
        "-i", "color=c=red:s=64x64:d=0.5", "-pix_fmt", "yuv420p", file.getPath())).inheritIO().start().waitFor());
    return file.getPath();
  }

  @Test
  public void playsTheVideoAndDoneOpensTheShareScreen() throws Exception {
    String path = video();
    VideoWithNativeAd activity = Robolectric.buildActivity(VideoWithNativeAd.class,
        new Intent().putExtra("filepath", path).putExtra("nativeAd2", "placement2")).setup().get();
    // Idling lets queued ad-load callbacks run before the ad container is checked.
    shadowOf(Looper.getMainLooper()).idle();
    // The Audience Network answers "no fill": the ad slot stays empty.
    assertEquals(0, ((ViewGroup) activity.findViewById(R.id.nativeAdContainer)).getChildCount());

    // The play button must start the VideoView on the given path and hide itself.
    activity.findViewById(R.id.play).performClick();
    VideoView video = activity.findViewById(R.id.videoView);
    assertEquals(path, shadowOf(video).getVideoPath());
    assertTrue(video.isPlaying());
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.play).getVisibility());

    activity.findViewById(R.id.done_btn).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(Videosharekit.class.getName(), next.getComponent().getClassName());
    assertEquals(path, next.getStringExtra("filepath"));
    // The nativeAd2 placement passes through to the share screen unchanged.
    assertEquals("placement2", next.getStringExtra("nativeAd2"));
  }

  @Test
  public void shareSendsTheVideoThroughAChooser() throws Exception {
    String path = video();
    Videosharekit activity = Robolectric.buildActivity(Videosharekit.class,
        new Intent().putExtra("filepath", path)).setup().get();
    activity.findViewById(R.id.share_btn).performClick();

    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("video/mp4", send.getType());
    // The stream Uri is opened through the activity's content resolver and compared byte for byte
    // with the file, so it must resolve to the saved video.
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
      assertTrue(Arrays.equals(Files.readAllBytes(new File(path).toPath()), in.readAllBytes()));
    }
  }
}
