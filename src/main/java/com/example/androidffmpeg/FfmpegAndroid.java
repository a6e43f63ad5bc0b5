/*
 * Builds ffmpeg argument lists: many layout builders tile one to five clips on a square canvas,
 * and three other builders cut a clip, put an audio file under a video, and save one frame as
 * JPEG. extractFfmpegBinary must run first, since it sets ffmpegPath, the head of every list. Each
 * layout builder starts a new list in the shared command field, turns optional crop arrays into
 * crop and scale text held in shared fields, writes one filter graph that frames each clip with
 * drawbox and overlays the clips on a nullsrc base, then adds 15-second x264 output options. Calls
 * must not overlap across threads. Only extractFrame runs a process itself.
 */
package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * An Activity subclass, so the framework creates the instance; its fields carry state from
 * extractFfmpegBinary to later builder calls and between the steps inside one builder call.
 */
public class FfmpegAndroid extends Activity {

    /**
     * The ffmpeg binary file in the app cache directory, assigned by extractFfmpegBinary and read
     * only there.
     */
    private File ffmpegFile;
    /**
     * String form of ffmpegFile, which every builder adds as the first list element; it stays null
     * until extractFfmpegBinary has run, and ProcessBuilder cannot start a command whose first
     * element is null.
     */
    private String ffmpegPath;
    /**
     * The list being filled. Each builder assigns a new LinkedList here before adding to it, then
     * returns that object, so a list handed out earlier is not touched when a later call starts a
     * new one.
     */
    private List<String> command;
    /**
     * Per-input crop text, indexed by the input's position in the command: either a single space
     * or "crop=W:H:X:Y". Each builder sets every index it reads, in both the crop and no-crop
     * branches, before it builds its graph.
     */
    private String cropFilter0, cropFilter1, cropFilter2, cropFilter3, cropFilter4;
    /**
     * Per-input scale text matching cropFilter0..4: " ,scale=WxH" when a crop precedes it, so the
     * comma chains the scale after the crop, or " scale=WxH" when there is no crop.
     */
    private String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4;
	private String extraFilter;
    /**
     * Absolute values of the crop array most recently read, indices 0 to 4. Each crop block
     * overwrites them before building its crop string, where X and Y are doubled and all values
     * are cut to int.
     */
    float cropX, cropY, cropExtra, cropWidth, cropHeight;


    /**
     * Turns a count of seconds into HH:MM:SS text for ffmpeg's -ss and -t options. For 3725 it
     * returns 01:02:05.
     */
    private String formatTimestamp(int seconds) {

        // Whole hours, with no cap at 24: 90000 seconds gives 25, and 360000 gives 100, which
        // prints as three digits.
        int hh = seconds / 3600;
        // Minutes left after the hours are removed: 3725 % 3600 = 125, and 125 / 60 = 2.
        int mm = seconds % 3600 / 60;
        // Seconds within the current minute: 3725 % 60 = 5.
        int ss = seconds % 60;
        return twoDigits(hh) + ":" + twoDigits(mm) + ":" + twoDigits(ss);
    }

    /**
     * Pads a value to at least two digits, so every part of the timestamp has a fixed width when
     * the value is under 100.
     */
    private String twoDigits(int value) {
        // Zero is handled on its own and always returns "00".
        if (value == 0) {
            return "00";
        } else if (value / 10 == 0) {
            // Reached for 1 to 9, where value / 10 is 0. The 0 + "" turns the expression into a
            // string first, so 7 gives "07" and not the number 7.
            return 0 + "" + value;
        } else {
            // Values of 10 or more print as they are, so 42 stays "42" and 125 stays "125".
            return value + "";
        }
    }

    //FIVE video layout
    public List<String> layout39Command(Context context, int dimension, String input0,
                                                 String input1, String input2, String input3,
                                                 String input4, float[] crop0, float[] crop1,
                                                 float[] crop2, float[] crop3, float[] crop4,
                                                 int thickness, String color, float opacity,
                                                 String[] filters, String outputDir) {

        // Five clips on a dimension x dimension canvas in three columns a third wide: the left and
        // middle columns are split into halves, and the right column holds one tall clip. For 720:
        // clip 0 240x360 at (0,0), clip 1 240x360 at (240,0), clip 2 240x720 at (480,0), clip 3
        // 240x360 at (0,360), clip 4 240x360 at (240,360). A crop array may be null; a non-null
        // one needs at least five values. filters needs at least five entries.
        command = new LinkedList<String>();
        // The binary path goes first, so the list can be given to ProcessBuilder as program
        // followed by arguments.
        command.add(ffmpegPath);
        // -y makes ffmpeg overwrite an existing output file without asking.
        command.add("-y");

        // Inputs are added in parameter order, so input0 becomes stream [0:v] in the graph, input1
        // becomes [1:v], and so on. The graph below depends on this order.
        command.add("-i");
        command.add(input0);

        // A non-null crop array puts a crop in front of the scale. Example: {10.6, -20.2, 0,
        // 300.9, 200.4} gives cropX 10.6 and cropY 20.2 after Math.abs, and the text
        // crop=300:200:21:40, because 10.6*2 = 21.2 and 20.2*2 = 40.4 are cut to int, as are the
        // width and height.
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropExtra = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // The leading " ," joins the scale to the crop, so the chain reads "crop=300:200:21:40
            // ,scale=240x360" for dimension 720.
            scaleFilter0 = " ,scale=" + dimension / 3 + "x" + dimension / 2;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            // Without a crop, the crop text is one space and the scale has no comma, so with an
            // empty filters entry the chain after setpts reads "  scale=240x360" and only the
            // scale is applied.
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
            // Clip 2 gets the full dimension as its height because it fills the right column from
            // top to bottom: scale=240x720 for 720.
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

        // Fifth input. Every crop block writes the same cropX..cropHeight fields, so only the
        // values of the last non-null array remain after this point.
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

        // -t 00:00:15 sits before the output path, so it limits the written result to 15 seconds.
        // nullsrc sets no duration by default, so this limit is what ends the output.
        command.add("-t");
        command.add("00:00:15");

        // The whole graph goes in as one list element, so a ProcessBuilder passes it to ffmpeg as
        // a single argument with no shell quoting.
        command.add("-filter_complex");
        command.add(
                "nullsrc=size=" + dimension + "x" + dimension + "[base];" +
                        "[0:v] setpts=PTS-STARTPTS,"
                        + filters[0] + cropFilter0 + scaleFilter0 +
                        ",drawbox=x=0:y=0:" +
                        "width=" + dimension / 3 + "" + ":height=" + dimension / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + "[upperleft];" +
                        "[1:v] setpts=PTS-STARTPTS,"
                        + filters[1] + cropFilter1 + scaleFilter1 + "," +
                        "drawbox=x=" + -thickness + ":y=0" +
                        ":width=" + (dimension + (thickness * 3)) / 3 + "" + ":height=" + dimension / 2 + "" +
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
                        "drawbox=x=" + -thickness + "" + ":y=" + -thickness + "" +
                        ":width=" + (dimension + (thickness * 3)) / 3 + ":height=" + (dimension + (thickness * 2)) / 2 + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + "[lowermiddle];" +

                        //position screen 1 on upper left side of the screen
                        "[base][upperleft] overlay" + " [tmp1];" +
                        "[tmp1][middleright] overlay=x=" + dimension / 3 + "" + "[tmp2];" +
                        "[tmp2][upperright] overlay=x=" + dimension / 3 * 2 + "[tmp3];" +
                        "[tmp3][lowerleft]overlay=y=" + dimension / 2 + "[tmp4];" +
                        "[tmp4][lowermiddle]overlay=x=" + dimension / 3 + "" + ":y=" + dimension / 2 + ""
        );


        //output parameters

        command.add("-c:v");
        // Output options come after the graph and before the output path, so they apply to that
        // output: x264 video at the ultrafast preset.
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
        // Audio at 44100 Hz, two channels and 128k bitrate, applied if the output gets an audio
        // stream.
        command.add("-ar");
        command.add("44100");
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        // -strict -2 lets ffmpeg use encoders marked experimental.
        command.add("-strict");
        command.add("-2");
        // outputDir is the output file argument; being last, it receives all the output options
        // above.
        command.add(outputDir);


        // The returned object is the command field itself. The next builder call assigns a new
        // list to the field, so this list keeps its contents.
        return command;
    }


    //Four video layout
    public List<String> layout16Command(Context context, int dimension, String input0, String input1,
                                                 String input2, String input3, float[] crop0, float[] crop1,
                                                 float[] crop2, float[] crop3, int thickness, String color,
                                                 float opacity, String[] filters, String outputDir) {


        // Four equal clips in a two-by-two grid, each dimension/2 square: for 720, 360x360 at
        // (0,0), (360,0), (0,360) and (360,360). It takes four crop slots, each null or holding at
        // least five values, and at least four filters entries; a null entry would print as the
        // text null.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(input0);

        // Same crop conversion as the other builders: absolute values, X and Y doubled, all cut to
        // int. For example, {5, 5, 0, 640, 360} becomes crop=640:360:10:10.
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
            // (dimension * 1) / 2 equals dimension / 2. For 721 both give 360, since int division
            // drops the remainder, so the last pixel column and row of the canvas stay the base's.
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


        // Caps the output at 15 seconds.
        command.add("-t");
        command.add("00:00:15");

        command.add("-filter_complex");
        // Box math for 720 and thickness 6: the top-right box starts at x=-6 and is (720+12)/2 =
        // 366 wide, the bottom-left starts at y=-6 and is 366 high, and the bottom-right starts at
        // (-6,-6) and is 366 square. Each pushes the edges it shares with earlier tiles outside
        // its own clip, so each seam shows only the earlier tile's 6-pixel edge, not 12 pixels.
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

        // The same fixed output options as every layout: x264 ultrafast, 44100 Hz stereo audio at
        // 128k, experimental encoders allowed, then the output path.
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

        // Returns the list that the command field now points to.
        return command;
    }


    //three clips layout
    public List<String> layout4Command(Context context, int dimension, String input0, String input1,
                                                   String input2, float[] crop0, float[] crop1, float[] crop2,
                                                   int thickness, String color, float opacity, String[] filters, String outputDir) {


        // Three full-width bands stacked top to bottom, each dimension x dimension/3. For 720:
        // 720x240 at y 0, 240 and 480. Three crop slots and at least three filters entries are
        // read.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(input0);

        // With a crop, the chain is crop then scale; without one, scale only. The scale size is
        // the same in both branches.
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

        // 15-second output limit, as in the other layouts.
        command.add("-t");
        command.add("00:00:15");

        command.add("-filter_complex");
        // The middle and bottom boxes start at y=-6 and are (720+18)/3 = 246 high, so their top
        // edges fall outside the clip and each seam shows only the band above's bottom edge. The
        // last offset is dimension/3*2: the division comes first, so for 721 it is 240*2 = 480,
        // and the bands cover rows 0 to 719, leaving row 720 to the base.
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

        // Fixed output options and the output path, in the same order as the other builders.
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

        // Returns the new list held in the command field.
        return command;
    }

    //Two clip layout
    public List<String> layout2Command(Context context, int dimension, String input0, String input1,
                                                      float[] crop0, float[] crop1,
                                                      int thickness, String color, float opacity, String[] filters, String outputDir) {


        // Two clips side by side, each dimension/2 wide and the full height: for 720, 360x720 at
        // (0,0) and at (360,0).
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(input0);

        // Crop arrays are read at indices 0 to 4 after a null check only, so a shorter array
        // throws ArrayIndexOutOfBoundsException.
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
        // The right clip's box starts at x=-6 and is (720+12)/2 = 366 wide, so its left edge lies
        // outside the clip and the centre line comes only from the left clip's right edge.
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

        // Fixed output options follow, then the output path.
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

        // Returns the list built in the command field.
        return command;
    }

    //Single video layout
    public List<String> layout1Command(Context context, int dimension, String input0,
                                                      float[] crop0, int thickness, String color,
                                                      float opacity, String[] filters, String outputDir) {


        // One clip scaled to the full dimension x dimension and framed. It still uses a nullsrc
        // base and an overlay, so the output is built the same way as the multi-clip layouts.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        command.add("-i");
        command.add(input0);


        // The crop, if any, is taken from the source before the clip is stretched to the square;
        // the scale does not keep the aspect ratio.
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

        // 15-second output limit.
        command.add("-t");
        command.add("00:00:15");

        command.add("-filter_complex");
        // The box covers the whole clip at (0,0), so all four edges are drawn. The single overlay
        // has no output label, so its result is what gets encoded.
        command.add
                ("nullsrc=size=" + dimension + "x" + dimension + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS,"
                        + filters[0] + cropFilter0 + scaleFilter0 +
                        ",drawbox=x=0:y=0:" +
                        "width=" + dimension + "" + ":height=" + dimension + "" +
                        ":thickness=" + thickness + ":color=" + color + "@" + opacity + " [left];" +

                        //positioning of the screens on the canvas
                        "[base][left] overlay");

        // Fixed output options and the output path follow.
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

        // Returns the command field's new list.
        return command;
    }

    /**
     * Returns the trim command without running it. startTime goes through formatTimestamp, and
     * duration is written as plain seconds with ".0" appended, so 10 becomes "10.0".
     */
    public List<String> buildClipCommand(Context context, String inputVideo, int startTime, int duration, String outputDir) {

        // Cuts duration seconds starting at startTime seconds. -ss comes after -i, so
        // ffmpeg decodes and discards frames up to the start point instead of seeking in the
        // input. Extension matching only recognises all-lower or all-upper case, so "Mp3" falls
        // through to the video branch.
        command = new LinkedList<String>();

        // Unlike the layout builders, no -y is added, so ffmpeg asks before replacing an existing
        // output file.
        command.add(ffmpegPath);

        command.add("-i");
        command.add(inputVideo);

        //check if the cut file is an audio. Use different filter options
        if (inputVideo.endsWith("mp3") || inputVideo.endsWith("MP3")) {
            // mp3 branch: for startTime 75 and duration 10 it adds -ss 00:01:15 -t 10.0, then
            // -acodec copy, which copies the audio stream without re-encoding.
            command.add("-ss");
            command.add(formatTimestamp(startTime));
            command.add("-t");
            command.add(duration + ".0");
            command.add("-acodec");
            command.add("copy");
        } else if (inputVideo.endsWith("m4a") || inputVideo.endsWith("M4A")) {

            // m4a branch: -c copy copies every selected stream, not only audio, again without
            // re-encoding. The test looks only at the last letters, so a name ending in m4a with
            // no dot also lands here.
            command.add("-ss");
            command.add(formatTimestamp(startTime));
            command.add("-t");
            command.add(duration + ".0");
            command.add("-c");
            command.add("copy");
        } else {
            // Any other name is re-encoded with ffmpeg's default encoders for the output name, and
            // -strict -2 allows ones marked experimental.
            command.add("-ss");
            command.add(formatTimestamp(startTime));
            command.add("-t");
            command.add(duration + ".0");

            command.add("-strict");
            command.add("-2");
        }

        // Output path last, so the options above apply to it.
        command.add(outputDir);

        // Returns the list in the command field.
        return command;
    }

    /**
     * Puts an audio file under a video. The video is added as input 0 and the audio as input 1,
     * even though inputAudio comes first among the parameters. duration becomes the -t limit, so
     * 75 gives 00:01:15.0.
     */
    public List<String> buildAudioMergeCommand(Context context, String inputAudio, int duration, String inputVideo, String outputDir) {

        // New list in the shared field.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");

        // Input 0 is the video file; the -map values below refer to this position.
        command.add("-i");
        command.add(inputVideo);

        // Input 1 is the audio file.
        command.add("-i");
        command.add(inputAudio);

        command.add("-t");
        // formatTimestamp gives HH:MM:SS, and ".0" adds a fraction, so 5 becomes 00:00:05.0.
        command.add(formatTimestamp(duration) + ".0");

        // -map 0:0 takes the first stream of the video input and -map 1:0 the first stream of the
        // audio input; once -map is used, only mapped streams go to the output.
        command.add("-map");
        command.add("0:0");

        command.add("-map");
        command.add("1:0");

        // The video is re-encoded with x264 at the ultrafast preset, not copied.
        command.add("-c:v");
        command.add("libx264");

        command.add("-preset");
        command.add("ultrafast");

        // Audio output at 44100 Hz, two channels and 128k bitrate.
        command.add("-ar");
        command.add("44100");

        command.add("-ac");
        command.add("2");

        command.add("-ab");
        command.add("128k");

        // Allows encoders marked experimental.
        command.add("-strict");
        command.add("-2");

        // Output path last, so it receives the options above.
        command.add(outputDir);

        // Returns the list in the command field.
        return command;
    }

    /**
     * Saves one frame of inputVideo as JPEG data to output; extractFrame runs this list.
     */
    public List<String> buildThumbnailCommand(Context context, String inputVideo, String output) {


        // New list in the shared field; -y replaces an existing thumbnail file without asking.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");


        command.add("-i");
        command.add(inputVideo);

        // mjpeg encodes the frame as a JPEG image.
        command.add("-vcodec");
        command.add("mjpeg");

        // -vframes 1 stops after one video frame, which is the first frame decoded since no -ss is
        // given.
        command.add("-vframes");
        command.add("1");

        // -an drops audio, so only the image is written.
        command.add("-an");

        // -f rawvideo writes the encoded frame bytes with no container, so the file holds a bare
        // JPEG.
        command.add("-f");
        command.add("rawvideo");

        // Output path last.
        command.add(output);

        // Returns the list in the command field.
        return command;

    }

    // Runs the thumbnail command and waits, so the frame file is complete on return.
    public void extractFrame(Context context, String inputVideo, String output) throws IOException, InterruptedException {
        // redirectErrorStream(true) merges ffmpeg's stderr, where it writes its log, into the
        // stream read below, so one loop drains all output.
        Process process = new ProcessBuilder(buildThumbnailCommand(context, inputVideo, output)).redirectErrorStream(true).start();
        // Reads to end of stream, one byte at a time, and discards it. This keeps the pipe from
        // filling; a child process blocked on a full pipe would never exit.
        while (process.getInputStream().read() != -1) {
        }
        // Waits for ffmpeg to exit. The exit value is not read, so callers find out the result
        // only from the output file.
        process.waitFor();
    }


    //Extract the right ffmpeg binary according to your system architecture
    public void extractFfmpegBinary(Context context) {

        // The binary is a file named ffmpeg in the app cache directory.
        ffmpegFile = new File(context.getCacheDir(), "ffmpeg");
        // ffmpegPath is set on every call, even when the file already exists, so one call per
        // instance is enough before any builder runs.
        ffmpegPath = ffmpegFile.toString();


        // Extraction happens only when no file is present; an existing file, whatever its content,
        // is kept and only marked executable below.
        if (!ffmpegFile.exists()) {

            try {
                // Creates an empty file first; an IOException here is ignored and the steps below
                // still run.
                ffmpegFile.createNewFile();
            } catch (IOException e1) {
            }
            // Starts false, so any failure to read cpuinfo leaves the default choice of binary.
            boolean armv6 = false;

            BufferedReader buffInputReader = null;
            try {
                // /proc/cpuinfo is the Linux text listing of processor fields, one "key : value"
                // line each.
                buffInputReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
                String str = buffInputReader.readLine();
                while (str != null) {
                    // A Processor line naming ARMv6, or a CPU architecture line containing 6TE or
                    // 5TE, sets the flag. No later line sets it back to false.
                    if (str.startsWith("Processor") && str.contains("ARMv6")) {
                        armv6 = true;
                    } else if (str.startsWith("CPU architecture") && (str.contains("6TE") || str.contains("5TE"))) {
                        armv6 = true;
                    }
                    str = buffInputReader.readLine();
                }

            } catch (Exception e) {
                // Any read error resets the flag, whatever lines were seen before.
                armv6 = false;
            } finally {
                // Closed in finally so the reader is released after both normal reads and errors;
                // an error on close is ignored.
                if (buffInputReader != null) {
                    try {
                        buffInputReader.close();
                    } catch (IOException e) {
                    }
                }
            }


            // The ARMv6 branch passes FfmpegIds.ffmpeg, the same id as the ARM and default
            // branches below; only an x86 os.arch leads to a different id.
            if (armv6) {
                BinaryExtractor.extract(context, FfmpegIds.ffmpeg, ffmpegFile);

            } else {

                // os.arch is tested with contains, so values such as armv7l or x86_64 match the
                // arm and x86 tests.
                String architecture = System.getProperty("os.arch");
                if (architecture.contains("arm")) {
                    BinaryExtractor.extract(context, FfmpegIds.ffmpeg, ffmpegFile);
                } else if (architecture.contains("x86") || architecture.contains("i686")) {
                    // x86 and i686 values are the only ones that pass FfmpegIds.ffmpeg_x86.
                    BinaryExtractor.extract(context, FfmpegIds.ffmpeg_x86, ffmpegFile);
                } else {
                    // Any other architecture gets FfmpegIds.ffmpeg.
                    BinaryExtractor.extract(context, FfmpegIds.ffmpeg, ffmpegFile);
                }
            }
        }

        // Runs on every call, also when the file already existed; the boolean result is not
        // checked.
        ffmpegFile.setExecutable(true);
    }


	/*
	 * Build video command lists based on the number of input videos.
	 * Each builder accepts input paths, crop rectangles, and per-player filters.
	 */
	public List<String> layout40Command(Context context, int xSize, String input0,
										String input1, String input2, String input3, String input4,
										float[] cropValues0, float[] cropValues1, float[] cropValues2,
										float[] cropValues3, float[] cropValues4, int borderWidth, String colour,
										float opacity, String[] playerFilters, String output) {

		// Five clips in two columns: the left column has three rows, the right column two halves.
		// For xSize 720: clips 0, 1 and 2 are 360x240 at (0,0), (0,240) and (0,480); clip 3 is
		// 360x360 at (360,0); clip 4 is 360x360 at (360,360). At least five filters entries are
		// read.
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(input0);
		// Absolute crop values, doubled offsets, all cut to int; for {3.4, 1.2, 0, 320, 240} the
		// text is crop=320:240:6:2.
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			scaleFilter0 = " ,scale=" + xSize / 2 + "x" + (xSize / 3);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize / 2 + "x" + (xSize / 3);
		}

