package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile four inputs into one square video of resx by resx pixels.
 * Each build method returns a complete list, from the program path to outputPath.
 */
public class FfmpegAndroid extends Activity {

    private String ffmpegPath;
    /**
     * A new list is assigned on every build, so a list returned earlier is not changed by later
     * builds. The crop and scale fields are shared as well, so builds on one instance must not
     * overlap.
     */
    private List<String> command;
    private String cropFilter0, cropFilter1, cropFilter2,
            cropFilter3;
    private String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3,
            scaleFilter4;
    /**
     * These are scratch values, overwritten for each input in turn. After a build they hold the
     * last non-null crop array's values.
     */
    float cropX, cropY, cropExtra, cropWidth, cropHeight;

    /**
     * Tile sizes use integer division, so resx should be a multiple of 6 for the tiles to cover
     * the canvas exactly. With resx=700 the tiles are 466 and 233 wide, leaving a 1-pixel column
     * of the canvas uncovered. With resx=720 the tiles are 480x360 at (0,0), 240x360 at (480,0),
     * 240x360 at (0,360) and 480x360 at (240,360). opacity is the drawbox alpha, from 0 to 1.
     */
    public List<String> buildFourWayCommand(Context context, int resx,
            String inputPath1, String inputPath2, String inputPath3,
            String inputPath4, float[] cropPoints1, float[] cropPoints2,
            float[] cropPoints3, float[] cropPoints4, int borderThickness,
            String borderCol, float opacity, String[] filters,
            String outputPath) {
        // Two-by-two grid: wide upper left and lower right tiles,
        // narrow upper right and lower left tiles.

        command = new LinkedList<String>();
        // ffmpegPath is the program entry of the list and must be set before building. -y lets
        // ffmpeg overwrite outputPath without asking.
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(inputPath1);
        // A null array skips cropping for this input, and the whole frame is scaled into the tile.
        if (cropPoints1 != null) {
            cropX = Math.abs(cropPoints1[0]);
            cropY = Math.abs(cropPoints1[1]);
            cropExtra = Math.abs(cropPoints1[2]);
            cropWidth = Math.abs(cropPoints1[3]);
            cropHeight = Math.abs(cropPoints1[4]);
            // The leading comma ends the crop filter placed before it. scale forces the exact tile
            // size, 480x360 for resx=720, without keeping the aspect ratio, so a crop in other
            // proportions is stretched.
            scaleFilter0 = " ,scale=" + (resx * 2) / 3 + "x" + +resx / 2;
            // The x and y offsets are twice cropPoints[0] and [1], while width and height are used
            // as given. Every value passes through Math.abs and is truncated to int. For example,
            // {10, 20, 0, 300, 200} gives crop=300:200:20:40. The array needs at least five
            // entries.
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
                    + ":" + (int) (cropX * 2f) + ":"
                    + (int) (cropY * 2f);
        } else {
            // With no crop there must be no comma before scale, because the text before it already
            // ends with one.
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (resx * 2) / 3
                    + "x" + +resx / 2;
        }
        command.add("-i");
        command.add(inputPath2);
        if (cropPoints2 != null) {
            cropX = Math.abs(cropPoints2[0]);
            cropY = Math.abs(cropPoints2[1]);
            cropExtra = Math.abs(cropPoints2[2]);
            cropWidth = Math.abs(cropPoints2[3]);
            cropHeight = Math.abs(cropPoints2[4]);
            scaleFilter1 = " ,scale=" + resx / 3 + "x"
                    + +resx * 1 / 2;
            cropFilter1 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + resx / 3 + "x"
                    + +resx * 1 / 2;
        }
        command.add("-i");
        command.add(inputPath3);
        if (cropPoints3 != null) {
            cropX = Math.abs(cropPoints3[0]);
            cropY = Math.abs(cropPoints3[1]);
            cropExtra = Math.abs(cropPoints3[2]);
            cropWidth = Math.abs(cropPoints3[3]);
            cropHeight = Math.abs(cropPoints3[4]);
            scaleFilter2 = " ,scale=" + resx / 3 + "x"
                    + resx / 2;
            cropFilter2 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + resx / 3 + "x"
                    + resx / 2;
        }
        command.add("-i");
        command.add(inputPath4);
        if (cropPoints4 != null) {
            cropX = Math.abs(cropPoints4[0]);
            cropY = Math.abs(cropPoints4[1]);
            cropExtra = Math.abs(cropPoints4[2]);
            cropWidth = Math.abs(cropPoints4[3]);
            cropHeight = Math.abs(cropPoints4[4]);
            scaleFilter3 = " ,scale=" + (resx * 2) / 3 + "x"
                    + +resx * 1 / 2;
            cropFilter3 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (resx * 2) / 3 + "x"
                    + +resx * 1 / 2;
        }
        // -t comes after every -i, so it limits the output; placed before an -i it would cut only
        // that input. The nullsrc canvas never ends, and overlay runs as long as its first input,
        // so without this limit the encode would not stop.
        command.add("-t");
        command.add("00:00:15");
        // Each filters[i] is spliced in right after "setpts=PTS-STARTPTS,", so it must be empty or
        // end with a comma, and the array needs at least four entries. [0:v] to [3:v] follow the
        // -i order, so inputPath1 feeds the first tile.
        command.add("-filter_complex");
        // Each drawbox outline is drawn inside its tile. Tiles that meet a neighbour on the left
        // or top shift their box by -borderThickness and grow it by the same amount, which pushes
        // that edge outside the frame. Each seam then shows one border instead of two. With
        // resx=720 and borderThickness=6, the upper right box starts at x=-6 with width
        // (18+720)/3=246, so it ends at 240, the tile's right edge.
        command.add("nullsrc=size=" + resx + "x" + resx + " [base];[0:v] "
                + "setpts=PTS-STARTPTS," + filters[0] + cropFilter0
                + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (resx * 2) / 3
                + ":height=" + resx / 2 + ":thickness=" + borderThickness
                + ":color=" + borderCol + "@" + opacity + " [upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1
                + scaleFilter1 + ",drawbox=x=" + -borderThickness + ":y=0:width="
                + ((borderThickness * 3) + resx) / 3 + ":height=" + resx / 2
                + ":thickness=" + borderThickness + ":color="
                + borderCol + "@" + opacity + " [upperright];"

                + "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2
                + scaleFilter2 + ",drawbox=x=0:y=" + -borderThickness
                + ":width=" + resx / 3 + ":height="
                + ((borderThickness * 2) + resx) / 2
                + ":thickness=" + borderThickness + ":color=" + borderCol
                + "@" + opacity + " [lowerleft];"

                + "[3:v] setpts=PTS-STARTPTS,"
                + filters[3]
                + cropFilter3
                + scaleFilter3
                + ",drawbox=x="
                + -borderThickness
                + ":y="
                + -borderThickness
                + ":width="
                + ((resx * 2) + (borderThickness * 3)) / 3
                + ":height="
                + ((borderThickness * 2) + resx) / 2
                + ":thickness="
                + borderThickness
                + ":color="
                + borderCol
                + "@"
                + opacity
                + " [lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="
                + (resx * 2) / 3 + " [tmp2];[tmp2][lowerleft] overlay=y=" + resx / 2
                + " [tmp3];[tmp3][lowerright] overlay=x=" + resx / 3 + ":y="
                + resx / 2);


        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast"); // FASTEST SPEED-> BIGGEST SIZE
        command.add("-ar");
        command.add("44100"); // AUDIO SAMPLING RATE.
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        // "-strict -2" lets ffmpeg use encoders it marks as experimental.
        command.add("-strict");
        command.add("-2");
        command.add(outputPath);
        return command;

    }

