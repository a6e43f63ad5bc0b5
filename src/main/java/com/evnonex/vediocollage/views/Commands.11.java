package com.evnonex.vediocollage.views;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evnonex.vediocollage.activities.CollageVideoActivity;

/**
 * Holds ffmpeg argument builders. Each array leaves out the program name, and -y lets ffmpeg
 * overwrite outputPath without asking.
 */
public class Commands extends Activity {

    /**
     * Filter fragments from the most recent build call. Every call overwrites them.
     */
    public static String cropFilter1;
    public static String cropFilter2;
    public static String cropFilter3;
    public static String cropFilter4;
    public static String scaleFilter1;
    public static String scaleFilter2;
    public static String scaleFilter3;
    public static String scaleFilter4;

    // Crop parameters are read as x, y, (third value), width, height.
    public static float cropX;
    public static float cropY;
    public static float cropM;
    public static float cropWidth;
    public static float cropHeight;

    /**
     * Builds ffmpeg arguments for four inputs tiled on a square canvas of formatValue pixels.
     * filters needs four entries, and each must be empty or end in a comma because it sits between
     * setpts and the crop or scale. -t follows every -i, so it caps the output length rather than
     * one input.
     */
    public static String[] buildFourStreamCollageArgs(int formatValue,
                                                      String streamPath1, String streamPath2, String streamPath3, String streamPath4,
                                                      float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
                                                      int borderThickness, String borderHexColor, float borderOpacity,
                                                      String[] filters, String outputPath,
                                                      int scaleFactor1, int scaleFactor2, int scaleFactor3, int scaleFactor4,
                                                      int totalDuration) {

        // When cropParams is not null it needs at least five values, and their signs are dropped.
        // The values land in the shared static fields, so after the call those fields hold the
        // last non-null stream's values.
        if (cropParams1 != null) {
            cropX=Math.abs(cropParams1[0]);
            cropY=Math.abs(cropParams1[1]);
            cropM=Math.abs(cropParams1[2]);
            cropWidth=Math.abs(cropParams1[3]);
            cropHeight=Math.abs(cropParams1[4]);

            // The leading comma joins scale to the crop before it. In the null branch the crop is
            // only a space, so scale starts without a comma.
            scaleFilter1 = " ,scale="+(formatValue/2) + "x"+(formatValue/3);
            // Only the offsets are doubled; width and height are used as given. For
            // {10,20,_,300,200} this gives crop=300:200:20:40, and fractions are truncated by the
            // int casts.
            cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(formatValue/2) + "x"+(formatValue/3);
        }
        if (cropParams2 != null) {
            cropX=Math.abs(cropParams2[0]);
            cropY=Math.abs(cropParams2[1]);
            cropM=Math.abs(cropParams2[2]);
            cropWidth=Math.abs(cropParams2[3]);
            cropHeight=Math.abs(cropParams2[4]);

            scaleFilter2 = " ,scale="+(formatValue/2) + "x"+(formatValue*2/3);
            cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(formatValue/2) + "x"+(formatValue*2/3);
        }
        if (cropParams3 != null) {
            cropX=Math.abs(cropParams3[0]);
            cropY=Math.abs(cropParams3[1]);
            cropM=Math.abs(cropParams3[2]);
            cropWidth=Math.abs(cropParams3[3]);
            cropHeight=Math.abs(cropParams3[4]);

            scaleFilter3 = " ,scale="+(formatValue/2) + "x"+(formatValue*2/3);
            cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(formatValue/2) + "x"+(formatValue*2/3);
        }
        if (cropParams4 != null) {
            cropX=Math.abs(cropParams4[0]);
            cropY=Math.abs(cropParams4[1]);
            cropM=Math.abs(cropParams4[2]);
            cropWidth=Math.abs(cropParams4[3]);
            cropHeight=Math.abs(cropParams4[4]);

            scaleFilter4 = " ,scale="+(formatValue/2) + "x"+(formatValue/3);
            cropFilter4 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale="+(formatValue/2) + "x"+(formatValue/3);
        }
        // Tile layout for formatValue 720: input 0 is 360x240 at (0,0), input 1 is 360x480 at
        // (0,240), input 2 is 360x480 at (360,0) and input 3 is 360x240 at (360,480). The pad
        // labels name filter outputs, not screen positions. Sizes use integer division, so with
        // 1000 the rows are 333 and 666 high and the bottom pixel row of the canvas stays
        // uncovered.
        return new String[]{
                "-y", "-i", streamPath1, "-i", streamPath2, "-i", streamPath3, "-i", streamPath4, "-t", "" + totalDuration,
                "-filter_complex",
                "nullsrc=size="+formatValue+"x"+formatValue
                        + " [base];"
                        + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+(formatValue/2)+":height="+(formatValue/3)+":thickness="+borderThickness+":color=" + borderHexColor + "@" + borderOpacity + " [upperleft];"
                        + "[1:v] setpts=PTS-STARTPTS," +filters[1]+cropFilter2+scaleFilter2+ ",drawbox=x=0:y="+(-borderThickness)+":width="+(formatValue/2)+":height="+((formatValue*2)+(3*borderThickness))/3+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [upperright];"
                        + "[2:v] setpts=PTS-STARTPTS," + filters[2]+cropFilter3+scaleFilter3+ ",drawbox=x="+(-borderThickness)+":y=0:width="+(formatValue+(2*borderThickness))/2+":height="+(formatValue*2/3)+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerleft];"
                        + "[3:v] setpts=PTS-STARTPTS," + filters[3]+cropFilter4+scaleFilter4+ ",drawbox=x="+(-borderThickness)+":y="+(-borderThickness)+":width="+(formatValue+(2*borderThickness))/2+":height="+((formatValue+(3*borderThickness))/3)+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerright];"

