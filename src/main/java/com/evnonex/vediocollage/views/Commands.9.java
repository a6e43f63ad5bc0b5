package com.evnonex.vediocollage.views;

import android.app.Activity;

/**
 * Holds only static builders that return ffmpeg argument arrays. Inputs are numbered 0..3 in the
 * order of the "-i" arguments, and each [N:v] label refers to that order.
 */
public class Commands extends Activity {

	 /**
	  * These are shared by every call and overwritten by each one. After a call they hold the
	  * values of the last non-null crop array read, checked in the order crop1..crop4.
	  */
	 public static float cropX, cropY, cropSpare ,cropWidth, cropHeight;
	    
	  
   
    /**
     * Filter fragments for inputs 0..3. Every builder sets all eight before assembling its
     * command, so a value left from an earlier call is never used.
     */
    public static String scaleFilter1;
    public static String scaleFilter2;
    public static String scaleFilter3;
    public static String scaleFilter4;
   
    public static String cropFilter1;
    public static String cropFilter2;
    public static String cropFilter3;
    public static String cropFilter4;

	// Builds the ffmpeg arguments that lay four videos out in one square frame, each with a drawn border.
	public static String[] quadCommandA(int videoLength, String filepath1,
			String filepath2, String filepath3, String filepath4,
			float[] crop1, float[] crop2, float[] crop3, float[] crop4,
			int borderThickness, String borderColor, float transparency,
			 String[] flip1, String output,int flip2,int flip3,int flip4,int flip5, int duration) {

		// Layout A: input 0 and input 1 are full-width bands L/3 tall at y=0 and y=L/3. Inputs 2
		// and 3 share the bottom band, each L/2 wide, at x=0 and x=L/2. Sizes use integer
		// division: with L=640 the bands are 213 tall at y=0, 213 and 426, so row 639 is covered
		// by no tile.
		String[] commandA = null;

		// A null crop array means the tile is only scaled. A non-null one needs at least five
		// values. flip1 needs at least four entries. Each entry sits between
		// "setpts=PTS-STARTPTS," and the crop or scale text with nothing added, so it must be
		// empty or end in a comma.
		if (crop1 != null) {

            cropX = Math.abs(crop1[0]);
            cropY= Math.abs(crop1[1]);
            cropSpare= Math.abs(crop1[2]);
            cropWidth= Math.abs(crop1[3]);
            cropHeight= Math.abs(crop1[4]);

         // With a crop, the scale joins the chain through a leading comma. Without one,
         // cropFilter1 is a blank and scale has no comma, so the chain reads "<flip> scale=...".
         // The scale is to a fixed width and height, so a source with another aspect ratio is
         // stretched.
         scaleFilter1  = " ,scale=" + videoLength + "x" + (videoLength / 3);
        // The crop size comes from crop[3] and crop[4] as given, while the offsets are crop[0] and
        // crop[1] doubled. For example, {10, 5, 0, 300, 200} gives "crop=300:200:20:10". Math.abs
        // drops signs and the int casts cut fractions, so offsets are never negative.
        cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter1 =" ";
		scaleFilter1 = " scale=" + videoLength + "x" + (videoLength / 3);
		}

		if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY= Math.abs(crop2[1]);
            cropSpare= Math.abs(crop2[2]);
            cropWidth= Math.abs(crop2[3]);
            cropHeight= Math.abs(crop2[4]);

            scaleFilter2 = " ,scale=" + videoLength + "x" + (videoLength / 3);
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter2 = " ";
			 scaleFilter2 = " scale=" + videoLength + "x" + (videoLength / 3);
		}