    /**
     * This takes the same arguments under the same rules as buildFourWayCommand, with the wide and
     * narrow tiles swapped. With resx=720 the tiles are 240x360 at (0,0), 480x360 at (240,0),
     * 480x360 at (0,360) and 240x360 at (480,360).
     */
    public List<String> buildFourWayAltCommand(Context context, int resx,
            String inputPath1, String inputPath2, String inputPath3,
            String inputPath4, float[] cropPoints1, float[] cropPoints2,
            float[] cropPoints3, float[] cropPoints4, int borderThickness,
            String borderCol, float opacity, String[] filters,
            String outputPath) {
        // Two-by-two grid: narrow upper left and lower right tiles,
        // wide upper right and lower left tiles.

        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(inputPath1);
        if (cropPoints1 != null) {
            cropX = Math.abs(cropPoints1[0]);
            cropY = Math.abs(cropPoints1[1]);
            cropExtra = Math.abs(cropPoints1[2]);
            cropWidth = Math.abs(cropPoints1[3]);
            cropHeight = Math.abs(cropPoints1[4]);
            scaleFilter0 = " ,scale=" + resx / 3 + "x" + resx / 2;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
                    + ":" + (int) (cropX * 2f) + ":"
                    + (int) (cropY * 2f);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + resx / 3
                    + "x" + resx / 2;
        }
        command.add("-i");
        command.add(inputPath2);
        if (cropPoints2 != null) {
            cropX = Math.abs(cropPoints2[0]);
            cropY = Math.abs(cropPoints2[1]);
            cropExtra = Math.abs(cropPoints2[2]);
            cropWidth = Math.abs(cropPoints2[3]);
            cropHeight = Math.abs(cropPoints2[4]);
            scaleFilter1 = " ,scale=" + (resx * 2) / 3 + "x"
                    + resx / 2;
            cropFilter1 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (resx * 2) / 3 + "x"
                    + resx / 2;
        }
        command.add("-i");
        command.add(inputPath3);
        if (cropPoints3 != null) {
            cropX = Math.abs(cropPoints3[0]);
            cropY = Math.abs(cropPoints3[1]);
            cropExtra = Math.abs(cropPoints3[2]);
            cropWidth = Math.abs(cropPoints3[3]);
            cropHeight = Math.abs(cropPoints3[4]);
            scaleFilter2 = " ,scale=" + (resx * 2) / 3 + "x"
                    + resx / 2;
            cropFilter2 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (resx * 2) / 3 + "x"
                    + resx / 2;
        }
        command.add("-i");
        command.add(inputPath4);
        if (cropPoints4 != null) {
            cropX = Math.abs(cropPoints4[0]);
            cropY = Math.abs(cropPoints4[1]);
            cropExtra = Math.abs(cropPoints4[2]);
            cropWidth = Math.abs(cropPoints4[3]);
            cropHeight = Math.abs(cropPoints4[4]);
            scaleFilter3 = " ,scale=" + resx / 3 + "x"
                    + +resx * 1 / 2;
            cropFilter3 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + resx / 3 + "x"
                    + +resx * 1 / 2;
        }
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // The same seam rule applies here. With resx=720 and borderThickness=6, the lower right
        // box starts at (-6,-6) with size (720+18)/3=246 by (12+720)/2=366, so it ends exactly at
        // the tile's right and bottom edges.
        command.add("nullsrc=size=" + resx + "x" + resx + " [base];[0:v] "
                + "setpts=PTS-STARTPTS," + filters[0] + cropFilter0
                + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (resx) / 3
                + ":height=" + resx / 2 + ":thickness=" + borderThickness
                + ":color=" + borderCol + "@" + opacity + " [upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1
                + scaleFilter1 + ",drawbox=x=" + -borderThickness + ":y=0:width="
                + ((resx * 2) + (borderThickness * 3)) / 3 + ":height=" + resx / 2
                + ":thickness=" + borderThickness + ":color="
                + borderCol + "@" + opacity + " [upperright];"

                + "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2
                + scaleFilter2 + ",drawbox=x=0:y=" + -borderThickness
                + ":width=" + (resx * 2) / 3 + ":height="
                + ((borderThickness * 2) + resx) / 2
                + ":thickness=" + borderThickness + ":color=" + borderCol
                + "@" + opacity + " [lowerleft];"

                + "[3:v] setpts=PTS-STARTPTS,"
                + filters[3]
                + cropFilter3
                + scaleFilter3
                + ",drawbox=x="
                + -borderThickness
                + ":y="
                + -borderThickness
                + ":width="
                + ((resx) + (borderThickness * 3)) / 3
                + ":height="
                + ((borderThickness * 2) + resx) / 2
                + ":thickness="
                + borderThickness
                + ":color="
                + borderCol
                + "@"
                + opacity
                + " [lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="
                + (resx) / 3 + " [tmp2];[tmp2][lowerleft] overlay=y=" + resx / 2
                + " [tmp3];[tmp3][lowerright] overlay=x=" + ((resx * 2)) / 3 + ":y="
                + resx / 2);


        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast"); // FASTEST SPEED-> BIGGEST SIZE
        command.add("-ar");
        command.add("44100"); // AUDIO SAMPLING RATE.
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(outputPath);
        return command;

    }

