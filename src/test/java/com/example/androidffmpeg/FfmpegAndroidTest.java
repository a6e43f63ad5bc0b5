/*
 * Exercises FfmpegAndroid, which puts an ffmpeg binary in the app cache and builds command lists
 * with that binary's path first. Tests render real two-colour clips through several layout
 * builders and check pixels of the result, extract a still frame, and read builder output as
 * strings. setUp must extract the binary before clip() or any render, because each of them runs
 * the file at cache/ffmpeg. SIDE, the clip colours and assertColour are public so CommandsTest can
 * reuse them.
 */
package com.example.androidffmpeg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FfmpegAndroidTest {
  /**
   * The rendered output is SIDE pixels square, and tile positions elsewhere are in sixths of it.
   */
  public static final int SIDE = 240;
  /** Clip i is 64x64: colour A[i] on its left half, B[i] on its right half. */
  public static final int[] A = {0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF8000};
  /**
   * Each B[i] differs from its A[i] by more than the 60-level colour tolerance in at least one
   * channel, so the left and right samples can be told apart.
   */
  public static final int[] B = {0xFFFF00, 0xFF00FF, 0xFFFFFF, 0x808080, 0x8000FF};

  Context context;
  FfmpegAndroid ffmpeg;
  File dir;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    ffmpeg = new FfmpegAndroid();
    // The binary must be extracted before any command runs, since every command starts with its
    // path in the cache.
    ffmpeg.extractFfmpegBinary(context);
    dir = Files.createTempDirectory("ffmpeg").toFile();
  }

  /** Runs a command as SecondActivity$Asyntask does and returns its stdout. */
  static byte[] run(List<String> cmd) throws Exception {
    // Standard error is discarded, and standard output is read in full before waitFor, so a full
    // pipe cannot block the process.
    Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    byte[] out = readAll(process.getInputStream());
    assertEquals(cmd.toString(), 0, process.waitFor());
    return out;
  }

  static byte[] readAll(InputStream in) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[65536];
    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    return out.toByteArray();
  }

  String clip(int i) throws Exception {
    File f = new File(dir, "c" + i + ".mp4");
    run(Arrays.asList(new File(context.getCacheDir(), "ffmpeg").getPath(), "-v", "error", "-y",
        "-f", "lavfi", "-i", String.format("color=c=0x%06X:s=64x64:d=0.5[a];color=c=0x%06X:s=32x64:d=0.5[b];[a][b]overlay=32:0", A[i], B[i]),
        "-pix_fmt", "yuv420p", f.getPath()));
    return f.getPath();
  }

  /** Renders and checks each tile {x, y, w, h} (in sixths of the side) shows its clip, both halves. */
  byte[] assertTiles(List<String> cmd, int[][] tiles) throws Exception {
    run(cmd);
    // The same binary (element 0) reads one frame at 0.2 s from the command's last element, the
    // output path.
    byte[] rgb = run(Arrays.asList(cmd.get(0), "-v", "error", "-ss", "0.2", "-i", cmd.get(cmd.size() - 1),
        "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-"));
    assertEquals(SIDE * SIDE * 3, rgb.length);
    for (int i = 0; i < tiles.length; i++) {
      int[] t = tiles[i];
      int y = (t[1] * 2 + t[3]) * SIDE / 12;
      // Samples sit at 40% and 60% across the tile, close to its centre. A centred crop such as
      // crop=32:32:16:16 keeps x 16 to 48 of the clip, so both halves stay visible. For {3, 0, 3,
      // 6}: left (30+12)*240/60 = 168, right (30+18)*240/60 = 192.
      assertColour("tile " + i + " left", A[i], rgb, (t[0] * 10 + t[2] * 4) * SIDE / 60, y);
      assertColour("tile " + i + " right", B[i], rgb, (t[0] * 10 + t[2] * 6) * SIDE / 60, y);
    }
    return rgb;
  }

  public static void assertColour(String what, int expected, byte[] rgb, int x, int y) {
    // Pixels are row-major with three bytes each, so the offset is (y*SIDE+x)*3.
    int p = (y * SIDE + x) * 3;
    // Masking with 255 turns Java's signed bytes into 0 to 255 values.
    int[] got = {rgb[p] & 255, rgb[p + 1] & 255, rgb[p + 2] & 255};
    // Shifting by 16, 8 and 0 pulls the red, green and blue bytes out of the expected 0xRRGGBB
    // value. Each channel must fall within 59 levels.
    for (int c = 0; c < 3; c++) {
      assertTrue(what + " at " + x + "," + y + ": " + Arrays.toString(got),
          Math.abs(got[c] - (expected >> (16 - 8 * c) & 255)) < 60);
    }
  }

  @Test
  public void rendersGridsOfOneToFiveFramesWithTilesInPlace() throws Exception {
    String[] filters = {"", "", "", "", ""};
    float[] crop = {8, 8, 1, 32, 32}; // crop=32:32:16:16 keeps half of each colour
    String out = new File(dir, "out.mp4").getPath();
    assertTiles(ffmpeg.layout1Command(context, SIDE, clip(0), null, 2, "black", 1.0f, filters, out),
        new int[][] {{0, 0, 6, 6}});
    assertTiles(ffmpeg.layout2Command(context, SIDE, clip(0), clip(1), null, crop, 2, "black", 1.0f, filters, out),
        new int[][] {{0, 0, 3, 6}, {3, 0, 3, 6}});
    assertTiles(ffmpeg.layout10Command(context, SIDE, clip(0), clip(1), clip(2), null, crop, null, 2, "black", 1.0f, filters, out),
        new int[][] {{0, 0, 3, 4}, {0, 4, 3, 2}, {3, 0, 3, 6}});
    // layout 8 with clip 2 cropped to its right half (crop=32:64:32:0): that tile shows B alone
    byte[] rgb = assertTiles(ffmpeg.layout8Command(context, SIDE, clip(0), clip(1), clip(2), null, null, new float[] {16, 0, 1, 32, 64}, 2, "black", 1.0f, filters, out),
        new int[][] {{0, 0, 3, 3}, {0, 3, 3, 3}});
    // x = 144 and y = 120 lie inside the right column, held by clip 2. With clip 2 cropped to its
    // right half, even that point left of the column's centre must be B[2].
    assertColour("right column", B[2], rgb, SIDE * 3 / 5, SIDE / 2);
    assertTiles(ffmpeg.layout35Command(context, SIDE, clip(0), clip(1), clip(2), clip(3), null, null, null, null, 2, "black", 1.0f, filters, out),
        new int[][] {{0, 0, 6, 2}, {0, 2, 3, 4}, {3, 2, 3, 2}, {3, 4, 3, 2}});
    assertTiles(ffmpeg.layout39Command(context, SIDE, clip(0), clip(1), clip(2), clip(3), clip(4), null, null, null, null, null, 2, "black", 1.0f, filters, out),
        new int[][] {{0, 0, 2, 3}, {2, 0, 2, 3}, {4, 0, 2, 6}, {0, 3, 2, 3}, {2, 3, 2, 3}});
    assertTiles(ffmpeg.layout44Command(context, SIDE, clip(0), clip(1), clip(2), clip(3), clip(4), null, null, null, null, null, 2, "black", 1.0f, filters, out),
        new int[][] {{0, 0, 6, 2}, {0, 2, 2, 2}, {2, 2, 2, 2}, {4, 2, 2, 2}, {0, 4, 6, 2}});
  }

  @Test
  public void extractFrameWritesTheFirstFrameBeforeReturning() throws Exception {
    File png = new File(dir, "videoFrame.png");
    ffmpeg.extractFrame(context, clip(0), png.getPath());
    byte[] jpeg = Files.readAllBytes(png.toPath());
    // The frame file must start with 0xFF 0xD8, the JPEG start-of-image marker, even though its
    // name ends in .png.
    assertTrue(jpeg.length > 2 && (jpeg[0] & 255) == 0xFF && (jpeg[1] & 255) == 0xD8);
  }

  @Test
  public void cropAppliesOnlyWhereGivenAndDoublesTheOffsets() {
    String[] filters = {"", "", ""};
    float[] crop = {10, 20, 2, 300, 400};
    // Only clip b has a crop. {10, 20, 2, 300, 400} becomes crop=300:400:20:40: width and height
    // come from elements 3 and 4, and offsets 10 and 20 are doubled.
    List<String> cmd = ffmpeg.layout12Command(context, 600, "a", "b", "c", null, crop, null, 6, "red", 1.0f, filters, "o");
    String graph = cmd.get(cmd.indexOf("-filter_complex") + 1);
    assertTrue(graph, graph.contains("crop=300:400:20:40 ,scale=400x300,"));
    // Exactly one crop filter may appear, so the null crops for a and c add none.
    assertEquals(graph, 1, graph.split("crop=", -1).length - 1);
    // An uncropped clip gets only a scale, with two spaces where a crop would be.
    assertTrue(graph, graph.contains("  scale=200x300,"));
  }

  @Test
  public void clipCommandCopiesMp3AndM4aAndReencodesOthers() {
    String bin = new File(context.getCacheDir(), "ffmpeg").getPath();
    // The start time is formatted as hh:mm:ss and the length as a float. An .mp3 source is copied
    // with -acodec copy, and .M4A with -c copy.
    assertArrayEquals(new String[] {bin, "-i", "s.mp3", "-ss", "01:02:05", "-t", "15.0", "-acodec", "copy", "o"},
        ffmpeg.buildClipCommand(context, "s.mp3", 3725, 15, "o").toArray());
    assertArrayEquals(new String[] {bin, "-i", "s.M4A", "-ss", "00:00:07", "-t", "15.0", "-c", "copy", "o"},
        ffmpeg.buildClipCommand(context, "s.M4A", 7, 15, "o").toArray());
    // The mixed-case .Mp3 is not copied: it gets -strict -2 instead. The hours field grows past
    // two digits, so 360000 s gives 100:00:00.
    assertArrayEquals(new String[] {bin, "-i", "s.Mp3", "-ss", "100:00:00", "-t", "15.0", "-strict", "-2", "o"},
        ffmpeg.buildClipCommand(context, "s.Mp3", 360000, 15, "o").toArray());
  }
}
