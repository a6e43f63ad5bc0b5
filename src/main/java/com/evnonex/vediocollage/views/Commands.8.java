package com.evnonex.vediocollage.views;

import android.app.Activity;

/**
 *<h2>Commands.java</h2>
 *
 * This class constructs the commands to be passed to FFmpeg.
 */
public class Commands extends Activity {

    /**
     * Every builder shares these fields and overwrites them on each call. After a call the crop
     * fields hold the last non-null vData that was read, and the filter strings belong to that
     * call's layout.
     */
    public static float cropX;
    public static float cropY;
    public static float cropSpare;
    public static float cropWidth;
    public static float cropHeight;
    public static String scaleFilter1;
    public static String scaleFilter2;
    public static String scaleFilter3;
    public static String scaleFilter4;
    public static String cropFilter1;
    public static String cropFilter2;
    public static String cropFilter3;
    public static String cropFilter4;

    /**
     * Commands for the SPLITTER MODE
     */
    public static String[] buildSplitCommand(
            int vSize,                        // frame size
            String vPath1,                    // video path
            String vPath2,                    // video path
            float[] vData1,                   // coordinates of crop rect
            float[] vData2,                   // coordinates of crop rect
            int border,                       // border thickness
            String borderCol,                 // border colour
            float borderAlpha,                // border alpha
            String[] vFilters,                // flip and rotate video filters
            String vOut,                      // output path
            int duration                      // video duration

    ) {
        // A non-null vData must hold at least five values, read as {x, y, spare, width, height}.
        // Only indexes 0, 1, 3 and 4 shape the crop. A null vData means the whole source frame is
        // scaled into the tile.
        if (vData1 != null) {
            cropX = Math.abs(vData1[0]);
            cropY = Math.abs(vData1[1]);
            cropSpare = Math.abs(vData1[2]);
            cropWidth = Math.abs(vData1[3]);
            cropHeight = Math.abs(vData1[4]);
            scaleFilter1 = " ,scale=" + (vSize / 2) + "x" + (vSize);
            // Only the offset is doubled, never the size, and each value is truncated toward zero
            // after Math.abs. For example, vData1 {10.6, 20, 0, 300.9, 400} gives
            // "crop=300:400:21:40". The crop runs after vFilters[0] and before the scale, so its
            // numbers refer to the flipped or rotated source frame, not to the tile.
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            // Without a crop rect the scale filter gets no leading comma. The tile is scaled
            // straight to its fixed size, which stretches it when the aspect ratios differ.
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (vSize / 2) + "x" + (vSize);
        }
        if (vData2 != null) {
            cropX = Math.abs(vData2[0]);
            cropY = Math.abs(vData2[1]);
            cropSpare = Math.abs(vData2[2]);
            cropWidth = Math.abs(vData2[3]);
            cropHeight = Math.abs(vData2[4]);
            scaleFilter2 = " ,scale=" + (vSize / 2) + "x" + (vSize);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (vSize / 2) + "x" + (vSize);
        }
        // The canvas is a vSize x vSize nullsrc. Input 1 is scaled to vSize/2 x vSize and placed
        // at x=0, and input 2 gets the same size at x=vSize/2. The right tile's drawbox starts at
        // -border and is (vSize + 2*border)/2 wide. With vSize 600 and border 10, that is x=-10
        // and width 310 on a 300-wide tile, so its left edge falls outside the tile and only the
        // left tile's edge marks the seam.
        String lCommand[] = {
                "-y",
                "-i", vPath1,
                "-i", vPath2,
                "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size=" + vSize + "x" + vSize + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS," + vFilters[0] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=0" + ":width=" + (vSize / 2) + ":height=" + (vSize) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [left];" +
                        "[1:v] setpts=PTS-STARTPTS," + vFilters[1] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 2)) / 2 + ":height=" + (vSize) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [right];" +
                        "[base][left] overlay [tmp1];" +
                        "[tmp1][right] overlay=x=" + vSize / 2,
                "-ar",
                "44100",
                "-ac",
                "2",
                "-ab",
                "128k",
                "-strict",
                "-2",
                "-vb",
                "20M",
                vOut
        };
        // The array is FFmpeg's argument list without the program name, built fresh on each call.
        return lCommand;
    }

    /**
     * Command for the HORIZONTAL GRID MODE
     */
    public static String[] buildGridCommand(int vSize,                        // frame size
                                            String vPath1,                    // video path
                                            String vPath2,                    // video path
                                            String vPath3,                    // video path
                                            String vPath4,                    // video path
                                            float[] vData1,                   // coordinates of crop rect
                                            float[] vData2,                   // coordinates of crop rect
                                            float[] vData3,                   // coordinates of crop rect
                                            float[] vData4,                   // coordinates of crop rect
                                            int border,                       // border thickness
                                            String borderCol,                 // border colour
                                            float borderAlpha,                // border alpha
                                            String[] vFilters,                // flip and rotate video filters
                                            String vOut,                      // output path
                                            int val1, int val2, int val3, int val4,
                                            int duration                      // video duration
    ) {
        if (vData1 != null) {
            cropX = Math.abs(vData1[0]);
            cropY = Math.abs(vData1[1]);
            cropSpare = Math.abs(vData1[2]);
            cropWidth = Math.abs(vData1[3]);
            cropHeight = Math.abs(vData1[4]);
            // The scale sizes give width first, then height. Inputs 1 and 2 become half-width,
            // third-height tiles, and the later branches give inputs 3 and 4 the full width.
            scaleFilter1 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        if (vData2 != null) {
            cropX = Math.abs(vData2[0]);
            cropY = Math.abs(vData2[1]);
            cropSpare = Math.abs(vData2[2]);
            cropWidth = Math.abs(vData2[3]);
            cropHeight = Math.abs(vData2[4]);
            scaleFilter2 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        if (vData3 != null) {
            cropX = Math.abs(vData3[0]);
            cropY = Math.abs(vData3[1]);
            cropSpare = Math.abs(vData3[2]);
            cropWidth = Math.abs(vData3[3]);
            cropHeight = Math.abs(vData3[4]);
            scaleFilter3 = " ,scale=" + (vSize) + "x" + (vSize / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (vSize) + "x" + (vSize / 3);
        }
        if (vData4 != null) {
            cropX = Math.abs(vData4[0]);
            cropY = Math.abs(vData4[1]);
            cropSpare = Math.abs(vData4[2]);
            cropWidth = Math.abs(vData4[3]);
            cropHeight = Math.abs(vData4[4]);
            scaleFilter4 = " ,scale=" + (vSize) + "x" + (vSize / 3);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + (vSize) + "x" + (vSize / 3);
        }
        // The top row holds inputs 1 and 2, each vSize/2 x vSize/3. Inputs 3 and 4 are full-width
        // rows at y=vSize/3 and y=(vSize/3)*2. Integer division shows here: vSize 640 gives
        // 213-pixel rows at 0, 213 and 426, and the last pixel row keeps the canvas. The lower
        // rows start their drawbox at y=-border with height (vSize + 3*border)/3, which pushes
        // their top edge off the tile. vFilters needs four entries.
        String lCommand[] = {
                "-y",
                "-i", vPath1,
                "-i", vPath2,
                "-i", vPath3,
                "-i", vPath4,
                "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size=" + vSize + "x" + vSize + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS," + vFilters[0] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=0" + ":width=" + (vSize / 2) + ":height=" + (vSize / 3) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [upperleft];" +
                        "[1:v] setpts=PTS-STARTPTS," + vFilters[1] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 2)) / 2 + ":height=" + (vSize / 3) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + "[upperright];" +
                        "[2:v] setpts=PTS-STARTPTS," + vFilters[2] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize) + ":height=" + (vSize + (border * 3)) / 3 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerleft];" +
                        "[3:v] setpts=PTS-STARTPTS," + vFilters[3] + cropFilter4 + scaleFilter4 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize) + ":height=" + (vSize + (border * 3)) / 3 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + "[lowerright];" +
                        "[base][upperleft] overlay [tmp1];" +
                        "[tmp1][upperright] overlay=x=" + vSize / 2 + " [tmp2];" +
                        "[tmp2][lowerleft] overlay=y=" + vSize / 3 + " [tmp3];" +
                        "[tmp3][lowerright] overlay=y=" + (vSize / 3) * 2,
                "-ar",
                "44100",
                "-ac",
                "2",
                "-ab",
                "128k",
                "-strict",
                "-2",
                "-vb",
                "20M",
                vOut
        };
        return lCommand;
    }

    /**
     * GRID ALT MODE
     */
    public static String[] buildGridAltCommand(int vSize,                        // frame size
                                               String vPath1,                    // video path
                                               String vPath2,                    // video path
                                               String vPath3,                    // video path
                                               String vPath4,                    // video path
                                               float[] vData1,                   // coordinates of crop rect
                                               float[] vData2,                   // coordinates of crop rect
                                               float[] vData3,                   // coordinates of crop rect
                                               float[] vData4,                   // coordinates of crop rect
                                               int border,                       // border thickness
                                               String borderCol,                 // border colour
                                               float borderAlpha,                // border alpha
                                               String[] vFilters,                // flip and rotate video filters
                                               String vOut,                      // output path
                                               int val1, int val2, int val3, int val4,
                                               int duration                      // video duration

    ) {
        if (vData1 != null) {
            cropX = Math.abs(vData1[0]);
            cropY = Math.abs(vData1[1]);
            cropSpare = Math.abs(vData1[2]);
            cropWidth = Math.abs(vData1[3]);
            cropHeight = Math.abs(vData1[4]);
            scaleFilter1 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        if (vData2 != null) {
            cropX = Math.abs(vData2[0]);
            cropY = Math.abs(vData2[1]);
            cropSpare = Math.abs(vData2[2]);
            cropWidth = Math.abs(vData2[3]);
            cropHeight = Math.abs(vData2[4]);
            scaleFilter2 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        if (vData3 != null) {
            cropX = Math.abs(vData3[0]);
            cropY = Math.abs(vData3[1]);
            cropSpare = Math.abs(vData3[2]);
            cropWidth = Math.abs(vData3[3]);
            cropHeight = Math.abs(vData3[4]);
            scaleFilter3 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        if (vData4 != null) {
            cropX = Math.abs(vData4[0]);
            cropY = Math.abs(vData4[1]);
            cropSpare = Math.abs(vData4[2]);
            cropWidth = Math.abs(vData4[3]);
            cropHeight = Math.abs(vData4[4]);
            // Unlike the other three inputs, input 4 is scaled to the full frame height, since it
            // alone fills the right half.
            scaleFilter4 = " ,scale=" + (vSize / 2) + "x" + (vSize);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + (vSize / 2) + "x" + (vSize);
        }
        // Inputs 1 to 3 are stacked in the left half, each vSize/2 x vSize/3, at y=0, vSize/3 and
        // vSize*2/3. Input 4 fills the right half at full height at x=vSize/2, and its drawbox is
        // shifted left by border as in the splitter. Inputs 2 and 3 shift their drawbox up
        // instead.
        String lCommand[] = {
                "-y",
                "-i", vPath1,
                "-i", vPath2,
                "-i", vPath3,
                "-i", vPath4,
                "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size=" + vSize + "x" + vSize + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS," + vFilters[0] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=0" + ":width=" + (vSize / 2) + ":height=" + (vSize / 3) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [upperleft];" +
                        "[1:v] setpts=PTS-STARTPTS," + vFilters[1] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize / 2) + ":height=" + (vSize + (border * 3)) / 3 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + "[upperright];" +
                        "[2:v] setpts=PTS-STARTPTS," + vFilters[2] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize / 2) + ":height=" + (vSize + (border * 3)) / 3 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerleft];" +
                        "[3:v] setpts=PTS-STARTPTS," + vFilters[3] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 2)) / 2 + ":height=" + (vSize) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerright];" +
                        "[base][upperleft] overlay [tmp1];" +
                        "[tmp1][upperright] overlay=y=" + vSize / 3 + " [tmp2];" +
                        "[tmp2][lowerleft] overlay=y=" + vSize * 2 / 3 + " [tmp3];" +
                        "[tmp3][lowerright] overlay=x=" + vSize / 2,
                "-ar",
                "44100",
                "-ac",
                "2",
                "-ab",
                "128k",
                "-strict",
                "-2",
                "-vb",
                "20M",
                vOut
        };
        return lCommand;
    }

    /**
     * GRID VARIANT MODE
     */
    public static String[] buildGridVariantCommand(int vSize,                        // frame size
                                                   String vPath1,                    // video path
                                                   String vPath2,                    // video path
                                                   String vPath3,                    // video path
                                                   String vPath4,                    // video path
                                                   float[] vData1,                   // coordinates of crop rect
                                                   float[] vData2,                   // coordinates of crop rect
                                                   float[] vData3,                   // coordinates of crop rect
                                                   float[] vData4,                   // coordinates of crop rect
                                                   int border,                       // border thickness
                                                   String borderCol,                 // border colour
                                                   float borderAlpha,                // border alpha
                                                   String[] vFilters,                // flip and rotate video filters
                                                   String vOut,                      // output path
                                                   int val1, int val2, int val3, int val4,
                                                   int duration                      // video duration

    ) {
        if (vData1 != null) {
            cropX = Math.abs(vData1[0]);
            cropY = Math.abs(vData1[1]);
            cropSpare = Math.abs(vData1[2]);
            cropWidth = Math.abs(vData1[3]);
            cropHeight = Math.abs(vData1[4]);
            // In this layout tiles are a third of the frame wide and half of it high. Only input 4
            // is widened to the full vSize.
            scaleFilter1 = " ,scale=" + (vSize / 3) + "x" + (vSize / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (vSize / 3) + "x" + (vSize / 2);
        }
        if (vData2 != null) {
            cropX = Math.abs(vData2[0]);
            cropY = Math.abs(vData2[1]);
            cropSpare = Math.abs(vData2[2]);
            cropWidth = Math.abs(vData2[3]);
            cropHeight = Math.abs(vData2[4]);
            scaleFilter2 = " ,scale=" + (vSize / 3) + "x" + (vSize / 2);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (vSize / 3) + "x" + (vSize / 2);
        }
        if (vData3 != null) {
            cropX = Math.abs(vData3[0]);
            cropY = Math.abs(vData3[1]);
            cropSpare = Math.abs(vData3[2]);
            cropWidth = Math.abs(vData3[3]);
            cropHeight = Math.abs(vData3[4]);
            scaleFilter3 = " ,scale=" + (vSize / 3) + "x" + (vSize / 2);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (vSize / 3) + "x" + (vSize / 2);
        }
        if (vData4 != null) {
            cropX = Math.abs(vData4[0]);
            cropY = Math.abs(vData4[1]);
            cropSpare = Math.abs(vData4[2]);
            cropWidth = Math.abs(vData4[3]);
            cropHeight = Math.abs(vData4[4]);
            scaleFilter4 = " ,scale=" + (vSize) + "x" + (vSize / 2);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + (vSize) + "x" + (vSize / 2);
        }
        // The top row holds inputs 1 to 3, each vSize/3 x vSize/2, at x=0, vSize/3 and vSize*2/3.
        // Input 4 is a full-width band at y=vSize/2. Inputs 2 and 3 shift their drawbox left by
        // border and input 4 shifts it up, so each shared edge is drawn by one tile only.
        String lCommand[] = {
                "-y",
                "-i", vPath1,
                "-i", vPath2,
                "-i", vPath3,
                "-i", vPath4,
                "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size=" + vSize + "x" + vSize + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS," + vFilters[0] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=0" + ":width=" + (vSize / 3) + ":height=" + (vSize / 2) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [upperleft];" +
                        "[1:v] setpts=PTS-STARTPTS," + vFilters[1] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 3)) / 3 + ":height=" + (vSize / 2) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + "[upperright];" +
                        "[2:v] setpts=PTS-STARTPTS," + vFilters[2] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 3)) / 3 + ":height=" + (vSize / 2) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerleft];" +
                        "[3:v] setpts=PTS-STARTPTS," + vFilters[3] + cropFilter4 + scaleFilter4 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize) + ":height=" + (vSize + (border * 2)) / 2 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerright];" +
                        "[base][upperleft] overlay[tmp1];" +
                        "[tmp1][upperright] overlay=x=" + vSize / 3 + " [tmp2];" +
                        "[tmp2][lowerleft] overlay=x=" + vSize * 2 / 3 + " [tmp3];" +
                        "[tmp3][lowerright] overlay=y=" + vSize / 2,
                "-ar",
                "44100",
                "-ac",
                "2",
                "-ab",
                "128k",
                "-strict",
                "-2",
                "-vb",
                "20M",
                vOut
        };
        return lCommand;
    }
}
