package com.evnonex.vediocollage.views;

import android.app.Activity;

/**
 * Builds ffmpeg argument arrays for square video collages. All builders share the same output
 * options. -y overwrites outPutPath, and -t cuts the result to outPutDurationInSeconds. Audio is
 * 44100 Hz stereo at 128k, -strict -2 permits experimental encoders, and video targets 20M.
 */
public class Commands extends Activity {

	/**
	 * Every build call rewrites these fields before reading them, so the returned array carries
	 * that call's values. Afterwards the fields reflect only the last call.
	 */
	public static String cropFilter1, cropFilter2, cropFilter3, cropFilter4,
			cropFilter5, scaleFilter1, scaleFilter2, scaleFilter3,
			scaleFilter4, scaleFilter5;

	/**
	 * These hold the crop entry parsed most recently. Each cropData block in turn overwrites them.
	 */
	public static float cropX, cropY, cropSpare, cropWidth, cropHeight;

	/**
	 * Five-tile layout on an outPutSize square: two half-height tiles in the left column and three
	 * third-height tiles in the right column. For 640, the right rows start at y 0, 213 and 426
	 * and are each scaled to 320x213. scaledFilters must hold at least five entries. drawbox draws
	 * its line inside its box. A negative x or y, with the width or height grown by the border,
	 * pushes that side's line off the tile, so each shared edge shows only one line. For example,
	 * with 640 and thickness 4, x=-4 and width=(640+8)/2=324 span -4..320, which leaves the left
	 * line outside the tile.
	 */
	public static String[] buildFiveStreamCollageCommand(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			String videoUrl3, String videoUrl4, float[] cropData0,
			float[] cropData1, float[] cropData2, float[] cropData3,
			float[] cropData4, int borderThickness, String borderColor,
			float borderOpacity, String[] scaledFilters, String outPutPath,
			int speed0, int speed1, int speed2, int speed3, int speed4,
			int outPutDurationInSeconds) {

		// cropData is read as [x, y, spare, width, height] and must hold at least five entries.
		// Index 2 goes only to cropSpare. Signs are dropped by Math.abs, x and y are doubled, and
		// every value is truncated toward zero by the int cast. For example, {-10.6, 20.2, 0,
		// 300.9, 200.4} yields "crop=300:200:21:40".
		if (cropData0 != null) {
			cropX = Math.abs(cropData0[0]);
			cropY = Math.abs(cropData0[1]);
			cropSpare = Math.abs(cropData0[2]);
			cropWidth = Math.abs(cropData0[3]);
			cropHeight = Math.abs(cropData0[4]);

			// scale video to its tile size
			scaleFilter1 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 2);

			// setting the crop filters
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			// With no crop data, cropFilter is a single space and the scale has no leading comma,
			// so the chain reads "<scaledFilters[i]>  scale=WxH". With a crop, " ,scale=" chains
			// the scale after the crop instead. In both cases scaledFilters[i] is joined directly
			// in front, so each entry must end where another filter can follow.
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

		}

		if (cropData1 != null) {
			cropX = Math.abs(cropData1[0]);
			cropY = Math.abs(cropData1[1]);
			cropSpare = Math.abs(cropData1[2]);
			cropWidth = Math.abs(cropData1[3]);
			cropHeight = Math.abs(cropData1[4]);

			// scale video to its tile size
			scaleFilter2 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 2);

