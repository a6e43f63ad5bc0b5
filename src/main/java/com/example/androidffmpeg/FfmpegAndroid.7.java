package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import java.util.LinkedList;
import java.util.List;

// Builders for the ffmpeg command lists that lay out several clips in a grid,
// columns, rows or three-clip layouts.
public class FfmpegAndroid extends Activity {

    private String ffmpegPath;
    private List<String> command;
    /**
     * Values of the last cropData read; each builder overwrites them clip by clip.
     */
    float cropX, cropY, cropExtra, cropWidth, cropHeight;
    /**
     * Per-input scale fragments, rebuilt by every builder call before the filter graph is
     * assembled.
     */
    private String scaleFilter0;
    private String scaleFilter1;
    private String scaleFilter2;
    private String scaleFilter3;
    /**
     * Per-input crop fragments. A single blank stands for no crop, so the graph text keeps the
     * same shape either way.
     */
    private String cropFilter0;
    private String cropFilter1;
    private String cropFilter2;
    private String cropFilter3;    
//build Grid command - 4 videos
public List<String> buildGridCommand(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, String mainFile4, float[] cropData0, float[] cropData1, float[] cropData2, float[] cropData3, int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String exportLocale ) {

        // Each call starts a new list, so a list returned earlier is not altered by a later call.
        // The crop and scale fields, though, are overwritten and keep only the values of the last
        // clip handled. filterInput needs one entry per clip, at least four here. setpts restarts
        // every clip at time zero so the overlays line up from the first frame.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
        // cropData needs at least five entries, and entries 0, 1, 3 and 4 feed the filter. Signs
        // are dropped, width and height are truncated, and the x and y offsets are doubled. So
        // {10, 5, _, 300.7, 200} gives crop=300:200:20:10. Crop runs before scale, so these
        // numbers are in source pixels.
        if (cropData0 != null) {
            cropX = Math.abs(cropData0[0]);
            cropY = Math.abs(cropData0[1]);
            cropExtra = Math.abs(cropData0[2]);
            cropWidth = Math.abs(cropData0[3]);
            cropHeight = Math.abs(cropData0[4]);
            // The leading comma chains scale after the crop. Without a crop, the scale follows a
            // blank with no comma. Either way each filterInput entry must be empty or end in a
            // comma, since it sits right after "setpts=PTS-STARTPTS,".
            scaleFilter0 = " ,scale=" + (bboxLength/3) + "x" + bboxLength;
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
            // Integer division sets every cell size. With bboxLength 721, 721/3 is 240, so the
            // three columns cover 720 pixels and a one-pixel strip of canvas stays uncovered.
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

  	 // Placed after every input, -t acts on the output and cuts it at 15 seconds. nullsrc has no
  	 // end of its own, so without this the encode would not stop. Moved before an -i, it would
  	 // limit only that input.
  	 command.add("-t");
         command.add("00:00:15"); 
         command.add("-filter_complex");
         // With bboxLength 720 the clips fill 240x720 cells at x=0 and x=240, and 240x360 cells at
         // x=480, y=0 and at x=480, y=360. Boxes after the first start at -thickness and are that
         // much wider, so the edge beyond the frame is cut off. With thickness 4 that is x=-4 and
         // width (12+720)/3=244. A shared edge is drawn only once, by the neighbouring clip. The
         // last overlay has no output label, so it becomes the video output.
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

        // Video goes through libx264 at the fastest preset. The audio options that follow ask for
        // 44.1 kHz stereo at 128k.
        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
       command.add("-ar");
        command.add(Integer.toString(44100));
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        // "-strict -2" lets ffmpeg use encoders marked experimental.
        command.add("-strict");
        command.add("-2");
        // exportLocale is the output file and must stay the last argument; the options before it
        // apply to that output.
        command.add(exportLocale);

        return command;

}
//build Triple Grid command - 3 videos, one on top and two below


public List<String> buildTripleGridCommand2(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, float[] cropData0, float[] cropData1, float[] cropData2, int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String exportLocale) {

        // Same argument rules as the grid builder: cropData entries hold five values, and
        // filterInput needs three entries, each empty or ending in a comma.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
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
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // With bboxLength 720, clip 0 fills a 720x360 band at the top. Clip 1 fills 480x360 at
        // (0,360) and clip 2 fills 240x360 at (480,360). Clip 1's box starts at y=-thickness with
        // height thickness+360, so its top edge hides under the band's bottom edge. Clip 2 also
        // starts at x=-thickness to hide its left edge.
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

        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
       command.add("-ar");
        command.add(Integer.toString(44100));
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(exportLocale);

        return command;

}
//build Columns command - 4 videos side by side
public List<String> buildColumnsCommand(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, String mainFile4, float[] cropData0, float[] cropData1, float[] cropData2, float[] cropData3, int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String exportLocale) {

        // Same argument rules as the grid builder, with four clips and four filterInput entries.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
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
        
  	 command.add("-t");
         command.add("00:00:15"); 
         command.add("-filter_complex");
         // With bboxLength 720 the four cells are 180x720 at x=0, 180, 360 and 540. Widths of
         // (4*thickness+bboxLength)/4 equal thickness plus a quarter, because the 4*thickness
         // divides out exactly. If bboxLength is not a multiple of four, say 722, the cells stay
         // 180 wide and the last two columns show bare canvas.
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

        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
       command.add("-ar");
        command.add(Integer.toString(44100));
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(exportLocale);

        return command;

}
//build Trio command - 3 videos, one on the left and two on the right

public List<String> buildTrioCommand(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, float[] cropData0, float[] cropData1, float[] cropData2,  int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String exportLocale) {

        // Same argument rules as the grid builder, with three clips and three filterInput entries.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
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
        
        command.add("-t");
        command.add("00:00:15");
        command.add("-filter_complex");
        // With bboxLength 720, clip 0 fills the left 360x720 half. Clip 1 fills 360x480 at
        // (360,0), since 2*720/3 is 480. Clip 2 fills 360x240 at (360,480). Clip 2's box height is
        // (3*thickness+720)/3, which is thickness+240, so its top edge is pushed above the frame.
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
         

        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
       command.add("-ar");
        command.add(Integer.toString(44100));
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(exportLocale);

        return command;

}

//build Rows command - 4 videos stacked
public List<String> buildRowsCommand(Context context, int bboxLength, String mainFile, String mainFile2, String mainFile3, String mainFile4, float[] cropData0, float[] cropData1, float[] cropData2, float[] cropData3, int thickness, String cropBoxColor, float cropBoxTransparency, String[] filterInput, String exportLocale) {

        // Same argument rules as the grid builder, with four clips stacked top to bottom.
        command = new LinkedList<String>();
        command.add(ffmpegPath);
        command.add("-y");
        command.add("-i");
        command.add(mainFile);
        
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
        
         command.add("-t");
         command.add("00:00:15"); 
         command.add("-filter_complex");
         // With bboxLength 720 the rows are 720x180 at y=0, 180, 360 and 540. Rows after the first
         // start their box at y=-thickness, so only the first row draws a top edge.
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

        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
       command.add("-ar");
        command.add(Integer.toString(44100));
        command.add("-ac");
        command.add("2");
        command.add("-ab");
        command.add("128k");
        command.add("-strict");
        command.add("-2");
        command.add(exportLocale);

        return command;

}
}
