/*
 * Drives the AddAudio screen under Robolectric through adding music to a finished collage.
 * collage() makes a one-second blue video with AudioTrimActivityTest.media and moves it to
 * VideoCollage/collage.mp4 under external storage. It then gives the shadow retriever that file's
 * 1000 ms duration, because the retriever cannot read real files. addMusic() taps the add-music
 * button, answers the audio picker through a fake content cursor, and returns the TrimAudio intent
 * that follows. Each test then delivers TrimAudio's result: OK must end in a merged video passed
 * to VideoWithNativeAd, while a cancel must start nothing until the no-music button passes on the
 * untouched collage.
 */
package com.garberia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import com.evnonex.vediocollage.activities.AudioTrimActivityTest;
import com.facebook.android.VideoWithNativeAd;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AddAudioTest {

  /** A silent 1 s collage where the editor saves it; the retriever knows its length, as the host does. */
  static String collage() throws Exception {
    // renameTo fails when the target directory does not exist, so without this the assertTrue
    // below would fail.
    new File(Environment.getExternalStorageDirectory(), "VideoCollage").mkdirs();
    String path = AudioTrimActivityTest.media("../collage.mp4", "-f", "lavfi", "-i", "color=c=blue:s=64x64:d=1",
        "-pix_fmt", "yuv420p").getPath();
    File file = new File(Environment.getExternalStorageDirectory(), "VideoCollage/collage.mp4");
    assertTrue(new File(path).renameTo(file));
    // The key is the exact path AddAudio is given. The second test later expects audioDuration to
    // be 1 from this 1000 ms value.
    ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()),
        MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
    return file.getPath();
  }

  /** Opens AddAudio on the collage, adds music: the gallery answers with the song, which goes to TrimAudio. */
  static Intent addMusic(AddAudio activity, String song) {
    activity.findViewById(R.id.btnAddMusic).performClick();
    ShadowActivity shadow = shadowOf(activity);
    // The click must start the picker for a result, and the picker must point at the external
    // audio collection.
    Intent pick = shadow.getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, pick.getData());
    // The content Uri is arbitrary. The cursor registered for it answers the DATA column with the
    // song's path, which is how the picked Uri resolves to a file.
    Uri picked = Uri.parse("content://music.picker/audio/7");
    RoboCursor cursor = new RoboCursor();
    cursor.setColumnNames(Arrays.asList(MediaStore.Audio.Media.DATA));
    cursor.setResults(new Object[][] {{song}});
    shadowOf(activity.getContentResolver()).setCursor(picked, cursor);
    // Sending the result through the shadow routes it to onActivityResult with the request code
    // the picker was started with.
    shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

    Intent trim = shadow.getNextStartedActivityForResult().intent;
    assertEquals(TrimAudio.class.getName(), trim.getComponent().getClassName());
    assertEquals(song, trim.getStringExtra("audioPath"));
    // Clearing here means the callers' later start checks see only activities started after
    // TrimAudio.
    shadow.clearNextStartedActivities();
    return trim;
  }

  @Test
  public void trimmedMusicIsMergedUnderTheCollageAndShown() throws Exception {
    String collage = collage(), song = TrimAudioTest.song();
    // setup() runs create, start and resume, and the filepath extra hands over the collage.
    AddAudio activity = Robolectric.buildActivity(AddAudio.class, new Intent().putExtra("filepath", collage)).setup().get();
    Intent trim = addMusic(activity, song);
    shadowOf(activity).receiveResult(trim, Activity.RESULT_OK, new Intent().putExtra("audioPath", song));
    // The next screen is not started during receiveResult itself, so this polls until a start has
    // been recorded.
    AudioTrimActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(VideoWithNativeAd.class.getName(), next.getComponent().getClassName());
    String merged = next.getStringExtra("filepath");
    assertEquals(AddAudio.tempVideoPath, merged);
    assertEquals(1, AddAudio.audioDuration);
    String facts = AudioTrimActivityTest.probe(merged);
    assertTrue(facts, facts.startsWith("video audio "));
  }

  @Test
  public void cancelledTrimLeavesNoMusicAndTheCollageGoesOn() throws Exception {
    String collage = collage(), song = TrimAudioTest.song();
    AddAudio activity = Robolectric.buildActivity(AddAudio.class, new Intent().putExtra("filepath", collage)).setup().get();
    Intent trim = addMusic(activity, song);
    // The cancelled result still carries an audioPath, so this checks that the result code alone
    // decides whether music is used.
    shadowOf(activity).receiveResult(trim, Activity.RESULT_CANCELED, new Intent().putExtra("audioPath", song));
    // Draining the main looper first means that any start posted in response to the cancel would
    // show up in the check below.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(activity).getNextStartedActivity());

    activity.findViewById(R.id.btnNoMusic).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(VideoWithNativeAd.class.getName(), next.getComponent().getClassName());
    assertEquals(collage, next.getStringExtra("filepath"));
    assertNull(AddAudio.tempVideoPath);
  }
}