		command.add("-i");
		command.add(input1);
		if (cropValues1 != null) {
			cropX = Math.abs(cropValues1[0]);
			cropY = Math.abs(cropValues1[1]);
			cropExtra = Math.abs(cropValues1[2]);
			cropWidth = Math.abs(cropValues1[3]);
			cropHeight = Math.abs(cropValues1[4]);
			// xSize * 1 / 3 equals xSize / 3 here, because multiplying by 1 changes nothing before
			// the division.
			scaleFilter1 = " ,scale=" + xSize / 2 + "x" + (xSize * 1 / 3);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + xSize / 2 + "x" + (xSize * 1 / 3);
		}

		command.add("-i");
		command.add(input2);
		if (cropValues2 != null) {
			cropX = Math.abs(cropValues2[0]);
			cropY = Math.abs(cropValues2[1]);
			cropExtra = Math.abs(cropValues2[2]);
			cropWidth = Math.abs(cropValues2[3]);
			cropHeight = Math.abs(cropValues2[4]);
			scaleFilter2 = " ,scale=" + xSize / 2 + "x" + xSize / 3;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + xSize / 2 + "x" + xSize / 3;
		}

		command.add("-i");
		command.add(input3);
		if (cropValues3 != null) {
			cropX = Math.abs(cropValues3[0]);
			cropY = Math.abs(cropValues3[1]);
			cropExtra = Math.abs(cropValues3[2]);
			cropWidth = Math.abs(cropValues3[3]);
			cropHeight = Math.abs(cropValues3[4]);
			scaleFilter3 = " ,scale=" + xSize / 2 + "x" + xSize / 2;
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + xSize / 2 + "x" + xSize / 2;
		}

		command.add("-i");
		command.add(input4);
		if (cropValues4 != null) {
			cropX = Math.abs(cropValues4[0]);
			cropY = Math.abs(cropValues4[1]);
			cropExtra = Math.abs(cropValues4[2]);
			cropWidth = Math.abs(cropValues4[3]);
			cropHeight = Math.abs(cropValues4[4]);
			scaleFilter4 = " ,scale=" + xSize / 2 + "x" + xSize / 2;
			cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + xSize / 2 + "x" + xSize / 2;
		}

		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Boxes for 720 and border 6: clips 1 and 2 start at y=-6 and are (18+720)/3 = 246 high;
		// clip 3 starts at x=-6 and is (12+720)/2 = 366 wide; clip 4 starts at (-6,-6) and is 366
		// square. The offset xSize/3*2 divides first, so for 722 it is 480, not 481.
		command.add("nullsrc=size=" + xSize + "x" + xSize + "[base];"
				+ "[0:v] setpts=PTS-STARTPTS," + playerFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + xSize / 2 + ":height=" + (xSize / 3) + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[upperleft];"
				+ "[1:v] setpts=PTS-STARTPTS," + playerFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + xSize / 2 + ":height=" + (borderWidth * 3 + xSize) / 3 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[middleleft];"
				+ "[2:v] setpts=PTS-STARTPTS," + playerFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + xSize / 2 + ":height=" + (borderWidth * 3 + xSize) / 3 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[lowerleft];"
				+ "[3:v] setpts=PTS-STARTPTS," + playerFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (borderWidth * 2 + xSize) / 2 + ":height=" + xSize / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[upperright];"
				+ "[4:v] setpts=PTS-STARTPTS," + playerFilters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (borderWidth * 2 + xSize) / 2 + ":height=" + (borderWidth * 2 + xSize) / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[lowerright];"
				+ "[base][upperleft] overlay [tmp1];"
				+ "[tmp1][middleleft] overlay=y=" + xSize / 3 + "[tmp2];"
				+ "[tmp2][lowerleft] overlay=y=" + xSize / 3 * 2 + "[tmp3];"
				+ "[tmp3][upperright]overlay=x=" + xSize / 2 + "[tmp4];"
				+ "[tmp4][lowerright]overlay=x=" + xSize / 2 + ":y=" + xSize / 2);
		// Fixed output options follow, then the output path.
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
		command.add(output);