                        + "[base][upperleft] overlay [tmp1];"
                        + "[tmp1][upperright] overlay=y=" + (formatValue/3)
                        + " [tmp2];"

                        + "[tmp2][lowerleft] overlay=x=" + (formatValue/2)
                        + " [tmp3];"
                        + "[tmp3][lowerright] overlay=x=" + (formatValue/2) + ":y=" + ((formatValue*2)/3),
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2","-vb","20M", outputPath};
    }

    /**
     * Two-input version stacking the streams vertically. filters needs two entries that follow the
     * same comma rule.
     */
    public static String[] buildTwoStreamCollageArgs(int formatValue,
                                                     String streamPath1, String streamPath2,
                                                     float[] cropParams1, float[] cropParams2,
                                                     int borderThickness, String borderHexColor, float borderOpacity,
                                                     String[] filters, String outputPath,
                                                     int scaleFactor1, int scaleFactor2,
                                                     int totalDuration) {

        if (cropParams1 != null) {
            cropX=Math.abs(cropParams1[0]);
            cropY=Math.abs(cropParams1[1]);
            cropM=Math.abs(cropParams1[2]);
            cropWidth=Math.abs(cropParams1[3]);
            cropHeight=Math.abs(cropParams1[4]);

            scaleFilter1 = " ,scale="+(formatValue) + "x"+((formatValue)/2);
            cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(formatValue) + "x"+((formatValue)/2);
        }
        if (cropParams2 != null) {
            cropX=Math.abs(cropParams2[0]);
            cropY=Math.abs(cropParams2[1]);
            cropM=Math.abs(cropParams2[2]);
            cropWidth=Math.abs(cropParams2[3]);
            cropHeight=Math.abs(cropParams2[4]);

            scaleFilter2 = " ,scale="+(formatValue) + "x"+((formatValue)/2);
            cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(formatValue) + "x"+(formatValue/2);
        }


        // Each input fills the full width and half the height. For 720 both tiles are 720x360, and
        // the second is placed at y=360 with its box at y=-4 and height (720+8)/2=364 when the
        // thickness is 4.
        return new String[]{
                "-y", "-i", streamPath1, "-i", streamPath2, "-t", ""+totalDuration,
                "-filter_complex", "nullsrc=size="+formatValue+"x"+formatValue + " [base];"
                        + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+formatValue+":height="+(formatValue/2)+":thickness="+borderThickness+":color=" + borderHexColor + "@" + borderOpacity + " [upperleft];"
                        + "[1:v] setpts=PTS-STARTPTS," + filters[1] +cropFilter2+scaleFilter2+ ",drawbox=x=0:y="+(-borderThickness)+":width="+formatValue+":height="+((formatValue)+(2*borderThickness))/2+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerleft];"
                        + "[base][upperleft] overlay [tmp1];"
                        + "[tmp1][lowerleft] overlay=y=" + (formatValue/2)
                        + "",
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2","-vb","20M", outputPath};

    }

    /**
     * Four inputs with the tall tiles swapped to the opposite corners.
     */
    public static String[] buildFourStreamCollageAltArgs(int formatValue,
                                                         String streamPath1, String streamPath2, String streamPath3, String streamPath4,
                                                         float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
                                                         int borderThickness, String borderHexColor, float borderOpacity,
                                                         String[] filters, String outputPath,
                                                         int scaleFactor1, int scaleFactor2, int scaleFactor3, int scaleFactor4,

                                                         int totalDuration) {

        if (cropParams1 != null) {
            cropX=Math.abs(cropParams1[0]);
            cropY=Math.abs(cropParams1[1]);
            cropM=Math.abs(cropParams1[2]);
            cropWidth=Math.abs(cropParams1[3]);
            cropHeight=Math.abs(cropParams1[4]);

            scaleFilter1 = " ,scale="+(formatValue/2) + "x"+(formatValue*2/3);
            cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(formatValue/2) + "x"+(formatValue*2/3);
        }
        if (cropParams2 != null) {
            cropX=Math.abs(cropParams2[0]);
            cropY=Math.abs(cropParams2[1]);
            cropM=Math.abs(cropParams2[2]);
            cropWidth=Math.abs(cropParams2[3]);
            cropHeight=Math.abs(cropParams2[4]);

            scaleFilter2 = " ,scale="+(formatValue/2) + "x"+(formatValue/3);
            cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(formatValue/2) + "x"+(formatValue/3);
        }
        if (cropParams3 != null) {
            cropX=Math.abs(cropParams3[0]);
            cropY=Math.abs(cropParams3[1]);
            cropM=Math.abs(cropParams3[2]);
            cropWidth=Math.abs(cropParams3[3]);
            cropHeight=Math.abs(cropParams3[4]);

            scaleFilter3 = " ,scale="+(formatValue/2) + "x"+(formatValue/3);
            cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(formatValue/2) + "x"+(formatValue/3);
        }
        if (cropParams4 != null) {
            cropX=Math.abs(cropParams4[0]);
            cropY=Math.abs(cropParams4[1]);
            cropM=Math.abs(cropParams4[2]);
            cropWidth=Math.abs(cropParams4[3]);
            cropHeight=Math.abs(cropParams4[4]);

            scaleFilter4 = " ,scale="+(formatValue/2) + "x"+(formatValue*2/3);
            cropFilter4 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale="+(formatValue/2) + "x"+(formatValue*2/3);
        }

        // Layout for 720: input 0 is 360x480 at (0,0), input 1 is 360x240 at (0,480), input 2 is
        // 360x240 at (360,0) and input 3 is 360x480 at (360,240). Borders on shared edges are
        // pushed outside the later tile the same way as in the first four-stream layout.
        return new String[]{
                "-y", "-i", streamPath1, "-i", streamPath2, "-i", streamPath3, "-i", streamPath4, "-t", "" + totalDuration,
                "-filter_complex",
                "nullsrc=size="+formatValue+"x"+formatValue
                        + " [base];"
                        + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+(formatValue/2)+":height="+(formatValue*2/3)+":thickness="+borderThickness+":color=" + borderHexColor + "@" + borderOpacity + " [upperleft];"
                        + "[1:v] setpts=PTS-STARTPTS," +filters[1]+cropFilter2+scaleFilter2+ ",drawbox=x=0:y="+(-borderThickness)+":width="+(formatValue/2)+":height="+((formatValue)+(3*borderThickness))/3+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [upperright];"
                        + "[2:v] setpts=PTS-STARTPTS," + filters[2]+cropFilter3+scaleFilter3+ ",drawbox=x="+(-borderThickness)+":y=0:width="+(formatValue+(2*borderThickness))/2+":height="+formatValue/3+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerleft];"
                        + "[3:v] setpts=PTS-STARTPTS," + filters[3]+cropFilter4+scaleFilter4+ ",drawbox=x="+(-borderThickness)+":y="+(-borderThickness)+":width="+(formatValue+(2*borderThickness))/2+":height="+(((formatValue*2)+(3*borderThickness))/3)+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerright];"

                        + "[base][upperleft] overlay [tmp1];"
                        + "[tmp1][upperright] overlay=y=" + (formatValue*2/3)
                        + " [tmp2];"

                        + "[tmp2][lowerleft] overlay=x=" + (formatValue/2)
                        + " [tmp3];"
                        + "[tmp3][lowerright] overlay=x=" + (formatValue/2) + ":y=" + (formatValue/3),
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2","-vb","20M" , outputPath};
    }

    /**
     * Four inputs in two rows: a wide and a narrow tile on top, and a narrow and a wide tile
     * below.
     */
    public static String[] buildFourStreamWideCollageArgs(int formatValue,
                                                          String streamPath1, String streamPath2, String streamPath3, String streamPath4,
                                                          float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
                                                          int borderThickness, String borderHexColor, float borderOpacity,
                                                          String[] filters, String outputPath,
                                                          int scaleFactor1, int scaleFactor2, int scaleFactor3, int scaleFactor4,
                                                          int totalDuration) {

        if (cropParams1 != null) {
            cropX=Math.abs(cropParams1[0]);
            cropY=Math.abs(cropParams1[1]);
            cropM=Math.abs(cropParams1[2]);
            cropWidth=Math.abs(cropParams1[3]);
            cropHeight=Math.abs(cropParams1[4]);

            scaleFilter1 = " ,scale="+(formatValue*2/3) + "x"+(formatValue/2);
            cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(formatValue*2/3) + "x"+(formatValue/2);
        }
        if (cropParams2 != null) {
            cropX=Math.abs(cropParams2[0]);
            cropY=Math.abs(cropParams2[1]);
            cropM=Math.abs(cropParams2[2]);
            cropWidth=Math.abs(cropParams2[3]);
            cropHeight=Math.abs(cropParams2[4]);

            scaleFilter2 = " ,scale="+(formatValue/3) + "x"+(formatValue/2);
            cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(formatValue/3) + "x"+(formatValue/2);
        }
        if (cropParams3 != null) {
            cropX=Math.abs(cropParams3[0]);
            cropY=Math.abs(cropParams3[1]);
            cropM=Math.abs(cropParams3[2]);
            cropWidth=Math.abs(cropParams3[3]);
            cropHeight=Math.abs(cropParams3[4]);

            scaleFilter3 = " ,scale="+(formatValue/3) + "x"+(formatValue/2);
            cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(formatValue/3) + "x"+(formatValue/2);
        }
        if (cropParams4 != null) {
            cropX=Math.abs(cropParams4[0]);
            cropY=Math.abs(cropParams4[1]);
            cropM=Math.abs(cropParams4[2]);
            cropWidth=Math.abs(cropParams4[3]);
            cropHeight=Math.abs(cropParams4[4]);

            scaleFilter4 = " ,scale="+(formatValue*2/3) + "x"+(formatValue/2);
            cropFilter4 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale="+(formatValue*2/3) + "x"+(formatValue/2);
        }

        // Layout for 720: input 0 is 480x360 at (0,0), input 1 is 240x360 at (480,0), input 2 is
        // 240x360 at (0,360) and input 3 is 480x360 at (240,360). Here the shared edges are the
        // left and top sides, so those offsets are negative.
        return new String[]{
                "-y", "-i", streamPath1, "-i", streamPath2, "-i", streamPath3, "-i", streamPath4, "-t", "" + totalDuration,
                "-filter_complex",
                "nullsrc=size="+formatValue+"x"+formatValue
                        + " [base];"
                        + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+(formatValue*2/3)+":height="+(formatValue/2)+":thickness="+borderThickness+":color=" + borderHexColor + "@" + borderOpacity + " [upperleft];"
                        + "[1:v] setpts=PTS-STARTPTS," +filters[1]+cropFilter2+scaleFilter2+ ",drawbox=x="+(-borderThickness)+":y=0:width="+((formatValue)+(3*borderThickness))/3+":height="+(formatValue/2)+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [upperright];"
                        + "[2:v] setpts=PTS-STARTPTS," + filters[2]+cropFilter3+scaleFilter3+ ",drawbox=x=0:y="+(-borderThickness)+":width="+(formatValue/3)+":height="+(formatValue+(2*borderThickness))/2+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerleft];"
                        + "[3:v] setpts=PTS-STARTPTS," + filters[3]+cropFilter4+scaleFilter4+ ",drawbox=x="+(-borderThickness)+":y="+(-borderThickness)+":width="+((formatValue*2)+(3*borderThickness))/3+":height="+(formatValue+(2*borderThickness))/2+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerright];"
                        + "[base][upperleft] overlay [tmp1];"
                        + "[tmp1][upperright] overlay=x=" + (formatValue*2/3)
                        + " [tmp2];"
                        + "[tmp2][lowerleft] overlay=y=" + (formatValue/2)
                        + " [tmp3];"
                        + "[tmp3][lowerright] overlay=x=" + (formatValue/3) + ":y=" + (formatValue/2),
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2","-vb","20M", outputPath};
    }

    /**
     * Copies the streams without re-encoding. The input comes from buildConcatInput using the
     * activity's static clipDurationSeconds.
     */
    public static String[] buildStreamCopyArgs(String streamPath, int width, int totalDuration, String outputPath) {
        return new String[]{
                "-y", "-i", buildConcatInput(streamPath, CollageVideoActivity.clipDurationSeconds, totalDuration), "-c", "copy", outputPath};
    }

    public static String formatRemainingTime(int totalDuration, int elapsedSeconds) {
        // Returns the seconds by which elapsedSeconds passes totalDuration, and 0 otherwise. With
        // totals of 30, 45 elapsed gives 15 and 20 elapsed gives 0.
        int remaining = totalDuration <= elapsedSeconds ? elapsedSeconds - totalDuration : 0;
        return formatTimestamp(remaining);
    }

    /**
     * Writes a single frame as a bare JPEG with no audio. The rawvideo muxer adds no container
     * around the encoded bytes.
     */
    public static String[] buildThumbnailArgs(String streamPath, String outputPath) {
        return new String[]{"-y", "-i", streamPath, "-vcodec", "mjpeg", "-vframes", "1", "-an", "-f", "rawvideo", outputPath};
    }

    /**
     * -loop 1 repeats the image without end, so -shortest is what stops the output when the audio
     * runs out.
     */
    public static String[] buildLoopImageArgs(String imagePath, String audioPath, String outputPath) {
        return new String[]{"-loop", "1", "-y", "-i", imagePath, "-i", audioPath, "-shortest", outputPath};
    }

    /**
     * The maps take the first stream of each file, so videoPath must start with its video stream
     * and audioPath with its audio stream.
     */
    public static String[] buildMergeWithDurationArgs(String videoPath, String audioPath, int totalDuration, String outputPath) {
        return new String[]{"-y", "-i", videoPath, "-i", audioPath,
                "-t", formatTimestamp(totalDuration) + ".0", "-map", "0:0", "-map", "1:0", "-ar", "44100", "-ac", "2", "-ab", "128k",
                "-strict", "-2", "-vb", "20M", outputPath};
    }

    /**
     * Holds no state of its own and only passes the bundle on.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

}
