package com.evnonex.vediocollage.views;

import android.app.Activity;

public class Commands extends Activity {
    /**
     * These fields are shared by every builder and overwritten on each call, so one command must
     * be fully built before another build starts, from any thread.
     */
    public static String cropFilter1;
    public static String cropFilter2;
    public static String cropFilter3;
    public static String cropFilter4;
    public static String scaleFilter1;
    public static String scaleFilter2;
    public static String scaleFilter3;
    public static String scaleFilter4;
    public static String scaleFilter5;

    // Values read from a crop array: x, y, (unused), width, height
    public static float cropX;
    public static float cropY;
    public static float cropSpare;
    public static float cropWidth;
    public static float cropHeight;

    /**
     * Builds ffmpeg arguments for three clips on a collageSize square. Clip one fills the top
     * half, clip two the lower-left two thirds of the width, and clip three the lower-right third.
     * colorCorrection needs three entries, each empty or ending in a comma, since it sits between
     * "setpts=PTS-STARTPTS," and the crop or scale filter.
     */
    public static String[] buildLeftStackCommand(int collageSize, String firstVideo, String secondVideo, String thirdVideo, float[] firstCrop, float[] secondCrop,
                                          float[] thirdCrop, int borderLineSize, String borderLineColor,
                                          float transparency, String[] colorCorrection, String destFile, int x1, int y1,
                                          int x2, int duration) {
        if (firstCrop==null) {
            cropFilter1=" ";
            scaleFilter1=" scale="+collageSize+"x"+collageSize/2;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);

            // With a crop the scale needs a leading comma to follow the crop filter. Without one
            // (the null branch) there is no crop, so the scale stands alone. Either way scale
            // forces the exact tile size, stretching the crop if its ratio differs.
            scaleFilter1=" ,scale="+collageSize+"x"+collageSize/2;
            // The crop offset doubles the stored x and y but keeps width and height as stored. For
            // example, {10, 20, 0, 300, 200} gives "crop=300:200:20:40". Math.abs above drops any
            // sign first, and the array needs at least five entries.
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (secondCrop==null) {
            cropFilter2=" ";
            scaleFilter2=" scale="+(collageSize*2/3)+"x"+collageSize/2;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);

            scaleFilter2=" ,scale="+(collageSize*2/3)+"x"+collageSize/2;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (thirdCrop==null) {
            cropFilter3=" ";
            // With collageSize 640 the lower tiles are 640*2/3=426 and 640/3=213 wide, and the
            // right one is overlaid at x=426.
            scaleFilter3=" scale="+collageSize/3+"x"+collageSize/2;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);

            scaleFilter3=" ,scale="+collageSize/3+"x"+collageSize/2;
            // With collageSize 640 and border 4, the lower-right box is x=-4 with width
            // (640+12)/3=217, spanning -4..213. Its height is (640+8)/2=324, spanning -4..320. Its
            // left and top lines therefore fall outside the tile, so shared seams show only the
            // neighbour's line rather than two.
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }

