/*
 * Exercises SecondActivity, the older grid editor, using native graphics and real ffmpeg processes
 * to make media. open() builds the editor for a grid number, and choose() taps a frame and picks a
 * popup entry. pickPhoto and pickVideo answer the host's pickers (request codes 291 and 200);
 * pickPhoto also runs the crop screen and feeds its result back. setUp runs AsyncTasks inline, so
 * their results arrive only when the main looper is idled, and the chooser's own thread is awaited
 * by polling the progress dialog. The tests cover frame geometry per grid, border margins, colour,
 * media placement, save checks, the rendered collage's pixels and a failed render.
 */
package com.garberia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import com.evnonex.vediocollage.views.SandboxView;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The older editor: grid layout, picking media into frames, border, colour and Save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

  /** Each grid's frames in order as x y w h in twelfths of the side (hex digits, c = 12). */
  private static final String[] GRIDS = {"00cc", "006c 606c", "00c6 06c6", "00c4 04c4 08c4",
      "004c 404c 804c", "0066 6066 06c6", "00c6 0666 6666", "0066 0666 606c", "006c 6066 6666",
      "0068 0864 606c", "006c 6064 6468", "0046 4086 06c6", "00c6 0686 8646", "006c 6068 6864",
      "0064 0468 606c", "0066 6066 0666 6666", "00c4 0464 6464 08c4", "0064 6064 04c4 08c4",
      "0064 0464 0864 606c", "0046 4046 8046 06c6", "00c4 04c4 0864 6864", "004c 4046 4646 804c",
      "006c 6064 6464 6864", "0046 0646 404c 804c", "004c 404c 8046 8646", "003c 303c 603c 903c",
      "00c3 03c3 06c3 09c3", "00c6 0646 4646 8646", "0064 0468 6068 6864", "0068 0864 6064 6468",
      "0086 8046 0646 4686", "0046 4086 0686 8646", "004c 4044 4448 804c", "004c 4048 4844 804c",
      "00c4 0468 6464 6864", "0068 6064 6464 08c4", "0064 0464 08c4 6068", "00c4 0464 0864 6468",
      "0046 4046 804c 0646 4646", "0064 0464 0864 6066 6666", "0066 6066 0646 4646 8646",
      "0046 4046 8046 0666 6666", "0064 6064 04c4 0864 6864", "00c4 0444 4444 8444 08c4",
      "0066 0666 6064 6464 6864"};

  /**
   * Holds every ffmpeg output and is emptied after each test.
   */
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  @Before
  public void setUp() {
    // background tasks run on the calling thread; their results still arrive through the looper
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  private SecondActivity open(int grid) {
    Intent intent = new Intent().putExtra("gridNum", grid);
    return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
  }

  /**
   * Advancing the clock by 100 ms also runs messages posted with short delays, not only those
   * already due.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  private File ffmpeg(String name, String... args) throws Exception {
    File out = new File(dir.getRoot(), name);
    // The four fixed words come first and the output path last. For clip's six arguments that
    // makes 11 entries, with the path at index 10.
    String[] cmd = new String[args.length + 5];
    cmd[0] = "ffmpeg";
    cmd[1] = "-v";
    cmd[2] = "error";
    cmd[3] = "-y";
    System.arraycopy(args, 0, cmd, 4, args.length);
    cmd[cmd.length - 1] = out.getPath();
    // ffmpeg must be on the PATH. inheritIO sends its error-level messages to the test output, and
    // a nonzero exit fails the test.
    assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    return out;
  }

  /** A one-second clip of one colour; the host's retriever is told its first frame. */
  private File clip(String color) throws Exception {
    File video = ffmpeg(color + ".mp4", "-f", "lavfi", "-i", "color=c=" + color + ":s=64x48:d=1",
        "-pix_fmt", "yuv420p");
    // Writes only the clip's first frame as a PNG, so the shadow retriever can return it.
    File frame = ffmpeg(color + "-frame.png", "-i", video.getPath(), "-frames:v", "1");
    // Robolectric's retriever answers getFrameAtTime() with the frame stored at time 1
    ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, BitmapFactory.decodeFile(frame.getPath()));
    return video;
  }

  /** Taps a frame and picks one of the popup's entries. */
  private static void choose(LinearLayout frame, String entry) {
    // The click must open the frame's popup; the latest popup window is taken to be that one.
    frame.performClick();
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    ViewGroup rows = (ViewGroup) popup.getContentView();
    // Every row whose text matches is clicked. Picking an entry must close the popup, so a
    // misspelled entry fails the assertFalse.
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (((TextView) rows.getChildAt(i)).getText().toString().equals(entry)) rows.getChildAt(i).performClick();
    }
    assertFalse(popup.isShowing());
  }

  /** Waits for the chooser's worker thread, which closes the editor's dialog when it answers. */
  private static void awaitChooser(SecondActivity a) throws InterruptedException {
    // Polls up to 100 times with 50 ms sleeps, about five seconds, stopping as soon as the dialog
    // closes. The final idle delivers work posted just after it closed.
    for (int i = 0; i < 100 && a.pDialog.isShowing(); i++) {
      Thread.sleep(50);
      idle();
    }
    idle();
  }

  /** Photo: the host's picker returns the image, then the crop screen crops it. */
  private ShadowActivity.IntentForResult pickPhoto(SecondActivity a, LinearLayout frame, File image) throws Exception {
    choose(frame, "Select Photo");
    ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(291, picker.requestCode);
    shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    awaitChooser(a);
    // Null means the chooser rejected the image and no crop was started; callers use the null
    // return to detect the rejection.
    ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
    if (crop != null) {
      Activity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
      cropper.findViewById(R.id.btn_crop).performClick();
      // The crop screen's own result code and intent are forwarded unchanged, as the host would
      // deliver them.
      shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
      idle();
    }
    // Clears leftover starts so a later start check sees only what happens next.
    shadowOf(a).clearNextStartedActivities();
    return crop;
  }

  /** Video: the host's picker returns the clip, and the screen is drawn. */
  private void pickVideo(SecondActivity a, LinearLayout frame, File video) {
    choose(frame, "Select Video");
    ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(200, picker.requestCode);
    shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    idle();
    shadowOf(a).clearNextStartedActivities();
    // Draws the whole window once, so the new preview goes through a real draw pass as it would on
    // screen.
    View screen = a.getWindow().getDecorView();
    screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
  }

  @Test
  public void everyGridPlacesItsFramesWhereTheRenderPutsItsTiles() {
    // Grid numbers start at 1, so grid n is checked against GRIDS[n - 1].
    for (int grid = 1; grid <= GRIDS.length; grid++) {
      SecondActivity a = open(grid);
      idle();
      // No grid has more than five frames, so only the first piccount entries are used.
      LinearLayout[] frames = {a.one, a.two, a.three, a.four, a.five};
      String[] tiles = GRIDS[grid - 1].split(" ");
      assertEquals(tiles.length, a.piccount);
      View root = a.findViewById(R.id.layoutone);
      int side = root.getWidth();
      // The collage area is expected to be exactly a.width wide.
      assertEquals(a.width, side);
      int[] origin = new int[2];
      root.getLocationInWindow(origin);
      for (int k = 0; k < tiles.length; k++) {
        int[] at = new int[2];
        frames[k].getLocationInWindow(at);
        // Window coordinates minus the root's origin give each frame's offset inside layoutone.
        int[] box = {at[0] - origin[0], at[1] - origin[1], frames[k].getWidth(), frames[k].getHeight()};
        for (int i = 0; i < 4; i++) {
          // Example: tile "606c" with a 720 px side gives x = 6 * 720 / 12 = 360, y = 0, w = 360
          // and h = 720. The 3 px tolerance absorbs rounding.
          int want = Character.digit(tiles[k].charAt(i), 16) * side / 12;
          assertTrue("grid " + grid + " frame " + (k + 1) + " side " + i + ": " + box[i] + " vs " + want,
              Math.abs(box[i] - want) <= 3);
        }
      }
    }
  }

  @Test
  public void borderSliderSetsTheFrameMargins() {
    SecondActivity a = open(2);
    a.findViewById(R.id.llayout_border).performClick();
    // The border button's dialog is taken to be the latest one shown.
    SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.Border_progress);
    bar.setProgress(7);
    // setProgress alone is not a finished drag, so the stop-tracking callback is invoked directly
    // to make the listener apply 7.
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    LinearLayout.LayoutParams left = (LinearLayout.LayoutParams) a.one.getLayoutParams();
    LinearLayout.LayoutParams right = (LinearLayout.LayoutParams) a.two.getLayoutParams();
    // In grid 2 the frames sit side by side. Frame one's right margin of 7 with frame two's left
    // margin of 0 leaves one 7 px gap between them, not two.
    assertEquals(7, left.leftMargin);
    assertEquals(7, left.rightMargin);
    assertEquals(0, right.leftMargin);
    assertEquals(7, right.topMargin);
  }

  @Test
  public void photoIsCroppedToItsFrameAndPlacedInASandboxView() throws Exception {
    SecondActivity a = open(3);
    // A 40x60 still image in plain blue.
    File photo = ffmpeg("blue.png", "-f", "lavfi", "-i", "color=c=blue:s=40x60", "-frames:v", "1");
    ShadowActivity.IntentForResult crop = pickPhoto(a, a.two, photo);
    // The crop is asked for the frame's own pixel size as its aspect, so the cropped photo fits
    // frame two.
    assertEquals(a.two.getWidth(), crop.intent.getIntExtra("aspectX", 0));
    assertEquals(a.two.getHeight(), crop.intent.getIntExtra("aspectY", 0));
    // Only the chosen frame's slot, s2, is filled; s1 for frame one stays null.
    assertTrue(a.two.getChildAt(0) instanceof SandboxView);
    assertNotNull(a.s2);
    assertNull(a.s1);
  }

  @Test
  public void chooserRejectsGifsAndImagesWithoutASize() throws Exception {
    SecondActivity a = open(1);
    // A short blue GIF, which the chooser must reject as animated.
    File gif = ffmpeg("moving.gif", "-f", "lavfi", "-i", "color=c=blue:s=16x16:d=0.2");
    assertNull(pickPhoto(a, a.one, gif));
    assertEquals("Animated gif is not allowed. \n selected other file..", ShadowToast.getTextOfLatestToast());
    // a file that is gone by the time the chooser answers reads as 0x0
    assertNull(pickPhoto(a, a.one, new File(dir.getRoot(), "gone.png")));
    assertNull(a.s1);
  }

  @Test
  public void videoFillsItsFrameWithAPanZoomPreview() throws Exception {
    SecondActivity a = open(3);
    File video = clip("red");
    pickVideo(a, a.two, video);
    // For videos the slot holds the clip's path, which the render later reads.
    assertEquals(video.getPath(), a.s2);
    assertTrue(a.two.getChildAt(0) instanceof PanZoomView);
    assertNotNull(((PanZoomView) a.two.getChildAt(0)).getImageBitmap());
    assertNull(a.s1);
    // a portrait frame whose metadata says 180 is turned twice, a half turn
    File upsideDown = clip("green");
    // Replaces the frame at time 1 with a 48x64 portrait bitmap and adds a rotation of 180, so the
    // first frame's rotation entry is checked.
    ShadowMediaMetadataRetriever.addFrame(upsideDown.getPath(), 1, Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888));
    ShadowMediaMetadataRetriever.addMetadata(upsideDown.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "180");
    pickVideo(a, a.one, upsideDown);
    assertEquals("transpose=2,transpose=2,", a.Roratearray[0]);
  }

  @Test
  public void colourPickerKeepsTheChosenColour() {
    SecondActivity a = open(1);
    a.findViewById(R.id.llayout_color).performClick();
    // Accepts the colour dialog without changing it. Opaque green 0xff00ff00 is then expected as
    // the kept colour.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(0xff00ff00, a.colorcode);
  }

  @Test
  public void saveWithAnEmptyFrameAsksToFillThem() throws Exception {
    SecondActivity a = open(2);
    pickVideo(a, a.one, clip("red"));
    // Grid 2 has two frames and only frame one is filled, so Save must refuse and start nothing.
    a.findViewById(R.id.llayout_save).performClick();
    assertEquals("Please fill all the grids..", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(a).getNextStartedActivity());
  }

  /** The colour of the pixel at (x, y) of the video's first frame, as 0xRRGGBB. */
  private int pixel(File video, int x, int y) throws Exception {
    // The crop filter cuts a 2x2 patch whose top-left corner is (x, y), and the mask then drops
    // alpha. px.png is overwritten on each call because of -y.
    File png = ffmpeg("px.png", "-i", video.getPath(), "-vf", "crop=2:2:" + x + ":" + y, "-frames:v", "1");
    return BitmapFactory.decodeFile(png.getPath()).getPixel(0, 0) & 0xffffff;
  }

  private static boolean near(int want, int got) {
    // Each of the three channels may differ by at most 40. For example, want 0xff0000 and got
    // 0xe81008 differ by 23, 16 and 8, so they count as near.
    for (int shift = 0; shift < 24; shift += 8) {
      if (Math.abs((want >> shift & 255) - (got >> shift & 255)) > 40) return false;
    }
    return true;
  }

  @Test
  public void saveRendersTheCollageAndOpensAddAudio() throws Exception {
    SecondActivity a = open(2);
    pickVideo(a, a.one, clip("red"));
    pickPhoto(a, a.two, ffmpeg("blue.png", "-f", "lavfi", "-i", "color=c=blue:s=40x60", "-frames:v", "1"));
    a.findViewById(R.id.llayout_color).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    a.findViewById(R.id.llayout_border).performClick();
    SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.Border_progress);
    bar.setProgress(6);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    a.findViewById(R.id.llayout_save).performClick();
    idle();
    // After a successful render, the progress dialog must have gone past 90.
    assertTrue(a.pDialog.getProgress() > 90);
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(AddAudio.class.getName(), next.getComponent().getClassName());
    File collage = new File(next.getStringExtra("filepath"));
    // The collage is written to the VideoCollage directory under external storage, which is the
    // directory AddAudioTest also uses.
    assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), "VideoCollage"), collage.getParentFile());
    int side = a.width;
    // Frame one (red) fills the left half and frame two (blue) the right. x = 2 falls inside the 6
    // px green border.
    assertTrue(near(0xff0000, pixel(collage, side / 4, side / 2)));
    assertTrue(near(0x0000ff, pixel(collage, side * 3 / 4, side / 2)));
    assertTrue(near(0x00ff00, pixel(collage, 2, side / 2)));
  }

  @Test
  public void aFailedRenderSaysSoAndStays() throws Exception {
    SecondActivity a = open(1);
    File video = clip("red");
    pickVideo(a, a.one, video);
    // Deleting the clip after picking leaves the render without its input.
    video.delete();
    a.findViewById(R.id.llayout_save).performClick();
    // the host's retriever cannot open the collage that was never written
    ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(a.collageVideo), new IllegalArgumentException());
    // The retriever failure is registered between the click and this idle, so it is in place when
    // the queued work checks the output.
    idle();
    assertNull(shadowOf(a).getNextStartedActivity());
    TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_alert_message);
    // The failure is reported in the app's own alert dialog rather than a toast.
    assertEquals("Sorry!,Problem while Rendering Collage.", message.getText().toString());
  }
}
