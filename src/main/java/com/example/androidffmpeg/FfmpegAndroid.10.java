package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import java.util.LinkedList;
import java.util.List;

/**
 * Assembles ffmpeg argument lists for four-clip square mosaics; nothing here runs them. The crop
 * and filter fields are scratch state shared by every build call, so calls on one instance must
 * not overlap.
 */
public class FfmpegAndroid extends Activity{

    /**
     * Becomes the first element of every command, so it must be set before any build method is
     * called.
     */
    private String ffmpegPath;
    /**
     * Replaced by a new list on each call, so a list returned earlier is not changed by later
     * calls.
     */
    private List<String> command;

    /**
     * Each build method assigns all eight filter strings in both branches, so nothing from a
     * previous call leaks into the next command.
     */
    private String cropFilter0;
    private String cropFilter1;
    private String cropFilter2;
    private String cropFilter3;
    private String scaleFilter0;
    private String scaleFilter1;
    private String scaleFilter2;
    private String scaleFilter3;
    /**
     * Overwritten for each clip in turn; after a call only the last non-null diff's values remain.
     */
    float cropX;
    float cropY;
    float cropExtra;
    float cropWidth;
    float cropHeight;


    /*-   ffmpeg method  - combine all the media -*/
    /**
     * Builds an ffmpeg command that places four clips into one square mosaic
     * of cellSize x cellSize, each clip optionally cropped, scaled and framed
     * with a border.
     * Each diff array holds x, y, (unused here), width and height of the crop.
     */

