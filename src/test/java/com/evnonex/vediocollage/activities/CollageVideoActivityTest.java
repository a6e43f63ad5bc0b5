/*
 * Robolectric tests, run with native graphics, that drive the collage editor screen end to end.
 * Picked files come from Host, a test ContentProvider under the "host" authority that serves
 * ffmpeg-made clips and photos from a cache subdirectory; setUp points Host.dir there and
 * registers it before each test. A pick taps a cell, then a row of the popup sheet, then answers
 * the GET_CONTENT picker. For videos, metadata is first registered on ShadowMediaMetadataRetriever
 * for the path under files/instavideoeditor where the screen's copy is expected. Photos go on
 * through the real CropActivity, whose result is fed back. Renders run the real ffmpeg, and the
 * tests cover rotation filters, borders, colour and the failure paths.
 */
package com.evnonex.vediocollage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evnonex.vediocollage.views.PanZoomView;
import com.evnonex.vediocollage.views.SandboxView;
import com.garberia.android.CropActivity;
import com.garberia.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ffmpeg.FFprobe;

/** The collage editor through the real screen; the host's pickers answer with generated files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageVideoActivityTest {
    /** The host's documents: serves picked files. */
    public static class Host extends ContentProvider {
        /**
         * Shared by query() and offer(); setUp sets it before each test.
         */
        static File dir;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The URI's last segment names a file in dir, and the projection and selection are
            // ignored. One row is returned with the name and byte size; a missing file reports
            // size 0.
            File file = new File(dir, uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        /** Offers a file of dir under content://host/name. */
        static Uri offer(String name) {
            Uri uri = Uri.parse("content://host/" + name);
            // Each openInputStream on this URI opens a fresh FileInputStream. A missing file
            // surfaces as IllegalStateException, because FileNotFoundException is an IOException.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(new File(dir, name));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            return uri;
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "host");
        Host.dir.mkdirs();
        Robolectric.setupContentProvider(Host.class, "host");
    }

    private static void run(String... args) throws Exception {
        // Stderr is merged into stdout and fully read, so ffmpeg cannot stall on a full pipe.
        // Stdin comes from /dev/null, so it never waits for console input.
        Process p = new ProcessBuilder(args).redirectErrorStream(true).redirectInput(new File("/dev/null")).start();
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
    }

    /** A 1 s clip of w x h made by ffmpeg, offered by the host under name. */
    private static Uri clip(String name, int w, int h) throws Exception {
        // This is a 1 s test pattern at 10 fps in yuv420p. The container comes from the file
        // name's extension.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=" + w + "x" + h + ":rate=10", "-t", "1",
                "-pix_fmt", "yuv420p", new File(Host.dir, name).getPath());
        return Host.offer(name);
    }

    private static Uri photo(String name) throws Exception {
        // A single 40x30 frame of one solid colour, saved as the image type its extension names.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=0x336699:s=40x30", "-frames:v", "1",
                new File(Host.dir, name).getPath());
        return Host.offer(name);
    }

    private static void waitUntil(BooleanSupplier done) throws Exception {
        // Up to 400 rounds of 100 ms fake time and 20 ms real sleep, so background ffmpeg work can
        // finish while posted UI work runs.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static CollageVideoActivity open(int gridNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageVideoActivity.class).putExtra("gridNum", gridNum);
        CollageVideoActivity a = Robolectric.buildActivity(CollageVideoActivity.class, intent).setup().get();
        // Advancing 100 ms lets posted layout and setup work run, so the cells have real sizes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    /** Taps the cell and the sheet's row: 0 = "Select Video", 1 = "Select Photo"; answers the picker with uri. */
    private static void pick(CollageVideoActivity a, LinearLayout cell, int row, Uri uri) {
        cell.performClick();
        // Tapping the cell opens a popup whose content view holds the sheet rows in order.
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.getChildAt(row).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(row == 0 ? "video/*" : "image/*", picker.getType());
        // The picker's result is delivered straight back to the screen, as if the user had chosen
        // uri.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static void pickVideo(CollageVideoActivity a, LinearLayout cell, String name, int w, int h, String rotation) throws Exception {
        Uri uri = clip(name, w, h);
        // Metadata is keyed by the copy's path in the app's files dir, not by the content URI. A
        // duration of "1000" ms matches the 1 s clip.
        DataSource copy = DataSource.toDataSource(new File(a.getFilesDir(), "instavideoeditor/" + uri.getLastPathSegment()).getPath());
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + w);
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + h);
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, rotation);
        pick(a, cell, 0, uri);
        // The copy and preview happen asynchronously; the pick is done when the cell holds exactly
        // one child.
        waitUntil(() -> cell.getChildCount() == 1);
    }

    /** Photo: picker, then the crop screen, left by the button buttonId (0: by Back). */
    private static void pickPhoto(CollageVideoActivity a, LinearLayout cell, Uri uri, int buttonId) throws Exception {
        pick(a, cell, 1, uri);
        // After the picked photo is handled, the crop screen is started; its aspectX must equal
        // the cell's width.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent cropIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(cell.getWidth(), cropIntent.getIntExtra("aspectX", 0));
        // The real CropActivity is built from that intent, and its result code and intent are
        // handed back as the editor's result.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        if (buttonId == 0) {
            crop.onBackPressed();
        } else {
            crop.findViewById(buttonId).performClick();
        }
        shadowOf(a).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void everyGridOpensAsASquareOfItsCellsWithTheStartBorder() {
        // Every grid number from 1 to 45 is opened in turn.
        for (int n = 1; n <= 45; n++) {
            CollageVideoActivity a = open(n);
            View grid = a.findViewById(R.id.layoutone);
            int side = a.rootLayout.getWidth();
            // The root layout is a square whose side is the screen width.
            assertEquals(a.screenWidth, side);
            assertEquals(side, a.rootLayout.getHeight());
            LinearLayout[] cells = {a.cellOne, a.cellTwo, a.cellThree, a.cellFour, a.cellFive};
            int area = 0;
            // Each of the first a.flag cells adds its area including margins. Each must carry a 1
            // px right or bottom margin, the starting border.
            for (int k = 0; k < a.flag; k++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cells[k].getLayoutParams();
                area += (cells[k].getWidth() + lp.leftMargin + lp.rightMargin) * (cells[k].getHeight() + lp.topMargin + lp.bottomMargin);
                assertTrue(lp.rightMargin == 1 || lp.bottomMargin == 1);
            }
            // the cells and their borders tile the square (to rounding of the weights)
            assertEquals("grid " + n, grid.getWidth() * grid.getHeight(), area, 6 * side);
            // Finishing each screen keeps the next grid's screen separate.
            a.finish();
        }
    }

    @Test
    public void aPhotoIsCroppedToItsCellAndShownInASandboxView() throws Exception {
        CollageVideoActivity a = open(2);
        pickPhoto(a, a.cellOne, photo("a.png"), R.id.btn_crop);
        assertTrue(a.cellOne.getChildAt(0) instanceof SandboxView);
        // A cropped photo's path contains "crop_", and its frame bytes are kept for the render.
        assertTrue(a.firstVideoPath.contains("crop_"));
        assertNotNull(a.frameBytes1);
        // a crop left by Back returns nothing: the cell stays empty
        pickPhoto(a, a.cellTwo, photo("b.png"), 0);
        // After Back the cell stays empty and its path stays null.
        assertEquals(0, a.cellTwo.getChildCount());
        assertNull(a.secondVideoPath);
        // Cancel returns the picked image: it is placed uncropped
        pickPhoto(a, a.cellTwo, photo("b.png"), R.id.btn_cancel);
        assertTrue(a.cellTwo.getChildAt(0) instanceof SandboxView);
        assertTrue(a.secondVideoPath.endsWith("b.png"));
    }

    @Test
    public void aVideoGetsItsFrameAndRotationAndPinchZoomsTheCrop() throws Exception {
        CollageVideoActivity a = open(2);
        // Rotation metadata "0" gives no filter and "90" gives one "transpose=1,". The shared clip
        // duration becomes 1 s.
        pickVideo(a, a.cellOne, "v1.mp4", 320, 240, "0");
        pickVideo(a, a.cellTwo, "v2.mp4", 64, 48, "90");
        assertTrue(a.cellOne.getChildAt(0) instanceof PanZoomView);
        assertEquals("", a.rotationFilters[0]);
        assertEquals("transpose=1,", a.rotationFilters[1]);
        assertEquals(1, CollageVideoActivity.clipDurationSeconds);
        assertNotNull(a.frameBytes2);
        PanZoomView view = (PanZoomView) a.cellOne.getChildAt(0);
        // The view is drawn once into a bitmap of its own size before the crop values are read.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // Only index 3 of getCropDetails is compared: it must shrink after the pinch.
        float before = a.getCropDetails(a.cellOne, a.firstVideoPath)[3];
        long t = 0;
        // The first finger goes down, then a second pointer joins at index 1.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pp[0].id = 0;
        pp[1].id = 1;
        for (int step = 0; step <= 10; step++) {
            MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // Over 11 events the fingers move from x 100 and 300 to x 0 and 400, so the gap grows
            // from 200 to 400 px, a zoom in.
            pc[0].x = 100 - 10 * step; pc[0].y = 40; pc[1].x = 300 + 10 * step; pc[1].y = 40;
            // Step 0 is ACTION_POINTER_DOWN with pointer index 1 packed in; every later step is
            // ACTION_MOVE.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Two pointers per event, and the event time advances 20 ms each step.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(a.getCropDetails(a.cellOne, a.firstVideoPath)[3] < before);
        // a portrait clip whose metadata says 180 is turned twice, a half turn
        a.cellOne.removeAllViews();
        pickVideo(a, a.cellOne, "v3.mp4", 48, 64, "180");
        assertEquals("transpose=2,transpose=2,", a.rotationFilters[0]);
    }

    @Test
    public void theBorderOpensOnlyWhenEveryCellIsFilledAndSetsTheMargins() throws Exception {
        CollageVideoActivity a = open(2);
        pickVideo(a, a.cellOne, "v1.mp4", 64, 48, "0");
        a.findViewById(R.id.border_btn).performClick();
        // With one cell still empty, the border button only toasts and opens no dialog.
        assertEquals("Please fill all the grids to adjust borders..", latestToast());
        assertNull(ShadowDialog.getLatestDialog());
        pickVideo(a, a.cellTwo, "v2.mp4", 64, 48, "0");
        // A second of fake time lets the screen's posted work after the pick run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.border_btn).performClick();
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1);
        seekBar.setProgress(7);
        // setProgress alone does not call onStopTrackingTouch, so the test invokes it; the
        // progress of 7 becomes the cell's right margin.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(7, a.seekProgress);
        assertEquals(7, ((LinearLayout.LayoutParams) a.cellTwo.getLayoutParams()).rightMargin);
    }

    @Test
    public void noNextBeforeEveryCellIsFilled() throws Exception {
        CollageVideoActivity a = open(2);
        pickVideo(a, a.cellOne, "v1.mp4", 64, 48, "0");
        a.findViewById(R.id.Next_btn).performClick();
        // Next with an empty cell toasts and shows no dialog.
        assertEquals("Please fill all the grids..", latestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static Intent renderAndOpenMux(CollageVideoActivity a) throws Exception {
        // Queued started activities are drained first, so the next one read is the Mux screen.
        // Item 0 of the length list is then chosen and the render is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (shadowOf(a).getNextStartedActivity() != null) ;
        a.findViewById(R.id.Next_btn).performClick();
        AlertDialog length = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = length.getListView();
        list.performItemClick(null, 0, 0);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void twoVideosRenderIntoTheMuxScreen() throws Exception {
        CollageVideoActivity a = open(2);
        pickVideo(a, a.cellOne, "v1.mp4", 64, 48, "0");
        pickVideo(a, a.cellTwo, "v2.mp4", 48, 64, "0");
        Intent mux = renderAndOpenMux(a);
        assertEquals(MuxAudioVideoActivity.class.getName(), mux.getComponent().getClassName());
        String out = mux.getStringExtra("filepath");
        // The rendered collage lasts about 1 s, within 0.2 s.
        assertEquals(1.0, Double.parseDouble(FFprobe.getMediaInformation(out).getDuration()), 0.2);
        TextView progress = a.progressDialog2.findViewById(R.id.progressDialogText);
        // The progress text was updated with "Preparing collage: " and the dialog is closed.
        assertTrue(progress.getText().toString().startsWith("Preparing collage: "));
        assertTrue(!a.progressDialog2.isShowing());
    }

    private static void pickColour(CollageVideoActivity a) {
        a.findViewById(R.id.color_btn).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theColourPaintsTheGrid() {
        CollageVideoActivity a = open(5);
        pickColour(a);
        assertEquals(Color.GREEN, a.backgroundColor);
        assertEquals(Color.GREEN, ((ColorDrawable) a.findViewById(R.id.layoutone).getBackground()).getColor());
    }

    /** The colour of pixel (x, y) of the video's first frame. */
    private static int pixel(String video, int x, int y) throws Exception {
        // ffmpeg crops a 2x2 patch at (x, y) from the first frame and writes raw rgb24 to stdout.
        // The first three bytes are that pixel.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video, "-vf", "crop=2:2:" + x + ":" + y, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").redirectInput(new File("/dev/null")).start();
        byte[] rgb = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        // & 255 turns Java's signed bytes into 0..255 channel values.
        return Color.rgb(rgb[0] & 255, rgb[1] & 255, rgb[2] & 255);
    }

    @Test
    public void fourCellsWithAPhotoRenderWithTheirBorderAndColour() throws Exception {
        // Grid 16 has four cells; three hold videos and one holds a cropped photo.
        CollageVideoActivity a = open(16);
        pickVideo(a, a.cellOne, "v1.mp4", 64, 48, "0");
        pickVideo(a, a.cellTwo, "v2.mp4", 64, 48, "0");
        pickVideo(a, a.cellThree, "v3.mp4", 64, 48, "0");
        pickPhoto(a, a.cellFour, photo("p.png"), R.id.btn_crop);
        pickColour(a);
        a.findViewById(R.id.border_btn).performClick();
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1);
        seekBar.setProgress(6);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        Intent mux = renderAndOpenMux(a);
        String out = mux.getStringExtra("filepath");
        assertEquals(1.0, Double.parseDouble(FFprobe.getMediaInformation(out).getDuration()), 0.2);
        // The photo cell's path ends in "s4.jpg".
        assertTrue(a.fourthVideoPath.endsWith("s4.jpg"));
        // Pixel (2, 2) lies inside the 6 px border, so it must be close to green.
        int border = pixel(out, 2, 2);
        assertTrue(Integer.toHexString(border), Color.red(border) < 40 && Color.green(border) > 200 && Color.blue(border) < 40);
    }

    @Test
    public void aPhotoOnlyGridIsSnapshottedToAJpegForTheMuxScreen() throws Exception {
        CollageVideoActivity a = open(2);
        pickPhoto(a, a.cellOne, photo("a.png"), R.id.btn_crop);
        pickPhoto(a, a.cellTwo, photo("b.png"), R.id.btn_crop);
        while (shadowOf(a).getNextStartedActivity() != null) ;
        a.findViewById(R.id.Next_btn).performClick();
        // With photos only, Next opens the Mux screen directly, without the length dialog. The
        // "filepath" extra is a MediaStore URI.
        Intent mux = shadowOf(a).getNextStartedActivity();
        Uri saved = Uri.parse(mux.getStringExtra("filepath"));
        assertEquals(MediaStore.AUTHORITY, saved.getAuthority());
        byte[] jpeg = a.getContentResolver().openInputStream(saved).readAllBytes();
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void aFailedRenderStaysOnTheEditor() throws Exception {
        CollageVideoActivity a = open(2);
        pickVideo(a, a.cellOne, "v1.mp4", 64, 48, "0");
        pickVideo(a, a.cellTwo, "v2.mp4", 64, 48, "0");
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // the crop lookup fails (a cell without its preview): the editor says so and renders nothing
        View preview = a.cellTwo.getChildAt(0);
        a.cellTwo.removeView(preview);
        a.findViewById(R.id.Next_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("no space available ", latestToast());
        assertTrue(!a.progressDialog2.isShowing());
        a.cellTwo.addView(preview);
        // Putting the preview back and idling restores the cell before the next attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ffmpeg fails: an input is gone
        File input = new File(a.secondVideoPath);
        File kept = new File(Host.dir, "kept.mp4");
        // Moving the second input away makes ffmpeg fail. The file is restored below by renaming
        // it back.
        assertTrue(input.renameTo(kept));
        a.findViewById(R.id.Next_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitUntil(() -> !a.progressDialog2.isShowing());
        assertEquals("Problem while processing.Please choose other Video", latestToast());
        // On failure the screen toasts and starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        // ffmpeg succeeds but the output cannot be read: the exit dialog instead of the Mux screen
        assertTrue(kept.renameTo(input));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.Next_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The exception is registered for the output path right after the render starts, so
        // reading the output's metadata throws.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(a.currentFilePath), new IllegalArgumentException());
        // The screen reports the failure with a MaterialDialog, so the test waits for one to
        // appear.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!a.progressDialog2.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The failed read must not end with the "SUCESS" toast.
        assertTrue(!"SUCESS".equals(latestToast()));
    }
}
