/*
 * Robolectric tests that drive the audio trim screen with real MP3s, which the machine's ffmpeg
 * makes and ffprobe measures. Each clip's length is handed to ShadowMediaPlayer so the screen's
 * VideoView can be prepared by hand, as the host would. While the trim runs ffmpeg in the
 * background, the main looper is pumped until the screen finishes. The tests cover the missing
 * path, the play toggle and the range bar, the trimmed result, and the cancel and Back results.
 * Delivering captures the result intent at the first finish(), so Back can be checked.
 */
package com.evnonex.vediocollage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import com.garberia.android.R;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioTrimActivityTest {

    /** Makes a small media file with the machine's ffmpeg from lavfi sources. */
    public static File media(String name, String... args) throws Exception {
        // The file goes in the app's cache dir and its path is appended last, because ffmpeg takes
        // the output as its final argument. -y overwrites an older file of the same name, and any
        // nonzero exit fails the test.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(file.getPath());
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file;
    }

    public static File audio(String name, int seconds) throws Exception {
        // lavfi's sine source gives a tone of the requested seconds, encoded as MP3. For example,
        // audio("song.mp3", 5) gives a file of about 5000 ms.
        return media(name, "-f", "lavfi", "-i", "sine=f=440:d=" + seconds, "-c:a", "libmp3lame");
    }

    /** ffprobe's answer for one file: its stream types, then its duration in ms. */
    public static String probe(String path) throws Exception {
        // csv=p=0 prints bare values, one per line: each stream's codec type, then the format
        // duration in seconds.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type:format=duration", "-of", "csv=p=0", path).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                // Only the numeric duration line matches, and it becomes rounded milliseconds
                // (e.g. "5.015000" gives 5015). A one-stream MP3 therefore probes as "audio 5015".
                out.append(line.matches("[0-9.]+") ? Math.round(Double.parseDouble(line) * 1000) : line).append(' ');
            }
        }
        // Stdout has been drained to its end before waiting, so the process cannot block on a full
        // pipe.
        p.waitFor();
        return out.toString().trim();
    }

    public static int durationMs(String path) throws Exception {
        String[] parts = probe(path).split(" ");
        // The duration is always the last token probe returns.
        return Integer.parseInt(parts[parts.length - 1]);
    }

    /** The host's part: what MediaPlayer knows of a real file, its length. */
    public static ShadowMediaPlayer.MediaInfo facts(String path) {
        try {
            // The second MediaInfo argument is the preparation delay, 0 here. A checked failure is
            // rethrown as AssertionError because this is also called inside a media-info provider
            // lambda, which cannot throw checked exceptions.
            return new ShadowMediaPlayer.MediaInfo(durationMs(path), 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and its 250 ms UI pump) until done, while ffmpeg works. */
    public static void waitFor(BooleanSupplier done) throws Exception {
        // There are at most 400 rounds, and each advances the fake clock 300 ms and sleeps 25 ms
        // of real time. The 300 ms step covers one 250 ms pump. The sleep lets the ffmpeg thread
        // make progress, and the final assert fails if it never finishes.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    static void drag(View view, float fromX, float toX) {
        // All three events share one timestamp and the view's vertical middle, with a single move
        // from fromX to toX.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
    }

    public static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at (1, 1), and no UP follows.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** The screen, keeping the result that its caller gets: the one set when it first finishes. */
    public static class Delivering extends AudioTrimActivity {
        /**
         * Null until the first finish(); later finish() calls leave it unchanged because
         * isFinishing() is already true.
         */
        Intent delivered;

        @Override
        public void finish() {
            if (!isFinishing()) {
                delivered = shadowOf(this).getResultIntent();
            }
            super.finish();
        }
    }

    /** Opens the screen on a 5 s clip and lets the bundled clip be prepared, as the host does. */
    private Delivering open() throws Exception {
        // The media info must be registered before the activity is built, so the shadow player
        // knows the clip's 5 s length. onPrepared is then fired with a null player, and idle()
        // runs whatever it posted.
        String path = audio("song.mp3", 5).getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), facts(path));
        Delivering activity = Robolectric.buildActivity(Delivering.class,
                new Intent().putExtra("audioPath", path)).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        shadowOf(videoView).getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View rangeBar(Activity activity) {
        // The draggable bar is the first child of the range container.
        return ((ViewGroup) activity.findViewById(R.id.rangeView)).getChildAt(0);
    }

    @Test
    public void withoutAudioPathShowsInvalidAndCloses() {
        AudioTrimActivity activity = Robolectric.buildActivity(AudioTrimActivity.class, new Intent()).setup().get();
        // With no "audioPath" extra the screen toasts and finishes at once.
        assertEquals("Invalid audio file.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rangeBarSeeksAndPausesAndTouchTogglesPlayback() throws Exception {
        AudioTrimActivity activity = open();
        TextView start = activity.findViewById(R.id.editText1), end = activity.findViewById(R.id.editText2);
        View bar = rangeBar(activity);
        // The end label shows the whole 5 s clip.
        assertEquals("00:05", end.getText().toString());
        View video = activity.findViewById(R.id.videoView);
        View play = activity.findViewById(R.id.btnPlay);
        assertEquals(View.GONE, play.getVisibility());

        // The play button starts hidden; one touch shows it and a second touch hides it again.
        touch(video);
        assertEquals(View.VISIBLE, play.getVisibility());
        touch(video);
        assertEquals(View.GONE, play.getVisibility());

        // Dragging the left end to half the width marks 2.5 s of 5 s, which the label shows as
        // "00:02". The seek also leaves the play button visible.
        drag(bar, 0, bar.getWidth() * 0.5f);
        assertEquals("00:02", start.getText().toString());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void trimReturnsTheTrimmedAudio() throws Exception {
        AudioTrimActivity activity = open();
        View bar = rangeBar(activity);
        float w = bar.getWidth();
        // The left end goes to 30% (1.5 s) and the right end to 70% (3.5 s), so about 2 s remain.
        // That is why the result must fall between 1800 and 2300 ms.
        drag(bar, 0, w * 0.3f);
        drag(bar, w, w * 0.7f);
        VideoView video = activity.findViewById(R.id.videoView);
        touch(video); // play again: the host prepares the clip anew, and the range stays
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        activity.findViewById(R.id.trimButton).performClick();
        // The output path is read right after the click, so the provider can answer only for that
        // file once the trim has written it.
        String out = activity.outputPath;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(DataSource.toDataSource(out))
                ? facts(out) : null);
        waitFor(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // "audiocliked" is the extra's key as the screen writes it.
        assertEquals("audio", result.getStringExtra("audiocliked"));
        assertEquals(out, result.getStringExtra("audioPath"));
        assertTrue(out.endsWith(".mp3"));
        int ms = durationMs(out);
        assertTrue(ms + " ms", ms > 1800 && ms < 2300);
    }

    @Test
    public void cancelAndBackReturnNoAudio() throws Exception {
        AudioTrimActivity activity = open();
        // Cancel gives RESULT_CANCELED with "noaudio".
        activity.findViewById(R.id.cancelButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("noaudio", shadowOf(activity).getResultIntent().getStringExtra("audiocliked"));

        // Back uses Delivering, so the intent set when the screen first finishes can be read; its
        // "audioPath" must be non-empty.
        Delivering back = open();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertFalse(back.delivered.getStringExtra("audioPath").isEmpty());
    }
}