    /**
     * The same argument rules apply. With resx=720, [upperleft] is 240x720 at (0,0), [middleright]
     * is 240x240 at (240,0), [lowerleft] is 240x480 at (240,240) and [upperright] is 240x720 at
     * (480,0). Placement comes from the overlay offsets, not from the label names.
     */
    public List<String> buildThreeRowCommand(Context context, int resx,
            String inputPath1, String inputPath2, String inputPath3,
            String inputPath4, float[] cropPoints1, float[] cropPoints2,
            float[] cropPoints3, float[] cropPoints4, int borderThickness,
            String borderCol, float opacity, String[] filters,
            String outputPath) {
        // Three columns: full-height left and right tiles, the middle
        // column split into a one-third top and a two-thirds bottom tile.

        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(inputPath1);
        if (cropPoints1 != null) {
            cropX = Math.abs(cropPoints1[0]);
            cropY = Math.abs(cropPoints1[1]);
            cropExtra = Math.abs(cropPoints1[2]);
            cropWidth = Math.abs(cropPoints1[3]);
            cropHeight = Math.abs(cropPoints1[4]);
            scaleFilter0 = " ,scale=" + resx / 3 + "x" +
                    resx;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
                    + ":" + (int) (cropX * 2f) + ":"
                    + (int) (cropY * 2f);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + resx
                    / 3 + "x" + resx;
        }
        command.add("-i");
        command.add(inputPath2);
        if (cropPoints2 != null) {
            cropX = Math.abs(cropPoints2[0]);
            cropY = Math.abs(cropPoints2[1]);
            cropExtra = Math.abs(cropPoints2[2]);
            cropWidth = Math.abs(cropPoints2[3]);
            cropHeight = Math.abs(cropPoints2[4]);
            scaleFilter1 = " ,scale=" +
                    resx / 3 + "x"
                    + resx * 1 / 3;
            cropFilter1 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + resx / 3 + "x"
                    + +resx * 1 / 3;
        }
        command.add("-i");
        command.add(inputPath3);
        if (cropPoints3 != null) {
            cropX = Math.abs(cropPoints3[0]);
            cropY = Math.abs(cropPoints3[1]);
            cropExtra = Math.abs(cropPoints3[2]);
            cropWidth = Math.abs(cropPoints3[3]);
            cropHeight = Math.abs(cropPoints3[4]);
            scaleFilter2 = " ,scale=" +
            resx / 3 + "x"
                    + (resx * 2) / 3;
            cropFilter2 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + resx / 3 + "x"
                    + (resx * 2) / 3;
        }
        command.add("-i");
        command.add(inputPath4);
        if (cropPoints4 != null) {
            cropX = Math.abs(cropPoints4[0]);
            cropY = Math.abs(cropPoints4[1]);
            cropExtra = Math.abs(cropPoints4[2]);
            cropWidth = Math.abs(cropPoints4[3]);
            cropHeight = Math.abs(cropPoints4[4]);
            scaleFilter3 = " ,scale=" + resx / 3 + "x"
            + resx;
            cropFilter3 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + resx / 3 + "x"
            + resx;
        }
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // Tiles are overlaid in this order, so a later tile covers an earlier one where they meet.
        // The middle and right boxes start at x=-borderThickness to hide their left edge. The
        // lower middle box also starts at y=-borderThickness, with height (1440+18)/3=486 for
        // resx=720 and a 6-pixel border, ending at 480.
        command.add("nullsrc=size=" + resx + "x" + resx + "[base];[0:v] "
                + "setpts=PTS-STARTPTS," + filters[0] + cropFilter0
                + scaleFilter0 + ",drawbox=x=0:y=0:width=" + resx / 3
                + ":height=" + resx + ":thickness=" + borderThickness
                + ":color=" + borderCol + "@" + opacity + "[upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1
                + scaleFilter1 + ",drawbox=x=" + -borderThickness + ":y=0:width="
                + ((borderThickness * 3) + resx) / 3 + ":height=" + (resx / 3)
                + ":thickness=" + borderThickness + ":color="
                + borderCol + "@" + opacity + "[middleright];"

                + "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2
                + scaleFilter2 + ",drawbox=x=" + -borderThickness + ":y=" + -borderThickness
                + ":width=" + ((borderThickness * 3) + resx) / 3 + ":height="
                + ((resx * 2) + (borderThickness * 3)) / 3
                + ":thickness=" + borderThickness + ":color=" + borderCol
                + "@" + opacity + "[lowerleft];"

                + "[3:v] setpts=PTS-STARTPTS,"
                + filters[3]
                + cropFilter3
                + scaleFilter3
                + ",drawbox=x="
                + -borderThickness
                + ":y=0:width="
                + ((resx) + (borderThickness * 3)) / 3
                + ":height="
                + resx
                + ":thickness="
                + borderThickness
                + ":color="
                + borderCol
                + "@"
                + opacity
                + "[upperright];[base][upperleft] overlay[tmp1];"
                + "[tmp1][middleright] overlay=x=" + (resx) / 3 + "[tmp2];"
                + "[tmp2][lowerleft] overlay=x=" + (resx) / 3 + ":y="
                + (resx / 3) + "[tmp3];"
                + "[tmp3][upperright]overlay=x=" + resx * 2 / 3);


        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast"); // FASTEST SPEED-> BIGGEST SIZE
        command.add("-ar");
        command.add("44100"); // AUDIO SAMPLING RATE.
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(outputPath);
        return command;

    }