        // -y overwrites destFile without asking. -t after the inputs bounds the output, and
        // without it the output would run on, since nullsrc has no end. setpts restarts each clip
        // at zero so the tiles play in step. Overlays run in order, each onto the previous result.
        // color@transparency is the drawbox colour with an opacity from 0 to 1. -strict -2 allows
        // encoders marked experimental, and audio is 44.1 kHz stereo at 128k.
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-t", ""+duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+collageSize+":height="+collageSize/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x=0:y="+-borderLineSize+":width="+collageSize*2/3+":height="+(collageSize+(borderLineSize*2))/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerleft];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x="+(-borderLineSize)+":y="+(-borderLineSize)+":width="+(collageSize+(borderLineSize*3))/3+":height="+(collageSize+(borderLineSize*2))/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerright];"+
                        "[base][upperleft] overlay[tmp1];"+
                        "[tmp1][lowerleft] overlay=y="+collageSize/2+"[tmp2];"+
                        "[tmp2][lowerright] overlay=x="+(collageSize*2/3)+":y="+collageSize/2,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};

        return cmd;
    }
    /**
     * Clip one fills the left half at full height. Clip two fills the top two thirds of the right
     * half, and clip three the bottom third of the right half. colorCorrection needs three
     * entries, each empty or ending in a comma.
     */
    public static String[] buildTopRightStackCommand(int collageSize, String firstVideo, String secondVideo, String thirdVideo, float[] firstCrop, float[] secondCrop,
                                          float[] thirdCrop, int borderLineSize, String borderLineColor,
                                          float transparency, String[] colorCorrection, String destFile, int x1,
                                              int y1, int x2, int duration) {
        if (firstCrop==null) {
            cropFilter1=" ";
            scaleFilter1=" scale="+collageSize/2+"x"+collageSize;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);

            scaleFilter1 = " ,scale=" + collageSize / 2 + "x" + collageSize;
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (secondCrop==null){
            cropFilter2=" ";
            scaleFilter2=" scale="+collageSize/2+"x"+collageSize*2/3;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);

            scaleFilter2=" ,scale="+collageSize/2+"x"+collageSize*2/3;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (thirdCrop == null) {
            cropFilter3=" ";
            scaleFilter3=" scale="+collageSize/2+"x"+collageSize/3;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);

            scaleFilter3=" ,scale="+collageSize/2+"x"+collageSize/3;
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }

        // With collageSize 640 and border 4, the upper-right box starts at x=-4 with width 324, so
        // the left seam shows only the left tile's right line. The lower-right box also starts at
        // y=-4 with height (640+12)/3=217, ending at its 213-pixel tile edge.
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-t", ""+duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+collageSize/2+":height="+collageSize+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x="+(-borderLineSize)+":y=0:width="+(collageSize+(borderLineSize*2))/2+":height="+collageSize*2/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[upperright];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x="+(-borderLineSize)+":y="+(-borderLineSize)+":width="+(collageSize+(borderLineSize*2))/2+":height="+(collageSize+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[lowerright];"+
                        "[base][upperleft] overlay [tmp1];"+
                        "[tmp1][upperright] overlay=x="+collageSize/2+"[tmp2];"+
                        "[tmp2][lowerright]overlay=x="+collageSize/2+":y="+collageSize*2/3,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};
        return cmd;
    }

    /**
     * Clip one fills the top third of the left half, clip two the lower two thirds of the left
     * half, and clip three the right half at full height. colorCorrection needs three entries,
     * each empty or ending in a comma.
     */
    public static String[] buildMixedStackCommand(int collageSize, String firstVideo, String secondVideo, String thirdVideo, float[] firstCrop, float[] secondCrop,
                                           float[] thirdCrop, int borderLineSize, String borderLineColor,
                                           float transparency, String[] colorCorrection, String destFile,
                                           int x1, int y1, int x2, int duration) {
        if (firstCrop==null) {
            cropFilter1=" ";
            scaleFilter1=" scale="+collageSize/2+"x"+collageSize/3;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);

            scaleFilter1 = " ,scale=" + collageSize / 2 + "x" + collageSize / 3;
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (secondCrop==null) {
            cropFilter2=" ";
            scaleFilter2=" scale="+collageSize/2+"x" +collageSize*2/3;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);

            scaleFilter2 = " ,scale=" + collageSize / 2 + "x" + collageSize * 2 / 3;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (thirdCrop==null) {
            cropFilter3=" ";
            scaleFilter3=" scale="+collageSize/2+"x"+collageSize;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);
            scaleFilter3=" ,scale="+collageSize/2+"x"+collageSize;
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }

        // With collageSize 640 and border 4, the lower-left box spans y=-4 to (1280+12)/3-4=426,
        // the tile height, so its top line falls above the tile. The right box starts at x=-4,
        // hiding its left line on the centre seam.
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-t", ""+duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+collageSize/2+":height="+collageSize/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x=0:y="+(-borderLineSize)+":width="+collageSize/2+":height="+(collageSize*2+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[lowerleft];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x="+(-borderLineSize)+":y=0:width="+(collageSize+(borderLineSize*2))/2+":height="+collageSize+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[upperright];"+
                        "[base][upperleft] overlay [tmp1];"+
                        "[tmp1][lowerleft] overlay=y="+collageSize/3+"[tmp2];"+
                        "[tmp2][upperright]overlay=x="+collageSize/2,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};
        return cmd;
    }

    /**
     * Splits the square into four equal quarters, with clips one to four in reading order.
     * colorCorrection needs four entries, each empty or ending in a comma.
     */
    public static String[] buildFourClipGridCommand(int collageSize, String firstVideo, String secondVideo, String thirdVideo, String fourthVideo, float[] firstCrop, float[] secondCrop,
                                             float[] thirdCrop, float[] fourthCrop, int borderLineSize, String borderLineColor,
                                             float transparency, String[] colorCorrection, String destFile, int x1, int y1,
                                             int x2, int y2, int duration) {
        if (firstCrop==null) {
            cropFilter1=" ";
            scaleFilter1=" scale="+collageSize/2+"x"+collageSize/2;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);

            scaleFilter1 = " ,scale=" + collageSize / 2 + "x" + collageSize / 2;
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (secondCrop==null){
            cropFilter2=" ";
            scaleFilter2=" scale="+collageSize/2+"x"+collageSize/2;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);
            scaleFilter2=" ,scale="+collageSize/2+"x"+collageSize/2;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (thirdCrop==null) {
            cropFilter3=" ";
            scaleFilter3=" scale="+collageSize/2+"x"+collageSize/2;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);
            scaleFilter3=" ,scale="+collageSize/2+"x"+collageSize/2;
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (fourthCrop==null){
            cropFilter4=" ";
            scaleFilter4=" scale="+collageSize/2+"x"+collageSize/2;
        }else{
            cropX = Math.abs(fourthCrop[0]);
            cropY = Math.abs(fourthCrop[1]);
            cropSpare = Math.abs(fourthCrop[2]);
            cropWidth = Math.abs(fourthCrop[3]);
            cropHeight=Math.abs(fourthCrop[4]);
            scaleFilter4=" ,scale="+collageSize/2+"x"+collageSize/2;
            cropFilter4="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }

        // With collageSize 640 and border 4, every right or lower tile's box starts at -4 on the
        // shared side and is 324 long. It therefore ends at the 320-pixel tile edge, and each seam
        // carries one line.
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-i", fourthVideo, "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+collageSize/2+":height="+collageSize/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x="+(-borderLineSize)+":y=0:width="+(collageSize+(borderLineSize*2))/2+":height="+collageSize/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperright];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x=0:y="+(-borderLineSize)+":width="+collageSize/2+":height="+(collageSize+(borderLineSize*2))/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerleft];"+
                        "[3:v] setpts=PTS-STARTPTS,"+colorCorrection[3]+cropFilter4
                        +scaleFilter4+",drawbox=x="+(-borderLineSize)+":y="+(-borderLineSize)+":width="+(collageSize+(borderLineSize*2))/2+":height="+(collageSize+(borderLineSize*2))/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerright];"+
                        "[base][upperleft] overlay [tmp1];"+
                        "[tmp1][upperright] overlay=x="+collageSize/2+" [tmp2];"+
                        "[tmp2][lowerleft] overlay=y="+collageSize/2+" [tmp3];"+
                        "[tmp3][lowerright] overlay=x="+collageSize/2+":y="+collageSize/2,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};
        return cmd;
    }

    /**
     * Clip one fills a full-width top third, clips two and three sit side by side in the middle
     * third, and clip four fills a full-width bottom third. The stream labels in the filter graph
     * are names only, and placement comes from the overlay offsets. colorCorrection needs four
     * entries, each empty or ending in a comma.
     */
    public static String[] buildFourClipRowsCommand(int collageSize, String firstVideo, String secondVideo, String thirdVideo, String fourthVideo, float[] firstCrop, float[] secondCrop,
                                             float[] thirdCrop, float[] fourthCrop, int borderLineSize, String borderLineColor,
                                             float transparency, String[] colorCorrection, String destFile, int x1, int y1,
                                             int x2, int y2, int duration) {
        if (firstCrop==null){
            cropFilter1=" ";
            // collageSize/1 is the full width, so this row spans the whole square.
            scaleFilter1=" scale="+collageSize/1+"x"+collageSize/3;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);
            scaleFilter1=" ,scale="+collageSize/1+"x"+collageSize/3;
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (secondCrop==null) {
            cropFilter2=" ";
            scaleFilter2=" scale="+collageSize/2+"x"+ (collageSize)/3;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);
            scaleFilter2=" ,scale="+collageSize/2+"x"+(collageSize)/3;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (thirdCrop==null) {
            cropFilter3=" ";
            scaleFilter3=" scale="+collageSize/2+"x"+(collageSize)/3;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);

            scaleFilter3=" ,scale="+collageSize/2+"x"+(collageSize)/3;
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (fourthCrop==null){
            cropFilter4=" ";
            scaleFilter4=" scale="+collageSize/1+"x"+collageSize/3;
        }else{
            cropX = Math.abs(fourthCrop[0]);
            cropY = Math.abs(fourthCrop[1]);
            cropSpare = Math.abs(fourthCrop[2]);
            cropWidth = Math.abs(fourthCrop[3]);
            cropHeight=Math.abs(fourthCrop[4]);
            scaleFilter4=" ,scale="+collageSize/1+"x"+collageSize/3;
            cropFilter4="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // The bottom row's y is collageSize/3*2, which divides first. With 640 that is 213*2=426,
        // the same as the middle row's end at 213+213. The middle tiles' boxes start at y=-4 with
        // height (640+12)/3=217, ending at the 213-pixel tile edge.
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-i", fourthVideo, "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+(collageSize)/1+":height="+(collageSize)/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x=0:y="+(-borderLineSize)+":width="+collageSize/2+":height="+(collageSize+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[upperright];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x="+(-borderLineSize)+":y="+(-borderLineSize)+":width="+(collageSize+(borderLineSize*2))/2+":height="+(collageSize+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerleft];"+
                        "[3:v] setpts=PTS-STARTPTS,"+colorCorrection[3]+cropFilter4
                        +scaleFilter4+",drawbox=x=0:y="+(-borderLineSize)+":width="+collageSize+":height="+(collageSize+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerright];"+
                        "[base][upperleft] overlay [tmp1];"+
                        "[tmp1][upperright] overlay=y="+collageSize/3+" [tmp2];"+
                        "[tmp2][lowerleft] overlay=x="+collageSize/2+":y="+collageSize/3+" [tmp3];"+
                        "[tmp3][lowerright] overlay=y="+collageSize/3*2,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};

        return cmd;
    }

}
