package com.evnonex.vediocollage.views;

import android.app.Activity;

/**
 * Builds ffmpeg argument arrays for five-video collages on a square canvas that is WIDTH pixels on
 * each side. The array starts at "-y", so the caller supplies the program name. The methods are
 * static and use no Activity state.
 */
public class Commands extends Activity {

	/**
	 * These static fields hold the filter text for each tile. Every builder call overwrites all
	 * five crop/scale pairs, so after a call they hold that call's values.
	 */
	public static String cropFilter1;
	public static String cropFilter2;
	public static String cropFilter3;
	public static String cropFilter4;
	public static String cropFilter5;
	public static String scaleFilter1;
	public static String scaleFilter2;
	public static String scaleFilter3;
	public static String scaleFilter4;
	public static String scaleFilter5;
	/**
	 * These hold the values read from whichever cropInfo array was handled last, after Math.abs.
	 * Index 2 goes into cropSpare and is not used in any filter string.
	 */
	public static float cropX;
	public static float cropY;
	public static float cropSpare;
	public static float cropWidth;
	public static float cropHeight;

	// Two thirds-wide tiles and one on top, two half-size tiles below
	public static String[] buildCollageArgsMiddleRight(int WIDTH,
			String filePath1, String filePath2, String filePath3,
			String filePath4, String filePath5, float cropInfo1[],
			float cropInfo2[], float cropInfo3[], float cropInfo4[],
			float cropInfo5[], int borderHeight, String borderColor,
			float opacity, String[] rotationFilters, String outputFile,
			int rotation1, int rotation2, int rotation3, int rotation4,
			int rotation5, int TIME_LIMIT) {

		// The cropInfo layout is [0]=x, [1]=y, [3]=width and [4]=height. A non-null array needs at
		// least five entries, or the read throws ArrayIndexOutOfBoundsException. Negative values
		// lose their sign.
		if (cropInfo1 != null) {
			cropX = Math.abs(cropInfo1[0]);
			cropY = Math.abs(cropInfo1[1]);
			cropSpare = Math.abs(cropInfo1[2]);
			cropWidth = Math.abs(cropInfo1[3]);
			cropHeight = Math.abs(cropInfo1[4]);

			// The leading comma chains scale after the crop filter. The null branch has no crop,
			// so there scale starts without a comma.
			scaleFilter1 = " " + ",scale=" + (WIDTH / 3) + "x" + (WIDTH / 2);

			// Only the offsets are doubled, and every value is truncated to an int. For example,
			// {10.7, 20, 0, 300.9, 200} gives "crop=300:200:21:40".
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			// A blank crop keeps the concatenation well-formed, so the text reads
			// "setpts=PTS-STARTPTS," then the rotation filter, then " scale=...". Each
			// rotationFilters entry is inserted verbatim just before this text.
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (WIDTH / 3) + "x" + (WIDTH / 2);
		}

		if (cropInfo2 != null) {
			cropX = Math.abs(cropInfo2[0]);
			cropY = Math.abs(cropInfo2[1]);
			cropSpare = Math.abs(cropInfo2[2]);
			cropWidth = Math.abs(cropInfo2[3]);
			cropHeight = Math.abs(cropInfo2[4]);

			scaleFilter2 = " " + ",scale=" + (WIDTH / 3) + "x" + (WIDTH / 2);

			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (WIDTH / 3) + "x" + (WIDTH / 2);
		}

		if (cropInfo3 != null) {
			cropX = Math.abs(cropInfo3[0]);
			cropY = Math.abs(cropInfo3[1]);
			cropSpare = Math.abs(cropInfo3[2]);
			cropWidth = Math.abs(cropInfo3[3]);
			cropHeight = Math.abs(cropInfo3[4]);

			scaleFilter3 = " " + ",scale=" + (WIDTH / 3) + "x" + (WIDTH / 2);

			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (WIDTH / 3) + "x" + (WIDTH / 2);
		}

		if (cropInfo4 != null) {
			cropX = Math.abs(cropInfo4[0]);
			cropY = Math.abs(cropInfo4[1]);
			cropSpare = Math.abs(cropInfo4[2]);
			cropWidth = Math.abs(cropInfo4[3]);
			cropHeight = Math.abs(cropInfo4[4]);

			scaleFilter4 = " " + ",scale=" + (WIDTH / 2) + "x" + (WIDTH / 2);

			cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + (WIDTH / 2) + "x" + (WIDTH / 2);
		}

		if (cropInfo5 != null) {
			cropX = Math.abs(cropInfo5[0]);
			cropY = Math.abs(cropInfo5[1]);
			cropSpare = Math.abs(cropInfo5[2]);
			cropWidth = Math.abs(cropInfo5[3]);
			cropHeight = Math.abs(cropInfo5[4]);

			scaleFilter5 = " " + ",scale=" + (WIDTH / 2) + "x" + (WIDTH / 2);

			cropFilter5 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter5 = " ";
			scaleFilter5 = " scale=" + (WIDTH / 2) + "x" + (WIDTH / 2);
		}

		// rotationFilters needs at least five entries. Each tile's drawbox starts at -borderHeight
		// on any side that touches an earlier tile, and grows by the same amount, so that edge's
		// line falls outside the frame. With WIDTH=720 and border 4, a middle tile gets x=-4 and
		// width (12+720)/3=244. That covers -4..240, so the seam stays one border thick. Tile
		// sizes and offsets use integer division, so a WIDTH not divisible by 2 or 3 leaves
		// uncovered nullsrc pixels. With WIDTH=1000, the third tiles are 333 wide at x=333 and
		// 666, leaving column 999 bare. "-t" caps the output at TIME_LIMIT seconds. The output
		// audio is set to 44100 Hz stereo at 128k. "-strict -2" allows ffmpeg's experimental
		// encoders, and video is set to 20M.
		final String[] cmd = new String[] {

		"-y", "-i", filePath1, "-i", filePath2, "-i", filePath3, "-i",
				filePath4, "-i", filePath5,
				"-t", "" + TIME_LIMIT,
				"-filter_complex",
				"nullsrc=size=" + WIDTH + "x" + WIDTH + "[base];"
						// Upper Left - Video 1
						+ "[0:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[0]
						+ cropFilter1
						+ scaleFilter1

						+ ",drawbox=x=0:y=0:width="
						+ (WIDTH / 3)
						+ ":height="
						+ (WIDTH / 2)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[upperleft];"

						// Upper Middle - Video 2
						+ "[1:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[1]
						+ cropFilter2
						+ scaleFilter2

						+ ",drawbox=x="
						+ (-borderHeight)
						+ ":y=0:width="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":height="
						+ (WIDTH / 2)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[middleright];"

						// Upper Right - Video 3
						+ "[2:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[2]
						+ cropFilter3
						+ scaleFilter3

						+ ",drawbox=x="
						+ (-borderHeight)
						+ ":y=0:width="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":height="
						+ (WIDTH / 2)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[upperright];"

						// Lower Left - Video 4
						+ "[3:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[3]
						+ cropFilter4
						+ scaleFilter4

						+ ",drawbox=x=0:y="
						+ (-borderHeight)
						+ ":width="
						+ (WIDTH / 2)
						+ ":height="
						+ ((borderHeight * 2 + WIDTH) / 2)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[lowerleft];"

						// Lower Right - Video 5
						+ "[4:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[4]
						+ cropFilter5
						+ scaleFilter5
						+ ",drawbox=x="
						+ (-borderHeight)
						+ ":y="
						+ (-borderHeight)
						+ ":width="
						+ ((borderHeight * 2 + WIDTH) / 2)
						+ ":height="
						+ ((borderHeight * 2 + WIDTH) / 2)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[lowerright];"

						// Overlay all of these tracks
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][middleright] overlay=x="
						+ (WIDTH / 3)
						+ "[tmp2];"
						+ "[tmp2][upperright] overlay=x="
						+ ((WIDTH * 2) / 3)
						+ "[tmp3];"
						+ "[tmp3][lowerleft]overlay=y="
						+ (WIDTH) / 2
						+ "[tmp4];"
						+ "[tmp4][lowerright]overlay=x="
						+ (WIDTH) / 2
						+ ":y="
						+ (WIDTH) / 2

						+ "",

				// General settings:
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				"-vb", "20M", outputFile };
		// The last overlay has no output label, so its result is the filtergraph output. Later
		// overlays draw on top of earlier ones.
		return cmd;
	}

	// Two half-width tiles on top, a full-width strip in the middle, two half-width tiles below
	public static String[] buildCollageArgsUpperRight(int WIDTH,
			String filePath1, String filePath2, String filePath3,
			String filePath4, String filePath5, float cropInfo1[],
			float cropInfo2[], float cropInfo3[], float cropInfo4[],
			float cropInfo5[], int borderHeight, String borderColor,
			float opacity, String[] rotationFilters, String outputFile,
			int rotation1, int rotation2, int rotation3, int rotation4,
			int rotation5, int TIME_LIMIT) {

		// With WIDTH=720 every row is 240 high. Tiles 1, 2, 4 and 5 are 360x240 and tile 3 spans
		// the full 720x240. The crop and null-crop rules are the same as in
		// buildCollageArgsMiddleRight.
		if (cropInfo1 != null) {
			cropX = Math.abs(cropInfo1[0]);
			cropY = Math.abs(cropInfo1[1]);
			cropSpare = Math.abs(cropInfo1[2]);
			cropWidth = Math.abs(cropInfo1[3]);
			cropHeight = Math.abs(cropInfo1[4]);

			scaleFilter1 = " " + ",scale=" + (WIDTH / 2) + "x" + (WIDTH / 3);

			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (WIDTH / 2) + "x" + (WIDTH / 3);
		}

		if (cropInfo2 != null) {
			cropX = Math.abs(cropInfo2[0]);
			cropY = Math.abs(cropInfo2[1]);
			cropSpare = Math.abs(cropInfo2[2]);
			cropWidth = Math.abs(cropInfo2[3]);
			cropHeight = Math.abs(cropInfo2[4]);

			scaleFilter2 = " " + ",scale=" + (WIDTH / 2) + "x" + (WIDTH / 3);

			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (WIDTH / 2) + "x" + (WIDTH / 3);
		}

		if (cropInfo3 != null) {
			cropX = Math.abs(cropInfo3[0]);
			cropY = Math.abs(cropInfo3[1]);
			cropSpare = Math.abs(cropInfo3[2]);
			cropWidth = Math.abs(cropInfo3[3]);
			cropHeight = Math.abs(cropInfo3[4]);

			// Only tile 3 scales to the full canvas width.
			scaleFilter3 = " " + ",scale=" + (WIDTH) + "x" + (WIDTH / 3);

			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (WIDTH) + "x" + (WIDTH / 3);
		}

		if (cropInfo4 != null) {
			cropX = Math.abs(cropInfo4[0]);
			cropY = Math.abs(cropInfo4[1]);
			cropSpare = Math.abs(cropInfo4[2]);
			cropWidth = Math.abs(cropInfo4[3]);
			cropHeight = Math.abs(cropInfo4[4]);

			scaleFilter4 = " " + ",scale=" + (WIDTH / 2) + "x" + (WIDTH / 3);

			cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + (WIDTH / 2) + "x" + (WIDTH / 3);
		}

		if (cropInfo5 != null) {
			cropX = Math.abs(cropInfo5[0]);
			cropY = Math.abs(cropInfo5[1]);
			cropSpare = Math.abs(cropInfo5[2]);
			cropWidth = Math.abs(cropInfo5[3]);
			cropHeight = Math.abs(cropInfo5[4]);

			scaleFilter5 = " " + ",scale=" + (WIDTH / 2) + "x" + (WIDTH / 3);

			cropFilter5 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter5 = " ";
			scaleFilter5 = " scale=" + (WIDTH / 2) + "x" + (WIDTH / 3);
		}

		// Overlay offsets match the scale sizes. Tile 2 goes to x=W/2, tile 3 to y=W/3, and tiles
		// 4 and 5 to y=2W/3, with tile 5 also at x=W/2. Labels such as [middleleft] are only graph
		// link names. They must match between the tile chain and the overlay that uses them.
		final String[] cmd = new String[] {

		"-y", "-i", filePath1, "-i", filePath2, "-i", filePath3, "-i",
				filePath4, "-i", filePath5,
				"-t", "" + TIME_LIMIT,
				"-filter_complex",
				"nullsrc=size=" + WIDTH + "x" + WIDTH + "[base];"
						// Upper Left - Video 1
						+ "[0:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[0]
						+ cropFilter1
						+ scaleFilter1

						+ ",drawbox=x=0:y=0:width="
						+ (WIDTH / 2)
						+ ":height="
						+ (WIDTH / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[upperleft];"

						// Upper Right - Video 2
						+ "[1:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[1]
						+ cropFilter2
						+ scaleFilter2

						+ ",drawbox=x="
						+ (-borderHeight)
						+ ":y=0:width="
						+ ((borderHeight * 2 + WIDTH) / 2)
						+ ":height="
						+ (WIDTH / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[upperright];"

						// Middle - Video 3
						+ "[2:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[2]
						+ cropFilter3
						+ scaleFilter3

						+ ",drawbox=x=0:y="
						+ (-borderHeight)
						+ ":width="
						+ (WIDTH)
						+ ":height="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[middleleft];"

						// Lower Left - Video 4
						+ "[3:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[3]
						+ cropFilter4
						+ scaleFilter4

						+ ",drawbox=x=0:y="
						+ (-borderHeight)
						+ ":width="
						+ (WIDTH / 2)
						+ ":height="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[lowerleft];"

						// Lower Right - Video 5
						+ "[4:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[4]
						+ cropFilter5
						+ scaleFilter5
						+ ",drawbox=x="
						+ (-borderHeight)
						+ ":y="
						+ (-borderHeight)
						+ ":width="
						+ ((borderHeight * 2 + WIDTH) / 2)
						+ ":height="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[lowerright];"

						// Overlay all of these tracks
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x="
						+ ((WIDTH) / 2)
						+ "[tmp2];"
						+ "[tmp2][middleleft] overlay=y="
						+ ((WIDTH) / 3)
						+ "[tmp3];"
						+ "[tmp3][lowerleft]overlay=y="
						+ ((WIDTH * 2) / 3)
						+ "[tmp4];"
						+ "[tmp4][lowerright]overlay=x="
						+ (WIDTH) / 2
						+ ":y="
						+ ((WIDTH * 2) / 3)

						+ "",

				// General settings:
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				"-vb", "20M", outputFile };
		return cmd;
	}

	// Full-width strips on top and bottom, three third-size tiles in the middle row
	public static String[] buildCollageArgsCenter(int WIDTH,
			String filePath1, String filePath2, String filePath3,
			String filePath4, String filePath5, float cropInfo1[],
			float cropInfo2[], float cropInfo3[], float cropInfo4[],
			float cropInfo5[], int borderHeight, String borderColor,
			float opacity, String[] rotationFilters, String outputFile,
			int rotation1, int rotation2, int rotation3, int rotation4,
			int rotation5, int TIME_LIMIT) {

		// With WIDTH=720, tiles 1 and 5 are 720x240 strips and tiles 2, 3 and 4 are 240x240
		// squares. The crop and null-crop rules are the same as in buildCollageArgsMiddleRight.
		if (cropInfo1 != null) {
			cropX = Math.abs(cropInfo1[0]);
			cropY = Math.abs(cropInfo1[1]);
			cropSpare = Math.abs(cropInfo1[2]);
			cropWidth = Math.abs(cropInfo1[3]);
			cropHeight = Math.abs(cropInfo1[4]);

			scaleFilter1 = " " + ",scale=" + (WIDTH) + "x" + (WIDTH / 3);

			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (WIDTH) + "x" + (WIDTH / 3);
		}

		if (cropInfo2 != null) {
			cropX = Math.abs(cropInfo2[0]);
			cropY = Math.abs(cropInfo2[1]);
			cropSpare = Math.abs(cropInfo2[2]);
			cropWidth = Math.abs(cropInfo2[3]);
			cropHeight = Math.abs(cropInfo2[4]);

			// Tiles 2 to 4 share one size, so the middle row fills exactly 3*(W/3) pixels.
			scaleFilter2 = " " + ",scale=" + (WIDTH / 3) + "x" + (WIDTH / 3);

			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (WIDTH / 3) + "x" + (WIDTH / 3);
		}

		if (cropInfo3 != null) {
			cropX = Math.abs(cropInfo3[0]);
			cropY = Math.abs(cropInfo3[1]);
			cropSpare = Math.abs(cropInfo3[2]);
			cropWidth = Math.abs(cropInfo3[3]);
			cropHeight = Math.abs(cropInfo3[4]);

			scaleFilter3 = " " + ",scale=" + (WIDTH / 3) + "x" + (WIDTH / 3);

			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (WIDTH / 3) + "x" + (WIDTH / 3);
		}

		if (cropInfo4 != null) {
			cropX = Math.abs(cropInfo4[0]);
			cropY = Math.abs(cropInfo4[1]);
			cropSpare = Math.abs(cropInfo4[2]);
			cropWidth = Math.abs(cropInfo4[3]);
			cropHeight = Math.abs(cropInfo4[4]);

			scaleFilter4 = " " + ",scale=" + (WIDTH / 3) + "x" + (WIDTH / 3);

			cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + (WIDTH / 3) + "x" + (WIDTH / 3);
		}

		if (cropInfo5 != null) {
			cropX = Math.abs(cropInfo5[0]);
			cropY = Math.abs(cropInfo5[1]);
			cropSpare = Math.abs(cropInfo5[2]);
			cropWidth = Math.abs(cropInfo5[3]);
			cropHeight = Math.abs(cropInfo5[4]);

			scaleFilter5 = " " + ",scale=" + (WIDTH) + "x" + (WIDTH / 3);

			cropFilter5 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter5 = " ";
			scaleFilter5 = " scale=" + (WIDTH) + "x" + (WIDTH / 3);
		}

		// Input order fixes the stream indexes: filePath1 is [0:v] through filePath5 as [4:v].
		// Reordering the "-i" pairs moves the videos between tiles.
		final String[] cmd = new String[] {

		"-y", "-i", filePath1, // top
				"-i", filePath2, // mid left
				"-i", filePath3, // center
				"-i", filePath4, // mid right
				"-i", filePath5, // bottom
				"-t", "" + TIME_LIMIT,
				"-filter_complex",
				"nullsrc=size=" + WIDTH + "x" + WIDTH + "[base];"
						// Top - Video 1
						+ "[0:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[0]
						+ cropFilter1
						+ scaleFilter1

						+ ",drawbox=x=0:y=0:width="
						+ (WIDTH)
						+ ":height="
						+ (WIDTH / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[upperleft];"

						// Middle Left - Video 2
						+ "[1:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[1]
						+ cropFilter2
						+ scaleFilter2

						+ ",drawbox=x=0:y="
						+ (-borderHeight)
						+ ":width="
						+ (WIDTH / 3)
						+ ":height="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[middleleft];"

						// Center - Video 3
						+ "[2:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[2]
						+ cropFilter3
						+ scaleFilter3

						+ ",drawbox=x="
						+ (-borderHeight)
						+ ":y="
						+ (-borderHeight)
						+ ":width="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":height="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[center];"

						// Middle Right - Video 4
						+ "[3:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[3]
						+ cropFilter4
						+ scaleFilter4

						+ ",drawbox=x="
						+ (-borderHeight)
						+ ":y="
						+ (-borderHeight)
						+ ":width="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":height="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[middleright];"

						// Bottom - Video 5
						+ "[4:v] setpts=PTS-STARTPTS,"
						+ rotationFilters[4]
						+ cropFilter5
						+ scaleFilter5
						+ ",drawbox=x=0:y="
						+ (-borderHeight)
						+ ":width="
						+ (WIDTH)
						+ ":height="
						+ ((borderHeight * 3 + WIDTH) / 3)
						+ ":thickness="
						+ (borderHeight)
						+ ":color="
						+ borderColor
						+ "@"
						+ opacity
						+ "[lowerleft];"

						// Overlay all of these tracks
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][middleleft] overlay=y="
						+ ((WIDTH) / 3)
						+ "[tmp2];"
						+ "[tmp2][center] overlay=x="
						+ ((WIDTH) / 3)
						+ ":y="
						+ ((WIDTH) / 3)
						+ "[tmp3];"
						+ "[tmp3][middleright]overlay=x="
						+ ((WIDTH * 2) / 3)
						+ ":y="
						+ ((WIDTH) / 3)
						+ "[tmp4];"
						+ "[tmp4][lowerleft]overlay=y="
						+ ((WIDTH * 2) / 3)
						+ "",

				// General settings:
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				"-vb", "20M", outputFile };
		// Tile 5 is labeled [lowerleft] and placed at y=2W/3 with x left at 0. Its drawbox lifts
		// the top edge by borderHeight, like the other lower tiles.
		return cmd;
	}


}
