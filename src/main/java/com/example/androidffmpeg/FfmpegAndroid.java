package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists with one string per argument, so no shell quoting is needed and
 * each whole filter graph is passed as a single argument. Element 0 is the binary path set by
 * extractFfmpegBinary, which must run first or every list starts with null. Each builder replaces
 * the command field and returns it.
 */
public class FfmpegAndroid extends Activity {

    private File ffmpegFile;
    private String ffmpegPath;
    private List<String> command;
    private String cropFilter0, cropFilter1, cropFilter2, cropFilter3, cropFilter4;
    private String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4;
    /**
     * Scratch values shared by every builder and overwritten for each clip, so only the last
     * clip's values remain after a call. cropExtra is read but never goes into a filter.
     */
    float cropX, cropY, cropExtra, cropWidth, cropHeight;


    /**
     * Converts seconds to "HH:MM:SS", e.g. 3725 gives "01:02:05". Hours do not wrap, so 360000
     * seconds gives "100:00:00".
     */
    private String formatTimestamp(int seconds) {

        int hh = seconds / 3600;
        int mm = seconds % 3600 / 60;
        int ss = seconds % 60;
        String str = twoDigits(hh) + ":" + twoDigits(mm) + ":" + twoDigits(ss);
        return str;
    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07" and 42 stays "42". Three-digit values are
     * left as they are.
     */
    private String twoDigits(int digit) {
        String str = null;
        if (digit == 0) {
            str = "00";
        } else if (digit / 10 == 0) {
            str = 0 + "" + digit;
        } else {
            str = digit + "";
        }
        return str;
    }

    //FIVE video layout
    public List<String> buildFiveClipGridCommand(Context context, int dimension, String input0,
                                                 String input1, String input2, String input3,
                                                 String input4, float[] crop0, float[] crop1,
                                                 float[] crop2, float[] crop3, float[] crop4,
                                                 int thickness, String color, float opacity,
                                                 String[] filters, String outputDir) {

        // Builds a square canvas, dimension pixels per side, with five tiles. Inputs 0, 1, 3 and 4
        // are a third wide and half high, and input 2 fills the right third from top to bottom.
        // Each crop array needs at least five entries and filters needs at least five. In a crop
        // array, entries 0 and 1 are x and y, and entries 3 and 4 are width and height.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(input0);

        // Crop x and y are doubled and every value is truncated, e.g. {10.6, 20.2, _, 320.9,
        // 240.4} gives "crop=320:240:21:40". When cropping, the scale text starts with "," so it
        // chains after the crop. Without cropping, the crop text is a single space and scale
        // follows the setpts chain directly.
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropExtra = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + dimension / 3 + "x" + dimension / 2;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + dimension / 3 + "x" + dimension / 2;
        }

        command.add("-i");
        command.add(input1);

        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropExtra = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + dimension / 3 + "x" + dimension / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + dimension / 3 + "x" + dimension / 2;
        }

