package com.evnonex.vediocollage.views;

import android.app.Activity;

// Static helpers that build the ffmpeg argument arrays for joining four videos into a
// square grid of scaled and cropped clips, along with the shared crop and scale strings
// they set on the class.
public class Commands extends Activity {
    /**
     * These fields are shared by every builder and rewritten on each call. After a call they hold
     * the values of the last clip whose crop array was non-null.
     */
    public static float cropX;
    public static float cropY;
    public static float cropSpare;
    public static float cropHeight;
    public static float cropWidth;

    /**
     * Each builder sets all eight strings before assembling the command, then reads them back.
     * Every call therefore fully replaces the previous call's filters.
     */
    public static String scaleFilter1,scaleFilter2,scaleFilter3,scaleFilter4, cropFilter1,cropFilter2,cropFilter3,cropFilter4 ;

    // Two full-height thirds on the left, the right third split into a top and a bottom half.
    public static String[] buildThirdsArgs(int videoWidth, String filename1, String filename2, String filename3,
                                            String filename4, float[] cropDimenssions1, float[] cropDimenssions2, float[] cropDimenssions3, float[] cropDimenssions4, int borderSize, String borderColor
            , float borderOpacity, String[] filters, String outputFilename,
                                            int start1, int start2, int start3, int start4, int Duration) {
        // A non-null crop array needs at least five entries. Entries 0 and 1 become the crop
        // offset and entries 3 and 4 the crop size. Negative values are made positive first.
        if(cropDimenssions1!=null)
        {
            cropX = Math.abs(cropDimenssions1[0]);
            cropY = Math.abs(cropDimenssions1[1]);
            cropSpare = Math.abs(cropDimenssions1[2]);
            cropWidth = Math.abs(cropDimenssions1[3]);
            cropHeight = Math.abs(cropDimenssions1[4]);
            // The leading comma chains the scale after the crop. The scale forces the exact tile
            // size, so the cropped picture is stretched if its aspect differs.
            scaleFilter1 = " ,scale=" + ((videoWidth)/3) + "x" + videoWidth;
            // Offsets are doubled but width and height are not, and fractions are truncated. For
            // {10.4, 5, 0, 300, 300} this gives "crop=300:300:20:10".
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            // With no crop, the crop string is a single space and the scale drops its comma. The
            // chain still reads "setpts=PTS-STARTPTS,<filters> scale=...", which stays a valid
            // filter list.
            cropFilter1 = " ";
            scaleFilter1=" scale=" + ((videoWidth)/3) + "x" + videoWidth;
        }

         if(cropDimenssions2!=null)
         {
             cropX = Math.abs(cropDimenssions2[0]);
             cropY = Math.abs(cropDimenssions2[1]);
             cropSpare = Math.abs(cropDimenssions2[2]);
             cropWidth = Math.abs(cropDimenssions2[3]);
             cropHeight= Math.abs(cropDimenssions2[4]);
             scaleFilter2 = " ,scale=" + ((videoWidth)/3) + "x" + videoWidth;
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
             cropFilter2 = " ";
             scaleFilter2=" scale=" + ((videoWidth)/3) + "x" + videoWidth;
        }
        if(cropDimenssions3!=null)
        {
            cropX = Math.abs(cropDimenssions3[0]);
            cropY = Math.abs(cropDimenssions3[1]);
            cropSpare = Math.abs(cropDimenssions3[2]);
            cropWidth = Math.abs(cropDimenssions3[3]);
            cropHeight= Math.abs(cropDimenssions3[4]);
            // Clips 2 and 3 share the right column, so they get a third of the width and half the
            // height.
            scaleFilter3 = " ,scale=" + ((videoWidth)/3) + "x" + videoWidth/2;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3=" scale=" + ((videoWidth)/3) + "x" + videoWidth/2;
        }

         if(cropDimenssions4!=null)
         {
             cropX = Math.abs(cropDimenssions4[0]);
             cropY = Math.abs(cropDimenssions4[1]);
             cropSpare = Math.abs(cropDimenssions4[2]);
             cropWidth = Math.abs(cropDimenssions4[3]);
             cropHeight= Math.abs(cropDimenssions4[4]);
             scaleFilter4 = " ,scale=" + ((videoWidth)/3) + "x" + videoWidth/2;
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
         } else {
            cropFilter4 = " ";

            scaleFilter4=" scale=" + ((videoWidth)/3) + "x" + videoWidth/2;
         }



        // "-y" overwrites the output without asking, and "-t" stops it after Duration seconds.
        // Each clip restarts its timestamps at zero so all four line up, then runs filters[i], the
        // crop and the scale. filters needs at least four entries. Each entry must be empty or end
        // with a comma, because it is pasted straight before the crop. The pad names are labels
        // only; the overlay offsets decide where each tile lands on the square nullsrc canvas.
        String[] commandArray = new String[]{"-y"
                , "-i", filename1
               , "-i", filename2
                , "-i", filename3
                , "-i", filename4
                , "-t", "" + Duration
                , "-filter_complex"
                , "nullsrc=size=" + videoWidth+ "x"+videoWidth + " " +
                "[base];[0:v] setpts=PTS-STARTPTS," + filters[0] + Commands.cropFilter1 + Commands.scaleFilter1 + ",drawbox=x=0:y=0" +
                ":width=" + videoWidth / 3 + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [upperleft];[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*3)/3) + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + "[upperright];[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*3)/3) + ":height=" + videoWidth/2 + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [lowerleft];[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) +
                ":width=" + ((videoWidth+borderSize*3)/3) + ":height=" + ((videoWidth+borderSize*2)/2) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity + " " +
                "[lowerright];[base][upperleft] " +
                "overlay [tmp1];" +
                "[tmp1][upperright] overlay=x=" + videoWidth / 3 + " [tmp2];" +
                "[tmp2][lowerleft] overlay=x=" + (2 * videoWidth)/3 + " [tmp3];" +
                "[tmp3][lowerright] overlay=x=" + (2 * videoWidth)/3 + ":y=" + videoWidth/2
                , "-ar", "44100"
                , "-ac", "2"
                , "-ab", "128k"
                , "-strict", "-2"
                , "-vb", "20M"
                , outputFilename
        };
        // The same argument order follows in every builder: overwrite flag, four inputs, duration,
        // filter graph, audio at 44100 Hz stereo 128k, "-strict -2" to allow ffmpeg's experimental
        // encoders, 20M video bitrate, then the output path.
        return commandArray;
    }

    // Four full-height columns side by side.
    public static String[] buildQuarterWidthArgs(int videoWidth, String filename1, String filename2, String filename3,
                                       String filename4, float[] cropDimenssions1, float[] cropDimenssions2, float[] cropDimenssions3, float[] cropDimenssions4, int borderSize, String borderColor
            , float  borderOpacity, String[] filters, String outputFilename,
                                       int start1, int start2, int start3, int start4, int Duration) {
        if(cropDimenssions1!=null)
        {
            cropX = Math.abs(cropDimenssions1[0]);
            cropY = Math.abs(cropDimenssions1[1]);
            cropSpare = Math.abs(cropDimenssions1[2]);
            cropWidth = Math.abs(cropDimenssions1[3]);
            cropHeight = Math.abs(cropDimenssions1[4]);
            // Every column is a quarter of the width and the full height.
            scaleFilter1 = " ,scale=" + ((videoWidth)/4) + "x" + videoWidth;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1=" scale=" + ((videoWidth)/4) + "x" + videoWidth;
        }

        if(cropDimenssions2!=null)
        {
            cropX = Math.abs(cropDimenssions2[0]);
            cropY = Math.abs(cropDimenssions2[1]);
            cropSpare = Math.abs(cropDimenssions2[2]);
            cropWidth = Math.abs(cropDimenssions2[3]);
            cropHeight= Math.abs(cropDimenssions2[4]);
            scaleFilter2 = " ,scale=" + ((videoWidth)/4) + "x" + videoWidth;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2=" scale=" + ((videoWidth)/4) + "x" + videoWidth;
        }
        if(cropDimenssions3!=null)
        {
            cropX = Math.abs(cropDimenssions3[0]);
            cropY = Math.abs(cropDimenssions3[1]);
            cropSpare = Math.abs(cropDimenssions3[2]);
            cropWidth = Math.abs(cropDimenssions3[3]);
            cropHeight= Math.abs(cropDimenssions3[4]);
            scaleFilter3 = " ,scale=" + ((videoWidth)/4) + "x" + videoWidth;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3=" scale=" + ((videoWidth)/4) + "x" + videoWidth;
        }

        if(cropDimenssions4!=null)
        {
            cropX = Math.abs(cropDimenssions4[0]);
            cropY = Math.abs(cropDimenssions4[1]);
            cropSpare = Math.abs(cropDimenssions4[2]);
            cropWidth = Math.abs(cropDimenssions4[3]);
            cropHeight= Math.abs(cropDimenssions4[4]);
            scaleFilter4 = " ,scale=" + ((videoWidth)/4) + "x" + videoWidth;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4=" scale=" + ((videoWidth)/4) + "x" + videoWidth;
        }



        // Same scheme with four columns. For videoWidth 720 and border 6, tiles land at x 0, 180,
        // 360 and 540, each 180 wide. Boxes after the first start at x -6 and are (720+24)/4 = 186
        // wide, so only the first column shows a left border.
        String[] commandArray = new String[]{"-y"
                , "-i", filename1
                , "-i", filename2
                , "-i", filename3
                , "-i", filename4
                , "-t", "" + Duration
                , "-filter_complex"
                , "nullsrc=size=" + videoWidth+ "x"+videoWidth + " " +
                "[base];[0:v] setpts=PTS-STARTPTS," + filters[0] + Commands.cropFilter1 + Commands.scaleFilter1 + ",drawbox=x=0:y=0" +
                ":width=" + videoWidth / 4 + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [upperleft];[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*4)/4) + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + "[upperright];[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*4)/4) + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [lowerleft];[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*4)/4) + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity + " " +
                "[lowerright];[base][upperleft] " +
                "overlay [tmp1];" +
                "[tmp1][upperright] overlay=x=" + videoWidth / 4 + " [tmp2];" +
                "[tmp2][lowerleft] overlay=x=" + (2 * videoWidth)/4 + " [tmp3];" +
                "[tmp3][lowerright] overlay=x=" + (3 * videoWidth)/4
                , "-ar", "44100"
                , "-ac", "2"
                , "-ab", "128k"
                , "-strict", "-2"
                , "-vb", "20M"
                , outputFilename
        };
        // The array is built fresh on each call. Only the static crop and scale fields carry over
        // between calls.
        return commandArray;
    }

    // Four full-width rows stacked top to bottom.
    public static String[] buildQuarterHeightArgs(int videoWidth, String filename1, String filename2, String filename3,
                                                  String filename4, float[] cropDimenssions1, float[] cropDimenssions2, float[] cropDimenssions3, float[] cropDimenssions4, int borderSize, String borderColor
            , float  borderOpacity, String[] filters, String outputFilename,
                                                  int start1, int start2, int start3, int start4, int Duration) {
        if(cropDimenssions1!=null)
        {
            cropX = Math.abs(cropDimenssions1[0]);
            cropY = Math.abs(cropDimenssions1[1]);
            cropSpare = Math.abs(cropDimenssions1[2]);
            cropWidth = Math.abs(cropDimenssions1[3]);
            cropHeight = Math.abs(cropDimenssions1[4]);
            // Rows are full width and a quarter of the width high, so the canvas stays square.
            scaleFilter1 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/4;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1=" scale=" + ((videoWidth)) + "x" + videoWidth/4;
        }

        if(cropDimenssions2!=null)
        {
            cropX = Math.abs(cropDimenssions2[0]);
            cropY = Math.abs(cropDimenssions2[1]);
            cropSpare = Math.abs(cropDimenssions2[2]);
            cropWidth = Math.abs(cropDimenssions2[3]);
            cropHeight= Math.abs(cropDimenssions2[4]);
            scaleFilter2 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/4;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2=" scale=" + ((videoWidth)) + "x" + videoWidth/4;
        }
        if(cropDimenssions3!=null)
        {
            cropX = Math.abs(cropDimenssions3[0]);
            cropY = Math.abs(cropDimenssions3[1]);
            cropSpare = Math.abs(cropDimenssions3[2]);
            cropWidth = Math.abs(cropDimenssions3[3]);
            cropHeight= Math.abs(cropDimenssions3[4]);
            scaleFilter3 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/4;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3=" scale=" + ((videoWidth)) + "x" + videoWidth/4;
        }

        if(cropDimenssions4!=null)
        {
            cropX = Math.abs(cropDimenssions4[0]);
            cropY = Math.abs(cropDimenssions4[1]);
            cropSpare = Math.abs(cropDimenssions4[2]);
            cropWidth = Math.abs(cropDimenssions4[3]);
            cropHeight= Math.abs(cropDimenssions4[4]);
            scaleFilter4 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/4;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4=" scale=" + ((videoWidth)) + "x" + videoWidth/4;
        }



        // Here the boxes shift vertically instead. For videoWidth 720 and border 6, rows land at y
        // 0, 180, 360 and 540. Boxes after the first start at y -6 and are 186 high, hiding each
        // row's top edge against the row above.
        String[] commandArray = new String[]{"-y"
                , "-i", filename1
                , "-i", filename2
                , "-i", filename3
                , "-i", filename4
                , "-t", "" + Duration
                , "-filter_complex"
                , "nullsrc=size=" + videoWidth+ "x"+videoWidth + " " +
                "[base];[0:v] setpts=PTS-STARTPTS," + filters[0] + Commands.cropFilter1 + Commands.scaleFilter1 + ",drawbox=x=0:y=0" +
                ":width=" + videoWidth+ ":height=" + videoWidth / 4 + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [upperleft];[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=0:y=" + (-borderSize) +
                ":width=" + videoWidth +":height=" + ((videoWidth+borderSize*4)/4) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + "[upperright];[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=0:y=" + (-borderSize) +
                ":width=" + videoWidth +":height=" + ((videoWidth+borderSize*4)/4) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [lowerleft];[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=0:y=" + (-borderSize) +
                ":width=" + videoWidth + ":height=" + ((videoWidth+borderSize*4)/4) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity + " " +
                "[lowerright];[base][upperleft] " +
                "overlay [tmp1];" +
                "[tmp1][upperright] overlay=y=" + videoWidth / 4 + " [tmp2];" +
                "[tmp2][lowerleft] overlay=y=" + (2 * videoWidth)/4 + " [tmp3];" +
                "[tmp3][lowerright] overlay=y=" + (3 * videoWidth)/4
                , "-ar", "44100"
                , "-ac", "2"
                , "-ab", "128k"
                , "-strict", "-2"
                , "-vb", "20M"
                , outputFilename
        };
        return commandArray;
    }

    // One full-width top half, the bottom half split into three columns.
    public static String[] buildMixedArgs(int videoWidth, String filename1, String filename2, String filename3,
                                                   String filename4, float[] cropDimenssions1, float[] cropDimenssions2, float[] cropDimenssions3, float[] cropDimenssions4, int borderSize, String borderColor
            , float  borderOpacity, String[] filters, String outputFilename,
                                                   int start1, int start2, int start3, int start4, int Duration) {
        if(cropDimenssions1!=null)
        {
            cropX = Math.abs(cropDimenssions1[0]);
            cropY = Math.abs(cropDimenssions1[1]);
            cropSpare = Math.abs(cropDimenssions1[2]);
            cropWidth = Math.abs(cropDimenssions1[3]);
            cropHeight = Math.abs(cropDimenssions1[4]);

            // The first clip fills the upper half at full width.
            scaleFilter1 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1=" scale=" + ((videoWidth)) + "x" + videoWidth/2;
        }

        if(cropDimenssions2!=null)
        {
            cropX = Math.abs(cropDimenssions2[0]);
            cropY = Math.abs(cropDimenssions2[1]);
            cropSpare = Math.abs(cropDimenssions2[2]);
            cropWidth = Math.abs(cropDimenssions2[3]);
            cropHeight= Math.abs(cropDimenssions2[4]);
            // The three lower clips are each a third of the width and half the height.
            scaleFilter2 = " ,scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2=" scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
        }
        if(cropDimenssions3!=null)
        {
            cropX = Math.abs(cropDimenssions3[0]);
            cropY = Math.abs(cropDimenssions3[1]);
            cropSpare = Math.abs(cropDimenssions3[2]);
            cropWidth = Math.abs(cropDimenssions3[3]);
            cropHeight= Math.abs(cropDimenssions3[4]);
            scaleFilter3 = " ,scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3=" scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
        }

        if(cropDimenssions4!=null)
        {
            cropX = Math.abs(cropDimenssions4[0]);
            cropY = Math.abs(cropDimenssions4[1]);
            cropSpare = Math.abs(cropDimenssions4[2]);
            cropWidth = Math.abs(cropDimenssions4[3]);
            cropHeight= Math.abs(cropDimenssions4[4]);
            scaleFilter4 = " ,scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4=" scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
        }



        // For videoWidth 720 and border 6, clip 0 covers the top 720x360. Clip 1 sits at (0,360)
        // and hides only its top edge. Clips 2 and 3 sit at x 240 and 480, and their 246x366 boxes
        // start at (-6,-6) to hide both the top and left edges. For a width not divisible by 3,
        // such as 1000, the columns are 333 wide at x 0, 333 and 666.
        String[] commandArray = new String[]{"-y"
                , "-i", filename1
                , "-i", filename2
                , "-i", filename3
                , "-i", filename4
                , "-t", "" + Duration
                , "-filter_complex"
                , "nullsrc=size=" + videoWidth+ "x"+videoWidth + " " +
                "[base];[0:v] setpts=PTS-STARTPTS," + filters[0] + Commands.cropFilter1 + Commands.scaleFilter1 + ",drawbox=x=0:y=0" +
                ":width=" + videoWidth+ ":height=" + videoWidth / 2 + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [upperleft];[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=0:y=" + (-borderSize) +
                ":width=" + (videoWidth/3) +":height=" + ((videoWidth+borderSize*2)/2) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + "[upperright];[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) +
                ":width=" + ((videoWidth+borderSize*3)/3) +":height=" + ((videoWidth+borderSize*2)/2) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [lowerleft];[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) +
                ":width=" + ((videoWidth+borderSize*3)/3) + ":height=" + ((videoWidth+borderSize*2)/2) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity + " " +
                "[lowerright];[base][upperleft] " +
                "overlay [tmp1];" +
                "[tmp1][upperright] overlay=y=" + videoWidth / 2 + " [tmp2];" +
                "[tmp2][lowerleft] overlay=x=" + videoWidth/3 + ":" + "y=" + videoWidth/2 + " [tmp3];" +
                "[tmp3][lowerright] overlay=x=" + (2 * videoWidth)/3 + ":y=" + videoWidth/2

                , "-ar", "44100"
                , "-ac", "2"
                , "-ab", "128k"
                , "-strict", "-2"
                , "-vb", "20M"
                , outputFilename
        };
        return commandArray;
    }
}
