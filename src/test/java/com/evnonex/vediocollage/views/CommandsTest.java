/*
 * Checks the static ffmpeg command builders in Commands in two ways. One renders commands through
 * FFmpeg.executeAsync on synthetic two-colour clips and samples pixels of an output frame. The
 * other calls every layoutNCommand by reflection with marker arguments and searches its filter
 * graph for expected pieces. Clip colours, the output side and the colour check come from
 * FfmpegAndroidTest. Each instance works in its own temp directory, and every render overwrites
 * the one file that out() names. A third test covers the time-formatting helpers.
 */
package com.evnonex.vediocollage.views;

import static com.example.androidffmpeg.FfmpegAndroidTest.A;
import static com.example.androidffmpeg.FfmpegAndroidTest.B;
import static com.example.androidffmpeg.FfmpegAndroidTest.SIDE;
import static com.example.androidffmpeg.FfmpegAndroidTest.assertColour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ffmpeg.ExecutionResult;
import ffmpeg.FFmpeg;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandsTest {
  /** crop=32:64:32:0 keeps only the right half of a clip. */
  static final float[] RIGHT = {16, 0, 1, 32, 64};

  final File dir;
  /**
   * Five empty per-clip filter strings, enough for the largest layouts, which take five clips.
   */
  final String[] filters = {"", "", "", "", ""};

  public CommandsTest() throws Exception {
    dir = Files.createTempDirectory("commands").toFile();
  }

  /**
   * Standard error is discarded, and standard output is read to its end before waitFor, so a full
   * pipe cannot stall the process. A non-zero exit fails the test with the command in the message.
   */
  static byte[] run(String... cmd) throws Exception {
    Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    InputStream in = process.getInputStream();
    byte[] buffer = new byte[65536];
    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    assertEquals(Arrays.toString(cmd), 0, process.waitFor());
    return out.toByteArray();
  }

  String clip(int i) throws Exception {
    File f = new File(dir, "c" + i + ".mp4");
    // The graph lays a 32x64 B[i] strip over a 64x64 A[i] square at x=32, giving a half-second
    // clip that is A on the left half and B on the right.
    run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
        String.format("color=c=0x%06X:s=64x64:d=0.5[a];color=c=0x%06X:s=32x64:d=0.5[b];[a][b]overlay=32:0", A[i], B[i]),
        "-pix_fmt", "yuv420p", f.getPath());
    return f.getPath();
  }

  String out() {
    return new File(dir, "out.mp4").getPath();
  }

  /**
   * Runs the command through the ffmpeg stand-in, then checks each tile {x, y, w, h} (in sixths
   * of the side): uncropped it shows both halves of its clip, cropped only the right half.
   */
  void assertTiles(String[] cmd, int[][] tiles, boolean... cropped) throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    boolean[] success = new boolean[1];
    // The callback writes through a one-element array because a lambda cannot assign a local. The
    // latch then waits up to 60 s for the run to end.
    FFmpeg.executeAsync(cmd, execution -> {
      success[0] = ExecutionResult.isSuccess(execution.getResult());
      done.countDown();
    }, null, null);
    assertTrue(done.await(60, TimeUnit.SECONDS));
    assertTrue(Arrays.toString(cmd), success[0]);
    // One frame at 0.2 s is read back as raw RGB24, three bytes per pixel, which must total
    // SIDE*SIDE*3.
    byte[] rgb = run("ffmpeg", "-v", "error", "-ss", "0.2", "-i", out(), "-frames:v", "1",
        "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    assertEquals(SIDE * SIDE * 3, rgb.length);
    for (int i = 0; i < tiles.length; i++) {
      int[] t = tiles[i];
      // y is the tile's vertical centre, (2y+h)/12 of the side. For tile {0, 3, 6, 3} with SIDE
      // 240: (6+3)*240/12 = 180.
      int y = (t[1] * 2 + t[3]) * SIDE / 12;
      // Samples sit at 30% and 70% across the tile. For {3, 0, 3, 6}: left (30+9)*240/60 = 156,
      // right (30+21)*240/60 = 204. A cropped tile shows only B, so both samples expect B[i].
      assertColour("tile " + i + " left", cropped[i] ? B[i] : A[i], rgb, (t[0] * 10 + t[2] * 3) * SIDE / 60, y);
      assertColour("tile " + i + " right", B[i], rgb, (t[0] * 10 + t[2] * 7) * SIDE / 60, y);
    }
  }

  @Test
  public void rendersGridsOfOneToFiveClipsWithTilesInPlace() throws Exception {
    assertTiles(Commands.layout1Command(SIDE, clip(0), null, 2, "#000000", 1.0f, filters, out(), 1),
        new int[][] {{0, 0, 6, 6}}, false);
    // In layout3 the two clips stack as full-width halves, and only the second gets the RIGHT
    // crop.
    assertTiles(Commands.layout3Command(SIDE, clip(0), clip(1), null, RIGHT, 2, "#000000", 1.0f, filters, out(), 0, 0, 1),
        new int[][] {{0, 0, 6, 3}, {0, 3, 6, 3}}, false, true);
    assertTiles(Commands.layout8Command(SIDE, clip(0), clip(1), clip(2), RIGHT, RIGHT, RIGHT, 2, "#000000", 1.0f,
        filters, out(), 0, 0, 0, 1), new int[][] {{0, 0, 3, 3}, {0, 3, 3, 3}, {3, 0, 3, 6}}, true, true, true);
    assertTiles(Commands.layout17Command(SIDE, clip(0), clip(1), clip(2), clip(3), null, null, RIGHT, null, 2,
        "#000000", 1.0f, filters, out(), 0, 0, 0, 0, 1),
        new int[][] {{0, 0, 6, 2}, {0, 2, 3, 2}, {3, 2, 3, 2}, {0, 4, 6, 2}}, false, false, true, false);
    assertTiles(Commands.layout44Command(SIDE, clip(0), clip(1), clip(2), clip(3), clip(4), null, null, RIGHT, null,
        null, 2, "#000000", 1.0f, filters, out(), 0, 0, 0, 0, 0, 1),
        new int[][] {{0, 0, 6, 2}, {0, 2, 2, 2}, {2, 2, 2, 2}, {4, 2, 2, 2}, {0, 4, 6, 2}},
        false, false, true, false, false);
  }

  /**
   * Every layout builder, called as the editor calls it, crops the clips that have a crop array
   * (abs values, offsets doubled, truncated), only scales the others, draws one box per clip with
   * the border thickness and colour, and cuts the output at the given length.
   */
  @Test
  public void everyLayoutAppliesEachCropTheBorderAndTheDuration() throws Exception {
    // Each builder from layout1Command to layout45Command is found by name among the public
    // methods. A missing one leaves builder null, and the next line fails.
    for (int n = 1; n <= 45; n++) {
      Method builder = null;
      for (Method m : Commands.class.getMethods()) {
        if (m.getName().equals("layout" + n + "Command")) builder = m;
      }
      Class<?>[] types = builder.getParameterTypes();
      // The number of clips is taken to be the number of float[] crop parameters.
      int clips = (int) Arrays.stream(types).filter(float[].class::equals).count();
      Object[] args = new Object[types.length];
      String[] marks = {"m0,", "m1,", "m2,", "m3,", "m4,"};
      int strings = 0, crops = 0;
      // Arguments are filled by type. The first int is the side, 600. The int after the clip paths
      // and crops, at index 2*clips+1, is the border thickness, 5. Every other int is 7. Strings
      // are clip paths "p" except the one after the last path, the colour #ABCDEF. Crops alternate
      // between an array and null. The String[] gets marks, so each clip's chain starts with its
      // own "mi," marker.
      for (int i = 0; i < types.length; i++) {
        // Crop k is {-k-0.6, k+1, 9, 100.9+k, 50}. For k=2 the builder must give crop=102:50:5:6,
        // since the absolute offsets are doubled (5.2, 6) and all values are truncated.
        if (types[i] == int.class) args[i] = i == 0 ? 600 : i == 2 * clips + 1 ? 5 : 7;
        else if (types[i] == String.class) args[i] = strings++ == clips ? "#ABCDEF" : "p";
        else if (types[i] == float[].class) args[i] = crops % 2 == 0 ? new float[] {-crops - 0.6f, crops + 1, 9, 100.9f + crops, 50} : null;
        else if (types[i] == float.class) args[i] = 1.0f;
        else args[i] = marks;
        // crops rises after the array is made, so the first crop parameter is built with index 0.
        if (types[i] == float[].class) crops++;
      }
      // The last parameter is overwritten with 13, the length expected after -t.
      args[types.length - 1] = 13;
      List<String> cmd = Arrays.asList((String[]) builder.invoke(null, args));
      String graph = cmd.get(cmd.indexOf("-filter_complex") + 1);
      assertEquals("layout" + n, "13", cmd.get(cmd.indexOf("-t") + 1));
      // With a split limit of -1, trailing empty pieces are kept, so pieces minus one counts every
      // occurrence: one bordered box per clip.
      assertEquals("layout" + n + " " + graph, clips, graph.split(":thickness=5:color=#ABCDEF@", -1).length - 1);
      // Only even-indexed clips get crops, so (clips+1)/2 of them; for example, 5 clips gives
      // indices 0, 2 and 4, or 3 crops.
      assertEquals("layout" + n + " " + graph, (clips + 1) / 2, graph.split("crop=", -1).length - 1);
      for (int i = 0; i < clips; i++) {
        // An uncropped clip shows its marker followed directly by two spaces and scale.
        String expected = i % 2 == 0 ? "m" + i + ",crop=" + (100 + i) + ":50:" + (2 * i + 1) + ":" + (2 * i + 2) + " ,scale="
            : "m" + i + ",  scale=";
        assertTrue("layout" + n + " clip " + i + " " + graph, graph.contains(expected));
      }
    }
  }

  @Test
  public void timesArePaddedToTwoDigitsAndTheRemainderNeverGoesNegative() {
    // padTwoDigits pads to at least two digits and never truncates, so 100 stays "100".
    assertEquals("00", Commands.padTwoDigits(0));
    assertEquals("09", Commands.padTwoDigits(9));
    assertEquals("10", Commands.padTwoDigits(10));
    assertEquals("100", Commands.padTwoDigits(100));
    assertEquals("00:00:00", Commands.formatTimestamp(0));
    // 3725 s is 1 h, 2 min and 5 s. Hours do not wrap at 24, so 90000 s gives 25 h.
    assertEquals("01:02:05", Commands.formatTimestamp(3725));
    assertEquals("25:00:00", Commands.formatTimestamp(90000));
    // The remaining time is the second value minus the first (45-30 = 15 s), and it stays at zero
    // when the second is not larger.
    assertEquals("00:00:15", Commands.formatRemainingTime(30, 45));
    assertEquals("00:00:00", Commands.formatRemainingTime(30, 30));
    assertEquals("00:00:00", Commands.formatRemainingTime(30, 20));
  }
}