        command.add("-i");
        command.add(input2);

        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropExtra = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + dimension / 3 + "x" + dimension;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + dimension / 3 + "x" + dimension;

        }

        command.add("-i");
        command.add(input3);

        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropExtra = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = " ,scale=" + dimension / 3 + "x" + dimension / 2;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + dimension / 3 + "x" + dimension / 2;
        }

        command.add("-i");
        command.add(input4);

        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropExtra = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter4 = " ,scale=" + dimension / 3 + "x" + dimension / 2;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + dimension / 3 + "x" + dimension / 2;
        }

        // Because it comes after all inputs, this is an output option that caps the result at 15
        // seconds. nullsrc has no end of its own, so this is what stops the encode.
        command.add("-t");
        command.add("00:00:15");

        command.add("-filter_complex");
        // filters[i] is spliced between "setpts=PTS-STARTPTS," and the crop or scale text with no
        // separator, so each entry must be empty or end with a comma. setpts resets every input to
        // start at zero so the tiles play in sync. A tile with a neighbour on its left or top
        // draws its box shifted by -thickness and enlarged to match. That pushes the shared edge
        // of its border out of the frame, so the line is drawn only once. For example, with
        // dimension 600 and thickness 6, the middle tile's box sits at x=-6 with width (600+18)/3
        // = 206 over a 200-wide tile.
        command.add(
                "nullsrc=size=" + dimension + "x" + dimension + "[base];" +
                        "[0:v] setpts=PTS-STARTPTS,"
                        + filters[0] + cropFilter0 + scaleFilter0 +
                        ",drawbox=x=0:y=0:" +
                        "width=" + dimension / 3 + "" + ":height=" + dimension / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + "[upperleft];" +
                        "[1:v] setpts=PTS-STARTPTS,"
                        + filters[1] + cropFilter1 + scaleFilter1 + "," +
                        "drawbox=x=" + -thickness + "" + ":y=" + -thickness + "" +
                        ":width=" + (dimension + (thickness * 3)) / 3 + ":height=" + (dimension + (thickness * 2)) / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + "[middleright];" +
                        "[2:v] setpts=PTS-STARTPTS,"
                        + filters[2] + cropFilter2 + scaleFilter2 + "," +
                        "drawbox=x=" + -thickness + "" + ":y=" + 0 + "" +
                        ":width=" + (dimension + (thickness * 3)) / 3 + ":height=" + dimension + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + "[upperright];" +
                        "[3:v] setpts=PTS-STARTPTS,"
                        + filters[3] + cropFilter3 + scaleFilter3 +
                        ",drawbox=x=0:y=" + -thickness + "" +
                        ":width=" + (dimension) / 3 + ":height=" + (dimension + (thickness * 2)) / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + "[lowerleft];" +
                        "[4:v] setpts=PTS-STARTPTS,"
                        + filters[4] + cropFilter4 + scaleFilter4 + "," +
                        "drawbox=x=" + -thickness + ":y=0" +
                        ":width=" + (dimension + (thickness * 3)) / 3 + "" + ":height=" + dimension / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + "[middleright];" +

                        //position screen 1 on upper left side of the screen
                        "[base][upperleft] overlay" + " [tmp1];" +
                        "[tmp1][middleright] overlay=x=" + dimension / 3 + "" + "[tmp2];" +
                        "[tmp2][upperright] overlay=x=" + dimension / 3 * 2 + "[tmp3];" +
                        "[tmp3][lowerleft]overlay=y=" + dimension / 2 + "[tmp4];" +
                        "[tmp4][middleright]overlay=x=" + dimension / 3 + "" + ":y=" + dimension / 2 + ""
        );


        //output parameters

        command.add("-c:v");
        // libx264 with ultrafast favours encode speed over file size. Audio is resampled to 44100
        // Hz stereo at 128k. "-strict -2" lets ffmpeg use encoders flagged as experimental, such
        // as its older native AAC encoder.
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
        command.add("-ar");
        command.add("44100");
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(outputDir);


        return command;
    }


    //Four video layout
    public List<String> buildFourClipGridCommand(Context context, int dimension, String input0, String input1,
                                                 String input2, String input3, float[] crop0, float[] crop1,
                                                 float[] crop2, float[] crop3, int thickness, String color,
                                                 float opacity, String[] filters, String outputDir) {


        // Builds a two by two grid where each tile is dimension/2 square. Overlay offsets are
        // dimension/2, e.g. 720 places tiles at 0 and 360. crop0..crop3 and filters[0..3] follow
        // the same rules as the five-clip layout.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(input0);

        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropExtra = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + dimension / 2 + "x" + dimension / 2;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + dimension / 2 + "x" + dimension / 2;
        }

        command.add("-i");
        command.add(input1);

        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropExtra = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + dimension / 2 + "x" + (dimension * 1) / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + dimension / 2 + "x" + dimension / 2;
        }

        command.add("-i");
        command.add(input2);

        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropExtra = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + dimension / 2 + "x" + dimension / 2;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + dimension / 2 + "x" + dimension / 2;
        }

        command.add("-i");
        command.add(input3);

        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropExtra = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = " ,scale=" + dimension / 2 + "x" + dimension / 2;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + dimension / 2 + "x" + dimension / 2;
        }


        command.add("-t");
        command.add("00:00:15");

        command.add("-filter_complex");
        // Right-column tiles shift their box left by thickness and bottom-row tiles shift it up,
        // widening it to (dimension+2*thickness)/2. Each shared border is then drawn only by the
        // left or upper tile.
        command.add
                ("nullsrc=size=" + dimension + "x" + dimension + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS,"
                        + filters[0] + cropFilter0 + scaleFilter0 +
                        ",drawbox=x=0:y=0:" +
                        "width=" + dimension / 2 + "" + ":height=" + dimension / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + " [upperleft];" +
                        "[1:v] setpts=PTS-STARTPTS,"
                        + filters[1] + cropFilter1 + scaleFilter1 + "," +
                        "drawbox=x=" + -thickness + ":y=0:" +
                        "width=" + (dimension + (thickness * 2)) / 2 + ":height=" + (dimension) / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + " [upperright];" +
                        "[2:v] setpts=PTS-STARTPTS,"
                        + filters[2] + cropFilter2 + scaleFilter2 +
                        ",drawbox=x=0:y=" + -thickness + "" +
                        ":width=" + (dimension) / 2 + ":height=" + (dimension + (thickness * 2)) / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + " [lowerleft];" +
                        "[3:v] setpts=PTS-STARTPTS,"
                        + filters[3] + cropFilter3 + scaleFilter3 + "," +
                        "drawbox=x=" + -thickness + ":y=" + -thickness + "" +
                        ":width=" + (dimension + (thickness * 2)) / 2 + "" + ":height=" + (dimension + (thickness * 2)) / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + " [lowerright];" +

                        //positioning of the screens on the screen
                        "[base][upperleft] overlay" + " [tmp1];" +
                        "[tmp1][upperright] overlay=x=" + dimension / 2 + " [tmp2];" +
                        "[tmp2][lowerleft] overlay=y=" + dimension / 2 + " [tmp3];" +
                        "[tmp3][lowerright] overlay=x=" + dimension / 2 + "" + ":y=" + dimension / 2
        );

        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
        command.add("-ar");
        command.add("44100");
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(outputDir);

        return command;
    }


    //three clips layout
    public List<String> buildThreeClipStackCommand(Context context, int dimension, String input0, String input1,
                                                   String input2, float[] crop0, float[] crop1, float[] crop2,
                                                   int thickness, String color, float opacity, String[] filters, String outputDir) {


        // Builds three full-width bands, each dimension/3 high, stacked at y=0, dimension/3 and
        // dimension/3*2. With dimension 900 these are 0, 300 and 600.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(input0);

        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropExtra = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + dimension + "x" + dimension / 3;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + dimension + "x" + dimension / 3;
        }

        command.add("-i");
        command.add(input1);

        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropExtra = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + dimension + "x" + dimension / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + dimension + "x" + dimension / 3;
        }

        command.add("-i");
        command.add(input2);

        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropExtra = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + dimension + "x" + dimension / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + dimension + "x" + dimension / 3;
        }

        command.add("-t");
        command.add("00:00:15");

        command.add("-filter_complex");
        // The lower bands shift their box up by thickness and extend its height to
        // (dimension+3*thickness)/3. Their top border edge is cut off, so only the band above
        // draws the shared line.
        command.add("nullsrc=size=" + dimension + "x" + dimension + "[base];" +
                "[0:v] setpts=PTS-STARTPTS,"
                + filters[0] + cropFilter0 + scaleFilter0 +
                ",drawbox=x=0:y=0:" +
                "width=" + dimension + "" + ":height=" + dimension / 3 + "" +
                ":thickness=" + thickness + ":color=" + color + "@" + opacity + "[upperleft];" +
                "[1:v] setpts=PTS-STARTPTS,"
                + filters[1] + cropFilter1 + scaleFilter1 + "," +
                "drawbox=x=0:y=" + -thickness + "" +
                ":width=" + dimension + ":height=" + (dimension + (thickness * 3)) / 3 + "" +
                ":thickness=" + thickness + ":color=" + color + "@" + opacity + "" +
                "[middleleft];" +
                "[2:v] setpts=PTS-STARTPTS,"
                + filters[2] + cropFilter2 + scaleFilter2 + "," +
                "drawbox=x=0:y=" + -thickness + "" +
                ":width=" + dimension + ":height=" + (dimension + (thickness * 3)) / 3 + "" +
                ":thickness=" + thickness + ":color=" + color + "@" + opacity + "[lowerleft];" +

                //position of screens on the canvas
                "[base][upperleft] overlay [tmp1];" +
                "[tmp1][middleleft] overlay=y=" + dimension / 3 + "[tmp2];" +
                "[tmp2][lowerleft] overlay=y=" + dimension / 3 * 2);

        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
        command.add("-ar");
        command.add("44100");
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(outputDir);

        return command;
    }

    //Two clip layout
    public List<String> buildTwoClipSideBySideCommand(Context context, int dimension, String input0, String input1,
                                                      float[] crop0, float[] crop1,
                                                      int thickness, String color, float opacity, String[] filters, String outputDir) {


        // Builds two half-width columns of full height. The right column is overlaid at
        // x=dimension/2, and its box starts at -thickness so a single border line marks the split.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(input0);

        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropExtra = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + dimension / 2 + "x" + dimension;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + dimension / 2 + "x" + dimension;
        }

        command.add("-i");
        command.add(input1);

        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropExtra = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + dimension / 2 + "x" + dimension;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + dimension / 2 + "x" + dimension;
        }

        command.add("-t");
        command.add("00:00:15");

        command.add("-filter_complex");
        command.add
                ("nullsrc=size=" + dimension + "x" + dimension + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS,"
                        + filters[0] + cropFilter0 + scaleFilter0 +
                        ",drawbox=x=0:y=0:" +
                        "width=" + dimension / 2 + "" + ":height=" + dimension + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + " [left];" +
                        "[1:v] setpts=PTS-STARTPTS,"
                        + filters[1] + cropFilter1 + scaleFilter1 + "," +
                        "drawbox=x=" + -thickness + ":y=0:" +
                        "width=" + (dimension + (thickness * 2)) / 2 + ":height=" + (dimension) + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + " [right];" +

                        //positioning of the screens on the canvas
                        "[base][left] overlay [tmp1];" +
                        "[tmp1][right] overlay=x=" + dimension / 2);

        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
        command.add("-ar");
        command.add("44100");
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(outputDir);

        return command;
    }

    //Single video layout
    public List<String> buildSingleClipOverlayCommand(Context context, int dimension, String input0,
                                                      float[] crop0, int thickness, String color,
                                                      float opacity, String[] filters, String outputDir) {


        // Scales one clip to the full square with a border on all four sides. No offsets are
        // needed because there is no neighbour.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(input0);


        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropExtra = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + dimension + "x" + dimension;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + dimension + "x" + dimension;
        }

        command.add("-t");
        command.add("00:00:15");

        command.add("-filter_complex");
        command.add
                ("nullsrc=size=" + dimension + "x" + dimension + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS,"
                        + filters[0] + cropFilter0 + scaleFilter0 +
                        ",drawbox=x=0:y=0:" +
                        "width=" + dimension + "" + ":height=" + dimension + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + " [left];" +

                        //positioning of the screens on the canvas
                        "[base][left] overlay");

        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
        command.add("-ar");
        command.add("44100");
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(outputDir);

        return command;
    }

    public List<String> buildClipCommand(Context context, String inputVideo, int startTime, int duration, String outputDir) {

        // Cuts a fixed 15-second piece starting at startTime seconds. -ss comes after -i, so
        // ffmpeg decodes and discards frames up to the start point instead of seeking in the
        // input. Extension matching only recognises all-lower or all-upper case, so "Mp3" falls
        // through to the video branch.
        command = new LinkedList<String>();

        command.add(ffmpegPath);

        command.add("-i");
        command.add(inputVideo);

        //check if the cut file is an audio. Use different filter options
        if (inputVideo.endsWith("mp3") || inputVideo.endsWith("MP3")) {
            // mp3 audio is stream-copied without re-encoding, so cut points land on whole audio
            // frames.
            command.add("-ss");
            command.add(formatTimestamp(startTime));
            command.add("-t");
            command.add("15.0");
            command.add("-acodec");
            command.add("copy");
        } else if (inputVideo.endsWith("m4a") || inputVideo.endsWith("M4A")) {

            command.add("-ss");
            command.add(formatTimestamp(startTime));
            command.add("-t");
            command.add("15.0");
            // -c copy applies stream copy to every output stream, not only audio.
            command.add("-c");
            command.add("copy");
        } else {
            // Any other input is re-encoded with ffmpeg's default codecs for the output extension,
            // and -strict -2 permits experimental encoders there.
            command.add("-ss");
            command.add(formatTimestamp(startTime));
            command.add("-t");
            command.add("15.0");

            command.add("-strict");
            command.add("-2");
        }

        command.add(outputDir);

        return command;
    }

    public List<String> buildAudioMergeCommand(Context context, String inputAudio, int duration, String inputVideo, String outputDir) {

        // Replaces the sound of inputVideo with inputAudio. -map 0:0 and 1:0 take stream 0 of each
        // file, so the video file must have video as its first stream and the audio file must have
        // audio as its first stream.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(inputVideo);

        command.add("-i");
        command.add(inputAudio);

        command.add("-t");
        // Limits the output to duration seconds, e.g. 75 gives "00:01:15.0".
        command.add(formatTimestamp(duration) + ".0");

        command.add("-map");
        command.add("0:0");

        command.add("-map");
        command.add("1:0");

        command.add("-c:v");
        command.add("libx264");

        command.add("-preset");
        command.add("ultrafast");

        command.add("-ar");
        command.add("44100");

        command.add("-ac");
        command.add("2");

        command.add("-ab");
        command.add("128k");

        command.add("-strict");
        command.add("-2");

        command.add(outputDir);

        return command;
    }

    public List<String> buildThumbnailCommand(Context context, String inputVideo, String output) {


        // Writes the first frame as a single JPEG. mjpeg encodes the frame, -vframes 1 stops after
        // one frame and -an drops audio. -f rawvideo writes the bare JPEG bytes with no container,
        // whatever the output extension.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");


        command.add("-i");
        command.add(inputVideo);

        command.add("-vcodec");
        command.add("mjpeg");

        command.add("-vframes");
        command.add("1");

        command.add("-an");

        command.add("-f");
        command.add("rawvideo");

        command.add(output);

        return command;

    }


    //Extract the right ffmpeg binary according to your system architecture
    public void extractFfmpegBinary(Context context) {

        // The binary lives in the app's cache directory, and its path is stored for use by every
        // builder.
        ffmpegFile = new File(context.getCacheDir(), "ffmpeg");
        ffmpegPath = ffmpegFile.toString();


        // Extraction runs only when the file is absent. An existing file at this path is reused as
        // it is and only made executable below.
        if (!ffmpegFile.exists()) {

            try {
                ffmpegFile.createNewFile();
            } catch (IOException e1) {
            }
            boolean armv6 = false;

            // Any cpuinfo line naming ARMv6, or an architecture containing 6TE or 5TE, selects the
            // same resource as the arm case. A read error counts as not armv6 and falls back to
            // the os.arch check.
            try {
                BufferedReader buffInputReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
                String str = buffInputReader.readLine();
                while (str != null) {
                    if (str.startsWith("Processor") && str.contains("ARMv6")) {
                        armv6 = true;
                    } else if (str.startsWith("CPU architecture") && (str.contains("6TE") || str.contains("5TE"))) {
                        armv6 = true;
                    }
                    str = buffInputReader.readLine();
                }

            } catch (Exception e) {
                armv6 = false;
            }


            if (armv6) {
                BinaryExtractor.extract(context, FfmpegIds.ffmpeg, ffmpegFile);

            } else {

                // Any architecture not matching arm, x86 or i686 gets FfmpegIds.ffmpeg, the same
                // resource as arm.
                String architecture = System.getProperty("os.arch");
                if (architecture.contains("arm")) {
                    BinaryExtractor.extract(context, FfmpegIds.ffmpeg, ffmpegFile);
                } else if (architecture.contains("x86") || architecture.contains("i686")) {
                    BinaryExtractor.extract(context, FfmpegIds.ffmpeg_x86, ffmpegFile);
                } else {
                    BinaryExtractor.extract(context, FfmpegIds.ffmpeg, ffmpegFile);
                }
            }
        }

        // Runs on every call, so a binary left from an earlier run is made executable too. The
        // return value is not checked.
        ffmpegFile.setExecutable(true);
    }

}