		// Returns the command field's new list.
		return command;
	}

	//-----------------------------------------------------------------//
	public List<String> layout17Command(Context context, int xSize, String input0, String input1,
										String input2, String input3, float[] cropValues0, float[] cropValues1,
										float[] cropValues2, float[] cropValues3, int borderWidth, String colour, float opacity,
										String[] playerFilters, String output) {

		// Four clips in three rows: full-width top and bottom rows and a split middle row. For
		// 720: clip 0 720x240 at (0,0), clip 1 360x240 at (0,240), clip 2 360x240 at (360,240),
		// clip 3 720x240 at (0,480).
		command = new LinkedList<String>();

		// Retrieve ffmpeg
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(input0);
		// Crop then scale for a non-null array; scale only otherwise. Both branches give the same
		// target size.
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			scaleFilter0 = " ,scale=" + xSize + "x" + xSize / 3;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize + "x" + xSize / 3;
		}

		command.add("-i");
		command.add(input1);
		if (cropValues1 != null) {
			cropX = Math.abs(cropValues1[0]);
			cropY = Math.abs(cropValues1[1]);
			cropExtra = Math.abs(cropValues1[2]);
			cropWidth = Math.abs(cropValues1[3]);
			cropHeight = Math.abs(cropValues1[4]);
			scaleFilter1 = " ,scale=" + xSize / 2 + "x" + xSize * 1 / 3;
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + xSize / 2 + "x" + xSize * 1 / 3;
		}

		command.add("-i");
		command.add(input2);
		if (cropValues2 != null) {
			cropX = Math.abs(cropValues2[0]);
			cropY = Math.abs(cropValues2[1]);
			cropExtra = Math.abs(cropValues2[2]);
			cropWidth = Math.abs(cropValues2[3]);
			cropHeight = Math.abs(cropValues2[4]);
			scaleFilter2 = " ,scale=" + xSize / 2 + "x" + xSize / 3;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + xSize / 2 + "x" + xSize / 3;
		}

		command.add("-i");
		command.add(input3);
		if (cropValues3 != null) {
			cropX = Math.abs(cropValues3[0]);
			cropY = Math.abs(cropValues3[1]);
			cropExtra = Math.abs(cropValues3[2]);
			cropWidth = Math.abs(cropValues3[3]);
			cropHeight = Math.abs(cropValues3[4]);
			scaleFilter3 = " ,scale=" + xSize + "x" + xSize / 3;
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + xSize + "x" + xSize / 3;
		}

		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Boxes for 720 and border 6: clip 1 starts at y=-6 and is 246 high; clip 2 starts at
		// (-6,-6) and is 366 wide and 246 high; clip 3 starts at y=-6, is 720 wide and 246 high.
		// The edges at -6 lie outside each clip, leaving one line per seam.
		command.add("nullsrc=size=" + xSize + "x" + xSize + " [base];"
						+ "[0:v] setpts=PTS-STARTPTS," + playerFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + xSize + ":height=" + (xSize / 3) + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS," + playerFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + xSize / 2 + ":height=" + (borderWidth * 3 + xSize) / 3 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[upperright];"
						+ "[2:v] setpts=PTS-STARTPTS," + playerFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (borderWidth * 2 + xSize) / 2 + ":height=" + (borderWidth * 3 + xSize) / 3 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [lowerleft];"
						+ "[3:v] setpts=PTS-STARTPTS," + playerFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + xSize + ":height=" + (borderWidth * 3 + xSize) / 3 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [lowerright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=y=" + xSize / 3 + " [tmp2];"
						+ "[tmp2][lowerleft] overlay=x=" + xSize / 2 + ":y=" + xSize / 3 + " [tmp3];"
						+ "[tmp3][lowerright] overlay=y=" + xSize / 3 * 2);
		// Fixed output options and the output path.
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
		command.add(output);

		// Returns the list in the command field.
		return command;
	}

	//-----------------------------------------------------------------//
	public List<String> layout5Command(Context context, int xSize, String input0, String input1,
										String input2, float[] cropValues0, float[] cropValues1, float[] cropValues2,
										int borderWidth, String colour, float opacity, String[] playerFilters, String output) {

		// Three full-height columns, each xSize/3 wide: for 720, 240x720 at x 0, 240 and 480. For
		// 700 the columns are 233 wide at 0, 233 and 466, so the last pixel column stays the
		// base's.
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(input0);
		// Every input has the same scale size in both branches; only the crop is optional.
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			scaleFilter0 = " ,scale=" + xSize / 3 + "x" + xSize;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize / 3 + "x" + xSize;
		}

		command.add("-i");
		command.add(input1);
		if (cropValues1 != null) {
			cropX = Math.abs(cropValues1[0]);
			cropY = Math.abs(cropValues1[1]);
			cropExtra = Math.abs(cropValues1[2]);
			cropWidth = Math.abs(cropValues1[3]);
			cropHeight = Math.abs(cropValues1[4]);
			scaleFilter1 = " ,scale=" + xSize / 3 + "x" + xSize;
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + xSize / 3 + "x" + xSize;
		}

		command.add("-i");
		command.add(input2);
		if (cropValues2 != null) {
			cropX = Math.abs(cropValues2[0]);
			cropY = Math.abs(cropValues2[1]);
			cropExtra = Math.abs(cropValues2[2]);
			cropWidth = Math.abs(cropValues2[3]);
			cropHeight = Math.abs(cropValues2[4]);
			scaleFilter2 = " ,scale=" + xSize / 3 + "x" + xSize;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + xSize / 3 + "x" + xSize;
		}

		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Clips 1 and 2 get boxes starting at x=-6 and (18+720)/3 = 246 wide, so their left edges
		// fall outside and each seam shows only the right edge of the column before it.
		command.add("nullsrc=size=" + xSize + "x" + xSize + " [base];"
						+ "[0:v] setpts=PTS-STARTPTS," + playerFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + xSize / 3 + ":height=" + xSize + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS," + playerFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (borderWidth * 3 + xSize) / 3 + ":height=" + xSize + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [middleright];"
						+ "[2:v] setpts=PTS-STARTPTS," + playerFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (borderWidth * 3 + xSize) / 3 + ":height=" + xSize + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [upperright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][middleright] overlay=x=" + xSize / 3 + "[tmp2];"
						+ "[tmp2][upperright] overlay=x=" + xSize / 3 * 2);

		// Fixed output options follow, then the output path.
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
		command.add(output);

		// Returns the list in the command field.
		return command;
	}

	//-----------------------------------------------------------------//
	public List<String> layout3Command(Context context, int xSize, String input0, String input1,
										float[] cropValues0, float[] cropValues1, int borderWidth, String colour,
										float opacity, String[] playerFilters, String output) {

		// Two full-width halves stacked: for 720, 720x360 at y 0 and y 360.
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(input0);
		// Crop values are read only after the null check; a non-null array needs five entries.
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			scaleFilter0 = " ,scale=" + xSize + "x" + xSize / 2;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize + "x" + xSize / 2;
		}

		command.add("-i");
		command.add(input1);
		if (cropValues1 != null) {
			cropX = Math.abs(cropValues1[0]);
			cropY = Math.abs(cropValues1[1]);
			cropExtra = Math.abs(cropValues1[2]);
			cropWidth = Math.abs(cropValues1[3]);
			cropHeight = Math.abs(cropValues1[4]);
			scaleFilter1 = " ,scale=" + xSize + "x" + xSize / 2;
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + xSize + "x" + xSize / 2;
		}

		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// The lower clip's box starts at y=-6 and is (12+720)/2 = 366 high, so only the upper
		// clip's bottom edge marks the middle line.
		command.add("nullsrc=size=" + xSize + "x" + xSize + " [base];"
						+ "[0:v] setpts=PTS-STARTPTS," + playerFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + xSize + ":height=" + xSize / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS," + playerFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + xSize + ":height=" + (borderWidth * 2 + xSize) / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [lowerleft];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][lowerleft] overlay=y=" + xSize / 2);
		// Fixed output options and the output path follow.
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
		command.add(output);

		// Returns the list in the command field.
		return command;
	}

	//-----------------------------------------------------------------//
	public List<String> layout41Command(Context context, int xSize, String input0, String input1, String input2,
										String input3, String input4, float[] cropValues0, float[] cropValues1, float[] cropValues2,
										float[] cropValues3, float[] cropValues4, int borderWidth, String colour, float opacity,
										String[] playerFilters, String output) {
		// Five clips: two halves on top and three thirds below. For 720: clip 0 360x360 at (0,0),
		// clip 1 360x360 at (360,0), clips 2, 3 and 4 240x360 at (0,360), (240,360) and (480,360).
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(input0);
		// Each non-null crop array is read at indices 0 to 4, and its absolute values replace the
		// shared crop fields.
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			scaleFilter0 = " ,scale=" + xSize / 2 + "x" + xSize / 2;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize / 2 + "x" + xSize / 2;
		}

		command.add("-i");
		command.add(input1);
		if (cropValues1 != null) {
			cropX = Math.abs(cropValues1[0]);
			cropY = Math.abs(cropValues1[1]);
			cropExtra = Math.abs(cropValues1[2]);
			cropWidth = Math.abs(cropValues1[3]);
			cropHeight = Math.abs(cropValues1[4]);
			scaleFilter1 = " ,scale=" + xSize / 2 + "x" + xSize / 2;
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + xSize / 2 + "x" + xSize / 2;
		}

		command.add("-i");
		command.add(input2);
		if (cropValues2 != null) {
			cropX = Math.abs(cropValues2[0]);
			cropY = Math.abs(cropValues2[1]);
			cropExtra = Math.abs(cropValues2[2]);
			cropWidth = Math.abs(cropValues2[3]);
			cropHeight = Math.abs(cropValues2[4]);
			// From clip 2 on the width drops to xSize/3, since the bottom row holds three clips.
			scaleFilter2 = " ,scale=" + xSize / 3 + "x" + xSize / 2;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + xSize / 3 + "x" + xSize / 2;
		}

		command.add("-i");
		command.add(input3);
		if (cropValues3 != null) {
			cropX = Math.abs(cropValues3[0]);
			cropY = Math.abs(cropValues3[1]);
			cropExtra = Math.abs(cropValues3[2]);
			cropWidth = Math.abs(cropValues3[3]);
			cropHeight = Math.abs(cropValues3[4]);
			scaleFilter3 = " ,scale=" + xSize / 3 + "x" + xSize / 2;
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + xSize / 3 + "x" + xSize / 2;
		}

		command.add("-i");
		command.add(input4);
		if (cropValues4 != null) {
			cropX = Math.abs(cropValues4[0]);
			cropY = Math.abs(cropValues4[1]);
			cropExtra = Math.abs(cropValues4[2]);
			cropWidth = Math.abs(cropValues4[3]);
			cropHeight = Math.abs(cropValues4[4]);
			scaleFilter4 = " ,scale=" + xSize / 3 + "x" + xSize / 2;
			cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + xSize / 3 + "x" + xSize / 2;
		}

		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Boxes for 720 and border 6: clip 1 starts at x=-6 and is 366 wide; clip 2 starts at y=-6
		// and is 366 high; clips 3 and 4 start at (-6,-6) and are 246 by 366. The offsets
		// xSize*1/3 and xSize*2/3 multiply first, so for 722 they are 240 and 481.
		command.add("nullsrc=size=" + xSize + "x" + xSize + "[base];"
				+ "[0:v] setpts=PTS-STARTPTS," + playerFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + xSize / 2 + ":height=" + xSize / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[upperleft];"
				+ "[1:v] setpts=PTS-STARTPTS," + playerFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (borderWidth * 2 + xSize) / 2 + ":height=" + xSize / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[upperright];"
				+ "[2:v] setpts=PTS-STARTPTS," + playerFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + xSize / 3 + ":height=" + (borderWidth * 2 + xSize) / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[lowerleft];"
				+ "[3:v] setpts=PTS-STARTPTS," + playerFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (borderWidth * 3 + xSize) / 3 + ":height=" + (borderWidth * 2 + xSize) / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[middleright];"
				+ "[4:v] setpts=PTS-STARTPTS," + playerFilters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (borderWidth * 3 + xSize) / 3 + ":height=" + (borderWidth * 2 + xSize) / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[lowerright];"
				+ "[base][upperleft] overlay [tmp1];"
				+ "[tmp1][upperright] overlay=x=" + xSize / 2 + "[tmp2];"
				+ "[tmp2][lowerleft] overlay=y=" + xSize / 2 + "[tmp3];"
				+ "[tmp3][middleright]overlay=x=" + xSize * 1 / 3 + ":y=" + xSize / 2 + "[tmp4];"
				+ "[tmp4][lowerright]overlay=x=" + xSize * 2 / 3 + ":y=" + xSize / 2);
		// Fixed output options follow.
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
		command.add(output);

		// Returns the list in the command field.
		return command;
	}

	public List<String> layout18Command(Context context
			,int targetBounds,String clip1String,String clip2String
			,String clip3String,String clip4String
			,float[] croppingArray1,float[] croppingArray2,float[] croppingArray3
			,float[] croppingArray4,int borderWidth,String lineColor
			,float lineOpacity,String[] videoFilterList
			,String outputPath){
	
		// Four clips: a split top row and two full-width rows below. For 720: clip 0 360x240 at
		// (0,0), clip 1 360x240 at (360,0), clip 2 720x240 at (0,240), clip 3 720x240 at (0,480).
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		// Same crop conversion as elsewhere, written as 2*cropX; for cropX 7.5 the offset is 15.
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			// " ,"+"scale=" is the same text as " ,scale=", so the chain after a crop reads
			// "crop=... ,scale=360x240" for 720.
			scaleFilter0=" ,"+"scale="+targetBounds/2+"x"+targetBounds/3;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds/2+"x"+targetBounds/3;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/2+"x"+targetBounds*1/3;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/2+"x"+targetBounds*1/3;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds+"x"+targetBounds/3;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds+"x"+targetBounds/3;
		}
		command.add("-i");
		command.add(clip4String);
		if(croppingArray4!=null){
			cropX = Math.abs(croppingArray4[0]);
			cropY = Math.abs(croppingArray4[1]);
			cropExtra = Math.abs(croppingArray4[2]);
			cropWidth = Math.abs(croppingArray4[3]);
			cropHeight = Math.abs(croppingArray4[4]);
			scaleFilter3=" ,"+"scale="+targetBounds+"x"+targetBounds/3;
			cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter3=" ";
			scaleFilter3=" "+"scale="+targetBounds+"x"+targetBounds/3;
		}
		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		
		// Boxes for 720 and border 6: clip 1 starts at x=-6 and is (12+720)/2 = 366 wide; clips 2
		// and 3 start at y=-6 and are 720 by (18+720)/3 = 246. The last offset targetBounds/3*2
		// divides first.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+" [base];"
				  +"[0:v] setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"+":width="+targetBounds/2+":height="+targetBounds/3
				+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x="+-borderWidth+":y=0"+":"+"width="+(borderWidth*2+targetBounds)/2
				+":height="+targetBounds/3+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+"[upperright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds
				  +":height="+(borderWidth*3+targetBounds)/3+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+" [lowerleft];"
				
				+"[3:v] setpts=PTS-STARTPTS,"+videoFilterList[3]+cropFilter3+scaleFilter3+","+"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds
				  +":height="+(borderWidth*3+targetBounds)/3+":thickness="+borderWidth+
				  ":color="+lineColor+"@"+lineOpacity+"[lowerright];"
				  
				+"[base][upperleft] overlay"+" [tmp1];"
				+"[tmp1][upperright] overlay=x="+targetBounds/2+" [tmp2];"
				+"[tmp2][lowerleft] overlay=y="+targetBounds/3+" [tmp3];"
				+"[tmp3][lowerright] overlay=y="+targetBounds/3*2);
	
		
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
		// Same preset and audio options as every layout.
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
		command.add(outputPath);
		// Returns the list in the command field.
		return command;
	}
		
	public List<String> layout6Command(Context context,
			int targetBounds, String clip1String, String clip2String,
			String clip3String, float[] croppingArray1,
			float[] croppingArray2, float[] croppingArray3,
			int borderWidth, String lineColor, float lineOpacity,
			String[] videoFilterList, String outputPath) {
		
		// Three clips: two squares on top and one full-width half below. For 720: clip 0 360x360
		// at (0,0), clip 1 360x360 at (360,0), clip 2 720x360 at (0,360).
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		// Crop then scale if an array is given; scale only otherwise.
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			scaleFilter0=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds+"x"+targetBounds/2;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds+"x"+targetBounds/2;
		}
		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Clip 1's box starts at x=-6 and is 366 wide; clip 2's starts at y=-6 and is 720 by 366,
		// so each seam carries one edge.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+" [base];"
				  +"[0:v] setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"+":width="+targetBounds/2+":height="+targetBounds/2
				+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x="+-borderWidth+":y=0"+":"+"width="+(borderWidth*2+targetBounds)/2
				+":height="+targetBounds/2+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [upperright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds
				  +":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+" [lowerleft];"
				
				+"[base][upperleft] overlay"+" [tmp1];"
				+"[tmp1][upperright] overlay=x="+targetBounds/2+"[tmp2];"
				+"[tmp2][lowerleft] overlay=y="+targetBounds/2);
	
		
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
		// Preset and audio options follow, then the output path.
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
		command.add(outputPath);
		// Returns the list in the command field.
		return command;
	}
	
	public List<String> layout42Command(Context context
			,int targetBounds
			,String clip1String,String clip2String,String clip3String
			,String clip4String,String clip5String
			,float[] croppingArray1,float[] croppingArray2,float[] croppingArray3,float[] croppingArray4
			,float[]croppingArray5,int borderWidth,String lineColor
			,float lineOpacity,String[] videoFilterList,String outputPath){
		
		// Five clips: three thirds on top and two halves below. For 720: clips 0, 1 and 2 are
		// 240x360 at x 0, 240 and 480; clips 3 and 4 are 360x360 at (0,360) and (360,360).
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		// Each non-null crop array needs at least five values; index 2 is read into cropExtra.
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			scaleFilter0=" ,"+"scale="+targetBounds/3+"x"+targetBounds/2;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds/3+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/3+"x"+targetBounds/2;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/3+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds/3+"x"+targetBounds/2;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds/3+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip4String);
		if(croppingArray4!=null){
			cropX = Math.abs(croppingArray4[0]);
			cropY = Math.abs(croppingArray4[1]);
			cropExtra = Math.abs(croppingArray4[2]);
			cropWidth = Math.abs(croppingArray4[3]);
			cropHeight = Math.abs(croppingArray4[4]);
			// The two bottom clips are half the width, since only two share that row.
			scaleFilter3=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter3=" ";
			scaleFilter3=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip5String);
		if(croppingArray5!=null){
			cropX = Math.abs(croppingArray5[0]);
			cropY = Math.abs(croppingArray5[1]);
			cropExtra = Math.abs(croppingArray5[2]);
			cropWidth = Math.abs(croppingArray5[3]);
			cropHeight = Math.abs(croppingArray5[4]);
			scaleFilter4=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter4="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter4=" ";
			scaleFilter4=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		
		// Boxes for 720 and border 6: clips 1 and 2 start at x=-6 and are 246 wide; clip 3 starts
		// at y=-6 and is 366 high; clip 4 starts at (-6,-6) and is 366 square. The offset
		// targetBounds*2/3 multiplies first, so 722 gives 481.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+"[base];"
				  +"[0:v]"+" setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"
				  +":width="+targetBounds/3+":height="+targetBounds/2+":thickness="+borderWidth
				  +":color="+lineColor+"@"+lineOpacity+"[upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x="+-borderWidth+":y=0"
				  +":width="+(borderWidth*3+targetBounds)/3+":height="+targetBounds/2+":thickness="+borderWidth
				  +":color="+lineColor+"@"+lineOpacity+"[middleright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x="+-borderWidth+":y=0"
				  +":width="+(borderWidth*3+targetBounds)/3+":height="+targetBounds/2+":thickness="+borderWidth+":color="+lineColor
				  +"@"+lineOpacity+"[upperright];"
				
				  +"[3:v] setpts=PTS-STARTPTS,"+videoFilterList[3]+cropFilter3+scaleFilter3+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds/2
				  +":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+"[lowerleft];"
				
				+"[4:v] setpts=PTS-STARTPTS,"+videoFilterList[4]+cropFilter4+scaleFilter4+","
				  +"drawbox="+"x="+-borderWidth+":y="+-borderWidth+":width="+(borderWidth*2+targetBounds)/2
				  +":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+"[lowerright];"
				  
				+"[base][upperleft] overlay [tmp1];"
				+"[tmp1][middleright] overlay=x="+targetBounds/3+"[tmp2];"
				+"[tmp2][upperright] overlay=x="+targetBounds*2/3+"[tmp3];"
				+"[tmp3][lowerleft]overlay=y="+targetBounds/2+"[tmp4];"
				+"[tmp4][lowerright]overlay=x="+targetBounds/2+":y="+targetBounds/2);
		
		
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
		// Preset and audio options follow.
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
		command.add(outputPath);
		// Returns the list in the command field.
		return command;
	}

	public List<String> layout19Command(Context context
			,int targetBounds,String clip1String,String clip2String
			,String clip3String,String clip4String
			,float[] croppingArray1,float[] croppingArray2,
			float[] croppingArray3,float[] croppingArray4
			,int borderWidth,String lineColor,float lineOpacity,
			String[] videoFilterList,String outputPath)
			{
		
		// Four clips: a left column of three rows and a full-height right half. For 720: clips 0,
		// 1 and 2 are 360x240 at (0,0), (0,240) and (0,480); clip 3 is 360x720 at (360,0).
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		// Crop text is built only for non-null arrays; a null array leaves a single space.
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			scaleFilter0=" ,"+"scale="+targetBounds/2+"x"+targetBounds/3;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds/2+"x"+targetBounds/3;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/2+"x"+targetBounds*1/3;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/2+"x"+targetBounds*1/3;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds/2+"x"+targetBounds/3;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds/2+"x"+targetBounds/3;
		}
		command.add("-i");
		command.add(clip4String);
		if(croppingArray4!=null){
			cropX = Math.abs(croppingArray4[0]);
			cropY = Math.abs(croppingArray4[1]);
			cropExtra = Math.abs(croppingArray4[2]);
			cropWidth = Math.abs(croppingArray4[3]);
			cropHeight = Math.abs(croppingArray4[4]);
			// Clip 3 uses the full height, since it fills the right column.
			scaleFilter3=" ,"+"scale="+targetBounds/2+"x"+targetBounds;
			cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter3=" ";
			scaleFilter3=" "+"scale="+targetBounds/2+"x"+targetBounds;
		}
		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		
		// Clips 1 and 2 start their boxes at y=-6 and are (18+720)/3 = 246 high; clip 3 starts at
		// x=-6 and is 366 wide, so the centre line is only the left column's right edges.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+" [base];"
				  +"[0:v] setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"+":width="+targetBounds/2+":height="+targetBounds/3
				+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":"+"width="+targetBounds/2
				+":height="+(borderWidth*3+targetBounds)/3+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+"[upperright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds/2
				  +":height="+(borderWidth*3+targetBounds)/3+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+" [lowerleft];"
				
				+"[3:v] setpts=PTS-STARTPTS,"+videoFilterList[3]+cropFilter3+scaleFilter3+","+"drawbox="+"x="+-borderWidth+":y=0"+":width="
				  +(borderWidth*2+targetBounds)/2+":height="+targetBounds+":thickness="+borderWidth+":color="+lineColor
				  +"@"+lineOpacity+" [lowerright];"
				  
				+"[base][upperleft] overlay"+" [tmp1];"
				+"[tmp1][upperright] overlay=y="+targetBounds/3+" [tmp2];"
				+"[tmp2][lowerleft] overlay=y="+targetBounds*2/3+" [tmp3];"
				+"[tmp3][lowerright] overlay=x="+targetBounds/2);
	
		
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
		// Preset and audio options follow.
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
		command.add(outputPath);
		// Returns the list in the command field.
		return command;
	}
	
	
	public List<String> layout7Command(Context context,
			int targetBounds, String clip1String, String clip2String,
			String clip3String, float[] croppingArray1,
			float[] croppingArray2, float[] croppingArray3,
			int borderWidth, String lineColor, float lineOpacity,
			String[] videoFilterList, String outputPath) {
		
		// Three clips: a full-width top half and two squares below. For 720: clip 0 720x360 at
		// (0,0), clip 1 360x360 at (0,360), clip 2 360x360 at (360,360).
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		// Crop then scale, or scale only; the scale size is fixed per input.
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			scaleFilter0=" ,"+"scale="+targetBounds+"x"+targetBounds/2;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		
		// Clip 1's box starts at y=-6 and is 366 high; clip 2's starts at (-6,-6) and is 366
		// square. The edges at -6 fall outside, leaving one line per seam.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+" [base];"
				  +"[0:v] setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"+":width="+targetBounds+":height="+targetBounds/2
				+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+"[upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds/2
				+":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [lowerleft];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x="+-borderWidth+":y="+-borderWidth+":width="+(borderWidth*2+targetBounds)/2
				  +":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+" [lowerright];"
				  
				+"[base][upperleft] overlay"+" [tmp1];"
				+"[tmp1][lowerleft] overlay=y="+targetBounds/2+"[tmp2];"
				+"[tmp2][lowerright] overlay=x="+targetBounds/2+":y="+targetBounds/2);
	
		
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
		// Preset and audio options follow.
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
		command.add(outputPath);
		// Returns the list in the command field.
		return command;
	}


	//using 5 videos
	public List<String> layout43Command(Context context, int videoResolutionFinal,String in0, String in1, String in2, String in3, String in4, float[] crop0, float[] crop1, float[] crop2, float[] crop3, float[] crop4, int borderWidth, String borderColor, float Opacity, String[] filters, String output) {

		// Five clips in three rows: a split top row, a full-width middle row and a split bottom
		// row. For 720: clip 0 360x240 at (0,0), clip 1 360x240 at (360,0), clip 2 720x240 at
		// (0,240), clip 3 360x240 at (0,480), clip 4 360x240 at (360,480).
		command = new LinkedList<String>();

		//Each input is cropped only when its crop values are not null
		this.command.add(ffmpegPath);
		// Overwrite without asking. this.command and command name the same field here.
		this.command.add("-y");										
		this.command.add("-i");
		this.command.add(in0);

		// Crop then scale, with absolute values and doubled offsets cut to int.
		if(crop0 != null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropExtra = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math.abs(crop0[4]);

			scaleFilter0 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
			cropFilter0 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in1);

		if(crop1 != null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropExtra = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			// videoResolutionFinal * 1/3 is the same as videoResolutionFinal/3.
			scaleFilter1 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal * 1/3;
			cropFilter1 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal * 1/3;
		}

		this.command.add("-i");
		this.command.add(in2);

		if(crop2 != null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropExtra = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			// Clip 2 spans the whole width, since it is the only clip in the middle row.
			scaleFilter2 = " ,scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
			cropFilter2 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in3);

		if(crop3 != null) {
			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropExtra = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math.abs(crop3[4]);

			scaleFilter3 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
			cropFilter3 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in4);

		if(crop4 != null) {
			cropX = Math.abs(crop4[0]);
			cropY = Math.abs(crop4[1]);
			cropExtra = Math.abs(crop4[2]);
			cropWidth = Math.abs(crop4[3]);
			cropHeight = Math.abs(crop4[4]);

			scaleFilter4 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
			cropFilter4 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
		}

		// 15-second output limit.
		this.command.add("-t");
		this.command.add("00:00:15");	
		this.command.add("-filter_complex");

		// Boxes for 720 and border 6: clip 1 starts at x=-6 and is 366 wide; clips 2 and 3 start
		// at y=-6 and are 246 high; clip 4 starts at (-6,-6) and is 366 by 246. Offsets
		// videoResolutionFinal*2/3 multiply first.
		this.command.add("nullsrc=size=" + videoResolutionFinal + "x"
				+ videoResolutionFinal + "[base];[0:v] setpts=PTS-STARTPTS,"
				+ filters[0] + this.cropFilter0 //setpts for time offset
				+ this.scaleFilter0+ ",drawbox=x=0:y=0:width=" + videoResolutionFinal /2 + ":height="
				+ videoResolutionFinal/3 + ":thickness=" + borderWidth + ":color=" + borderColor	+"@"+ Opacity
				+ "[upperleft];[1:v] setpts=PTS-STARTPTS,"
				+ filters[1]+ this.cropFilter1 + this.scaleFilter1 + ",drawbox=x=" + -borderWidth + ":y=0:width="
				+ (videoResolutionFinal+borderWidth*2)/2 + ":height="+ videoResolutionFinal/3
				+ ":thickness=" + borderWidth + ":color=" + borderColor + "@"+ Opacity
				+ "[upperright];[2:v] setpts=PTS-STARTPTS,"
				+ filters[2]+ this.cropFilter2 + this.scaleFilter2 + ",drawbox=x=0:y=" + -borderWidth + ":width="
				+ videoResolutionFinal + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity  + "[middleleft];[3:v] setpts=PTS-STARTPTS,"
				+ filters[3] + this.cropFilter3 + this.scaleFilter3 + ",drawbox=x=0:y=" + -borderWidth +":width="
				+ videoResolutionFinal/2 + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness="+ borderWidth + ":color=" + borderColor
				+ "@"+ Opacity + "[lowerleft];[4:v] setpts=PTS-STARTPTS,"
				+ filters[4] + this.cropFilter4 + this.scaleFilter4 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width="
				+ (videoResolutionFinal+borderWidth*2)/2 + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity + "[lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="
				+ videoResolutionFinal/2 + "[tmp2];[tmp2][middleleft] overlay=y="
				+ videoResolutionFinal/3 + "[tmp3];[tmp3][lowerleft]overlay=y="
				+ videoResolutionFinal*2/3 + "[tmp4];[tmp4][lowerright]overlay=x="+ videoResolutionFinal/2 + ":y="+videoResolutionFinal*2/3);


		// Fixed output options follow.
		this.command.add("-c:v");
		this.command.add("libx264");
		this.command.add("-preset");
		this.command.add("ultrafast");
		this.command.add("-ar");
		this.command.add("44100");
		this.command.add("-ac");
		this.command.add("2");
		this.command.add("-ab");
		this.command.add("128k");
		this.command.add("-strict");
		this.command.add("-2");
		this.command.add(output);

		// Returns the command field, the same object as command.
		return this.command;

	}

	//using 4 videos
	public List<String> layout20Command(Context context, int videoResolutionFinal, String in0, String in1, String in2, String in3, float[] crop0, float[] crop1, float[] crop2, float[] crop3, int borderWidth, String borderColor, float Opacity, String[] filters, String output) {

		// Four clips: three thirds on top and one full-width half below. For 720: clips 0, 1 and 2
		// are 240x360 at x 0, 240 and 480; clip 3 is 720x360 at (0,360).
		command = new LinkedList<String>();

		//Each input is cropped only when its crop values are not null
		this.command.add(ffmpegPath);
		this.command.add("-y");										
		this.command.add("-i");
		this.command.add(in0);

		// Crop values come from the array only after the null check.
		if(crop0 != null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropExtra = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math.abs(crop0[4]);

			scaleFilter0 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/2;
			cropFilter0 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/2;
		}

		this.command.add("-i");
		this.command.add(in1);

		if(crop1 != null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropExtra = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			scaleFilter1 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal * 1/2;
			cropFilter1 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal * 1/2;
		}

		this.command.add("-i");
		this.command.add(in2);

		if(crop2 != null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropExtra = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			scaleFilter2 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/2;
			cropFilter2 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/2;
		}

		this.command.add("-i");
		this.command.add(in3);

		if(crop3 != null) {
			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropExtra = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math.abs(crop3[4]);

			// Clip 3 spans the whole width of the lower half.
			scaleFilter3 = " ,scale=" + videoResolutionFinal + "x" + videoResolutionFinal/2;
			cropFilter3 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + videoResolutionFinal + "x" + videoResolutionFinal/2;
		}


		// 15-second output limit.
		this.command.add("-t");
		this.command.add("00:00:15");	
		this.command.add("-filter_complex");
		// Clips 1 and 2 get boxes starting at x=-6 and 246 wide; clip 3's starts at y=-6 and is
		// 720 by 366, so its top edge is hidden and the top row's bottom edges mark the seam.
		this.command.add("nullsrc=size=" + videoResolutionFinal + "x"
				+ videoResolutionFinal
				+ " [base];[0:v] setpts=PTS-STARTPTS,"
				+ filters[0] + this.cropFilter0 + this.scaleFilter0+ ",drawbox=x=0:y=0:width=" + videoResolutionFinal /3 + ":height="
				+ videoResolutionFinal/2 + ":thickness=" + borderWidth
				+ ":color=" + borderColor +"@"+ Opacity
				+ " [upperleft];[1:v] setpts=PTS-STARTPTS,"
				+ filters[1]+ this.cropFilter1 + this.scaleFilter1 + ",drawbox=x=" + -borderWidth + ":y=0:width="
				+ (videoResolutionFinal+borderWidth*3)/3 + ":height="+ videoResolutionFinal/2
				+ ":thickness=" + borderWidth + ":color=" + borderColor + "@"+ Opacity
				+ "[upperright];[2:v] setpts=PTS-STARTPTS,"
				+ filters[2]+ this.cropFilter2 + this.scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=0:width="
				+ (videoResolutionFinal+borderWidth*3)/3 + ":height="+ videoResolutionFinal/2
				+ ":thickness=" + borderWidth + ":color=" + borderColor  +"@"+ Opacity
				+ " [lowerleft];[3:v] setpts=PTS-STARTPTS,"
				+ filters[3] + this.cropFilter3 + this.scaleFilter3 + ",drawbox=x=0:y=" + -borderWidth + ":width="
				+ videoResolutionFinal + ":height=" + (videoResolutionFinal+borderWidth*2)/2 + ":thickness=" + borderWidth +
				":color=" + borderColor +"@"+ Opacity
				+ " [lowerright];[base][upperleft] overlay[tmp1];[tmp1][upperright] overlay=x="
				+ videoResolutionFinal/3 + " [tmp2];[tmp2][lowerleft] overlay=x="
				+ videoResolutionFinal*2/3 + " [tmp3];[tmp3][lowerright] overlay=y="
				+ videoResolutionFinal/2);

		// Fixed output options follow.
		this.command.add("-c:v");
		this.command.add("libx264");
		this.command.add("-preset");
		this.command.add("ultrafast");
		this.command.add("-ar");
		this.command.add("44100");
		this.command.add("-ac");
		this.command.add("2");
		this.command.add("-ab");
		this.command.add("128k");
		this.command.add("-strict");
		this.command.add("-2");
		this.command.add(output);

		// Returns the command field.
		return this.command;


	}

	//using 3 videos
	public List<String> layout8Command(Context context, int videoResolutionFinal,String in0, String in1, String in2, float[] crop0, float[] crop1, float[] crop2, int borderWidth, String borderColor, float Opacity, String[] filters, String output) {

		// Three clips: two squares stacked in the left half and one tall clip on the right. For
		// 720: clip 0 360x360 at (0,0), clip 1 360x360 at (0,360), clip 2 360x720 at (360,0).
		command = new LinkedList<String>();

		//Each input is cropped only when its crop values are not null
		this.command.add(ffmpegPath);
		this.command.add("-y");										
		this.command.add("-i");
		this.command.add(in0);

		// Crop then scale if an array is given; scale only otherwise.
		if(crop0 != null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropExtra = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math.abs(crop0[4]);

			scaleFilter0 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2;
			cropFilter0 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2;
		}

		this.command.add("-i");
		this.command.add(in1);

		if(crop1 != null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropExtra = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			scaleFilter1 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2;
			cropFilter1 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2;
		}

		this.command.add("-i");
		this.command.add(in2);

		if(crop2 != null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropExtra = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			scaleFilter2 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal;
			cropFilter2 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal;
		}

		// 15-second output limit.
		this.command.add("-t");
		this.command.add("00:00:15");	
		// In the graph below, clip 1's box starts at y=-6 and is 366 high, and clip 2's starts at
		// x=-6 and is 366 wide, so each seam shows one edge.
		this.command.add("-filter_complex");
		// Input 2 is scaled to res/2 x res to fill the right column.
		this.command.add("nullsrc=size=" + videoResolutionFinal + "x"
				+ videoResolutionFinal
				+ " [base];[0:v] setpts=PTS-STARTPTS,"
				+ filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + videoResolutionFinal /2 + ":height="
				+ videoResolutionFinal/2 + ":thickness=" + borderWidth
				+ ":color=" + borderColor  +"@"+ Opacity
				+ " [upperleft];[1:v] setpts=PTS-STARTPTS,"
				+ filters[1]+ cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width="
				+ videoResolutionFinal/2 + ":height="+ (videoResolutionFinal+borderWidth*2)/2
				+ ":thickness=" + borderWidth + ":color=" + borderColor + "@"+ Opacity + "[lowerleft];[2:v] setpts=PTS-STARTPTS,"
				+ filters[2]+ cropFilter2 + scaleFilter2
				+ ",drawbox=x=" + -borderWidth +":y=0:width=" + (videoResolutionFinal+borderWidth*2)/2
				+ ":height=" + videoResolutionFinal + ":thickness=" + borderWidth + ":color=" + borderColor
				+ "@"+ Opacity + "[upperright];[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y="
				+ videoResolutionFinal/2 + "[tmp2];[tmp2][upperright]overlay=x="+ videoResolutionFinal/2);

		// Fixed output options follow.
		this.command.add("-c:v");
		this.command.add("libx264");
		this.command.add("-preset");
		this.command.add("ultrafast");
		this.command.add("-ar");
		this.command.add("44100");
		this.command.add("-ac");
		this.command.add("2");
		this.command.add("-ab");
		this.command.add("128k");
		this.command.add("-strict");
		this.command.add("-2");
		this.command.add(output);

		// Returns the command field.
		return this.command;


	}

	//using 5 videos, with a center tile
	public List<String> layout44Command(Context context, int videoResolutionFinal,String in0, String in1, String in2, String in3, String in4, float[] crop0, float[] crop1, float[] crop2, float[] crop3, float[] crop4, int borderWidth, String borderColor, float Opacity, String[] filters, String output) {

		command = new LinkedList<String>();

		//Each input is cropped only when its crop values are not null
		this.command.add(ffmpegPath);
		this.command.add("-y");										
		this.command.add("-i");
		this.command.add(in0);

		// Crop then scale, as for every input.
		if(crop0 != null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropExtra = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math.abs(crop0[4]);

			scaleFilter0 = " ,scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
			cropFilter0 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in1);

		if(crop1 != null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropExtra = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			// videoResolutionFinal * 1/3 equals videoResolutionFinal/3.
			scaleFilter1 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal * 1/3;
			cropFilter1 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal * 1/3;
		}

		this.command.add("-i");
		this.command.add(in2);

		if(crop2 != null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropExtra = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			scaleFilter2 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/3;
			cropFilter2 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in3);

		if(crop3 != null) {
			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropExtra = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math.abs(crop3[4]);

			scaleFilter3 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/3;
			cropFilter3 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in4);

		if(crop4 != null) {
			cropX = Math.abs(crop4[0]);
			cropY = Math.abs(crop4[1]);
			cropExtra = Math.abs(crop4[2]);
			cropWidth = Math.abs(crop4[3]);
			cropHeight = Math.abs(crop4[4]);

			scaleFilter4 = " ,scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
			cropFilter4 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
		}


		// 15-second output limit.
		this.command.add("-t");
		this.command.add("00:00:15");	
		this.command.add("-filter_complex");
		// Boxes for 720 and border 6: clip 1 starts at y=-6 and is 240 by 246; clips 2 and 3 start
		// at (-6,-6) and are 246 square; clip 4 starts at y=-6 and is 720 by 246.
		this.command.add("nullsrc=size=" + videoResolutionFinal + "x" + videoResolutionFinal + "[base];[0:v] setpts=PTS-STARTPTS,"
				+ filters[0] + this.cropFilter0 + this.scaleFilter0+ ",drawbox=x=0:y=0:width="
				+ videoResolutionFinal + ":height=" + videoResolutionFinal/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity
				+ "[upperleft];[1:v] setpts=PTS-STARTPTS," + filters[1]+ this.cropFilter1 + this.scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width="
				+ videoResolutionFinal/3 + ":height=" + (videoResolutionFinal+borderWidth*3)/3
				+ ":thickness=" + borderWidth + ":color=" + borderColor + "@"+ Opacity
				+ "[middleleft];[2:v] setpts=PTS-STARTPTS,"
				+ filters[2]+ this.cropFilter2 + this.scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth
				+ ":width=" + (videoResolutionFinal+borderWidth*3)/3 + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity + "[center];[3:v] setpts=PTS-STARTPTS,"
				+ filters[3] + this.cropFilter3 + this.scaleFilter3 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth
				+ ":width=" + (videoResolutionFinal+borderWidth*3)/3 + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness="+ borderWidth
				+ ":color=" + borderColor + "@"+ Opacity + "[middleright];[4:v] setpts=PTS-STARTPTS," + filters[4] + this.cropFilter4 + this.scaleFilter4 + ","
				+ "drawbox=x=0:y=" + -borderWidth + ":width=" + videoResolutionFinal + ":height="
				+ (videoResolutionFinal+borderWidth*3)/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity + "[lowerleft];[base][upperleft] overlay [tmp1];[tmp1][middleleft] overlay=y="
				+ videoResolutionFinal/3 + "[tmp2];[tmp2][center] overlay=x="
				+ videoResolutionFinal/3 + ":y=" + videoResolutionFinal/3
				+ "[tmp3];[tmp3][middleright]overlay=x="
				+ videoResolutionFinal*2/3 + ":y="
				+ videoResolutionFinal/3 + "[tmp4];[tmp4][lowerleft]overlay=y="+videoResolutionFinal*2/3);



		// Fixed output options follow.
		this.command.add("-c:v");
		this.command.add("libx264");
		this.command.add("-preset");
		this.command.add("ultrafast");
		this.command.add("-ar");
		this.command.add("44100");
		this.command.add("-ac");
		this.command.add("2");
		this.command.add("-ab");
		this.command.add("128k");
		this.command.add("-strict");
		this.command.add("-2");
		this.command.add(output);

		// Returns the command field.
		return this.command;

	}



	/*
	 * Four clips in three rows: a full-width top row, a full-width middle row
	 * and a bottom row split into two halves.
	 */
	public List<String> layout21Command(Context context, int width, String firstVideo, String secondVideo, String thirdVideo, String fourVideo,
			float[] cropFirst, float[] cropSecond, float[] cropThird, float[] cropFour, int boxThickness, String boxColor, float boxOpacity,
			String[] filters, String outputFile){
		// For width 720 the rows are: clip 0 720x240 at (0,0), clip 1 720x240 at (0,240), clip 2
		// 360x240 at (0,480), clip 3 360x240 at (360,480).
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		// -1-
		command.add("-i"); 
		command.add(firstVideo);
		// Negative crop values count the same as positive ones because of Math.abs; the offsets
		// are doubled, so cropX 12 puts the crop at x=24.
		if(cropFirst != null){
			cropX=Math.abs(cropFirst[0]);
			cropY=Math.abs(cropFirst[1]);
			cropExtra=Math.abs(cropFirst[2]);
			cropWidth=Math.abs(cropFirst[3]);
			cropHeight=Math.abs(cropFirst[4]);
			scaleFilter0=" ,scale="+width+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			
			// crop: crop=out_w:out_h:x:y, out_w:output width ,out_h: output height, x, y: top-left corner 
			this.cropFilter0="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter0=" ";
			scaleFilter0=" scale="+width+"x"+width/3;
		}
		// -1- end
		
		//-2-
		command.add("-i"); 
		command.add(secondVideo);
		if(cropSecond != null){
			cropX=Math.abs(cropSecond[0]);
			cropY=Math.abs(cropSecond[1]);
			cropExtra=Math.abs(cropSecond[2]);
			cropWidth=Math.abs(cropSecond[3]);
			cropHeight=Math.abs(cropSecond[4]);
			scaleFilter1=" ,scale="+width+"x"+width*1/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter1="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter1=" ";
			scaleFilter1=" scale="+width+"x"+width*1/3;
		}
		//-2- end
		
		//-3-
		command.add("-i"); 
		command.add(thirdVideo);
		if(cropThird != null){
			cropX=Math.abs(cropThird[0]);
			cropY=Math.abs(cropThird[1]);
			cropExtra=Math.abs(cropThird[2]);
			cropWidth=Math.abs(cropThird[3]);
			cropHeight=Math.abs(cropThird[4]);
			// Clips 2 and 3 are half width, since they share the bottom row.
			scaleFilter2=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter2="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter2=" ";
			scaleFilter2=" scale="+width/2+"x"+width/3;
		}
		//-3- end
		
		//-4-
		command.add("-i"); 
		command.add(fourVideo);
		if(cropFour != null){
			cropX=Math.abs(cropFour[0]);
			cropY=Math.abs(cropFour[1]);
			cropExtra=Math.abs(cropFour[2]);
			cropWidth=Math.abs(cropFour[3]);
			cropHeight=Math.abs(cropFour[4]);
			scaleFilter3=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter3="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter3=" ";
			scaleFilter3=" scale="+width/2+"x"+width/3;
		}
		//-4- end
		
		
		command.add("-t");command.add("00:00:15");
		// each input is reset to start at 0, filtered, cropped, scaled and framed, then overlaid on a blank base
		command.add("-filter_complex"); 
		// Boxes for 720 and thickness 6: clip 1 starts at y=-6 and is 720 by (720+18)/3 = 246;
		// clip 2 starts at y=-6 and is 360 by 246; clip 3 starts at (-6,-6) and is 366 by 246.
		command.add("nullsrc=size="+width+"x"+width + " [base];"+
				"[0:v] setpts=PTS-STARTPTS," +filters[0]+ cropFilter0+scaleFilter0 + ",drawbox=x=0:y=0:width="+width+":height="+width/3+":thickness=" + boxThickness +":color="+boxColor + "@" + boxOpacity +
				" [upperleft];" + 
				"[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+-boxThickness+":width="+width+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[upperright];" + 
				"[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+-boxThickness+":width="+width/2+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				" [lowerleft];" + 
				"[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*2)/2+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				" [lowerright];" + 
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][upperright] overlay=y="+width/3+" [tmp2];" +
				"[tmp2][lowerleft] overlay=y="+width*2/3+" [tmp3];" +
				"[tmp3][lowerright] overlay=x="+width/2+":y="+width*2/3);
		
		//video codec
		command.add("-c:v");
		command.add("libx264");
		
		//encoding preset
		command.add("-preset");
		command.add("ultrafast");
		
		//audio sampling rate
		command.add("-ar");
		command.add("44100");
		
		//audio channel
		command.add("-ac");
		command.add("2");
		
		//audio bitrate
		command.add("-ab");
		command.add("128k");
		
		// Allows encoders marked experimental.
		command.add("-strict");
		command.add("-2");
		
		// Output file last, after all options.
		command.add(outputFile);
		// Returns the list in the command field.
		return command;
	}
	
	/*
	 * Three clips: a full-height left half and a right half split into
	 * an upper and a lower quarter.
	 */
	public List<String> layout9Command(Context context, int width, String leftVideo, String upperRightVideo, String lowerRightVideo,
			float[] cropLeft, float[] cropUpperRight, float[] cropLowerRight, int boxThickness, String boxColor, float boxOpacity,
			String[] filters, String outputFile){
		// For width 720: clip 0 360x720 at (0,0), clip 1 360x360 at (360,0), clip 2 360x360 at
		// (360,360).
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		// -1-
		command.add("-i"); 
		command.add(leftVideo);
		// Absolute values, doubled offsets, int truncation: cropY 9.9 becomes an offset of 19.
		if(cropLeft != null){
			cropX=Math.abs(cropLeft[0]);
			cropY=Math.abs(cropLeft[1]);
			cropExtra=Math.abs(cropLeft[2]);
			cropWidth=Math.abs(cropLeft[3]);
			cropHeight=Math.abs(cropLeft[4]);
			scaleFilter0=" ,scale="+width/2+"x"+width; // scale: scale=300:600 or scale=300x600. 
			
			// crop: crop=out_w:out_h:x:y, out_w:output width ,out_h: output height, x, y: top-left corner 
			this.cropFilter0="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter0=" ";
			scaleFilter0=" scale="+width/2+"x"+width;
		}
		// -1- end
		
		//-2-
		command.add("-i"); 
		command.add(upperRightVideo);
		if(cropUpperRight != null){
			cropX=Math.abs(cropUpperRight[0]);
			cropY=Math.abs(cropUpperRight[1]);
			cropExtra=Math.abs(cropUpperRight[2]);
			cropWidth=Math.abs(cropUpperRight[3]);
			cropHeight=Math.abs(cropUpperRight[4]);
			// The two right-hand clips are squares of width/2.
			scaleFilter1=" ,scale="+width/2+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter1="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter1=" ";
			scaleFilter1=" scale="+width/2+"x"+width/2;
		}
		//-2- end
		
		//-3-
		command.add("-i"); 
		command.add(lowerRightVideo);
		if(cropLowerRight != null){
			cropX=Math.abs(cropLowerRight[0]);
			cropY=Math.abs(cropLowerRight[1]);
			cropExtra=Math.abs(cropLowerRight[2]);
			cropWidth=Math.abs(cropLowerRight[3]);
			cropHeight=Math.abs(cropLowerRight[4]);
			scaleFilter2=" ,scale="+width/2+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter2="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter2=" ";
			scaleFilter2=" scale="+width/2+"x"+width/2;
		}
		//-3- end
		
		
		command.add("-t");command.add("00:00:15");
		// each input is reset to start at 0, filtered, cropped, scaled and framed, then overlaid on a blank base
		command.add("-filter_complex"); 
		// Clip 1's box starts at x=-6 and is (720+12)/2 = 366 wide; clip 2's starts at (-6,-6) and
		// is 366 square, so the left seam and the right-hand middle seam each show one edge.
		command.add("nullsrc=size="+width+"x"+width + " [base];"+
				"[0:v] setpts=PTS-STARTPTS," +filters[0]+ cropFilter0+scaleFilter0 + ",drawbox=x=0:y=0:width="+width/2+":height="+width+":thickness=" + boxThickness +":color="+boxColor + "@" + boxOpacity +
				" [upperleft];" + 
				"[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width="+(width+boxThickness*2)/2+":height="+width/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[upperright];" + 
				"[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*2)/2+":height="+(width+boxThickness*2)/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[lowerright];" + 
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][upperright] overlay=x="+width/2+"[tmp2];" +
				"[tmp2][lowerright]overlay=x="+width/2+":y="+width/2);
		
		//video codec
		command.add("-c:v");
		command.add("libx264");
		
		//encoding preset
		command.add("-preset");
		command.add("ultrafast");
		
		//audio sampling rate
		command.add("-ar");
		command.add("44100");
		
		//audio channel
		command.add("-ac");
		command.add("2");
		
		//audio bitrate
		command.add("-ab");
		command.add("128k");
		
		// Allows encoders marked experimental.
		command.add("-strict");
		command.add("-2");
		
		// Output file last.
		command.add(outputFile);
		// Returns the list in the command field.
		return command;
	}
	
	/*
	 * Five clips: the left half split into an upper and a lower quarter,
	 * the right half split into three rows.
	 */
	public List<String> layout45Command(Context context, int width, String leftTop, String leftBottom, String rightTop, String rightMiddle, String rightBottom,
											float[] cropLeftTop, float[] cropLeftBottom, float[] cropRightTop, float[] cropRightMiddle, float[] cropRightBottom,
											int boxThickness, String boxColor, float boxOpacity, String[] filters, String outputFile){
		// For width 720: clips 0 and 1 are 360x360; clips 2, 3 and 4 are 360x240. Boxes for
		// thickness 6: clip 1 starts at y=-6 and is 366 high; clip 2 starts at x=-6 and is 366
		// wide; clips 3 and 4 start at (-6,-6) and are 366 by 246.
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		// -1-
		command.add("-i"); 
		command.add(leftTop);
		// Crop then scale for each non-null array.
		if(cropLeftTop != null){
			cropX=Math.abs(cropLeftTop[0]);
			cropY=Math.abs(cropLeftTop[1]);
			cropExtra=Math.abs(cropLeftTop[2]);
			cropWidth=Math.abs(cropLeftTop[3]);
			cropHeight=Math.abs(cropLeftTop[4]);
			scaleFilter0=" ,scale="+width/2+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			
			// crop: crop=out_w:out_h:x:y, out_w:output width ,out_h: output height, x, y: top-left corner 
			this.cropFilter0="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter0=" ";
			scaleFilter0=" scale="+width/2+"x"+width/2;
		}
		// -1- end
		
		//-2-
		command.add("-i"); 
		command.add(leftBottom);
		if(cropLeftBottom != null){
			cropX=Math.abs(cropLeftBottom[0]);
			cropY=Math.abs(cropLeftBottom[1]);
			cropExtra=Math.abs(cropLeftBottom[2]);
			cropWidth=Math.abs(cropLeftBottom[3]);
			cropHeight=Math.abs(cropLeftBottom[4]);
			scaleFilter1=" ,scale="+width/2+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter1="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter1=" ";
			scaleFilter1=" scale="+width/2+"x"+width/2;
		}
		//-2- end
		
		//-3-
		command.add("-i"); 
		command.add(rightTop);
		if(cropRightTop != null){
			cropX=Math.abs(cropRightTop[0]);
			cropY=Math.abs(cropRightTop[1]);
			cropExtra=Math.abs(cropRightTop[2]);
			cropWidth=Math.abs(cropRightTop[3]);
			cropHeight=Math.abs(cropRightTop[4]);
			// The right column uses width/3 heights, since it holds three clips.
			scaleFilter2=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter2="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter2=" ";
			scaleFilter2=" scale="+width/2+"x"+width/3;
		}
		//-3- end
		
		//-4-
		command.add("-i"); 
		command.add(rightMiddle);
		if(cropRightMiddle != null){
			cropX=Math.abs(cropRightMiddle[0]);
			cropY=Math.abs(cropRightMiddle[1]);
			cropExtra=Math.abs(cropRightMiddle[2]);
			cropWidth=Math.abs(cropRightMiddle[3]);
			cropHeight=Math.abs(cropRightMiddle[4]);
			scaleFilter3=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter3="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter3=" ";
			scaleFilter3=" scale="+width/2+"x"+width/3;
		}
		//-4- end
		
		//-5-
		command.add("-i"); 
		command.add(rightBottom);
		if(cropRightBottom != null){
			cropX=Math.abs(cropRightBottom[0]);
			cropY=Math.abs(cropRightBottom[1]);
			cropExtra=Math.abs(cropRightBottom[2]);
			cropWidth=Math.abs(cropRightBottom[3]);
			cropHeight=Math.abs(cropRightBottom[4]);
			scaleFilter4=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter4="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter4=" ";
			scaleFilter4=" scale="+width/2+"x"+width/3;
		}
		//-5- end
		
		
		command.add("-t");command.add("00:00:15");
		// each input is reset to start at 0, filtered, cropped, scaled and framed, then overlaid on a blank base
		command.add("-filter_complex"); 
		// Placement follows input index, not labels. Inputs 0 and 1 fill the left half at y=0 and
		// y=width/2. Inputs 2, 3 and 4 fill the right half at y=0, width/3 and width*2/3. Labels
		// only wire filters to overlays, and later overlays are drawn over earlier ones.
		command.add("nullsrc=size="+width+"x"+width + "[base];"+
				"[0:v] setpts=PTS-STARTPTS," +filters[0]+ cropFilter0+scaleFilter0 + ",drawbox=x=0:y=0:width="+width/2+":height="+width/2+":thickness=" + boxThickness +":color="+boxColor + "@" + boxOpacity +
				" [upperleft];" + 
				"[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+-boxThickness+":width="+width/2+":height="+(width+boxThickness*2)/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[lowerleft];" + 
				"[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y=0:width="+(width+boxThickness*2)/2+":height="+width/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[upperright];" + 
				"[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*2)/2+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[middleright];" + 
				"[4:v] setpts=PTS-STARTPTS," + filters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*2)/2+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[lowerright];" + 
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][lowerleft] overlay=y="+width/2+"[tmp2];" +
				"[tmp2][upperright] overlay=x="+width/2+"[tmp3];" +
				"[tmp3][middleright]overlay=x="+width/2+":y="+width/3+"[tmp4];"+
				"[tmp4][lowerright]overlay=x="+width/2+":y="+width*2/3);
		
		//video codec
		command.add("-c:v");
		// x264 video, as in every layout.
		command.add("libx264");
		
		//encoding preset
		command.add("-preset");
		command.add("ultrafast");
		
		//audio sampling rate
		command.add("-ar");
		command.add("44100");
		
		//audio channel
		command.add("-ac");
		command.add("2");
		
		//audio bitrate
		command.add("-ab");
		command.add("128k");
		
		// Allows encoders marked experimental.
		command.add("-strict");
		command.add("-2");
		
		// Output file last.
		command.add(outputFile);
		// Returns the list in the command field.
		return command;
	}
	
	/*
	 * Four clips in three columns: a full-height left column, a middle column
	 * split into an upper and a lower half, and a full-height right column.
	 */
	public List<String> layout22Command(Context context, int width, String firstVideo, String secondVideo, String thirdVideo, String fourVideo,
			float[] cropFirst, float[] cropSecond, float[] cropThird, float[] cropFour, int boxThickness, String boxColor, float boxOpacity,
			String[] filters, String outputFile){
		// For width 720: clip 0 240x720 at (0,0), clip 1 240x360 at (240,0), clip 2 240x360 at
		// (240,360), clip 3 240x720 at (480,0).
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		// -1-
		command.add("-i"); 
		command.add(firstVideo);
		// Crop values are read only after the null check; each array needs five values.
		if(cropFirst != null){
			cropX=Math.abs(cropFirst[0]);
			cropY=Math.abs(cropFirst[1]);
			cropExtra=Math.abs(cropFirst[2]);
			cropWidth=Math.abs(cropFirst[3]);
			cropHeight=Math.abs(cropFirst[4]);
			scaleFilter0=" ,scale="+width/3+"x"+width; // scale: scale=300:600 or scale=300x600. 
			
			// crop: crop=out_w:out_h:x:y, out_w:output width ,out_h: output height, x, y: top-left corner 
			this.cropFilter0="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter0=" ";
			scaleFilter0=" scale="+width/3+"x"+width;
		}
		// -1- end
		
		//-2-
		command.add("-i"); 
		command.add(secondVideo);
		if(cropSecond != null){
			cropX=Math.abs(cropSecond[0]);
			cropY=Math.abs(cropSecond[1]);
			cropExtra=Math.abs(cropSecond[2]);
			cropWidth=Math.abs(cropSecond[3]);
			cropHeight=Math.abs(cropSecond[4]);
			// width*1/2 equals width/2.
			scaleFilter1=" ,scale="+width/3+"x"+width*1/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter1="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter1=" ";
			scaleFilter1=" scale="+width/3+"x"+width*1/2;
		}
		//-2- end
		
		//-3-
		command.add("-i"); 
		command.add(thirdVideo);
		if(cropThird != null){
			cropX=Math.abs(cropThird[0]);
			cropY=Math.abs(cropThird[1]);
			cropExtra=Math.abs(cropThird[2]);
			cropWidth=Math.abs(cropThird[3]);
			cropHeight=Math.abs(cropThird[4]);
			scaleFilter2=" ,scale="+width/3+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter2="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter2=" ";
			scaleFilter2=" scale="+width/3+"x"+width/2;
		}
		//-3- end
		
		//-4-
		command.add("-i"); 
		command.add(fourVideo);
		if(cropFour != null){
			cropX=Math.abs(cropFour[0]);
			cropY=Math.abs(cropFour[1]);
			cropExtra=Math.abs(cropFour[2]);
			cropWidth=Math.abs(cropFour[3]);
			cropHeight=Math.abs(cropFour[4]);
			scaleFilter3=" ,scale="+width/3+"x"+width; // scale: scale=300:600 or scale=300x600. 
			cropFilter3="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter3=" ";
			scaleFilter3=" scale="+width/3+"x"+width;
		}
		//-4- end
		
		
		command.add("-t");command.add("00:00:15");
		// each input is reset to start at 0, filtered, cropped, scaled and framed, then overlaid on a blank base
		command.add("-filter_complex"); 
		// Boxes for 720 and thickness 6: clip 1 starts at x=-6 and is 246 by 360; clip 2 starts at
		// (-6,-6) and is 246 by 366; clip 3 starts at x=-6 and is 246 by 720. The last offset
		// width*2/3 multiplies first.
		command.add("nullsrc=size="+width+"x"+width + " [base];"+
				"[0:v] setpts=PTS-STARTPTS," +filters[0]+ cropFilter0+scaleFilter0 + ",drawbox=x=0:y=0:width="+width/3+":height="+width+":thickness=" + boxThickness +":color="+boxColor + "@" + boxOpacity +
				" [upperleft];" + 
				"[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width="+(width+boxThickness*3)/3+":height="+width/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[upperright];" + 
				"[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*3)/3+":height="+(width+boxThickness*2)/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				" [lowerleft];" + 
				"[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y=0:width="+(width+boxThickness*3)/3+":height="+width+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				" [lowerright];" + 
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][upperright] overlay=x="+width/3+" [tmp2];" +
				"[tmp2][lowerleft] overlay=x="+width/3+":y="+width/2+" [tmp3];" +
				"[tmp3][lowerright] overlay=x="+width*2/3);
		
		//video codec
		command.add("-c:v");
		command.add("libx264");
		
		//encoding preset
		command.add("-preset");
		command.add("ultrafast");
		
		//audio sampling rate
		command.add("-ar");
		command.add("44100");
		
		//audio channel
		command.add("-ac");
		command.add("2");
		
		//audio bitrate
		command.add("-ab");
		command.add("128k");
		
		// Allows encoders marked experimental.
		command.add("-strict");
		command.add("-2");
		
		// Output file last.
		command.add(outputFile);
		// Returns the list in the command field.
		return command;
	}

    public List<String> layout10Command(Context context, int finalDimension, String input1, String input2, 
			String input3, float[] crop_params0, float[] crop_params1, float[] crop_params2, 
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout: two clips stacked on the left, one on the right
    	command = new LinkedList<String>();
		// For 720: clip 0 360x480 at (0,0), clip 1 360x240 at (0,480), clip 2 360x720 at (360,0).
		command.add(ffmpegPath);
		command.add("-y");
		
		command.add("-i");
		command.add(input1);
        if(crop_params0 != null)
        {
        	// Same crop conversion as elsewhere, with the pieces held in local ints before
        	// joining.
        	cropX = Math.abs(crop_params0[0]);
        	cropY = Math.abs(crop_params0[1]);
        	cropExtra = Math.abs(crop_params0[2]);
        	cropWidth = Math.abs(crop_params0[3]);
        	cropHeight = Math.abs(crop_params0[4]);
        	int portrait_scale0_width = finalDimension/2;
        	// (2*finalDimension)/3 multiplies first; for 722 that is 481, where 722/3*2 would be
        	// 480.
        	int portrait_scale0_height = (2*finalDimension)/3;
        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        	
        	int cropW = (int)cropWidth;
    		int cropH = (int)cropHeight;
    		int cropX0 = (int)(2*cropX);
    		int cropY0 = (int)(2*cropY);
        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;      	
        }
        else
        {
        	cropFilter0 = " ";
        	int portrait_scale0_width = finalDimension/2;
        	int portrait_scale0_height = (2*finalDimension)/3;
        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        }
        
		command.add("-i");
		command.add(input2);
		if(crop_params1 != null)
		{
			cropX = Math.abs(crop_params1[0]);
        	cropY = Math.abs(crop_params1[1]);
        	cropExtra = Math.abs(crop_params1[2]);
        	cropWidth = Math.abs(crop_params1[3]);
        	cropHeight = Math.abs(crop_params1[4]);
        	int portrait_scale1_width = finalDimension/2;
        	int portrait_scale1_height = finalDimension/3;
        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
        	
        	int cropW1 = (int)cropWidth;
    		int cropH1 = (int)cropHeight;
    		int cropX1 = (int)(2*cropX);
    		int cropY1 = (int)(2*cropY);
    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
		}
		else
		{
			cropFilter1 = " ";
			int portrait_scale1_width = finalDimension/2;
			int portrait_scale1_height = finalDimension/3;
        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		}	
		
		command.add("-i");
		command.add(input3);
		if(crop_params2 != null)
		{
			cropX = Math.abs(crop_params2[0]);
        	cropY = Math.abs(crop_params2[1]);
        	cropExtra = Math.abs(crop_params2[2]);
        	cropWidth = Math.abs(crop_params2[3]);
        	cropHeight = Math.abs(crop_params2[4]);
        	int portrait_scale2_width = finalDimension/2;
        	int portrait_scale2_height = finalDimension;
        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;

        	int cropW2 = (int)cropWidth;
		    int cropH2 = (int)cropHeight;
		    int cropX2 = (int)(2*cropX);
		    int cropY2 = (int)(2*cropY);
        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
		}
		else
		{
			cropFilter2 = " ";
			int portrait_scale2_width = finalDimension/2;
			int portrait_scale2_height = finalDimension;
        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		}

		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Clip 1's box starts at y=-6 and is (720+18)*1/3 = 246 high; clip 2's starts at x=-6 and
		// is 366 wide by 720, so each seam shows one edge.
		command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
						+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension/2 + ":height=" + (finalDimension*2)/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [upperleft];"			
						+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+-boxThickness+":width=" + finalDimension/2 + ":height=" + (finalDimension+3*boxThickness)*1/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + "[lowerleft];" 
						+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension)*1 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+"[upperright];" 
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][lowerleft] overlay=y=" + (finalDimension*2)/3 + "[tmp2];"
						+ "[tmp2][upperright]overlay=x="+finalDimension/2
						);

		// Fixed output options follow.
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
		
		//output file
		command.add(output);
		
		// Returns the list in the command field.
		return command;
	}
    
    public List<String> layout23Command(Context context, int finalDimension, String input1, String input2, String input3, 
			String input4, float[] crop_params0, float[] crop_params1, float[] crop_params2, float[] crop_params3, 
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout, borders, input clips could be cropped into smaller sizes
				command = new LinkedList<String>();
				// For 720: clip 0 360x720 at (0,0); clips 1, 2 and 3 are 360x240 at (360,0),
				// (360,240) and (360,480).
				command.add(ffmpegPath);
				command.add("-y");
				
				command.add("-i");
				command.add(input1);
		        if(crop_params0 != null)
		        {
		        	// Crop then scale if an array is given.
		        	cropX = Math.abs(crop_params0[0]);
		        	cropY = Math.abs(crop_params0[1]);
		        	cropExtra = Math.abs(crop_params0[2]);
		        	cropWidth = Math.abs(crop_params0[3]);
		        	cropHeight = Math.abs(crop_params0[4]);
		        	int portrait_scale0_width = finalDimension/2;
		        	int portrait_scale0_height = finalDimension;
		        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
		        	
		        	int cropW = (int)cropWidth;
		    		int cropH = (int)cropHeight;
		    		int cropX0 = (int)(2*cropX);
		    		int cropY0 = (int)(2*cropY);
		        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;
		        }
		        else
		        {
		        	cropFilter0 = " ";
		        	int portrait_scale0_width = finalDimension/2;
		        	int portrait_scale0_height = finalDimension;
		        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
		        }
		        
		        
				command.add("-i");
				command.add(input2);
				if(crop_params1 != null)
				{
					cropX = Math.abs(crop_params1[0]);
		        	cropY = Math.abs(crop_params1[1]);
		        	cropExtra = Math.abs(crop_params1[2]);
		        	cropWidth = Math.abs(crop_params1[3]);
		        	cropHeight = Math.abs(crop_params1[4]);
		        	int portrait_scale1_width = finalDimension/2;
		        	// finalDimension*1/3 equals finalDimension/3.
		        	int portrait_scale1_height = finalDimension*1/3;
		        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		        	
		        	int cropW1 = (int)cropWidth;
		    		int cropH1 = (int)cropHeight;
		    		int cropX1 = (int)(2*cropX);
		    		int cropY1 = (int)(2*cropY);
		    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
				}
				else
				{
					cropFilter1 = " ";
					int portrait_scale1_width = finalDimension/2;
					int portrait_scale1_height = finalDimension*1/3;
		        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
				}	
				
				command.add("-i");
				command.add(input3);
				if(crop_params2 != null)
				{
					cropX = Math.abs(crop_params2[0]);
		        	cropY = Math.abs(crop_params2[1]);
		        	cropExtra = Math.abs(crop_params2[2]);
		        	cropWidth = Math.abs(crop_params2[3]);
		        	cropHeight = Math.abs(crop_params2[4]);
		        	int portrait_scale2_width = finalDimension/2;
		        	int portrait_scale2_height = finalDimension/3;
		        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		        	
		        	int cropW2 = (int)cropWidth;
				    int cropH2 = (int)cropHeight;
				    int cropX2 = (int)(2*cropX);
				    int cropY2 = (int)(2*cropY);
		        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
				}
				else
				{
					cropFilter2 = " ";
					int portrait_scale2_width = finalDimension/2;
					int portrait_scale2_height = finalDimension/3;
		        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
				}
				
				
				command.add("-i");
				command.add(input4);
				if(crop_params3 != null)
				{
					cropX = Math.abs(crop_params3[0]);
		        	cropY = Math.abs(crop_params3[1]);
		        	cropExtra = Math.abs(crop_params3[2]);
		        	cropWidth = Math.abs(crop_params3[3]);
		        	cropHeight = Math.abs(crop_params3[4]);
		        	int portrait_scale3_width = finalDimension/2;
		        	int portrait_scale3_height = finalDimension/3;
		        	scaleFilter3 = " ,scale=" +  portrait_scale3_width + "x" + portrait_scale3_height;

		        	int cropW3 = (int)cropWidth;
				    int cropH3 = (int)cropHeight;
				    int cropX3 = (int)(2*cropX);
				    int cropY3 = (int)(2*cropY);
		        	cropFilter3 = "crop=" + cropW3 + ":" + cropH3 + ":" + cropX3 + ":" + cropY3;
				}
				else
				{
					cropFilter3 = " ";
					int portrait_scale3_width = finalDimension/2;
					int portrait_scale3_height = finalDimension/3;
		        	scaleFilter3 = " scale=" +  portrait_scale3_width + "x" + portrait_scale3_height;
				}
				

				// 15-second output limit.
				command.add("-t");
				command.add("00:00:15");
				command.add("-filter_complex");
				// Clip 1's box starts at x=-6 and is 366 by 240; clips 2 and 3 start at (-6,-6)
				// and are 366 by 246.
				command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
								+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension/2 + ":height=" + finalDimension + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+"[upperleft];"			
								+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension)*1/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + "[upperright];" 
								+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension+3*boxThickness)/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerleft];" 
								+ "[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension+3*boxThickness)/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerright];"
								+ "[base][upperleft] overlay [tmp1];"
								+ "[tmp1][upperright] overlay=x=" + finalDimension/2 + " [tmp2];"
								+ "[tmp2][lowerleft] overlay=x=" + finalDimension/2 + ":y=" + finalDimension/3 + " [tmp3];"
								+ "[tmp3][lowerright] overlay=x=" + finalDimension/2 + ":y=" + (finalDimension*2)/3
								);

				// Fixed output options follow.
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

				//output file
				command.add(output);
				
				// Returns the list in the command field.
				return command;
	}
    
    public List<String> layout11Command(Context context, int finalDimension, String input1, String input2, 
			String input3, float[] crop_params0, float[] crop_params1, float[] crop_params2, 
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout
    	command = new LinkedList<String>();
		// For 720: clip 0 360x720 at (0,0), clip 1 360x240 at (360,0), clip 2 360x480 at
		// (360,240).
		command.add(ffmpegPath);
		command.add("-y");
		
		command.add("-i");
		command.add(input1);
        if(crop_params0 != null)
        {
        	// Crop values are read only when the array is non-null.
        	cropX = Math.abs(crop_params0[0]);
        	cropY = Math.abs(crop_params0[1]);
        	cropExtra = Math.abs(crop_params0[2]);
        	cropWidth = Math.abs(crop_params0[3]);
        	cropHeight = Math.abs(crop_params0[4]);
        	int portrait_scale0_width = finalDimension/2;
        	int portrait_scale0_height = finalDimension;
        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        	
        	int cropW = (int)cropWidth;
    		int cropH = (int)cropHeight;
    		int cropX0 = (int)(2*cropX);
    		int cropY0 = (int)(2*cropY);
        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;
        }
        else
        {
        	cropFilter0 = " ";
        	int portrait_scale0_width = finalDimension/2;
        	int portrait_scale0_height = finalDimension;
        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        }
        
        
		command.add("-i");
		command.add(input2);
		if(crop_params1 != null)
		{
			cropX = Math.abs(crop_params1[0]);
        	cropY = Math.abs(crop_params1[1]);
        	cropExtra = Math.abs(crop_params1[2]);
        	cropWidth = Math.abs(crop_params1[3]);
        	cropHeight = Math.abs(crop_params1[4]);
        	int portrait_scale1_width = finalDimension/2;
        	int portrait_scale1_height = finalDimension/3;
        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
        	
        	int cropW1 = (int)cropWidth;
    		int cropH1 = (int)cropHeight;
    		int cropX1 = (int)(2*cropX);
    		int cropY1 = (int)(2*cropY);
    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
		}
		else
		{
			cropFilter1 = " ";
			int portrait_scale1_width = finalDimension/2;
			int portrait_scale1_height = finalDimension/3;
        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		}	
		
		command.add("-i");
		command.add(input3);
		if(crop_params2 != null)
		{
			cropX = Math.abs(crop_params2[0]);
        	cropY = Math.abs(crop_params2[1]);
        	cropExtra = Math.abs(crop_params2[2]);
        	cropWidth = Math.abs(crop_params2[3]);
        	cropHeight = Math.abs(crop_params2[4]);
        	int portrait_scale2_width = finalDimension/2;
        	// finalDimension*2/3 multiplies first: 722 gives 481.
        	int portrait_scale2_height = finalDimension*2/3;
        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;

        	int cropW2 = (int)cropWidth;
		    int cropH2 = (int)cropHeight;
		    int cropX2 = (int)(2*cropX);
		    int cropY2 = (int)(2*cropY);
        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
		}
		else
		{
			cropFilter2 = " ";
			int portrait_scale2_width = finalDimension/2;
			int portrait_scale2_height = finalDimension*2/3;
        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		}

		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Clip 1's box starts at x=-6 and is 366 by 240; clip 2's starts at (-6,-6) and is 366 by
		// (1440+18)/3 = 486.
		command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
						+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension/2 + ":height=" + finalDimension + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [upperleft];"			
						+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension)*1/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + "[upperright];" 
						+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension*2+3*boxThickness)/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+"[lowerright];" 
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x=" + finalDimension/2
						+ "[tmp2];"
						+ "[tmp2][lowerright]overlay=x=" + finalDimension/2 + ":y=" + finalDimension*1/3
						);
		
		// Fixed output options follow.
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
		
		//output file
		command.add(output);
		
		// Returns the list in the command field.
		return command;
	}
    
    public List<String> layout24Command(Context context, int finalDimension, String input1, String input2, String input3, 
			String input4, float[] crop_params0, float[] crop_params1, float[] crop_params2, float[] crop_params3, 
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout
    	command = new LinkedList<String>();
		// For 720: clip 0 240x360 at (0,0), clip 1 240x360 at (0,360), clip 2 240x720 at (240,0),
		// clip 3 240x720 at (480,0).
		command.add(ffmpegPath);
		command.add("-y");
		
		command.add("-i");
		command.add(input1);
        if(crop_params0 != null)
        {
        	// Crop then scale for each non-null array.
        	cropX = Math.abs(crop_params0[0]);
        	cropY = Math.abs(crop_params0[1]);
        	cropExtra = Math.abs(crop_params0[2]);
        	cropWidth = Math.abs(crop_params0[3]);
        	cropHeight = Math.abs(crop_params0[4]);
        	int portrait_scale0_width = finalDimension/3;
        	int portrait_scale0_height = finalDimension/2;
        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        	
        	int cropW = (int)cropWidth;
    		int cropH = (int)cropHeight;
    		int cropX0 = (int)(2*cropX);
    		int cropY0 = (int)(2*cropY);
        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;
        }
        else
        {
        	cropFilter0 = " ";
        	int portrait_scale0_width = finalDimension/3;
        	int portrait_scale0_height = finalDimension/2;
        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        }
        
        
		command.add("-i");
		command.add(input2);
		if(crop_params1 != null)
		{
			cropX = Math.abs(crop_params1[0]);
        	cropY = Math.abs(crop_params1[1]);
        	cropExtra = Math.abs(crop_params1[2]);
        	cropWidth = Math.abs(crop_params1[3]);
        	cropHeight = Math.abs(crop_params1[4]);
        	int portrait_scale1_width = finalDimension/3;
        	int portrait_scale1_height = finalDimension*1/2;
        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
        	
        	int cropW1 = (int)cropWidth;
    		int cropH1 = (int)cropHeight;
    		int cropX1 = (int)(2*cropX);
    		int cropY1 = (int)(2*cropY);
    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
		}
		else
		{
			cropFilter1 = " ";
			int portrait_scale1_width = finalDimension/3;
			int portrait_scale1_height = finalDimension*1/2;
        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		}	
		
		command.add("-i");
		command.add(input3);
		if(crop_params2 != null)
		{
			cropX = Math.abs(crop_params2[0]);
        	cropY = Math.abs(crop_params2[1]);
        	cropExtra = Math.abs(crop_params2[2]);
        	cropWidth = Math.abs(crop_params2[3]);
        	cropHeight = Math.abs(crop_params2[4]);
        	// Clips 2 and 3 are full height, one per remaining column.
        	int portrait_scale2_width = finalDimension/3;
        	int portrait_scale2_height = finalDimension;
        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;

        	int cropW2 = (int)cropWidth;
		    int cropH2 = (int)cropHeight;
		    int cropX2 = (int)(2*cropX);
		    int cropY2 = (int)(2*cropY);
        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
		}
		else
		{
			cropFilter2 = " ";
			int portrait_scale2_width = finalDimension/3;
			int portrait_scale2_height = finalDimension;
        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		}
		command.add("-i");
		command.add(input4);
		if(crop_params3 != null)
		{
			cropX = Math.abs(crop_params3[0]);
        	cropY = Math.abs(crop_params3[1]);
        	cropExtra = Math.abs(crop_params3[2]);
        	cropWidth = Math.abs(crop_params3[3]);
        	cropHeight = Math.abs(crop_params3[4]);
        	int portrait_scale3_width = finalDimension/3;
        	int portrait_scale3_height = finalDimension;
        	scaleFilter3 = " ,scale=" +  portrait_scale3_width + "x" + portrait_scale3_height;

        	int cropW3 = (int)cropWidth;
		    int cropH3 = (int)cropHeight;
		    int cropX3 = (int)(2*cropX);
		    int cropY3 = (int)(2*cropY);
        	cropFilter3 = "crop=" + cropW3 + ":" + cropH3 + ":" + cropX3 + ":" + cropY3;
		}
		else
		{
			cropFilter3 = " ";
			int portrait_scale3_width = finalDimension/3;
			int portrait_scale3_height = finalDimension;
        	scaleFilter3 = " scale=" +  portrait_scale3_width + "x" + portrait_scale3_height;
		}
		// 15-second output limit.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Clip 1's box starts at y=-6 and is 240 by 366; clips 2 and 3 start at x=-6 and are 246
		// by 720.
		command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
						+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension/3 + ":height=" + finalDimension/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [upperleft];"			
						+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+-boxThickness+":width=" + finalDimension/3 + ":height=" + (finalDimension+2*boxThickness)/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + "[upperright];" 
						+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+3*boxThickness)/3 + ":height=" + finalDimension + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerleft];" 
						+ "[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+3*boxThickness)/3 + ":height=" + finalDimension + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerright];" 
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=y=" + finalDimension/2 
						+ " [tmp2];"
						+ "[tmp2][lowerleft] overlay=x=" + finalDimension/3 + " [tmp3];"
						+ "[tmp3][lowerright] overlay=x=" + finalDimension*2/3
						);
		
		// Fixed output options follow.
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
		
		//output file
		command.add(output);
		
		// Returns the list in the command field.
		return command;
	}
    
    public List<String> layout12Command(Context context, int finalDimension, String input1, String input2, String input3, 
			float[] crop_params0, float[] crop_params1, float[] crop_params2,
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout
    	command = new LinkedList<String>();
		// For 720: clip 0 240x360 at (0,0), clip 1 480x360 at (240,0), clip 2 720x360 at (0,360).
		command.add(ffmpegPath);
		command.add("-y");
		
		command.add("-i");
		command.add(input1);
        if(crop_params0 != null)
        {
        	// Crop values are read only when the array is non-null.
        	cropX = Math.abs(crop_params0[0]);
        	cropY = Math.abs(crop_params0[1]);
        	cropExtra = Math.abs(crop_params0[2]);
        	cropWidth = Math.abs(crop_params0[3]);
        	cropHeight = Math.abs(crop_params0[4]);
        	int portrait_scale0_width = finalDimension/3;
        	int portrait_scale0_height = finalDimension/2;
        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        	
        	int cropW = (int)cropWidth;
    		int cropH = (int)cropHeight;
    		int cropX0 = (int)(2*cropX);
    		int cropY0 = (int)(2*cropY);
        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;
        }
        else
        {
        	cropFilter0 = " ";
        	int portrait_scale0_width = finalDimension/3;
        	int portrait_scale0_height = finalDimension/2;
        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        }
        
        
		command.add("-i");
		command.add(input2);
		if(crop_params1 != null)
		{
			cropX = Math.abs(crop_params1[0]);
        	cropY = Math.abs(crop_params1[1]);
        	cropExtra = Math.abs(crop_params1[2]);
        	cropWidth = Math.abs(crop_params1[3]);
        	cropHeight = Math.abs(crop_params1[4]);
        	// finalDimension*2/3 multiplies first, so the top row fills 240 + 480 = 720.
        	int portrait_scale1_width = finalDimension*2/3;
        	int portrait_scale1_height = finalDimension/2;
        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
        	
        	int cropW1 = (int)cropWidth;
    		int cropH1 = (int)cropHeight;
    		int cropX1 = (int)(2*cropX);
    		int cropY1 = (int)(2*cropY);
    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
		}
		else
		{
			cropFilter1 = " ";
			int portrait_scale1_width = finalDimension*2/3;
			int portrait_scale1_height = finalDimension/2;
        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		}	
		
		command.add("-i");
		command.add(input3);
		if(crop_params2 != null)
		{
			cropX = Math.abs(crop_params2[0]);
        	cropY = Math.abs(crop_params2[1]);
        	cropExtra = Math.abs(crop_params2[2]);
        	cropWidth = Math.abs(crop_params2[3]);
        	cropHeight = Math.abs(crop_params2[4]);
        	int portrait_scale2_width = finalDimension;
        	int portrait_scale2_height = finalDimension/2;
        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;

        	int cropW2 = (int)cropWidth;
		    int cropH2 = (int)cropHeight;
		    int cropX2 = (int)(2*cropX);
		    int cropY2 = (int)(2*cropY);
        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
		}
		else
		{
			cropFilter2 = " ";
			int portrait_scale2_width = finalDimension;
			int portrait_scale2_height = finalDimension/2;
        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		}
		command.add("-t");
		command.add("00:00:15");
		// Below, clip 1's box starts at x=-6 and is (1440+18)/3 = 486 wide, and clip 2's starts at
		// y=-6 and is 366 high.
		command.add("-filter_complex");
		//two clips side by side on top, the third spans the whole lower half
		command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
						+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension*1/3 + ":height=" + finalDimension/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+"[upperleft];"			
						+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension*2+3*boxThickness)/3 + ":height=" + finalDimension/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + " [upperright];" 
						+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+-boxThickness+":width=" + finalDimension + ":height=" + (finalDimension + 2*boxThickness)/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerleft];" 
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x=" + finalDimension*1/3 
						+ "[tmp2];"
						+ "[tmp2][lowerleft] overlay=y=" + finalDimension/2
						);
		
		// Fixed output options follow.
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
		
		//output file
		command.add(output);
		
		// Returns the list in the command field.
		return command;
	}