		if (crop3 != null) {
             cropX = Math.abs(crop3[0]);
            cropY= Math.abs(crop3[1]);
            cropSpare= Math.abs(crop3[2]);
            cropWidth= Math.abs(crop3[3]);
            cropHeight= Math.abs(crop3[4]);

            scaleFilter3 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
			 cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter3 = " ";
			scaleFilter3 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY= Math.abs(crop4[1]);
            cropSpare= Math.abs(crop4[2]);
            cropWidth= Math.abs(crop4[3]);
            cropHeight= Math.abs(crop4[4]);

            scaleFilter4 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter4 = " ";
			 scaleFilter4 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		// Every tile after the first starts its box at minus borderThickness and widens or
		// heightens it by the same amount. This pushes its top or left border line outside the
		// tile, so an edge shared with the tile above or to the left is drawn once. With L=600 and
		// t=6, the second band's box starts at y=-6 with height (18+600)/3=206, so only its bottom
		// line at 194..200 shows. nullsrc never ends, so "-t" is what stops encoding. The last
		// overlay has no output label and becomes the graph's result. "-strict -2" lets ffmpeg use
		// encoders it marks experimental.
		commandA = new String[] {
				"-y",
				"-i",
				filepath1,
				"-i",
				filepath2,
				"-i",
				filepath3,
				"-i",
				filepath4,
				"-t",
				""+duration,
				"-filter_complex",
                "nullsrc=size=" + videoLength + "x"
                        + videoLength + " [base];" +

                        "[0:v] setpts=PTS-STARTPTS," + flip1[0] +cropFilter1+scaleFilter1
                        + ",drawbox=x=0:y=0:width=" + videoLength + ":height="
                        + (videoLength / 3) + ":thickness=" + borderThickness + ":color=" + borderColor + "@"
                        + transparency + " [upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," + flip1[1] + cropFilter2 + scaleFilter2
                        + ",drawbox=x=0:y=" + (-borderThickness)
                        + ":width=" + videoLength + ":height=" + ((borderThickness * 3) + videoLength) / 3 + ":thickness="
                        + borderThickness + ":color=" + borderColor + "@" + transparency + "[upperright];" +

                        "[2:v] setpts=PTS-STARTPTS," + flip1[2] + cropFilter3+scaleFilter3
                        + ",drawbox=x=0"
                        + ":y=" + (-borderThickness) + ":width=" + (videoLength / 2) + ":height="
                        + ((videoLength + (borderThickness * 3)) / 3) + ":thickness=" + borderThickness + ":color="
                        + borderColor + "@" + transparency + " [lowerleft];" +

                        "[3:v] setpts=PTS-STARTPTS," + flip1[3] + cropFilter4+scaleFilter4
                        + ",drawbox=x=" + (-borderThickness)
                        + ":y=" + (-borderThickness) + ":width=" + ((borderThickness * 2) + videoLength) / 2
                        + ":height=" + ((borderThickness * 3) + videoLength) / 3 + ":thickness=" + borderThickness
                        + ":color=" + borderColor + "@" + transparency + " [lowerright];" +

                        "[base][upperleft] overlay [tmp1];" + "[tmp1][upperright] overlay=y="
                        + (videoLength / 3) + " [tmp2];" + "[tmp2][lowerleft] overlay=y="
                        + ((2 * videoLength) / 3) + " [tmp3];" + "[tmp3][lowerright] overlay=x="
                        + (videoLength / 2) + ":y=" + ((2 * videoLength) / 3),
				"-ar", "44100",
				"-ac", "2",
				"-ab", "128k",
				"-strict", "-2",
				"-vb", "20M",
				output};

		// The array always has the same 27 entries in the same order. Only the paths, the
		// duration, the filter graph and the output path vary.
		return commandA;
	}