    /**
     * The same argument rules apply. With resx=720, [upperleft] is 240x720 at (0,0), [middleright]
     * is 240x480 at (240,0), [lowerleft] is 240x240 at (240,480) and [upperright] is 240x720 at
     * (480,0).
     */
    public List<String> buildThreeRowAltCommand(Context context, int resx,
            String inputPath1, String inputPath2, String inputPath3,
            String inputPath4, float[] cropPoints1, float[] cropPoints2,
            float[] cropPoints3, float[] cropPoints4, int borderThickness,
            String borderCol, float opacity, String[] filters,
            String outputPath) {
        // Three columns: full-height left and right tiles, the middle
        // column split into a two-thirds top and a one-third bottom tile.

        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(inputPath1);
        if (cropPoints1 != null) {
            cropX = Math.abs(cropPoints1[0]);
            cropY = Math.abs(cropPoints1[1]);
            cropExtra = Math.abs(cropPoints1[2]);
            cropWidth = Math.abs(cropPoints1[3]);
            cropHeight = Math.abs(cropPoints1[4]);
            scaleFilter0 = " ,scale=" + resx / 3 + "x" +
                    resx;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
                    + ":" + (int) (cropX * 2f) + ":"
                    + (int) (cropY * 2f);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + resx
                    / 3 + "x" + resx;
        }
        command.add("-i");
        command.add(inputPath2);
        if (cropPoints2 != null) {
            cropX = Math.abs(cropPoints2[0]);
            cropY = Math.abs(cropPoints2[1]);
            cropExtra = Math.abs(cropPoints2[2]);
            cropWidth = Math.abs(cropPoints2[3]);
            cropHeight = Math.abs(cropPoints2[4]);
            scaleFilter1 = " ,scale=" +
                    (resx / 3) + "x"
                    + (resx * 2) / 3;
            cropFilter1 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + resx / 3 + "x"
                    + (resx * 2) / 3;
        }
        command.add("-i");
        command.add(inputPath3);
        if (cropPoints3 != null) {
            cropX = Math.abs(cropPoints3[0]);
            cropY = Math.abs(cropPoints3[1]);
            cropExtra = Math.abs(cropPoints3[2]);
            cropWidth = Math.abs(cropPoints3[3]);
            cropHeight = Math.abs(cropPoints3[4]);
            scaleFilter2 = " ,scale=" +
                    resx / 3 + "x"
                    + resx / 3;
            cropFilter2 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + resx / 3 + "x"
                    + +resx / 3;
        }
        command.add("-i");
        command.add(inputPath4);
        if (cropPoints4 != null) {
            cropX = Math.abs(cropPoints4[0]);
            cropY = Math.abs(cropPoints4[1]);
            cropExtra = Math.abs(cropPoints4[2]);
            cropWidth = Math.abs(cropPoints4[3]);
            cropHeight = Math.abs(cropPoints4[4]);
            scaleFilter3 = " ,scale=" + resx / 3 + "x" + resx;
            cropFilter3 = "crop=" + (int) (cropWidth) + ":"
                    + (int) (cropHeight) + ":" + (int) (cropX * 2f)
                    + ":" + (int) (cropY * 2f);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + resx / 3 + "x" + resx;
        }
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // The lower middle box is offset by -borderThickness on both axes and is (720+18)/3=246
        // pixels square for resx=720 and a 6-pixel border, so only its right and bottom edges fall
        // inside the tile.
        command.add("nullsrc=size=" + resx + "x" + resx + "[base];[0:v] "
                + "setpts=PTS-STARTPTS," + filters[0] + cropFilter0
                + scaleFilter0 + ",drawbox=x=0:y=0:width=" + resx / 3
                + ":height=" + resx + ":thickness=" + borderThickness
                + ":color=" + borderCol + "@" + opacity + "[upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1
                + scaleFilter1 + ",drawbox=x=" + -borderThickness + ":y=0:width="
                + ((borderThickness * 3) + resx) / 3 + ":height=" + (resx * 2)
                / 3
                + ":thickness=" + borderThickness + ":color="
                + borderCol + "@" + opacity + "[middleright];"

                + "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2
                + scaleFilter2 + ",drawbox=x=" + -borderThickness + ":y=" + -borderThickness
                + ":width=" + ((borderThickness * 3) + resx) / 3 + ":height="
                + ((borderThickness * 3) + resx) / 3
                + ":thickness=" + borderThickness + ":color=" + borderCol
                + "@" + opacity + "[lowerleft];"

                + "[3:v] setpts=PTS-STARTPTS,"
                + filters[3]
                + cropFilter3
                + scaleFilter3
                + ",drawbox=x="
                + -borderThickness
                + ":y=0:width="
                + ((resx) + (borderThickness * 3)) / 3
                + ":height="
                + resx
                + ":thickness="
                + borderThickness
                + ":color="
                + borderCol
                + "@"
                + opacity
                + "[upperright];[base][upperleft] overlay "
                + "[tmp1];"
                + "[tmp1][middleright] overlay=x=" + (resx) / 3 + "[tmp2];"
                + "[tmp2][lowerleft] overlay=x=" + (resx) / 3 + ":y="
                + (resx * 2 / 3)
                + "[tmp3];"
                + "[tmp3][upperright]overlay=x=" + resx * 2 / 3);


        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast"); // FASTEST SPEED-> BIGGEST SIZE
        command.add("-ar");
        command.add("44100"); // AUDIO SAMPLING RATE.
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(outputPath);
        return command;

    }
}
