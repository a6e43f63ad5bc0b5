/*
 * Tests the screen that previews a finished collage and saves it with or without music. It uses
 * the AudioTrimActivityTest helpers to make real media with ffmpeg, describe an output file and
 * poll a condition. Each test opens the activity with a "filepath" extra and may walk the music
 * flow through addMusic, which answers first the audio picker and then the trim screen. save()
 * then clicks save, waits until the activity finishes and reads the path recorded by the
 * media-scanner shadow. The @Before fixture makes a 3 s red video and a blue still and sets the
 * shared clip length to 3 s, which the length checks depend on.
 */
package com.evnonex.vediocollage.activities;

import static com.evnonex.vediocollage.activities.AudioTrimActivityTest.audio;
import static com.evnonex.vediocollage.activities.AudioTrimActivityTest.media;
import static com.evnonex.vediocollage.activities.AudioTrimActivityTest.probe;
import static com.evnonex.vediocollage.activities.AudioTrimActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.VideoView;
import com.garberia.android.R;
import common.AppPaths;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class MuxAudioVideoActivityTest {
    private String video, image;

    @Before
    public void collages() throws Exception {
        // The ffmpeg arguments draw a 64x64 red colour source at 10 fps for 3 seconds and encode
        // it with x264 in yuv420p.
        video = media("collage.mp4", "-f", "lavfi", "-i", "color=c=red:s=64x64:r=10", "-t", "3",
                "-c:v", "libx264", "-pix_fmt", "yuv420p").getPath();
        image = media("view.jpg", "-f", "lavfi", "-i", "color=c=blue:s=64x64", "-frames:v", "1").getPath();
        // This static length lives on CollageVideoActivity. Setting it to the video's own 3 s
        // keeps the merged output's length predictable.
        CollageVideoActivity.clipDurationSeconds = 3;
    }

    private MuxAudioVideoActivity open(String path) {
        return Robolectric.buildActivity(MuxAudioVideoActivity.class, new Intent().putExtra("filepath", path)).setup().get();
    }

    /** Adds music as the user does and answers the picker and the trim screen as they would. */
    private void addMusic(MuxAudioVideoActivity activity, int resultCode, String trimmed) throws Exception {
        ShadowActivity screen = shadowOf(activity);
        activity.findViewById(R.id.addMusicButton).performClick();
        // The request's own intent is handed back to receiveResult below, so the result matches
        // the request that the activity made.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        File song = audio("song.mp3", 2);
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        Intent trim = screen.getNextStartedActivityForResult().intent;
        assertEquals(AudioTrimActivity.class.getName(), trim.getComponent().getClassName());
        // Files.mismatch returns -1 only for identical content, so the trim screen must receive
        // the picked song's bytes, whatever path the activity copies it to.
        assertEquals(-1, Files.mismatch(song.toPath(), new File(trim.getStringExtra("audioPath")).toPath()));
        // A cancel passes "noaudio" and a null path, which the activity must treat as removing the
        // chosen music.
        screen.receiveResult(trim, resultCode, new Intent().putExtra("audioPath", trimmed)
                .putExtra("audiocliked", resultCode == Activity.RESULT_OK ? "audio" : "noaudio"));
    }

    /** Saves, waits for ffmpeg, and gives the scanned file in the output folder. */
    private String save(MuxAudioVideoActivity activity, String folder) throws Exception {
        activity.findViewById(R.id.saveButton).performClick();
        // Saving runs ffmpeg and ends by finishing the activity, so waitFor polls isFinishing
        // rather than a fixed delay.
        waitFor(activity::isFinishing);
        // Only the first scanned path is read, which is why a test that saves twice resets the
        // scanner shadow in between.
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertEquals(new File(folder), new File(saved).getParentFile());
        return saved;
    }

    @Test
    public void showsTheCollage() {
        // Two separate activities are opened: a video path goes to the VideoView, and an image
        // path to the image preview.
        VideoView videoView = open(video).findViewById(R.id.videoView);
        assertEquals(video, shadowOf(videoView).getVideoPath());
        ImageView imageView = open(image).findViewById(R.id.imagePreview);
        assertNotNull(imageView.getDrawable());
    }

    @Test
    public void mergesTheVideoWithTheMusic() throws Exception {
        MuxAudioVideoActivity activity = open(video);
        addMusic(activity, Activity.RESULT_OK, audio("trimmed.mp3", 2).getPath());
        String saved = save(activity, AppPaths.videoOutputDir);
        // probe's output is also the failure message. The pattern needs both a video and an audio
        // stream, plus a four-digit figure starting with 3 that matches the 3 s collage.
        assertTrue(probe(saved), probe(saved).matches("video audio 3\\d\\d\\d"));
    }

    @Test
    public void loopsTheImageOverTheMusic() throws Exception {
        // From API 29 the editor hands on the photo collage as its media-store Uri.
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // Registering the JPEG's stream lets the content resolver serve that content Uri as if the
        // media store held the photo.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(image));
        MuxAudioVideoActivity activity = open(uri.toString());
        addMusic(activity, Activity.RESULT_OK, audio("trimmed.mp3", 2).getPath());
        String saved = save(activity, AppPaths.videoOutputDir);
        // Only the stream kinds are checked here, because an image looped over music has no fixed
        // collage length to compare.
        assertTrue(probe(saved), probe(saved).startsWith("video audio"));
    }

    @Test
    public void withoutMusicSavesTheCollageItself() throws Exception {
        MuxAudioVideoActivity activity = open(video);
        addMusic(activity, Activity.RESULT_OK, audio("trimmed.mp3", 2).getPath());
        // The cancelled second pick must drop the music chosen first, so the save below yields a
        // video-only file of about 3 s.
        addMusic(activity, Activity.RESULT_CANCELED, null);
        String saved = save(activity, AppPaths.videoOutputDir);
        assertTrue(probe(saved), probe(saved).matches("video 3\\d\\d\\d"));

        // Clearing the recorded paths makes save() return the photo's scanned path, not the
        // earlier video's.
        ShadowMediaScannerConnection.reset();
        saved = save(open(image), AppPaths.photoOutputDir);
        // A photo collage saved without music lands in the photo folder as a byte-for-byte copy of
        // the source image.
        assertEquals(-1, Files.mismatch(new File(image).toPath(), new File(saved).toPath()));
    }
}