	/**
	 * Layout B: inputs 0 and 3 are full-height columns L/3 wide at x=0 and x=2L/3. The middle
	 * column is split into two L/3 by L/2 tiles, input 1 above and input 2 below. With L=600 the
	 * columns start at 0, 200 and 400 and the middle split is at y=300.
	 */
	public static String[] quadCommandB(int videoLength, String filepath1,
			String filepath2, String filepath3, String filepath4,
			float[] crop1, float[] crop2, float[] crop3, float[] crop4,
			int borderThickness, String borderColor, float transparency,
			 String[] flip1, String output,int flip2,int flip3,int flip4,int flip5, int duration) {
		String[] commandB = null;

		if (crop1 != null) {

            cropX = Math.abs(crop1[0]);
            cropY= Math.abs(crop1[1]);
            cropSpare= Math.abs(crop1[2]);
            cropWidth= Math.abs(crop1[3]);
            cropHeight= Math.abs(crop1[4]);

            scaleFilter1 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength);
             cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength);
		}

		if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY= Math.abs(crop2[1]);
            cropSpare= Math.abs(crop2[2]);
            cropWidth= Math.abs(crop2[3]);
            cropHeight= Math.abs(crop2[4]);

            scaleFilter2 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter2 = " ";

            scaleFilter2 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
		}

		if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY= Math.abs(crop3[1]);
            cropSpare= Math.abs(crop3[2]);
            cropWidth= Math.abs(crop3[3]);
            cropHeight= Math.abs(crop3[4]);

             scaleFilter3 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter3 = " ";
             scaleFilter3 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
		}

		if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY= Math.abs(crop4[1]);
            cropSpare= Math.abs(crop4[2]);
            cropWidth= Math.abs(crop4[3]);
            cropHeight= Math.abs(crop4[4]);

            scaleFilter4= " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength);
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter4 = " ";
			scaleFilter4 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength);
		}

		// Inputs 1, 2 and 3 push their left border off the tile. Input 2 also pushes its top
		// border off, so the line between the middle tiles comes only from input 1.
		commandB = new String[] {
				"-y",
				"-i",
				filepath1,
				"-i",
				filepath2,
				"-i",
				filepath3,
				"-i",
				filepath4,
				"-t",
				""+duration,
				"-filter_complex",
				"nullsrc=size="
						+ videoLength
						+ "x"
						+ videoLength
						+ " [base];"

						+ "[0:v] setpts=PTS-STARTPTS,"+ flip1[0] +cropFilter1+scaleFilter1
						+ ",drawbox=x=0:y=0:width=" + (videoLength / 3)
						+ ":height=" + videoLength + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + " [upperleft];"

						+ "[1:v] setpts=PTS-STARTPTS," + flip1[1] + cropFilter2 + scaleFilter2
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=0:width="
						+ ((borderThickness * 3) + videoLength) / 3
						+ ":height=" + (videoLength / 2) + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + "[upperright];"

						+ "[2:v] setpts=PTS-STARTPTS," + flip1[2] + cropFilter3+scaleFilter3
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=" + (-borderThickness)
						+ ":width=" + ((borderThickness * 3) + videoLength)
						/ 3 + ":height=" + ((borderThickness * 2) + videoLength)
						/ 2 + ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + " [lowerleft];"

						+ "[3:v] setpts=PTS-STARTPTS," + flip1[3] + cropFilter4+scaleFilter4
						+ ",drawbox=x=" + (-borderThickness) + ":y=0:width="
						+ ((borderThickness * 3) + videoLength) / 3
						+ ":height=" + videoLength + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + " [lowerright];"

						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x=" + (videoLength / 3)
						+ " [tmp2];" + "[tmp2][lowerleft] overlay=x="
						+ (videoLength / 3) + ":y=" + (videoLength / 2)
						+ " [tmp3];" + "[tmp3][lowerright] overlay=x="
						+ ((2 * videoLength) / 3),
				"-ar", "44100",
				"-ac", "2",
				"-ab", "128k",
				"-strict", "-2",
				"-vb", "20M",
				output
		};

		return commandB;
	}

	/**
	 * Layout C: input 0 fills the left half at full height. Inputs 1, 2 and 3 stack in the right
	 * half, each L/2 by L/3, at y=0, L/3 and 2L/3.
	 */
	public static String[] quadCommandC(int videoLength, String filepath1,
			String filepath2, String filepath3, String filepath4,
			float[] crop1, float[] crop2, float[] crop3, float[] crop4,
			int borderThickness, String borderColor, float transparency,
			String[] flip1, String output,int flip2,int flip3,int flip4,int flip5,
			int duration) {
		String[] commandC = null;

		if (crop1 != null) {

            cropX = Math.abs(crop1[0]);
            cropY= Math.abs(crop1[1]);
            cropSpare= Math.abs(crop1[2]);
            cropWidth= Math.abs(crop1[3]);
            cropHeight= Math.abs(crop1[4]);

             scaleFilter1 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength);
             cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter1 = " ";
            scaleFilter1 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength);
		}

		if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY= Math.abs(crop2[1]);
            cropSpare= Math.abs(crop2[2]);
            cropWidth= Math.abs(crop2[3]);
            cropHeight= Math.abs(crop2[4]);

             scaleFilter2 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY= Math.abs(crop3[1]);
            cropSpare= Math.abs(crop3[2]);
            cropWidth= Math.abs(crop3[3]);
            cropHeight= Math.abs(crop3[4]);

             scaleFilter3 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
             cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter3 = " ";
             scaleFilter3 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY= Math.abs(crop4[1]);
            cropSpare= Math.abs(crop4[2]);
            cropWidth= Math.abs(crop4[3]);
            cropHeight= Math.abs(crop4[4]);

             scaleFilter4 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter4 = " ";
             scaleFilter4 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		// Input 1 hides only its left border. Inputs 2 and 3 hide their left and top borders, so
		// each horizontal line in the right half comes from the tile above it.
		commandC = new String[] {
				"-y",
				"-i",
				filepath1,
				"-i",
				filepath2,
				"-i",
				filepath3,
				"-i",
				filepath4,
				"-t",
				""+duration,
				"-filter_complex",
				"nullsrc=size="
						+ videoLength
						+ "x"
						+ videoLength
						+ " [base];"

						+ "[0:v] setpts=PTS-STARTPTS,"+ flip1[0] +cropFilter1+scaleFilter1
						+ ",drawbox=x=0:y=0:width=" + (videoLength / 2)
						+ ":height=" + (videoLength) + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + "[upperleft];"

						+ "[1:v] setpts=PTS-STARTPTS," + flip1[1] + cropFilter2+scaleFilter2
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=0:width="
						+ ((borderThickness * 2) + videoLength) / 2
						+ ":height=" + (videoLength / 3) + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + "[upperright];"

						+ "[2:v] setpts=PTS-STARTPTS," + flip1[2] + cropFilter3 + scaleFilter3
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=" + (-borderThickness)
						+ ":width=" + ((borderThickness * 2) + videoLength)
						/ 2 + ":height=" + ((borderThickness * 3) + videoLength)
						/ 3 + ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + " [lowerleft];"

						+ "[3:v] setpts=PTS-STARTPTS," + flip1[3] +cropFilter4+ scaleFilter4
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=" + (-borderThickness)
						+ ":width=" + ((borderThickness * 2) + videoLength)
						/ 2 + ":height=" + ((borderThickness * 3) + videoLength)
						/ 3 + ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + " [lowerright];"

						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x="
						+ (videoLength / 2) + " [tmp2];"
						+ "[tmp2][lowerleft] overlay=x=" + (videoLength / 2)
						+ ":y=" + (videoLength / 3) + " [tmp3];"
						+ "[tmp3][lowerright] overlay=x=" + (videoLength / 2)
						+ ":y=" + ((2 * videoLength) / 3),
				"-ar", "44100",
				"-ac", "2",
				"-ab", "128k",
				"-strict",
				"-2",
				"-vb",
				"20M", output, };

		return commandC;
	}

	/**
	 * Layout D: the left column is L/3 wide and split between input 0 on top and input 1 below,
	 * each L/2 tall. Inputs 2 and 3 are full-height columns at x=L/3 and x=2L/3.
	 */
	public static String[] quadCommandD(int videoLength, String filepath1,
			String filepath2, String filepath3, String filepath4,
			float[] crop1, float[] crop2, float[] crop3, float[] crop4,
			int borderThickness, String borderColor, float transparency,
			String[] flip1, String output,int flip2,int flip3,int flip4,int flip5,
			int duration) {
		String[] commandD = null;
		if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY= Math.abs(crop1[1]);
            cropSpare= Math.abs(crop1[2]);
            cropWidth= Math.abs(crop1[3]);
            cropHeight= Math.abs(crop1[4]);

             scaleFilter1 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
		}

		if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY= Math.abs(crop2[1]);
            cropSpare= Math.abs(crop2[2]);
            cropWidth= Math.abs(crop2[3]);
            cropHeight= Math.abs(crop2[4]);
             scaleFilter2 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter2 = " ";
             scaleFilter2 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
		}

		if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY= Math.abs(crop3[1]);
            cropSpare= Math.abs(crop3[2]);
            cropWidth= Math.abs(crop3[3]);
            cropHeight= Math.abs(crop3[4]);
             scaleFilter3 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength);
             cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter3 = " ";
            scaleFilter3 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength);
		}

		if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY= Math.abs(crop4[1]);
            cropSpare= Math.abs(crop4[2]);
            cropWidth= Math.abs(crop4[3]);
            cropHeight= Math.abs(crop4[4]);
             scaleFilter4 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength);
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);

		} else {
            cropFilter4 = " ";
             scaleFilter4 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength);
		}

		// Input 1 hides its top border under input 0's bottom line. Inputs 2 and 3 hide their left
		// border behind the column to their left.
		commandD = new String[] {
				"-y",
				"-i",
				filepath1,
				"-i",
				filepath2,
				"-i",
				filepath3,
				"-i",
				filepath4,
				"-t",
				""+duration,
				"-filter_complex",
				"nullsrc=size="
						+ videoLength
						+ "x"
						+ videoLength
						+ " [base];"

						+ "[0:v] setpts=PTS-STARTPTS,"+ flip1[0] +cropFilter1+scaleFilter1
						+ ",drawbox=x=0:y=0:width="
						+ (videoLength / 3) + ":height=" + (videoLength / 2)
						+ ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + " [upperleft];"

						+ "[1:v] setpts=PTS-STARTPTS," +  flip1[1] + cropFilter2 +scaleFilter2
						+ ",drawbox=x=0:y="
						+ (-borderThickness) + ":width=" + (videoLength / 3)
						+ ":height=" + ((videoLength + (borderThickness * 2)) / 2)
						+ ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + "[upperright];"

						+ "[2:v] setpts=PTS-STARTPTS," + flip1[2] + cropFilter3 +scaleFilter3
						+ ",drawbox=x=" + (-borderThickness)
						+ ":y=0:width=" + ((borderThickness * 3) + videoLength)
						/ 3 + ":height=" + videoLength + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + " [lowerleft];"

						+ "[3:v] setpts=PTS-STARTPTS," + flip1[3] +cropFilter4+scaleFilter4
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=0:width="
						+ ((borderThickness * 3) + videoLength) / 3
						+ ":height=" + videoLength + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + " [lowerright];"

						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=y=" + (videoLength / 2)
						+ " [tmp2];" + "[tmp2][lowerleft] overlay=x="
						+ (videoLength / 3) + " [tmp3];"
						+ "[tmp3][lowerright] overlay=x=" + ((2 * videoLength) / 3),
				"-ar", "44100",
				"-ac", "2",
				"-ab", "128k",
				"-strict", "-2",
				"-vb", "20M", output, };

		return commandD;
	}
}