//build Grid command - 4 videos
public List<String> layout25Command(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, String mainFile4, float[] cropData0, float[] cropData1, float[] cropData2, float[] cropData3, int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String outputPath ) {

        // For 720: clip 0 240x720 at (0,0), clip 1 240x720 at (240,0), clip 2 240x360 at (480,0),
        // clip 3 240x360 at (480,360).
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
        // Crop then scale if an array is given.
        if (cropData0 != null) {
            cropX = Math.abs(cropData0[0]);
            cropY = Math.abs(cropData0[1]);
            cropExtra = Math.abs(cropData0[2]);
            cropWidth = Math.abs(cropData0[3]);
            cropHeight = Math.abs(cropData0[4]);
            scaleFilter0 = " ,scale=" + (bboxLength/3) + "x" + bboxLength;
            // 2.0f * cropX is a float product, cut to int: cropX 4.3 gives 8.
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (bboxLength/3) + "x" + bboxLength;
        }

        command.add("-i");
        command.add(mainFile2); 
  
        if (cropData1 != null) {
            cropX = Math.abs(cropData1[0]);
            cropY = Math.abs(cropData1[1]);
            cropExtra = Math.abs(cropData1[2]);
            cropWidth = Math.abs(cropData1[3]);
            cropHeight = Math.abs(cropData1[4]);
            scaleFilter1 = " ,scale=" + (bboxLength/3) + "x" + bboxLength;
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (bboxLength/3) + "x" + bboxLength; 
        }
        
        command.add("-i");
        command.add(mainFile3);
        
        if (cropData2 != null) {
            cropX = Math.abs(cropData2[0]);
            cropY = Math.abs(cropData2[1]);
            cropExtra = Math.abs(cropData2[2]);
            cropWidth = Math.abs(cropData2[3]);
            cropHeight = Math.abs(cropData2[4]);
            // Clips 2 and 3 share the right column, each half height.
            scaleFilter2 = " ,scale=" + (bboxLength/3) + "x" + (bboxLength/2);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (bboxLength/3) + "x" + (bboxLength/2);
        }
        command.add("-i");
        command.add(mainFile4);
        
        if (cropData3 != null) {
            cropX = Math.abs(cropData3[0]);
            cropY = Math.abs(cropData3[1]);
            cropExtra = Math.abs(cropData3[2]);
            cropWidth = Math.abs(cropData3[3]);
            cropHeight = Math.abs(cropData3[4]);
            scaleFilter3 = " ,scale=" + (bboxLength/3) + "x" + (bboxLength/2);
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (bboxLength/3) + "x" + (bboxLength/2);
        }

  	 // 15-second output limit.
  	 command.add("-t");
         command.add("00:00:15"); 
         command.add("-filter_complex");
         // Clips 1 and 2 start their boxes at x=-6 and are 246 wide; clip 3 starts at (-6,-6) and
         // is 246 by 366.
         command.add("nullsrc=size=" + bboxLength + "x" + bboxLength + " [base];" + 
        "[0:v] setpts=PTS-STARTPTS," + filterInput[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=" + 0 + ":y=" + 0  +":width=" + 
        bboxLength/3 + ":height=" + bboxLength + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [upperleft];" + 
        "[1:v] setpts=PTS-STARTPTS," + filterInput[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-thickness) + ":y=" + 0 + ":width=" + 
        (3*thickness+bboxLength)/3 + ":height=" + bboxLength + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + "[upperright];" + 
        "[2:v] setpts=PTS-STARTPTS," + filterInput[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-thickness) + ":y=" + 0 + ":width=" + (3*thickness+bboxLength)/3 + ":height=" +
        (bboxLength/2) + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [lowerleft];" +
        "[3:v] setpts=PTS-STARTPTS," + filterInput[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-thickness) + ":y=" + (-thickness) + ":width=" + (3*thickness+bboxLength)/3 + ":height=" +
        (2*thickness+bboxLength)/2 + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [lowerright];" + 
        "[base][upperleft] overlay [tmp1];"+
        "[tmp1][upperright] overlay=x=" + bboxLength/3 + " [tmp2];" +
        "[tmp2][lowerleft] overlay=x=" +  (2*bboxLength)/3 + " [tmp3];" +
        "[tmp3][lowerright] overlay=x=" + (2*bboxLength)/3 + ":y=" + bboxLength/2);

        // Fixed output options follow.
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
        // outputPath is the output file and must stay the last argument; the options before it
        // apply to that output.
        command.add(outputPath);

        // Returns the list in the command field.
        return command;

}
//build Triple Grid command - 3 videos, one on top and two below


public List<String> layout13Command(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, float[] cropData0, float[] cropData1, float[] cropData2, int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String outputPath) {

        // For 720: clip 0 720x360 at (0,0), clip 1 480x360 at (0,360), clip 2 240x360 at
        // (480,360).
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
        // Crop values are read only when the array is non-null.
        if (cropData0 != null) {
            cropX = Math.abs(cropData0[0]);
            cropY = Math.abs(cropData0[1]);
            cropExtra = Math.abs(cropData0[2]);
            cropWidth = Math.abs(cropData0[3]);
            cropHeight = Math.abs(cropData0[4]);
            scaleFilter0 = " ,scale=" + bboxLength + "x" + (bboxLength/2);
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (bboxLength) + "x" + (bboxLength/2);
        }
        
        command.add("-i");
        command.add(mainFile2);
        
        if (cropData1 != null) {
            cropX = Math.abs(cropData1[0]);
            cropY = Math.abs(cropData1[1]);
            cropExtra = Math.abs(cropData1[2]);
            cropWidth = Math.abs(cropData1[3]);
            cropHeight = Math.abs(cropData1[4]);
            // 2*bboxLength/3 multiplies first: 722 gives 481.
            scaleFilter1 = " ,scale=" + (2*bboxLength/3) + "x" + (bboxLength/2);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (2*bboxLength/3) + "x" + (bboxLength/2); 
        }
        
        command.add("-i");
        command.add(mainFile3);
        
        if (cropData2 != null) {
            cropX = Math.abs(cropData2[0]);
            cropY = Math.abs(cropData2[1]);
            cropExtra = Math.abs(cropData2[2]);
            cropWidth = Math.abs(cropData2[3]);
            cropHeight = Math.abs(cropData2[4]);
            scaleFilter2 = " ,scale=" + (bboxLength/3) + "x" + (bboxLength/2);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (bboxLength/3) + "x" + (bboxLength/2);
        }
        // 15-second output limit.
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // Clip 1's box starts at y=-6 and is 480 by 366; clip 2's starts at (-6,-6) and is 246 by
        // 366.
        command.add("nullsrc=size=" + bboxLength + "x" + bboxLength + " [base];" + 
        "[0:v] setpts=PTS-STARTPTS," + filterInput[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=" + 0 + ":y=" + 0  +":width=" + bboxLength 
        + ":height=" + (bboxLength/2) + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [upperleft];" +
        "[1:v] setpts=PTS-STARTPTS," + filterInput[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + 0 + ":y=" + (-thickness) + ":width=" + (2*bboxLength)/3  
        + ":height=" + (2*thickness+bboxLength)/2 + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [lowerleft];" +
        "[2:v] setpts=PTS-STARTPTS," + filterInput[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-thickness) + ":y=" + 
        (-thickness) + ":width=" + (3*thickness+bboxLength)/3 + ":height=" + (2*thickness+bboxLength)/2 + ":thickness=" + thickness 
        + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [lowerright];" + 
        "[base][upperleft] overlay[tmp1];"+
        "[tmp1][lowerleft] overlay=y=" + bboxLength/2 + "[tmp2];" +
        "[tmp2][lowerright] overlay=x=" +  (2*bboxLength)/3 + ":y=" + bboxLength/2);

        // Fixed output options follow.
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
        command.add(outputPath);

        // Returns the list in the command field.
        return command;

}
//build Columns command - 4 videos side by side
public List<String> layout26Command(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, String mainFile4, float[] cropData0, float[] cropData1, float[] cropData2, float[] cropData3, int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String outputPath) {

        // Four full-height columns, each bboxLength/4 wide: for 720, 180x720 at x 0, 180, 360 and
        // 540.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
        // Crop then scale for each non-null array.
        if (cropData0 != null) {
            cropX = Math.abs(cropData0[0]);
            cropY = Math.abs(cropData0[1]);
            cropExtra = Math.abs(cropData0[2]);
            cropWidth = Math.abs(cropData0[3]);
            cropHeight = Math.abs(cropData0[4]);
            scaleFilter0 = " ,scale=" + (bboxLength/4) + "x" + bboxLength;
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (bboxLength/4) + "x" + bboxLength;
        }

        command.add("-i");
        command.add(mainFile2);
        
        if (cropData1 != null) {
            cropX = Math.abs(cropData1[0]);
            cropY = Math.abs(cropData1[1]);
            cropExtra = Math.abs(cropData1[2]);
            cropWidth = Math.abs(cropData1[3]);
            cropHeight = Math.abs(cropData1[4]);
            scaleFilter1 = " ,scale=" + (bboxLength/4) + "x" + bboxLength;
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (bboxLength/4) + "x" + bboxLength; 
        }
        
        command.add("-i");
        command.add(mainFile3);
        
        if (cropData2 != null) {
            cropX = Math.abs(cropData2[0]);
            cropY = Math.abs(cropData2[1]);
            cropExtra = Math.abs(cropData2[2]);
            cropWidth = Math.abs(cropData2[3]);
            cropHeight = Math.abs(cropData2[4]);
            scaleFilter2 = " ,scale=" + (bboxLength/4) + "x" + bboxLength;
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (bboxLength/4) + "x" + bboxLength;
        }
        
        command.add("-i");
        command.add(mainFile4);  
        
        if (cropData3 != null) {
            cropX = Math.abs(cropData3[0]);
            cropY = Math.abs(cropData3[1]);
            cropExtra = Math.abs(cropData3[2]);
            cropWidth = Math.abs(cropData3[3]);
            cropHeight = Math.abs(cropData3[4]);
            scaleFilter3 = " ,scale=" + (bboxLength/4) + "x" + bboxLength;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (bboxLength/4) + "x" + bboxLength;
        }    
        
  	 // 15-second output limit.
  	 command.add("-t");
         command.add("00:00:15"); 
         command.add("-filter_complex");
         // Boxes 1 to 3 start at x=-6 and are (24+720)/4 = 186 wide. With a multiple of 4 the
         // columns meet exactly; 722 gives 180-wide tiles at 0, 180, 361 and 541, so pixel columns
         // 360 and 721 show the base.
         command.add("nullsrc=size=" + bboxLength + "x" + bboxLength + " [base];" + 
        "[0:v] setpts=PTS-STARTPTS," + filterInput[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=" + 0 + ":y=" + 0  +":width=" + 
        bboxLength/4 + ":height=" + bboxLength + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [upperleft];" + 
        "[1:v] setpts=PTS-STARTPTS," + filterInput[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-thickness) + ":y=" + 0 + ":width=" + 
        (4*thickness+bboxLength)/4 + ":height=" + bboxLength + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + "[upperright];" + 
        "[2:v] setpts=PTS-STARTPTS," + filterInput[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-thickness) + ":y=" + 0 + ":width=" + 
        (4*thickness+bboxLength)/4 + ":height=" + bboxLength + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [lowerleft];" +
        "[3:v] setpts=PTS-STARTPTS," + filterInput[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-thickness) + ":y=" + 0 + ":width=" + 
        (4*thickness+bboxLength)/4 + ":height=" + bboxLength + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [lowerright];" + 
        "[base][upperleft] overlay [tmp1];"+
        "[tmp1][upperright] overlay=x=" + bboxLength/4 + " [tmp2];" +
        "[tmp2][lowerleft] overlay=x=" +  (2*bboxLength)/4 + " [tmp3];" +
        "[tmp3][lowerright] overlay=x=" + (3*bboxLength)/4);

        // Fixed output options follow.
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
        command.add(outputPath);

        // Returns the list in the command field.
        return command;

}
//build Trio command - 3 videos, one on the left and two on the right

public List<String> layout14Command(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, float[] cropData0, float[] cropData1, float[] cropData2,  int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String outputPath) {

        // For 720: clip 0 360x720 at (0,0), clip 1 360x480 at (360,0), clip 2 360x240 at
        // (360,480).
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
        // Crop values are read only when the array is non-null.
        if (cropData0 != null) {
            cropX = Math.abs(cropData0[0]);
            cropY = Math.abs(cropData0[1]);
            cropExtra = Math.abs(cropData0[2]);
            cropWidth = Math.abs(cropData0[3]);
            cropHeight = Math.abs(cropData0[4]);
            scaleFilter0 = " ,scale=" + (bboxLength/2) + "x" + (bboxLength);
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (bboxLength/2) + "x" + (bboxLength);
        }
        
        command.add("-i");
        command.add(mainFile2);
        
        if (cropData1 != null) {
            cropX = Math.abs(cropData1[0]);
            cropY = Math.abs(cropData1[1]);
            cropExtra = Math.abs(cropData1[2]);
            cropWidth = Math.abs(cropData1[3]);
            cropHeight = Math.abs(cropData1[4]);
            // 2*bboxLength/3 multiplies first.
            scaleFilter1 = " ,scale=" + (bboxLength/2) + "x" + (2*bboxLength/3);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (bboxLength/2) + "x" + (2*bboxLength/3);
        }
        
        command.add("-i");
        command.add(mainFile3);
        
        if (cropData2 != null) {
            cropX = Math.abs(cropData2[0]);
            cropY = Math.abs(cropData2[1]);
            cropExtra = Math.abs(cropData2[2]);
            cropWidth = Math.abs(cropData2[3]);
            cropHeight = Math.abs(cropData2[4]);
            scaleFilter2 = " ,scale=" + (bboxLength/2) + "x" + (bboxLength/3);;
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (bboxLength/2) + "x" + (bboxLength/3);;
        }
        
        // 15-second output limit.
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // Clip 1's box starts at x=-6 and is 366 by 480; clip 2's starts at (-6,-6) and is 366 by
        // 246.
        command.add("nullsrc=size=" + bboxLength + "x" + bboxLength + " [base];" + 
        "[0:v] setpts=PTS-STARTPTS," + filterInput[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=" + 0 + ":y=" + 0  +":width=" + bboxLength/2 
        + ":height=" + (bboxLength) + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + "[upperleft];" +
        "[1:v] setpts=PTS-STARTPTS," + filterInput[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-thickness) + ":y=" + 0 + ":width=" + (2*thickness+bboxLength)/2  
        + ":height=" + (2*bboxLength)/3 + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + "[upperright];" +
        "[2:v] setpts=PTS-STARTPTS," + filterInput[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-thickness) + ":y=" + 
        (-thickness) + ":width=" + (2*thickness+bboxLength)/2 + ":height=" + (3*thickness + bboxLength)/3 + ":thickness=" + thickness 
        + ":color=" + cropBoxColor + "@" + cropBoxTransparency + "[lowerright];" + 
        "[base][upperleft] overlay [tmp1];"+
        "[tmp1][upperright] overlay=x=" + bboxLength/2 + "[tmp2];" +
        "[tmp2][lowerright]overlay=x=" +  bboxLength/2 + ":y=" + (2*bboxLength)/3);
         

        // Fixed output options follow.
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
        command.add(outputPath);

        // Returns the list in the command field.
        return command;

}

//build Rows command - 4 videos stacked
public List<String> layout27Command(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, String mainFile4, float[] cropData0, float[] cropData1, float[] cropData2, float[] cropData3, int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String outputPath) {

        // Four full-width rows, each bboxLength/4 high: for 720, 720x180 at y 0, 180, 360 and 540.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
        // Crop then scale for each non-null array.
        if (cropData0 != null) {
            cropX = Math.abs(cropData0[0]);
            cropY = Math.abs(cropData0[1]);
            cropExtra = Math.abs(cropData0[2]);
            cropWidth = Math.abs(cropData0[3]);
            cropHeight = Math.abs(cropData0[4]);
            scaleFilter0 = " ,scale=" + (bboxLength) + "x" + bboxLength/4;
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (bboxLength) + "x" + bboxLength/4;
        }
        
        command.add("-i");
        command.add(mainFile2);
        
        if (cropData1 != null) {
            cropX = Math.abs(cropData1[0]);
            cropY = Math.abs(cropData1[1]);
            cropExtra = Math.abs(cropData1[2]);
            cropWidth = Math.abs(cropData1[3]);
            cropHeight = Math.abs(cropData1[4]);
            scaleFilter1 = " ,scale=" + (bboxLength) + "x" + bboxLength/4;
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (bboxLength) + "x" + bboxLength/4;
        }
        
        command.add("-i");
        command.add(mainFile3);
        if (cropData2 != null) {
            cropX = Math.abs(cropData2[0]);
            cropY = Math.abs(cropData2[1]);
            cropExtra = Math.abs(cropData2[2]);
            cropWidth = Math.abs(cropData2[3]);
            cropHeight = Math.abs(cropData2[4]);
            scaleFilter2 = " ,scale=" + (bboxLength) + "x" + bboxLength/4;
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (bboxLength) + "x" + bboxLength/4;
        }
        
        command.add("-i");
        command.add(mainFile4); 
        
        if (cropData3 != null) {
            cropX = Math.abs(cropData3[0]);
            cropY = Math.abs(cropData3[1]);
            cropExtra = Math.abs(cropData3[2]);
            cropWidth = Math.abs(cropData3[3]);
            cropHeight = Math.abs(cropData3[4]);
            scaleFilter3 = " ,scale=" + (bboxLength) + "x" + bboxLength/4;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(2.0f * cropX) + ":" + (int)(2.0f * cropY);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (bboxLength) + "x" + bboxLength/4;
        }  
        
         // 15-second output limit.
         command.add("-t");
         command.add("00:00:15"); 
         command.add("-filter_complex");
         // Boxes 1 to 3 start at y=-6 and are (24+720)/4 = 186 high, so each row boundary shows
         // one edge.
         command.add("nullsrc=size=" + bboxLength + "x" + bboxLength + " [base];" + 
        "[0:v] setpts=PTS-STARTPTS," + filterInput[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=" + 0 + ":y=" + 0  +":width=" + (bboxLength) + ":height=" + 
        bboxLength/4 + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [upperleft];" +
        "[1:v] setpts=PTS-STARTPTS," + filterInput[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + 0 + ":y=" + (-thickness) + ":width=" + (bboxLength)
        + ":height=" + (4*thickness+bboxLength)/4 + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + "[upperright];"+
        "[2:v] setpts=PTS-STARTPTS," + filterInput[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + 0 + ":y=" + (-thickness) + ":width=" + (bboxLength)
        + ":height=" + (4*thickness+bboxLength)/4 + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [lowerleft];" +
        "[3:v] setpts=PTS-STARTPTS," + filterInput[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + 0 + ":y=" + (-thickness) + ":width=" + (bboxLength) 
        + ":height=" + (4*thickness+bboxLength)/4 + ":thickness=" + thickness + ":color=" + cropBoxColor + "@" + cropBoxTransparency + " [lowerright];" + 
        "[base][upperleft] overlay [tmp1];"+
        "[tmp1][upperright] overlay=y=" + bboxLength/4 + " [tmp2];" +
        "[tmp2][lowerleft] overlay=y=" +  (2*bboxLength)/4 + " [tmp3];" +
        "[tmp3][lowerright] overlay=y=" + (3*bboxLength)/4);

        // Fixed output options follow.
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
        command.add(outputPath);

        // Returns the list in the command field.
        return command;

}

	/**
	 * Builds the ffmpeg command that combines three inputs into a single
	 * square frame: the first clip fills the top third of the left half, the
	 * second the rest of the left half, and the third the whole right half.
	 * Each input may be cropped, is scaled and outlined with a box.
	 */
	public List<String> layout15Command(Context context, int maxLength, String videoPath1, String videoPath2, 
			String videoPath3, float[] CropCalcArray1, float[] CropcalcArray2, float[] CropCalcArray3, int liveBoxW, 
			String colorString, float liveBoxAlphat, String[] selectedFrame, String outputPath ) 
	{
		// For 720: clip 0 360x240 at (0,0), clip 1 360x480 at (0,240), clip 2 360x720 at (360,0).
		command = new LinkedList<String>();
		command.add(ffmpegPath); // call to ffmpeg
		command.add("-y"); 	
		
		command.add("-i");
		command.add(videoPath1);
		
		// A non-null array needs five values; String.valueOf gives the same text as plain
		// concatenation.
		if (CropCalcArray1!=null) {
			cropX = Math.abs (CropCalcArray1[0]);
			cropY = Math.abs (CropCalcArray1[1]);
			cropExtra = Math.abs (CropCalcArray1[2]);
			cropWidth = Math.abs (CropCalcArray1[3]);
			cropHeight = Math.abs (CropCalcArray1[4]);
			
			scaleFilter0 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
			// crop=width:height:x:y, the offsets are doubled
			cropFilter0 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter0  = " "; 
			scaleFilter0 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
		}

		command.add("-i");
		command.add(videoPath2);

		if (CropcalcArray2!=null) {
			cropX = Math.abs (CropcalcArray2[0]);
			cropY = Math.abs (CropcalcArray2[1]);
			cropExtra = Math.abs (CropcalcArray2[2]);
			cropWidth = Math.abs (CropcalcArray2[3]);
			cropHeight = Math.abs (CropcalcArray2[4]);
			
			// maxLength*2/3 multiplies first: 722 gives 481.
			scaleFilter1 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3); 
			cropFilter1 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter1 = " "; 
			scaleFilter1 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-i");
		command.add(videoPath3);

		if (CropCalcArray3 != null) {
			cropX = Math.abs (CropCalcArray3[0]);
			cropY = Math.abs (CropCalcArray3[1]);
			cropExtra = Math.abs (CropCalcArray3[2]);
			cropWidth = Math.abs (CropCalcArray3[3]);
			cropHeight = Math.abs (CropCalcArray3[4]);
			
			scaleFilter2 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength); 
			cropFilter2 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter2 = " "; 
			scaleFilter2 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength);
		}

		command.add("-t"); // duration
		command.add("00:00:15");
		
		command.add("-filter_complex");
		// Clip 1's box starts at y=-6 and is (1440+18)/3 = 486 high; clip 2's starts at x=-6 and
		// is 366 by 720.
		command.add("nullsrc=size="+String.valueOf (maxLength)+"x"+String.valueOf (maxLength)+" [base];"

				+"[0:v] setpts=PTS-STARTPTS,"+ selectedFrame[0]
				+ cropFilter0+ scaleFilter0
				+",drawbox=x=0:y=0:width="+String.valueOf(maxLength/2)
				+":height="+String.valueOf (maxLength*1/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
				+" [upperleft];"

				+"[1:v] setpts=PTS-STARTPTS,"+ selectedFrame[1]
				+ cropFilter1 + scaleFilter1
				+",drawbox=x=0:y="+ -liveBoxW     +":width="+ (maxLength/2)
				+":height="+ (2*maxLength+3*liveBoxW)/3      +":thickness="+ liveBoxW+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+"[lowerleft];"

				+"[2:v] setpts=PTS-STARTPTS,"+ selectedFrame[2]
				+ cropFilter2 + scaleFilter2
				+",drawbox=x="+ -liveBoxW     +":y=0:width="+ (liveBoxW*2+maxLength)/2
				+":height="+ maxLength      +":thickness="+ liveBoxW+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+"[upperright];"

				+"[base][upperleft] overlay [tmp1];"
				+"[tmp1][lowerleft] overlay=y="+ maxLength*1/3 +"[tmp2];"
				+"[tmp2][upperright]overlay=x="+ maxLength/2);

		// Fixed output options follow.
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

		command.add(outputPath);
		// Returns the list in the command field.
		return command;
	}

	/**
	 * Builds the four-tile layout in which the first clip fills the top half
	 * of the frame and the other three share the bottom half side by side.
	 * Every input gets its own crop and scale settings before being overlaid.
	 */
	public List<String> layout28Command(Context context, int maxLength, String videoPath1, String videoPath2, String videoPath3, String videoPath4, float[] CropCalcArray1, float[] CropcalcArray2, float[] CropCalcArray3, float[] CropCalcArray4, int liveBoxW,
	    String colorString, float liveBoxAlphat, String[] selectedFrame, String outputPath) {

		// For 720: clip 0 720x360 at (0,0); clips 1, 2 and 3 are 240x360 at (0,360), (240,360) and
		// (480,360).
		command = new LinkedList<String>();
		command.add(ffmpegPath); // call to ffmpeg
		command.add("-y");

		command.add("-i");
		command.add(videoPath1);
		
		// Crop then scale if an array is given.
		if (CropCalcArray1!=null) {
			cropX = Math.abs (CropCalcArray1[0]);
			cropY = Math.abs (CropCalcArray1[1]);
			cropExtra = Math.abs (CropCalcArray1[2]);
			cropWidth = Math.abs (CropCalcArray1[3]);
			cropHeight = Math.abs (CropCalcArray1[4]);
			
			scaleFilter0 = " ,scale=" + String.valueOf (maxLength) + "x"+ String.valueOf (maxLength/2);
			cropFilter0 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter0  = " "; 
			scaleFilter0 = " scale=" + String.valueOf (maxLength) + "x"+ String.valueOf (maxLength/2);
		}

		command.add("-i");
		command.add(videoPath2);
		
		if (CropcalcArray2!=null) {
			cropX = Math.abs (CropcalcArray2[0]);
			cropY = Math.abs (CropcalcArray2[1]);
			cropExtra = Math.abs (CropcalcArray2[2]);
			cropWidth = Math.abs (CropcalcArray2[3]);
			cropHeight = Math.abs (CropcalcArray2[4]);
			
			// maxLength*1/2 equals maxLength/2.
			scaleFilter1 = " ,scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength*1/2);
			cropFilter1 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength*1/2);
		}

		command.add("-i");
		command.add(videoPath3);
		
		if (CropCalcArray3!=null) {
			cropX = Math.abs (CropCalcArray3[0]);
			cropY = Math.abs (CropCalcArray3[1]);
			cropExtra = Math.abs (CropCalcArray3[2]);
			cropWidth = Math.abs (CropCalcArray3[3]);
			cropHeight = Math.abs (CropCalcArray3[4]);
			
			scaleFilter2 = " ,scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength/2);
			cropFilter2 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength/2);
		}

		command.add("-i");
		command.add(videoPath4);
		
		if (CropCalcArray4!=null) {
			cropX = Math.abs (CropCalcArray4[0]);
			cropY = Math.abs (CropCalcArray4[1]);
			cropExtra = Math.abs (CropCalcArray4[2]);
			cropWidth = Math.abs (CropCalcArray4[3]);
			cropHeight = Math.abs (CropCalcArray4[4]);
			
			scaleFilter3 = " ,scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength/2);
			cropFilter3 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength/2);
		}

		command.add("-t"); // duration
		command.add("00:00:15");

		command.add("-filter_complex");
		// Clip 1's box starts at y=-6 and is 240 by 366; clips 2 and 3 start at (-6,-6) and are
		// 246 by 366.
		command.add("nullsrc=size="+String.valueOf (maxLength)+"x"+String.valueOf (maxLength)+" [base];"
				
				+"[0:v] setpts=PTS-STARTPTS,"+ selectedFrame[0]
				+ cropFilter0+ scaleFilter0
				+",drawbox=x=0:y=0:width="+String.valueOf(maxLength)
				+":height="+String.valueOf (maxLength/2)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
				+" [upperleft];"
				
				+"[1:v] setpts=PTS-STARTPTS,"+ selectedFrame[1]
				+ cropFilter1+ scaleFilter1
				+",drawbox=x=0:y="+ -liveBoxW          +":width="+ (maxLength/3)
				+":height="+     String.valueOf ((liveBoxW*2+maxLength)/2)          +":thickness="+ String.valueOf(liveBoxW)+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+"[upperright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+ selectedFrame[2]
				+ cropFilter2 + scaleFilter2
				+",drawbox=x="+ -liveBoxW                                    +":y="+ -liveBoxW                                    +":width="+ (liveBoxW*3+maxLength)/3
				+":height="+     String.valueOf ((liveBoxW*2+maxLength)/2)          +":thickness="+ String.valueOf(liveBoxW)+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+" [lowerleft];"

		        +"[3:v] setpts=PTS-STARTPTS,"+ selectedFrame[3]
				+ cropFilter3 + scaleFilter3
				+",drawbox=x="+ -liveBoxW                                    +":y="+ -liveBoxW                                    +":width="+ (liveBoxW*3+maxLength)/3
				+":height="+     String.valueOf ((liveBoxW*2+maxLength)/2)          +":thickness="+ String.valueOf(liveBoxW)+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+" [lowerright];"
				
				+"[base][upperleft] overlay [tmp1];"
				+"[tmp1][upperright] overlay=y="+ maxLength/2 +" [tmp2];"
				+"[tmp2][lowerleft] overlay=x="+ maxLength/3 +":y="+ maxLength/2 +" [tmp3];"
				+"[tmp3][lowerright] overlay=x="+ maxLength*2/3 +":y="+ maxLength/2);

		// Fixed output options follow.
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

		command.add(outputPath);
		// Returns the list in the command field.
		return command;
	}	

	/**
	 * Builds the four-tile layout with two columns: the left column holds the
	 * first clip on its top third and the second clip below it, the right
	 * column the third clip on its top two thirds and the fourth clip below.
	 */
	public List<String> layout29Command(Context context, int maxLength, String videoPath1, String videoPath2, String videoPath3, String videoPath4, float[] CropCalcArray1, float[] CropcalcArray2, float[] CropCalcArray3, float[] CropCalcArray4, int liveBoxW,
		    String colorString, float liveBoxAlphat, String[] selectedFrame, String outputPath) {

		// For 720: clip 0 360x240 at (0,0), clip 1 360x480 at (0,240), clip 2 360x480 at (360,0),
		// clip 3 360x240 at (360,480).
		command = new LinkedList<String>();
		command.add(ffmpegPath); // call to ffmpeg
		command.add("-y");

		command.add("-i");
		command.add(videoPath1);

		// Crop values are read only when the array is non-null.
		if (CropCalcArray1!=null) {
			cropX = Math.abs (CropCalcArray1[0]);
			cropY = Math.abs (CropCalcArray1[1]);
			cropExtra = Math.abs (CropCalcArray1[2]);
			cropWidth = Math.abs (CropCalcArray1[3]);
			cropHeight = Math.abs (CropCalcArray1[4]);
			
			scaleFilter0 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
			cropFilter0 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter0  = " "; 
			scaleFilter0 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
		}

		command.add("-i");
		command.add(videoPath2);

		if (CropcalcArray2!=null) {
			cropX = Math.abs (CropcalcArray2[0]);
			cropY = Math.abs (CropcalcArray2[1]);
			cropExtra = Math.abs (CropcalcArray2[2]);
			cropWidth = Math.abs (CropcalcArray2[3]);
			cropHeight = Math.abs (CropcalcArray2[4]);
			
			// maxLength*2/3 multiplies first.
			scaleFilter1 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
			cropFilter1 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-i");
		command.add(videoPath3);

		if (CropCalcArray3!=null) {
			cropX = Math.abs (CropCalcArray3[0]);
			cropY = Math.abs (CropCalcArray3[1]);
			cropExtra = Math.abs (CropCalcArray3[2]);
			cropWidth = Math.abs (CropCalcArray3[3]);
			cropHeight = Math.abs (CropCalcArray3[4]);
			
			scaleFilter2 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
			cropFilter2 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-i");
		command.add(videoPath4);

		if (CropCalcArray4!=null) {
			cropX = Math.abs (CropCalcArray4[0]);
			cropY = Math.abs (CropCalcArray4[1]);
			cropExtra = Math.abs (CropCalcArray4[2]);
			cropWidth = Math.abs (CropCalcArray4[3]);
			cropHeight = Math.abs (CropCalcArray4[4]);
			
			scaleFilter3 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
			cropFilter3 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
		}

		command.add("-t"); // duration
		command.add("00:00:15");
		command.add("-filter_complex");
		// Clip 1's box starts at y=-6 and is 360 by 486; clip 2's starts at x=-6 and is 366 by
		// 480; clip 3's starts at (-6,-6) and is 366 by 246.
		command.add("nullsrc=size="+String.valueOf (maxLength)+"x"+String.valueOf (maxLength)+" [base];[0:v] setpts=PTS-STARTPTS,"
				+ selectedFrame[0]+ cropFilter0 + scaleFilter0 
			    +",drawbox=x=0:y=0:width="+String.valueOf (maxLength/2)
			    +":height="+String.valueOf (maxLength/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [upperleft];"

				+"[1:v] setpts=PTS-STARTPTS,"+ selectedFrame[1]
				+ cropFilter1 + scaleFilter1
				+",drawbox=x=0:y="+String.valueOf(-liveBoxW)+":width="+String.valueOf(maxLength/2)
				+":height="+String.valueOf ((2*maxLength+3*liveBoxW)/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [upperright];"
			    
				+"[2:v] setpts=PTS-STARTPTS,"+ selectedFrame[2]
				+ cropFilter2 + scaleFilter2
				+",drawbox=x="+-liveBoxW+":y=0:width="+String.valueOf ((liveBoxW*2+maxLength)/2)
				+":height="+String.valueOf (maxLength*2/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [lowerleft];"
			    
				+"[3:v] setpts=PTS-STARTPTS,"+ selectedFrame[3] 
				+ cropFilter3 + scaleFilter3
				+",drawbox=x="+-liveBoxW+":y="+-liveBoxW+":width="+String.valueOf ((liveBoxW*2+maxLength)/2)
				+":height="+String.valueOf ((liveBoxW*3+maxLength)/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)					
				+" [lowerright];"
				
				+"[base][upperleft] overlay [tmp1];"
				+"[tmp1][upperright] overlay=y="+String.valueOf(maxLength/3)+" [tmp2];"  
				+"[tmp2][lowerleft] overlay=x="+String.valueOf(maxLength/2)+" [tmp3];"
				+"[tmp3][lowerright] overlay=x="+String.valueOf(maxLength/2)+":y="+String.valueOf(maxLength*2/3));

		// Fixed output options follow.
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

		command.add(outputPath);
		// Returns the list in the command field.
		return command;
	}

	/**
	 * Builds the four-tile layout with two columns: the left column holds the
	 * first clip on its top two thirds and the second clip below it, the right
	 * column the third clip on its top third and the fourth clip below.
	 */
	public List<String> layout30Command(Context context, int maxLength, String videoPath1, String videoPath2, String videoPath3, String videoPath4, float[] CropCalcArray1, float[] CropcalcArray2, float[] CropCalcArray3, float[] CropCalcArray4, int liveBoxW,
		    String colorString, float liveBoxAlphat, String[] selectedFrame, String outputPath) {

		// For 720: clip 0 360x480 at (0,0), clip 1 360x240 at (0,480), clip 2 360x240 at (360,0),
		// clip 3 360x480 at (360,240).
		command = new LinkedList<String>();
		command.add(ffmpegPath); // call to ffmpeg
		command.add("-y");

		command.add("-i");
		command.add(videoPath1);

		// Crop then scale if an array is given.
		if (CropCalcArray1!=null) {
			cropX = Math.abs (CropCalcArray1[0]);
			cropY = Math.abs (CropCalcArray1[1]);
			cropExtra = Math.abs (CropCalcArray1[2]);
			cropWidth = Math.abs (CropCalcArray1[3]);
			cropHeight = Math.abs (CropCalcArray1[4]);
			
			scaleFilter0 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
			cropFilter0 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter0  = " "; 
			scaleFilter0 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-i");
		command.add(videoPath2);
		
		if (CropcalcArray2!=null) {
			cropX = Math.abs (CropcalcArray2[0]);
			cropY = Math.abs (CropcalcArray2[1]);
			cropExtra = Math.abs (CropcalcArray2[2]);
			cropWidth = Math.abs (CropcalcArray2[3]);
			cropHeight = Math.abs (CropcalcArray2[4]);
			
			// maxLength*1/3 equals maxLength/3.
			scaleFilter1 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*1/3);
			cropFilter1 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*1/3);
		}

		command.add("-i");
		command.add(videoPath3);
		
		if (CropCalcArray3!=null) {
			cropX = Math.abs (CropCalcArray3[0]);
			cropY = Math.abs (CropCalcArray3[1]);
			cropExtra = Math.abs (CropCalcArray3[2]);
			cropWidth = Math.abs (CropCalcArray3[3]);
			cropHeight = Math.abs (CropCalcArray3[4]);
			
			scaleFilter2 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
			cropFilter2 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
		}

		command.add("-i");
		command.add(videoPath4);

		if (CropCalcArray4!=null) {
			cropX = Math.abs (CropCalcArray4[0]);
			cropY = Math.abs (CropCalcArray4[1]);
			cropExtra = Math.abs (CropCalcArray4[2]);
			cropWidth = Math.abs (CropCalcArray4[3]);
			cropHeight = Math.abs (CropCalcArray4[4]);
			
			scaleFilter3 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
			cropFilter3 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-t"); // duration
		command.add("00:00:15");
		command.add("-filter_complex");
		// Clip 1's box starts at y=-6 and is 360 by 246; clip 2's starts at x=-6 and is 366 by
		// 240; clip 3's starts at (-6,-6) and is 366 by 486.
		command.add("nullsrc=size="+String.valueOf (maxLength)+"x"+String.valueOf (maxLength)+" [base];[0:v] setpts=PTS-STARTPTS,"
				+ selectedFrame[0]+ cropFilter0 + scaleFilter0 
			    +",drawbox=x=0:y=0:width="+String.valueOf (maxLength/2)
			    +":height="+String.valueOf (maxLength*2/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [upperleft];[1:v] setpts=PTS-STARTPTS,"+ selectedFrame[1]
			    + cropFilter1 + scaleFilter1
			    +",drawbox=x=0:y="+String.valueOf(-liveBoxW)+":width="+String.valueOf(maxLength/2)
			    +":height="+String.valueOf ((liveBoxW*3+maxLength)/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [upperright];[2:v] setpts=PTS-STARTPTS,"+ selectedFrame[2]
			    + cropFilter2 + scaleFilter2
			    +",drawbox=x="+String.valueOf(-liveBoxW)+":y=0:width="+String.valueOf ((liveBoxW*2+maxLength)/2)
			    +":height="+String.valueOf (maxLength/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [lowerleft];"
			    
			    +"[3:v] setpts=PTS-STARTPTS,"+ selectedFrame[3] 
			    + cropFilter3 + scaleFilter3 
			    +",drawbox=x="+-liveBoxW+":y="+-liveBoxW+":width="+String.valueOf ((liveBoxW*2+maxLength)/2)
			    +":height="+String.valueOf ((maxLength*2+liveBoxW*3)/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [lowerright];"
			    
			    +"[base][upperleft] overlay [tmp1];"
			    +"[tmp1][upperright] overlay=y="+String.valueOf(maxLength*2/3)+" [tmp2];"  
			    +"[tmp2][lowerleft] overlay=x="+String.valueOf(maxLength/2)+" [tmp3];"
			    +"[tmp3][lowerright] overlay=x="+String.valueOf(maxLength/2)+":y="+String.valueOf(maxLength/3));

		// Fixed output options follow.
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

		command.add(outputPath);
		// Returns the list in the command field.
		return command;
	}

	/**
	 * Lifecycle entry point; it only sets the screen content, and the builders read none of it.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		// The superclass call must come first in an Activity's onCreate.
		super.onCreate(bundle);
		// Shows LayoutIds.activity_main as the activity's view.
		setContentView(LayoutIds.activity_main);
	}

    public List<String> layout31Command(Context context, int resx,
            String inputPath1, String inputPath2, String inputPath3,
            String inputPath4, float[] cropPoints1, float[] cropPoints2,
            float[] cropPoints3, float[] cropPoints4, int borderThickness,
            String borderCol, float opacity, String[] filters,
            String outputPath) {
        // Two-by-two grid: wide upper left and lower right tiles,
        // narrow upper right and lower left tiles.

        command = new LinkedList<String>();
        // For 720: clip 0 480x360 at (0,0), clip 1 240x360 at (480,0), clip 2 240x360 at (0,360),
        // clip 3 480x360 at (240,360).
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(inputPath1);
        // Crop values are read only when the array is non-null.
        if (cropPoints1 != null) {
            cropX = Math.abs(cropPoints1[0]);
            cropY = Math.abs(cropPoints1[1]);
            cropExtra = Math.abs(cropPoints1[2]);
            cropWidth = Math.abs(cropPoints1[3]);
            cropHeight = Math.abs(cropPoints1[4]);
            // In "x" + +resx / 2 the second plus is a unary plus, so the height is simply resx /
            // 2, 360 for 720.
            scaleFilter0 = " ,scale=" + (resx * 2) / 3 + "x" + +resx / 2;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
                    + ":" + (int) (cropX * 2f) + ":"
                    + (int) (cropY * 2f);
        } else {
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
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // Clip 1's box starts at x=-6 and is 246 by 360; clip 2's starts at y=-6 and is 240 by
        // 366; clip 3's starts at (-6,-6) and is (1440+18)/3 = 486 by 366.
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


        // Fixed output options follow.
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
        // Returns the list in the command field.
        return command;

    }

    /**
     * This takes the same arguments under the same rules as layout31Command, with the wide and
     * narrow tiles swapped. With resx=720 the tiles are 240x360 at (0,0), 480x360 at (240,0),
     * 480x360 at (0,360) and 240x360 at (480,360).
     */
    public List<String> layout32Command(Context context, int resx,
            String inputPath1, String inputPath2, String inputPath3,
            String inputPath4, float[] cropPoints1, float[] cropPoints2,
            float[] cropPoints3, float[] cropPoints4, int borderThickness,
            String borderCol, float opacity, String[] filters,
            String outputPath) {
        // Two-by-two grid: narrow upper left and lower right tiles,
        // wide upper right and lower left tiles.

        command = new LinkedList<String>();
        // Binary path first, then -y and the four inputs in parameter order.
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(inputPath1);
        // Crop then scale if an array is given.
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
        // Clip 1's box starts at x=-6 and is 486 by 360; clip 2's starts at y=-6 and is 480 by
        // 366; clip 3's starts at (-6,-6) and is 246 by 366.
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


        // Fixed output options follow.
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
        // Returns the list in the command field.
        return command;

    }

    public List<String> layout33Command(Context context, int resx,
            String inputPath1, String inputPath2, String inputPath3,
            String inputPath4, float[] cropPoints1, float[] cropPoints2,
            float[] cropPoints3, float[] cropPoints4, int borderThickness,
            String borderCol, float opacity, String[] filters,
            String outputPath) {
        // Three columns: full-height left and right tiles, the middle
        // column split into a one-third top and a two-thirds bottom tile.

        command = new LinkedList<String>();
        // For 720: clip 0 240x720 at (0,0), clip 1 240x240 at (240,0), clip 2 240x480 at
        // (240,240), clip 3 240x720 at (480,0).
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(inputPath1);
        // Crop values are read only when the array is non-null.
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
            // resx * 1 / 3 equals resx / 3.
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
        // Clip 1's box starts at x=-6 and is 246 by 240; clip 2's starts at (-6,-6) and is 246 by
        // 486; clip 3's starts at x=-6 and is 246 by 720.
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


        // Fixed output options follow.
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
        // Returns the list in the command field.
        return command;

    }

    public List<String> layout34Command(Context context, int resx,
            String inputPath1, String inputPath2, String inputPath3,
            String inputPath4, float[] cropPoints1, float[] cropPoints2,
            float[] cropPoints3, float[] cropPoints4, int borderThickness,
            String borderCol, float opacity, String[] filters,
            String outputPath) {
        // Three columns: full-height left and right tiles, the middle
        // column split into a two-thirds top and a one-third bottom tile.

        command = new LinkedList<String>();
        // For 720: clip 0 240x720 at (0,0), clip 1 240x480 at (240,0), clip 2 240x240 at
        // (240,480), clip 3 240x720 at (480,0).
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(inputPath1);
        // Crop then scale if an array is given.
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
            // (resx * 2) / 3 multiplies first.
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
        // Clip 1's box starts at x=-6 and is 246 by 480; clip 2's starts at (-6,-6) and is 246
        // square; clip 3's starts at x=-6 and is 246 by 720.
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


        // Fixed output options follow.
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
        // Returns the list in the command field.
        return command;

    }

    /*-   ffmpeg method  - combine all the media -*/
    /**
     * Builds an ffmpeg command that places four clips into one square mosaic
     * of cellSize x cellSize, each clip optionally cropped, scaled and framed
     * with a border.
     * Each diff array holds x, y, (unused here), width and height of the crop.
     */

    public List<String> layout35Command(Context mContext, int cellSize, String path0, String path1, String path2, String path3, float[] diff0, float[] diff1, float[] diff2, float[] diff3, int border, String conf_color, float conf_opacity,  String[] filterFlags, String outPath)
    {
        // Starts the command field's new list.
        command = new LinkedList<String>();

        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(path0); //arg 1
        // Crop then scale for a non-null array: cropX 2.6 gives an offset of 5.
        if(diff0!=null) {
            cropX = Math.abs(diff0[0]);
            cropY = Math.abs(diff0[1]);
            cropExtra = Math.abs(diff0[2]);
            cropWidth = Math.abs(diff0[3]);
            cropHeight = Math.abs(diff0[4]);
            // " ," + "scale=" gives the same text as " ,scale=".
            scaleFilter0 = " ," +

                    "scale=" + cellSize + "x" + cellSize / 3;

            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " "+"scale=" + cellSize + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path1); //arg 2
        if(diff1!=null) {
            cropX = Math.abs(diff1[0]);
            cropY = Math.abs(diff1[1]);
            cropExtra = Math.abs(diff1[2]);
            cropWidth = Math.abs(diff1[3]);
            cropHeight = Math.abs(diff1[4]);
            scaleFilter1 = " ," +
                    "scale=" + cellSize / 2 + "x" + cellSize * 2 / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " "+"scale=" + cellSize / 2 + "x" + cellSize * 2 / 3;
        }
        command.add("-i");
        command.add(path2); // arg3
        if(diff2!=null) {
            cropX = Math.abs(diff2[0]);
            cropY = Math.abs(diff2[1]);
            cropExtra = Math.abs(diff2[2]);
            cropWidth = Math.abs(diff2[3]);
            cropHeight = Math.abs(diff2[4]);
            scaleFilter2 = " ," +
                    "scale=" + cellSize / 2 + "x" + cellSize / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " "+"scale=" + cellSize / 2 + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path3); // arg4
        if(diff3!=null) {
            cropX = Math.abs(diff3[0]);
            cropY = Math.abs(diff3[1]);
            cropExtra = Math.abs(diff3[2]);
            cropWidth = Math.abs(diff3[3]);
            cropHeight = Math.abs(diff3[4]);
            scaleFilter3 = " ," +
                    "scale=" + cellSize / 2 + "x" + cellSize / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter3 = " ";
            scaleFilter3 = " "+"scale=" + cellSize / 2 + "x" + cellSize / 3;
        }
        // 15-second output limit.
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // For cellSize 600 the tiles are: clip 0 600x200 at (0,0), clip 1 300x400 at (0,200), clip
        // 2 300x200 at (300,200) and clip 3 300x200 at (300,400). Later overlays are drawn over
        // earlier ones. A box placed at -border and enlarged by border pushes that edge outside
        // the clip's frame, so where tiles meet only one line shows. With border 6, clip 1's box
        // is (1200+18)/3 = 406 high and runs from y=-6 to 400. cellSize should be a multiple of 6.
        // With 500 the heights become 166 and 333 and tiles start at y 166 and 333, which leaves
        // rows where the base shows through.
        command.add(
                "nullsrc=size=" + cellSize + "x" + cellSize + "[base];" + //create base layer

                        "[0:v] setpts=PTS-STARTPTS," +
                        filterFlags[0]+cropFilter0+scaleFilter0 +",drawbox=x=0:y=0" + ":" +
                        "width=" + cellSize + ":" +
                        "height=" + cellSize / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," +
                        filterFlags[1]+cropFilter1+scaleFilter1 +",drawbox=x=0:y=" + (-border) + ":" +
                        "width=" + cellSize / 2 + ":" +
                        "height=" + (cellSize * 2 + border * 3) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[lowerleft];" +

                        "[2:v] setpts=PTS-STARTPTS," +
                        filterFlags[2]+cropFilter2+scaleFilter2 + ",drawbox=x=" + (-border) + ":y=" + (-border) + ":" +
                        "width=" + (cellSize + border * 2) / 2 + ":" +
                        "height=" + (border * 3 + cellSize) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[middleright];" +

                        "[3:v] setpts=PTS-STARTPTS," +
                        filterFlags[3]+cropFilter3+scaleFilter3 + ",drawbox=x=" + (-border) + ":y=" + (-border) + ":" +
                        "width=" + (cellSize + border * 2) / 2 + ":" +
                        "height=" + (border * 3 + cellSize) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[lowerright];" +

                        "[base][upperleft] overlay [tmp1];" +
                        "[tmp1][lowerleft] overlay=y="+cellSize/3+"[tmp2];" +
                        "[tmp2][middleright] overlay=x="+cellSize/2+":y="+cellSize/3+"[tmp3];" +
                        "[tmp3][lowerright]overlay=x="+cellSize/2+":y="+cellSize*2/3
        );
        // Fixed output options follow.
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
        command.add(outPath);

        // Returns the list in the command field.
        return command;
    }
    /**
     * Same steps, arguments and preconditions as layout35Command, with another layout.
     * For cellSize 600: clip 0 is 300x400 at (0,0), clip 1 300x200 at (300,0), clip 2 300x200 at
     * (300,200) and clip 3 600x200 at (0,400).
     */
    public List<String> layout36Command(Context mContext, int cellSize, String path0, String path1, String path2, String path3, float[] diff0, float[] diff1, float[] diff2, float[] diff3, int border, String conf_color, float conf_opacity,  String[] filterFlags, String outPath)
    {
        // Starts the command field's new list.
        command = new LinkedList<String>();

        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(path0); //arg 1
        // Crop values are read only when the array is non-null.
        if(diff0!=null) {
            cropX = Math.abs(diff0[0]);
            cropY = Math.abs(diff0[1]);
            cropExtra = Math.abs(diff0[2]);
            cropWidth = Math.abs(diff0[3]);
            cropHeight = Math.abs(diff0[4]);
            scaleFilter0 = " ," +

                    "scale=" + cellSize/2 + "x" + cellSize * 2/3;

            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " "+"scale=" + cellSize/2 + "x" + cellSize * 2/3;
        }
        command.add("-i");
        command.add(path1); //arg 2
        if(diff1!=null) {
            cropX = Math.abs(diff1[0]);
            cropY = Math.abs(diff1[1]);
            cropExtra = Math.abs(diff1[2]);
            cropWidth = Math.abs(diff1[3]);
            cropHeight = Math.abs(diff1[4]);
            scaleFilter1 = " ," +
                    "scale=" + cellSize / 2 + "x" + cellSize / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " "+"scale=" + cellSize / 2 + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path2); // arg3
        if(diff2!=null) {
            cropX = Math.abs(diff2[0]);
            cropY = Math.abs(diff2[1]);
            cropExtra = Math.abs(diff2[2]);
            cropWidth = Math.abs(diff2[3]);
            cropHeight = Math.abs(diff2[4]);
            scaleFilter2 = " ," +
                    "scale=" +  cellSize / 2 + "x" + cellSize / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " "+"scale=" + cellSize / 2 + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path3); // arg4
        if(diff3!=null) {
            cropX = Math.abs(diff3[0]);
            cropY = Math.abs(diff3[1]);
            cropExtra = Math.abs(diff3[2]);
            cropWidth = Math.abs(diff3[3]);
            cropHeight = Math.abs(diff3[4]);
            scaleFilter3 = " ," +
                    "scale=" +  cellSize + "x" + cellSize / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter3 = " ";
            scaleFilter3 = " "+"scale=" + cellSize + "x" + cellSize / 3;
        }
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // For border 6 and cellSize 600: clip 1's box starts at x=-6 and is 306 by 200; clip 2's
        // starts at (-6,-6) and is 306 by 206; clip 3's starts at y=-6 and is 600 by 206.
        command.add(
                "nullsrc=size=" + cellSize + "x" + cellSize + "[base];" + //create base layer

                        "[0:v] setpts=PTS-STARTPTS," +
                        filterFlags[0]+cropFilter0+scaleFilter0 +",drawbox=x=0:y=0" + ":" +
                        "width=" + cellSize /2+ ":" +
                        "height=" + cellSize * 2/3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," +
                        filterFlags[1]+cropFilter1+scaleFilter1 +",drawbox=x=" + (-border) + ":y=" + 0 + ":" +
                        "width=" + (cellSize + border * 2) / 2 + ":" +
                        "height=" + (cellSize /3) + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[upperright];" +

                        "[2:v] setpts=PTS-STARTPTS," +
                        filterFlags[2]+cropFilter2+scaleFilter2 + ",drawbox=x=" + (-border) + ":y=" + (-border) + ":" +
                        "width=" + (cellSize + border * 2) / 2 + ":" +
                        "height=" + (border * 3 + cellSize) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[middleright];" +

                        "[3:v] setpts=PTS-STARTPTS," +
                        filterFlags[3]+cropFilter3+scaleFilter3 + ",drawbox=x=0:y=" + (-border) + ":" +
                        "width=" + cellSize + ":" +
                        "height=" + (border * 3 + cellSize) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[lowerleft];" +

                        "[base][upperleft] overlay [tmp1];" +
                        "[tmp1][upperright] overlay=x="+cellSize/2+"[tmp2];" +
                        "[tmp2][middleright] overlay=x="+cellSize/2+":y="+cellSize/3+"[tmp3];" +
                        "[tmp3][lowerleft]overlay=y="+cellSize*2/3
        );
        // Fixed output options follow.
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
        command.add(outPath);

        // Returns the list in the command field.
        return command;
    }
    /**
     * Same steps as layout35Command. For cellSize 600: clip 0 is 300x200 at (0,0),
     * clip 1 300x200 at (0,200), clip 2 600x200 at (0,400) and clip 3 300x400 at (300,0).
     */
    public List<String> layout37Command(Context mContext, int cellSize, String path0, String path1, String path2, String path3, float[] diff0, float[] diff1, float[] diff2, float[] diff3, int border, String conf_color, float conf_opacity,  String[] filterFlags, String outPath)
    {
        // Starts the command field's new list.
        command = new LinkedList<String>();

        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(path0); //arg 1
        // Crop then scale if an array is given.
        if(diff0!=null) {
            cropX = Math.abs(diff0[0]);
            cropY = Math.abs(diff0[1]);
            cropExtra = Math.abs(diff0[2]);
            cropWidth = Math.abs(diff0[3]);
            cropHeight = Math.abs(diff0[4]);
            scaleFilter0 = " ," +

                    "scale=" + cellSize/2 + "x" + cellSize / 3;

            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " "+"scale=" + cellSize/2 + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path1); //arg 2
        if(diff1!=null) {
            cropX = Math.abs(diff1[0]);
            cropY = Math.abs(diff1[1]);
            cropExtra = Math.abs(diff1[2]);
            cropWidth = Math.abs(diff1[3]);
            cropHeight = Math.abs(diff1[4]);
            scaleFilter1 = " ," +
                    "scale=" + cellSize / 2 + "x" + cellSize / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " "+"scale=" + cellSize / 2 + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path2); // arg3
        if(diff2!=null) {
            cropX = Math.abs(diff2[0]);
            cropY = Math.abs(diff2[1]);
            cropExtra = Math.abs(diff2[2]);
            cropWidth = Math.abs(diff2[3]);
            cropHeight = Math.abs(diff2[4]);
            scaleFilter2 = " ," +
                    "scale=" + cellSize  + "x" + cellSize / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " "+"scale=" + cellSize  + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path3); // arg4
        if(diff3!=null) {
            cropX = Math.abs(diff3[0]);
            cropY = Math.abs(diff3[1]);
            cropExtra = Math.abs(diff3[2]);
            cropWidth = Math.abs(diff3[3]);
            cropHeight = Math.abs(diff3[4]);
            scaleFilter3 = " ," +
                    "scale=" +  cellSize/2 + "x" + cellSize * 2/3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter3 = " ";
            scaleFilter3 = " "+"scale=" + cellSize/2 + "x" + cellSize * 2/3;
        }
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // For border 6 and cellSize 600: clip 1's box starts at y=-6 and is 300 by 206; clip 2's
        // starts at y=-6 and is 600 by 206; clip 3's starts at x=-6 and is 306 by 400.
        command.add(
                "nullsrc=size=" + cellSize + "x" + cellSize + "[base];" + //create base layer

                        "[0:v] setpts=PTS-STARTPTS," +
                        filterFlags[0]+cropFilter0+scaleFilter0 +",drawbox=x=0:y=0" + ":" +
                        "width=" + cellSize /2+ ":" +
                        "height=" + cellSize /3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," +
                        filterFlags[1]+cropFilter1+scaleFilter1 +",drawbox=x=0:y=" + (-border) + ":" +
                        "width=" +  cellSize / 2 + ":" +
                        "height=" + (cellSize + border *3) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[middleleft];" +

                        "[2:v] setpts=PTS-STARTPTS," +
                        filterFlags[2]+cropFilter2+scaleFilter2 + ",drawbox=x=0:y=" + (-border) + ":" +
                        "width=" + cellSize  + ":" +
                        "height=" + (border * 3 + cellSize) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[lowerleft];" +

                        "[3:v] setpts=PTS-STARTPTS," +
                        filterFlags[3]+cropFilter3+scaleFilter3 + ",drawbox=x=" + (-border) + ":y=" + 0 + ":" +
                        "width=" + (cellSize + border * 2) / 2 + ":" +
                        "height=" + (cellSize * 2 /3) + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[upperright];" +

                        "[base][upperleft] overlay [tmp1];" +
                        "[tmp1][middleleft] overlay=y="+cellSize/3+"[tmp2];" +
                        "[tmp2][lowerleft] overlay=y="+cellSize*2/3+"[tmp3];" +
                        "[tmp3][upperright]overlay=x="+cellSize/2
        );
        // Fixed output options follow.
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
        command.add(outPath);

        // Returns the list in the command field.
        return command;
    }
    /**
     * Same steps as layout35Command. For cellSize 600: clip 0 is 600x200 at (0,0),
     * clip 1 300x200 at (0,200), clip 2 300x200 at (0,400) and clip 3 300x400 at (300,200).
     */
    public List<String> layout38Command(Context mContext, int cellSize, String path0, String path1, String path2, String path3, float[] diff0, float[] diff1, float[] diff2, float[] diff3, int border, String conf_color, float conf_opacity,  String[] filterFlags, String outPath)
    {
        // Starts the command field's new list.
        command = new LinkedList<String>();

        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(path0); //arg 1
        // Crop values are read only when the array is non-null.
        if(diff0!=null) {
            cropX = Math.abs(diff0[0]);
            cropY = Math.abs(diff0[1]);
            cropExtra = Math.abs(diff0[2]);
            cropWidth = Math.abs(diff0[3]);
            cropHeight = Math.abs(diff0[4]);
            scaleFilter0 = " ," +

                    "scale=" + cellSize  + "x" + cellSize / 3;

            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " "+"scale=" + cellSize  + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path1); //arg 2
        if(diff1!=null) {
            cropX = Math.abs(diff1[0]);
            cropY = Math.abs(diff1[1]);
            cropExtra = Math.abs(diff1[2]);
            cropWidth = Math.abs(diff1[3]);
            cropHeight = Math.abs(diff1[4]);
            scaleFilter1 = " ," +
                    "scale=" + cellSize / 2 + "x" + cellSize / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " "+"scale=" + cellSize / 2 + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path2); // arg3
        if(diff2!=null) {
            cropX = Math.abs(diff2[0]);
            cropY = Math.abs(diff2[1]);
            cropExtra = Math.abs(diff2[2]);
            cropWidth = Math.abs(diff2[3]);
            cropHeight = Math.abs(diff2[4]);
            scaleFilter2 = " ," +
                    "scale=" + cellSize  * 1/2 + "x" + cellSize / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " "+"scale=" + cellSize  * 1/2 + "x" + cellSize / 3;
        }
        command.add("-i");
        command.add(path3); // arg4
        if(diff3!=null) {
            cropX = Math.abs(diff3[0]);
            cropY = Math.abs(diff3[1]);
            cropExtra = Math.abs(diff3[2]);
            cropWidth = Math.abs(diff3[3]);
            cropHeight = Math.abs(diff3[4]);
            scaleFilter3 = " ," +
                    "scale=" +  cellSize/2 + "x" + cellSize * 2/3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter3 = " ";
            scaleFilter3 = " "+"scale=" + cellSize/2 + "x" + cellSize * 2/3;
        }
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // For border 6 and cellSize 600: clips 1 and 2 start their boxes at y=-6 and are 300 by
        // 206; clip 3's starts at (-6,-6) and is 306 by (1200+18)/3 = 406.
        command.add(
                "nullsrc=size=" + cellSize + "x" + cellSize + "[base];" + //create base layer

                        "[0:v] setpts=PTS-STARTPTS," +
                        filterFlags[0]+cropFilter0+scaleFilter0 +",drawbox=x=0:y=0" + ":" +
                        "width=" + cellSize  + ":" +
                        "height=" + cellSize /3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," +
                        filterFlags[1]+cropFilter1+scaleFilter1 +",drawbox=x=0:y=" + (-border) + ":" +
                        "width=" +  cellSize /2 + ":" +
                        "height=" + (cellSize + border * 3) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[middleleft];" +

                        "[2:v] setpts=PTS-STARTPTS," +
                        filterFlags[2]+cropFilter2+scaleFilter2 + ",drawbox=x=0:y=" + (-border) + ":" +
                        "width=" + cellSize /2  + ":" +
                        "height=" + (border * 3 + cellSize) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[lowerleft];" +

                        "[3:v] setpts=PTS-STARTPTS," +
                        filterFlags[3]+cropFilter3+scaleFilter3 + ",drawbox=x=" + (-border) + ":y=" + (-border) + ":" +
                        "width=" + (cellSize + border * 2) / 2 + ":" +
                        "height=" + (cellSize * 2 + border * 3) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[upperright];" +

                        "[base][upperleft] overlay [tmp1];" +
                        "[tmp1][middleleft] overlay=y="+cellSize/3+"[tmp2];" +
                        "[tmp2][lowerleft] overlay=y="+cellSize*2/3+"[tmp3];" +
                        "[tmp3][upperright]overlay=x="+cellSize/2+":y="+cellSize/3
        );
        // Fixed output options follow.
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
        command.add(outPath);

        // Returns the list in the command field.
        return command;
    }

}