    public List<String> buildLowerLeftMosaicCommand(Context mContext, int cellSize, String path0, String path1, String path2, String path3, float[] diff0, float[] diff1, float[] diff2, float[] diff3, int border, String conf_color, float conf_opacity,  String[] filterFlags, String outPath)
    {
        command = new LinkedList<String>();

        command.add(ffmpegPath);
        // -y overwrites outPath without asking, so ffmpeg never stops to wait for an answer.
        command.add("-y");
        command.add("-i");
        command.add(path0); //arg 1
        // A null diff means no crop. cropFilter becomes a blank and the scale string gets no
        // leading comma, so the chain goes from filterFlags straight to scale. A non-null diff
        // needs at least five elements, because index 4 is read.
        if(diff0!=null) {
            // Math.abs drops the sign, so negative offsets or sizes are used as positive values.
            cropX = Math.abs(diff0[0]);
            cropY = Math.abs(diff0[1]);
            cropExtra = Math.abs(diff0[2]);
            cropWidth = Math.abs(diff0[3]);
            cropHeight = Math.abs(diff0[4]);
            // The leading comma joins scale to the crop built below. The clip is forced to its
            // tile size whatever the crop gave, e.g. 600x200 for cellSize 600.
            scaleFilter0 = " ," +

                    "scale=" + cellSize + "x" + cellSize / 3;

            // Only the offsets are doubled; width and height are used as given. The casts
            // truncate, so diff {10, 20, _, 320.9, 240} gives crop=320:240:20:40.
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
                    "scale=" + cellSize * 2 / 3 + "x" + cellSize * 2 / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " "+"scale=" + cellSize * 2 / 3 + "x" + cellSize * 2 / 3;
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
        // Placed after the last input, so it limits the output. nullsrc never ends, so this 15
        // second limit is what stops encoding.
        command.add("-t");
        command.add("00:00:15");
        // filterFlags needs at least four entries. Each entry is pasted in with no separator
        // before the crop or scale, so it must be empty or end with a comma. setpts resets every
        // clip to start at zero so the four tiles play in step.
        command.add("-filter_complex");
        // For cellSize 600 the tiles are: clip 0 600x200 at (0,0), clip 1 400x400 at (0,200), clip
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
                        "width=" + cellSize * 2 / 3 + ":" +
                        "height=" + (cellSize * 2 + border * 3) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[lowerleft];" +

                        "[2:v] setpts=PTS-STARTPTS," +
                        filterFlags[2]+cropFilter2+scaleFilter2 + ",drawbox=x=0:y=" + (-border) + ":" +
                        "width=" + cellSize / 2 + ":" +
                        "height=" + (border * 3 + cellSize) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[middleright];" +

                        "[3:v] setpts=PTS-STARTPTS," +
                        filterFlags[3]+cropFilter3+scaleFilter3 + ",drawbox=x=0:y=" + (-border) + ":" +
                        "width=" + cellSize / 2 + ":" +
                        "height=" + (border * 3 + cellSize) / 3 + ":" +
                        "thickness=" + border + ":" +
                        "color=" + conf_color + "@" + conf_opacity + "" +
                        "[lowerright];" +

                        "[base][upperleft] overlay [tmp1];" +
                        "[tmp1][lowerleft] overlay=y="+cellSize/3+"[tmp2];" +
                        "[tmp2][middleright] overlay=x="+cellSize/2+":y="+cellSize/3+"[tmp3];" +
                        "[tmp3][lowerright]overlay=x="+cellSize/2+":y="+cellSize*2/3
        );
        // ultrafast gives up compression for encoding speed.
        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
        // These set 44.1 kHz stereo at 128 kbit/s for any audio stream that reaches the output.
        command.add("-ar");
        command.add("44100");
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        // -strict -2 lets ffmpeg use encoders it marks experimental.
        command.add("-strict");
        command.add("-2");
        // Must stay last: ffmpeg takes the final plain argument as the output file and applies the
        // preceding output options to it.
        command.add(outPath);

        return command;
    }
    /**
     * Same steps, arguments and preconditions as buildLowerLeftMosaicCommand, with another layout.
     * For cellSize 600: clip 0 is 300x400 at (0,0), clip 1 300x200 at (300,0), clip 2 300x200 at
     * (300,200) and clip 3 600x200 at (0,400).
     */
    public List<String> buildUpperRightMosaicCommand(Context mContext, int cellSize, String path0, String path1, String path2, String path3, float[] diff0, float[] diff1, float[] diff2, float[] diff3, int border, String conf_color, float conf_opacity,  String[] filterFlags, String outPath)
    {
        command = new LinkedList<String>();

        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(path0); //arg 1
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
        // Clips 1 and 2 hide their left edge, and clips 2 and 3 hide their top edge. The shared
        // lines come from the tile to the left or above. With border 6, clip 1's box is (600+12)/2
        // = 306 wide, from x=-6 to 300.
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

        return command;
    }
    /**
     * Same steps as buildLowerLeftMosaicCommand. For cellSize 600: clip 0 is 300x200 at (0,0),
     * clip 1 300x200 at (0,200), clip 2 600x200 at (0,400) and clip 3 300x400 at (300,0).
     */
    public List<String> buildMiddleLeftMosaicCommand(Context mContext, int cellSize, String path0, String path1, String path2, String path3, float[] diff0, float[] diff1, float[] diff2, float[] diff3, int border, String conf_color, float conf_opacity,  String[] filterFlags, String outPath)
    {
        command = new LinkedList<String>();

        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(path0); //arg 1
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
        // Clips 1 and 2 hide their top edge. Clip 3 hides only its left edge and keeps its top,
        // because it starts at y=0. With border 6 its box is 306 wide, from x=-6 to 300.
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

        return command;
    }
    /**
     * Same steps as buildLowerLeftMosaicCommand. For cellSize 600: clip 0 is 600x200 at (0,0),
     * clip 1 300x200 at (0,200), clip 2 300x200 at (0,400) and clip 3 300x400 at (300,200).
     */
    public List<String> buildSplitMosaicCommand(Context mContext, int cellSize, String path0, String path1, String path2, String path3, float[] diff0, float[] diff1, float[] diff2, float[] diff3, int border, String conf_color, float conf_opacity,  String[] filterFlags, String outPath)
    {
        command = new LinkedList<String>();

        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(path0); //arg 1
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
        // Clip 3 hides both its left and its top edge, because clip 0 above it and clips 1 and 2
        // to its left already draw those lines. With cellSize 600 and border 6 its box is 306x406,
        // from (-6,-6) to (300,400).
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

        return command;
    }

}