			// setting the crop filters
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

		}
		// From input 2 on, tiles are outPutSize/3 tall to match the three right-column rows. Their
		// widths stay at half.
		if (cropData2 != null) {
			cropX = Math.abs(cropData2[0]);
			cropY = Math.abs(cropData2[1]);
			cropSpare = Math.abs(cropData2[2]);
			cropWidth = Math.abs(cropData2[3]);
			cropHeight = Math.abs(cropData2[4]);

			// scale video to its tile size
			scaleFilter3 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 3);

			// setting the crop filters
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 3);

		}
		if (cropData3 != null) {
			cropX = Math.abs(cropData3[0]);
			cropY = Math.abs(cropData3[1]);
			cropSpare = Math.abs(cropData3[2]);
			cropWidth = Math.abs(cropData3[3]);
			cropHeight = Math.abs(cropData3[4]);

			// scale video to its tile size
			scaleFilter4 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 3);

			// setting the crop filters
			cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 3);

		}
		if (cropData4 != null) {
			cropX = Math.abs(cropData4[0]);
			cropY = Math.abs(cropData4[1]);
			cropSpare = Math.abs(cropData4[2]);
			cropWidth = Math.abs(cropData4[3]);
			cropHeight = Math.abs(cropData4[4]);

			// scale video to its tile size
			scaleFilter5 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 3);

			// setting the crop filters
			cropFilter5 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter5 = " ";
			scaleFilter5 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 3);

		}

		// The input labels [0:v] to [4:v] follow the order of the -i arguments, so videoUrl0
		// always fills the upper left tile and scaledFilters[i] applies to input i.
		// setpts=PTS-STARTPTS rebases each input to zero so all tiles start together on the
		// nullsrc canvas. Each overlay feeds the next tmp label. The last overlay has no output
		// label, so it becomes the graph's output, and later overlays draw on top of earlier ones.
		// Division and multiplication bind before string joining, so outPutSize * 2 / 3 gives 426
		// for 640, not 640 * (2 / 3) = 0.
		String command[] = new String[] {
				"-y",
				"-i",
				videoUrl0,
				"-i",
				videoUrl1,
				"-i",
				videoUrl2,
				"-i",
				videoUrl3,
				"-i",
				videoUrl4,
				"-t",
				"" + outPutDurationInSeconds,
				"-filter_complex",

				"nullsrc=size="
						+ outPutSize
						+ "x"
						+ outPutSize
						+ "[base];"
						+ "[0:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[0]
						+ cropFilter1
						+ scaleFilter1
						+ ",drawbox=x="
						+ 0
						+ ":y="
						+ 0
						+ ":width="
						+ (outPutSize / 2)
						+ ":height="
						+ (outPutSize / 2)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[1]
						+ cropFilter2
						+ scaleFilter2
						+ ",drawbox=x="
						+ 0
						+ ":y="
						+ (-borderThickness)
						+ ":width="
						+ (outPutSize / 2)
						+ ":height="
						+ (2 * borderThickness + outPutSize) / 2
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ "[lowerleft];"
						+ "[2:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[2]
						+ cropFilter3
						+ scaleFilter3
						+ ",drawbox=x="
						+ (-borderThickness)
						+ ":y="
						+ 0
						+ ":width="
						+ (outPutSize + 2 * borderThickness) / 2
						+ ":height="
						+ (outPutSize / 3)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ "[upperright];"
						+ "[3:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[3]
						+ cropFilter4
						+ scaleFilter4
						+ ",drawbox=x="
						+ (-borderThickness)
						+ ":y="
						+ (-borderThickness)
						+ ":width="
						+ (outPutSize + 2 * borderThickness) / 2
						+ ":height="
						+ (outPutSize + 3 * borderThickness) / 3
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ "[middleright];"
						+ "[4:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[4]
						+ cropFilter5
						+ scaleFilter5
						+ ",drawbox=x="
						+ (-borderThickness)
						+ ":y="
						+ (-borderThickness)
						+ ":width="
						+ (outPutSize + 2 * borderThickness) / 2
						+ ":height="
						+ (outPutSize + 3 * borderThickness) / 3
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ "[lowerright];"

						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][lowerleft] overlay=y="
						+ outPutSize / 2
						+ "[tmp2];"
						+ "[tmp2][upperright] overlay=x="
						+ outPutSize / 2
						+ "[tmp3];"
						+ "[tmp3][middleright]overlay=x="
						+ outPutSize / 2
						+ ":y="
						+ outPutSize
						/ 3 + "[tmp4];" + "[tmp4][lowerright]overlay=x="
						+ outPutSize / 2 + ":y=" + outPutSize * 2 / 3,
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				 "-vb", "20M", outPutPath };

		return command;
	}

	/**
	 * Corner layout: two half-size tiles across the top and one full-width, half-height tile
	 * below. For 640 the tiles are 320x320, 320x320 and 640x320, overlaid at x 320 and at y 320.
	 */
	public static String[] buildThreeStreamCornerCommand(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			float[] cropData0, float[] cropData1, float[] cropData2,
			int borderThickness, String borderColor, float borderOpacity,
			String[] scaledFilters, String outPutPath, int speed0, int speed1,
			int speed2, int outPutDurationInSeconds) {

		if (cropData0 != null) {
			cropX = Math.abs(cropData0[0]);
			cropY = Math.abs(cropData0[1]);
			cropSpare = Math.abs(cropData0[2]);
			cropWidth = Math.abs(cropData0[3]);
			cropHeight = Math.abs(cropData0[4]);

			// scale video to its tile size
			scaleFilter1 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 2);

			// setting the crop filters
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

		}

		if (cropData1 != null) {
			cropX = Math.abs(cropData1[0]);
			cropY = Math.abs(cropData1[1]);
			cropSpare = Math.abs(cropData1[2]);
			cropWidth = Math.abs(cropData1[3]);
			cropHeight = Math.abs(cropData1[4]);

			// scale video to its tile size
			scaleFilter2 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 2);

			// setting the crop filters
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

		}
		if (cropData2 != null) {
			cropX = Math.abs(cropData2[0]);
			cropY = Math.abs(cropData2[1]);
			cropSpare = Math.abs(cropData2[2]);
			cropWidth = Math.abs(cropData2[3]);
			cropHeight = Math.abs(cropData2[4]);

			// scale video to its tile size
			scaleFilter3 = " ,scale=" + outPutSize + "x" + (outPutSize / 2);

			// setting the crop filters
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (outPutSize) + "x" + (outPutSize / 2);

		}

		String command[] = new String[] {
				"-y",
				"-i",
				videoUrl0,
				"-i",
				videoUrl1,
				"-i",
				videoUrl2,
				"-t",
				"" + outPutDurationInSeconds,
				"-filter_complex",

				"nullsrc=size="
						+ outPutSize
						+ "x"
						+ outPutSize
						+ " [base];"
						+ "[0:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[0]
						+ cropFilter1
						+ scaleFilter1
						+ ",drawbox=x="
						+ 0
						+ ":y="
						+ 0
						+ ":width="
						+ (outPutSize / 2)
						+ ":height="
						+ (outPutSize / 2)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[1]
						+ cropFilter2
						+ scaleFilter2
						+ ",drawbox=x="
						+ (-borderThickness)
						+ ":y="
						+ 0
						+ ":width="
						+ (2 * borderThickness + outPutSize) / 2
						+ ":height="
						+ (outPutSize / 2)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [upperright];"
						+ "[2:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[2]
						+ cropFilter3
						+ scaleFilter3
						+ ",drawbox=x="
						+ 0
						+ ":y="
						+ (-borderThickness)
						+ ":width="
						+ (outPutSize)
						+ ":height="
						+ (outPutSize + 2 * borderThickness) / 2
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [lowerleft];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x="
						+ outPutSize
						/ 2
						+ "[tmp2];"
						+ "[tmp2][lowerleft] overlay=y="
						+ outPutSize / 2,
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				 "-vb", "20M", outPutPath };

		return command;
	}

	/**
	 * Row layout: one full-width, half-height tile on top and two half-size tiles below. For 640
	 * the lower tiles land at y 320, and the right one also at x 320.
	 */
	public static String[] buildThreeStreamRowCommand(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			float[] cropData0, float[] cropData1, float[] cropData2,
			int borderThickness, String borderColor, float borderOpacity,
			String[] scaledFilters, String outPutPath, int speed0, int speed1,
			int speed2, int outPutDurationInSeconds) {

		if (cropData0 != null) {
			cropX = Math.abs(cropData0[0]);
			cropY = Math.abs(cropData0[1]);
			cropSpare = Math.abs(cropData0[2]);
			cropWidth = Math.abs(cropData0[3]);
			cropHeight = Math.abs(cropData0[4]);

			// scale video to its tile size
			scaleFilter1 = " ,scale=" + outPutSize + "x" + (outPutSize / 2);

			// setting the crop filters
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (outPutSize) + "x" + (outPutSize / 2);

		}

		if (cropData1 != null) {
			cropX = Math.abs(cropData1[0]);
			cropY = Math.abs(cropData1[1]);
			cropSpare = Math.abs(cropData1[2]);
			cropWidth = Math.abs(cropData1[3]);
			cropHeight = Math.abs(cropData1[4]);

			// scale video to its tile size
			scaleFilter2 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 2);

			// setting the crop filters
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

		}
		if (cropData2 != null) {
			cropX = Math.abs(cropData2[0]);
			cropY = Math.abs(cropData2[1]);
			cropSpare = Math.abs(cropData2[2]);
			cropWidth = Math.abs(cropData2[3]);
			cropHeight = Math.abs(cropData2[4]);

			// scale video to its tile size
			scaleFilter3 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 2);

			// setting the crop filters
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

		}

		String command[] = new String[] {
				"-y",
				"-i",
				videoUrl0,
				"-i",
				videoUrl1,
				"-i",
				videoUrl2,
				"-t",
				"" + outPutDurationInSeconds,
				"-filter_complex",

				"nullsrc=size="
						+ outPutSize
						+ "x"
						+ outPutSize
						+ " [base];"
						+ "[0:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[0]
						+ cropFilter1
						+ scaleFilter1
						+ ",drawbox=x="
						+ 0
						+ ":y="
						+ 0
						+ ":width="
						+ (outPutSize)
						+ ":height="
						+ (outPutSize / 2)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ "[upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[1]
						+ cropFilter2
						+ scaleFilter2
						+ ",drawbox=x="
						+ 0
						+ ":y="
						+ (-borderThickness)
						+ ":width="
						+ (outPutSize / 2)
						+ ":height="
						+ (2 * borderThickness + outPutSize) / 2
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [lowerleft];"
						+ "[2:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[2]
						+ cropFilter3
						+ scaleFilter3
						+ ",drawbox=x="
						+ (-borderThickness)
						+ ":y="
						+ (-borderThickness)
						+ ":width="
						+ (2 * borderThickness + outPutSize) / 2
						+ ":height="
						+ (2 * borderThickness + outPutSize) / 2
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [lowerright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][lowerleft] overlay=y="
						+ outPutSize
						/ 2
						+ "[tmp2];"
						+ "[tmp2][lowerright] overlay=x="
						+ outPutSize / 2 + ":y=" + outPutSize / 2,
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				 "-vb", "20M", outPutPath };

		return command;
	}

	/**
	 * Column layout with three tiles, each outPutSize/3 wide and full height, placed side by side.
	 * For 640, the tiles are 213 wide at x 0, 213 and 426. In (outPutSize / 3) * 2 the integer
	 * division runs first, which gives 426.
	 */
	public static String[] buildThreeStreamColumnCommand(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			float[] cropData0, float[] cropData1, float[] cropData2,
			int borderThickness, String borderColor, float borderOpacity,
			String[] scaledFilters, String outPutPath, int speed0, int speed1,
			int speed2, int outPutDurationInSeconds) {

		if (cropData0 != null) {
			cropX = Math.abs(cropData0[0]);
			cropY = Math.abs(cropData0[1]);
			cropSpare = Math.abs(cropData0[2]);
			cropWidth = Math.abs(cropData0[3]);
			cropHeight = Math.abs(cropData0[4]);

			// scale video to its tile size
			scaleFilter1 = " ,scale=" + (outPutSize / 3) + "x" + (outPutSize);

			// setting the crop filters
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (outPutSize / 3) + "x" + (outPutSize);

		}

		if (cropData1 != null) {
			cropX = Math.abs(cropData1[0]);
			cropY = Math.abs(cropData1[1]);
			cropSpare = Math.abs(cropData1[2]);
			cropWidth = Math.abs(cropData1[3]);
			cropHeight = Math.abs(cropData1[4]);

			// scale video to its tile size
			scaleFilter2 = " ,scale=" + (outPutSize / 3) + "x" + (outPutSize);

			// setting the crop filters
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (outPutSize / 3) + "x" + (outPutSize);

		}
		if (cropData2 != null) {
			cropX = Math.abs(cropData2[0]);
			cropY = Math.abs(cropData2[1]);
			cropSpare = Math.abs(cropData2[2]);
			cropWidth = Math.abs(cropData2[3]);
			cropHeight = Math.abs(cropData2[4]);

			// scale video to its tile size
			scaleFilter3 = " ,scale=" + (outPutSize / 3) + "x" + (outPutSize);

			// setting the crop filters
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (outPutSize / 3) + "x" + (outPutSize);

		}

		String command[] = new String[] {
				"-y",
				"-i",
				videoUrl0,
				"-i",
				videoUrl1,
				"-i",
				videoUrl2,
				"-t",
				"" + outPutDurationInSeconds,
				"-filter_complex",

				"nullsrc=size="
						+ outPutSize
						+ "x"
						+ outPutSize
						+ " [base];"
						+ "[0:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[0]
						+ cropFilter1
						+ scaleFilter1
						+ ",drawbox=x="
						+ 0
						+ ":y="
						+ 0
						+ ":width="
						+ (outPutSize / 3)
						+ ":height="
						+ (outPutSize)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[1]
						+ cropFilter2
						+ scaleFilter2
						+ ",drawbox=x="
						+ (-borderThickness)
						+ ":y="
						+ 0
						+ ":width="
						+ (3 * borderThickness + outPutSize) / 3
						+ ":height="
						+ (outPutSize)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [middleright];"
						+ "[2:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[2]
						+ cropFilter3
						+ scaleFilter3
						+ ",drawbox=x="
						+ (-borderThickness)
						+ ":y="
						+ 0
						+ ":width="
						+ (3 * borderThickness + outPutSize) / 3
						+ ":height="
						+ (outPutSize)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [upperright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][middleright] overlay=x="
						+ outPutSize
						/ 3
						+ "[tmp2];"
						+ "[tmp2][upperright] overlay=x="
						+ (outPutSize / 3) * 2,
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				 "-vb", "20M", outPutPath };

		return command;
	}

	/**
	 * Stack layout: two half-size tiles down the left and one half-width, full-height tile on the
	 * right. The graph writes its scale sizes inline after scaledFilters[i].
	 */
	public static String[] buildThreeStreamStackCommand(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			float[] cropData0, float[] cropData1, float[] cropData2,
			int borderThickness, String borderColor, float borderOpacity,
			String[] scaledFilters, String outPutPath, int speed0, int speed1,
			int speed2, int outPutDurationInSeconds) {

		if (cropData0 != null) {
			cropX = Math.abs(cropData0[0]);
			cropY = Math.abs(cropData0[1]);
			cropSpare = Math.abs(cropData0[2]);
			cropWidth = Math.abs(cropData0[3]);
			cropHeight = Math.abs(cropData0[4]);

			// scale video to its tile size
			scaleFilter1 = " ,scale=" + (outPutSize) + "x" + (outPutSize / 2);

			// setting the crop filters
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (outPutSize) + "x" + (outPutSize / 2);

		}

		if (cropData1 != null) {
			cropX = Math.abs(cropData1[0]);
			cropY = Math.abs(cropData1[1]);
			cropSpare = Math.abs(cropData1[2]);
			cropWidth = Math.abs(cropData1[3]);
			cropHeight = Math.abs(cropData1[4]);

			// scale video to its tile size
			scaleFilter2 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 2);

			// setting the crop filters
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

		}
		if (cropData2 != null) {
			cropX = Math.abs(cropData2[0]);
			cropY = Math.abs(cropData2[1]);
			cropSpare = Math.abs(cropData2[2]);
			cropWidth = Math.abs(cropData2[3]);
			cropHeight = Math.abs(cropData2[4]);

			// scale video to its tile size
			scaleFilter3 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize / 2);

			// setting the crop filters
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

		}

		String command[] = new String[] {
				"-y",
				"-i",
				videoUrl0,
				"-i",
				videoUrl1,
				"-i",
				videoUrl2,
				"-t",
				"" + outPutDurationInSeconds,
				"-filter_complex",

				"nullsrc=size="
						+ outPutSize
						+ "x"
						+ outPutSize
						+ " [base];"
						+ "[0:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[0]
						+ " scale="
						+ (outPutSize / 2)
						+ "x"
						+ (outPutSize / 2)
						+ ",drawbox=x="
						+ 0
						+ ":y="
						+ 0
						+ ":width="
						+ (outPutSize / 2)
						+ ":height="
						+ (outPutSize / 2)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[1]
						+ " scale="
						+ (outPutSize / 2)
						+ "x"
						+ (outPutSize / 2)
						+ ",drawbox=x="
						+ 0
						+ ":y="
						+ (-borderThickness)
						+ ":width="
						+ (outPutSize / 2)
						+ ":height="
						+ (2 * borderThickness + outPutSize) / 2
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ "[lowerleft];"
						+ "[2:v] setpts=PTS-STARTPTS,"
						+ scaledFilters[2]
						+ " scale="
						+ (outPutSize / 2)
						+ "x"
						+ (outPutSize)
						+ ",drawbox=x="
						+ (-borderThickness)
						+ ":y="
						+ 0
						+ ":width="
						+ (2 * borderThickness + outPutSize) / 2
						+ ":height="
						+ (outPutSize)
						+ ":thickness="
						+ borderThickness
						+ ":color="
						+ borderColor
						+ "@"
						+ borderOpacity
						+ "[upperright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][lowerleft] overlay=y="
						+ outPutSize
						/ 2
						+ "[tmp2];"
						+ "[tmp2][upperright]overlay=x="
						+ outPutSize / 2,
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				 "-vb", "20M", outPutPath
		};

		return command;
	}

}
