package com.evnonex.vediocollage.views;

import android.app.Activity;

/**
 * Builds ffmpeg argument arrays for square collages. Every method returns a complete argv that
 * starts with "-y", so an existing output file is overwritten, and ends with the output path.
 */
public class Commands extends Activity {

	/**
	 * These fields are shared by all builders. Each method assigns every filter string it later
	 * splices in, so text left by an earlier call never reaches a returned command. cropFilter5
	 * and scaleFilter5 are only read by command_five_piece.
	 */
	public static String cropFilter1, cropFilter2, cropFilter3, cropFilter4,
			cropFilter5;
	public static String scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4,
			scaleFilter5;
	/**
	 * Hold the absolute crop values of whichever tile was read last; each tile's block overwrites
	 * them in turn.
	 */
	public static float cropX, cropY, cropSpare, cropWidth, cropHeight;

	/**
	 * Four tiles on a W x W canvas. Input 1 is W/2 x 2W/3 at (0,0). Inputs 2 and 3 are W/2 x W/3,
	 * stacked at (W/2,0) and (W/2,W/3). Input 4 is W x W/3 at (0,2W/3). With W = 1080 that gives
	 * 540x720, 540x360 at (540,0) and (540,360), and 1080x360 at (0,720). Tiles meet exactly only
	 * when W is divisible by 6. With W = 1000 the truncating division puts the bottom tile at
	 * y=666 with height 333, leaving one row of the base visible. borderFilter needs at least four
	 * entries.
	 */
	public static String[] command_a_four_piece(int output_width,
			String input_video1, String input_video2, String input_video3,
			String input_video4, float[] crop_ratio1, float[] crop_ratio2,
			float[] crop_ratio3, float[] crop_ratio4, int borderWidth,
			String borderColor, float borderVisibility, String[] borderFilter,
			String output_video, int iw, int ih, int compressW, int compressH,
			int r, int video_duration_in_seconds) {

		// A non-null crop_ratio must hold at least five values. [0] and [1] are doubled into the
		// crop x and y, and [3] and [4] become the crop width and height. All are taken as
		// absolute values and truncated to int. For example, {10.5, -15, 0, 320.9, 240} gives
		// "crop=320:240:21:30". Null means the tile is only scaled.
		if (crop_ratio1 != null) {
			cropX = Math.abs(crop_ratio1[0]);
			cropY = Math.abs(crop_ratio1[1]);
			cropSpare = Math.abs(crop_ratio1[2]);
			cropWidth = Math.abs(crop_ratio1[3]);
			cropHeight = Math.abs(crop_ratio1[4]);

			// The leading comma separates scale from the crop before it. The null branch has no
			// crop, so it omits the comma to avoid an empty filter in the chain.
			scaleFilter1 = " " + ",scale=" + (output_width / 2) + "x"
					+ ((output_width * 2) / 3);

			cropFilter1 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			// A space rather than null, because concatenating null would put the text "null" into
			// the filter graph.
			cropFilter1 = " ";
			scaleFilter1 = " " + "scale=" + (output_width / 2) + "x"
					+ ((output_width * 2) / 3);

		}

		if (crop_ratio2 != null) {
			cropX = Math.abs(crop_ratio2[0]);
			cropY = Math.abs(crop_ratio2[1]);
			cropSpare = Math.abs(crop_ratio2[2]);
			cropWidth = Math.abs(crop_ratio2[3]);
			cropHeight = Math.abs(crop_ratio2[4]);

			scaleFilter2 = " " + ",scale=" + (output_width / 2 + "x")
					+ (output_width / 3);

			cropFilter2 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter2 = " ";

			scaleFilter2 = " " + "scale=" + (output_width / 2 + "x")
					+ (output_width / 3);
		}

		if (crop_ratio3 != null) {
			cropX = Math.abs(crop_ratio3[0]);
			cropY = Math.abs(crop_ratio3[1]);
			cropSpare = Math.abs(crop_ratio3[2]);
			cropWidth = Math.abs(crop_ratio3[3]);
			cropHeight = Math.abs(crop_ratio3[4]);

			scaleFilter3 = " " + ",scale=" + (output_width / 2 + "x")
					+ (output_width / 3);

			cropFilter3 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter3 = " ";

			scaleFilter3 = " " + "scale=" + (output_width / 2 + "x")
					+ (output_width / 3);
		}

		if (crop_ratio4 != null) {
			cropX = Math.abs(crop_ratio4[0]);
			cropY = Math.abs(crop_ratio4[1]);
			cropSpare = Math.abs(crop_ratio4[2]);
			cropWidth = Math.abs(crop_ratio4[3]);
			cropHeight = Math.abs(crop_ratio4[4]);

			scaleFilter4 = " " + ",scale=" + output_width + "x"
					+ (output_width / 3);

			cropFilter4 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter4 = " ";

			scaleFilter4 = " " + "scale=" + output_width + "x"
					+ (output_width / 3);
		}

		// "-t" comes after all inputs, so it limits the output rather than one input. The nullsrc
		// base never ends on its own, so this is what stops the encode. setpts=PTS-STARTPTS
		// restarts each input's timestamps at zero so all tiles start together. borderFilter[i] is
		// spliced directly before the crop, so a non-empty entry must end with its own comma.
		// Input 1 draws its full box. The other tiles start their box at x or y = -borderWidth and
		// grow it by borderWidth, which pushes the left or top edge off the tile. Each seam then
		// shows a single border thickness. With W = 1080 and borderWidth = 6 the upper-right box
		// is x=-6, width=546. Overlays apply in order onto the running result. No -map is given,
		// so ffmpeg's default stream selection decides which input's audio is kept. "-strict -2"
		// permits experimental encoders.
		return new String[] {
				"-y",
				"-i",
				input_video1,
				"-i",
				input_video2,
				"-i",
				input_video3,
				"-i",
				input_video4,
				"-t",
				"" + video_duration_in_seconds,
				"-filter_complex",
				"nullsrc=size=" + output_width + "x" + output_width
						+ "[base];" + "[0:v] setpts=PTS-STARTPTS,"
						+ borderFilter[0] + cropFilter1 + scaleFilter1
						+ ",drawbox=x=0:y=0:width=" + (output_width / 2)
						+ ":height=" + ((output_width * 2) / 3) + ":thickness="
						+ borderWidth + ":color=" + borderColor + "@"
						+ borderVisibility + "[upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS," + borderFilter[1]
						+ cropFilter2 + scaleFilter2 + ",drawbox=x="
						+ -borderWidth + ":y=0" + ":width="
						+ (((2 * borderWidth) + output_width) / 2) + ":height="
						+ (output_width / 3) + ":thickness=" + borderWidth
						+ ":color=" + borderColor + "@" + borderVisibility
						+ "[upperright];" + "[2:v] setpts=PTS-STARTPTS,"
						+ borderFilter[2] + cropFilter3 + scaleFilter3
						+ ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth
						+ ":width="
						+ (((2 * borderWidth) + output_width) / 2)
						+ ":height="
						+ (((3 * borderWidth) + output_width) / 3)
						+ ":thickness=" + borderWidth
						+ ":color=" + borderColor + "@" + borderVisibility
						+ "[middleright];" + "[3:v] setpts=PTS-STARTPTS,"
						+ borderFilter[3] + cropFilter4 + scaleFilter4
						+ ",drawbox=x=0" + ":y=" + -borderWidth
						+ ":width=" + output_width
						+ ":height="
						+ (((3 * borderWidth) + output_width) / 3)
						+ ":thickness=" + borderWidth + ":color=" + borderColor
						+ "@" + borderVisibility + "[lowerleft];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x=" + (output_width / 2)
						+ "[tmp2];[tmp2][middleright] overlay=x="
						+ (output_width / 2) + ":y=" + (output_width / 3)
						+ "[tmp3];[tmp3][lowerleft]overlay=y="
						+ ((output_width * 2) / 3),
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				"-vb", "20M", output_video };
	}

	/**
	 * Four tiles on a W x W canvas. Inputs 1 and 2 are W/2 x W/3 at (0,0) and (0,W/3). Input 3 is
	 * W x W/3 at (0,2W/3). Input 4 is W/2 x 2W/3 at (W/2,0). With W = 1080 that gives 540x360 at
	 * (0,0) and (0,360), 1080x360 at (0,720), and 540x720 at (540,0). Input 4 ends at y=720, where
	 * input 3 begins, so the two do not overlap. An exact fit again needs W divisible by 6.
	 */
	public static String[] command_b_four_piece(int output_width,
			String input_video1, String input_video2, String input_video3,
			String input_video4, float[] crop_ratio1, float[] crop_ratio2,
			float[] crop_ratio3, float[] crop_ratio4, int borderWidth,
			String borderColor, float borderVisibility, String[] borderFilter,
			String output_video, int iw, int ih, int compressW, int compressH,
			int r, int video_duration_in_seconds) {

		if (crop_ratio1 != null) {
			cropX = Math.abs(crop_ratio1[0]);
			cropY = Math.abs(crop_ratio1[1]);
			cropSpare = Math.abs(crop_ratio1[2]);
			cropWidth = Math.abs(crop_ratio1[3]);
			cropHeight = Math.abs(crop_ratio1[4]);

			scaleFilter1 = " " + ",scale=" + (output_width / 2) + "x"
					+ (output_width / 3);

			cropFilter1 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter1 = " ";
			scaleFilter1 = " " + "scale=" + (output_width / 2) + "x"
					+ (output_width / 3);

		}

		if (crop_ratio2 != null) {
			cropX = Math.abs(crop_ratio2[0]);
			cropY = Math.abs(crop_ratio2[1]);
			cropSpare = Math.abs(crop_ratio2[2]);
			cropWidth = Math.abs(crop_ratio2[3]);
			cropHeight = Math.abs(crop_ratio2[4]);

			scaleFilter2 = " " + ",scale=" + (output_width / 2) + "x"
					+ (output_width / 3);

			cropFilter2 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter2 = " ";

			scaleFilter2 = " " + "scale=" + (output_width / 2) + "x"
					+ (output_width / 3);
		}

		if (crop_ratio3 != null) {
			cropX = Math.abs(crop_ratio3[0]);
			cropY = Math.abs(crop_ratio3[1]);
			cropSpare = Math.abs(crop_ratio3[2]);
			cropWidth = Math.abs(crop_ratio3[3]);
			cropHeight = Math.abs(crop_ratio3[4]);

			scaleFilter3 = " " + ",scale=" + (output_width) + "x"
					+ (output_width / 3);

			cropFilter3 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter3 = " ";

			scaleFilter3 = " " + "scale=" + (output_width) + "x"
					+ (output_width / 3);
		}

		if (crop_ratio4 != null) {
			cropX = Math.abs(crop_ratio4[0]);
			cropY = Math.abs(crop_ratio4[1]);
			cropSpare = Math.abs(crop_ratio4[2]);
			cropWidth = Math.abs(crop_ratio4[3]);
			cropHeight = Math.abs(crop_ratio4[4]);

			scaleFilter4 = " " + ",scale=" + (output_width / 2) + "x"
					+ ((output_width * 2) / 3);

			cropFilter4 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter4 = " ";

			scaleFilter4 = " " + "scale=" + (output_width / 2) + "x"
					+ ((output_width * 2) / 3);
		}

		// Edge hiding follows the same rule as the other layouts. [middleleft] and [lowerleft]
		// push their top edge off the tile, and [upperright] pushes its left edge off. Each seam
		// therefore carries one border thickness.
		return new String[] {
				"-y",
				"-i",
				input_video1,
				"-i",
				input_video2,
				"-i",
				input_video3,
				"-i",
				input_video4,
				"-t",
				"" + video_duration_in_seconds,
				"-filter_complex",
				"nullsrc=size=" + output_width + "x" + output_width
						+ "[base];" + "[0:v] setpts=PTS-STARTPTS,"
						+ borderFilter[0] + cropFilter1 + scaleFilter1
						+ ",drawbox=x=0" + ":y=0" + ":width="
						+ (output_width / 2) + ":height="
						+ (output_width / 3) + ":thickness=" + borderWidth
						+ ":color=" + borderColor + "@" + borderVisibility
						+ "[upperleft];" + "[1:v] setpts=PTS-STARTPTS,"
						+ borderFilter[1] + cropFilter2 + scaleFilter2
						+ ",drawbox=x=0" + ":y=" + -borderWidth + ":width="
						+ (output_width / 2) + ":height="
						+ (((3 * borderWidth) + output_width) / 3)
						+ ":thickness=" + borderWidth + ":color=" + borderColor
						+ "@" + borderVisibility + "[middleleft];"
						+ "[2:v] setpts=PTS-STARTPTS," + borderFilter[2]
						+ cropFilter3 + scaleFilter3 + ",drawbox=x=0:y="
						+ -borderWidth + ":width=" + (output_width)
						+ ":height="
						+ (((3 * borderWidth) + output_width) / 3)
						+ ":thickness=" + borderWidth + ":color=" + borderColor
						+ "@" + borderVisibility + "[lowerleft];"
						+ "[3:v] setpts=PTS-STARTPTS," + borderFilter[3]
						+ cropFilter4 + scaleFilter4 + ",drawbox=x="
						+ -borderWidth + ":y=" + 0 + ":width="
						+ ((2 * borderWidth) + output_width) / 2 + ":height="
						+ ((output_width * 2) / 3) + ":thickness="
						+ borderWidth + ":color=" + borderColor + "@"
						+ borderVisibility + "[upperright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][middleleft] overlay=y=" + output_width / 3
						+ "[tmp2];[tmp2][lowerleft] overlay=y="
						+ ((output_width * 2) / 3) + "[tmp3];"
						+ "[tmp3][upperright]overlay=x=" + (output_width / 2),
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				"-vb", "20M", output_video };
	}

	/**
	 * Four tiles on a W x W canvas. Input 1 is W x W/3 across the top. Inputs 2 and 3 are W/2 x
	 * W/3 at (0,W/3) and (0,2W/3). Input 4 is W/2 x 2W/3 at (W/2,W/3). With W = 1080 that gives
	 * 1080x360, 540x360 at (0,360) and (0,720), and 540x720 at (540,360).
	 */
	public static String[] command_c_four_piece(int output_width,
			String input_video1, String input_video2, String input_video3,
			String input_video4, float[] crop_ratio1, float[] crop_ratio2,
			float[] crop_ratio3, float[] crop_ratio4, int borderWidth,
			String borderColor, float borderVisibility, String[] borderFilter,
			String output_video, int iw, int ih, int compressW, int compressH,
			int r, int video_duration_in_seconds) {

		if (crop_ratio1 != null) {
			cropX = Math.abs(crop_ratio1[0]);
			cropY = Math.abs(crop_ratio1[1]);
			cropSpare = Math.abs(crop_ratio1[2]);
			cropWidth = Math.abs(crop_ratio1[3]);
			cropHeight = Math.abs(crop_ratio1[4]);

			scaleFilter1 = " " + ",scale=" + output_width + "x"
					+ (output_width / 3);

			cropFilter1 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter1 = " ";
			scaleFilter1 = " " + "scale=" + output_width + "x"
					+ (output_width / 3);

		}

		if (crop_ratio2 != null) {
			cropX = Math.abs(crop_ratio2[0]);
			cropY = Math.abs(crop_ratio2[1]);
			cropSpare = Math.abs(crop_ratio2[2]);
			cropWidth = Math.abs(crop_ratio2[3]);
			cropHeight = Math.abs(crop_ratio2[4]);

			scaleFilter2 = " " + ",scale=" + (output_width / 2 + "x")
					+ (output_width / 3);

			cropFilter2 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter2 = " ";

			scaleFilter2 = " " + "scale=" + (output_width / 2 + "x")
					+ (output_width / 3);
		}

		if (crop_ratio3 != null) {
			cropX = Math.abs(crop_ratio3[0]);
			cropY = Math.abs(crop_ratio3[1]);
			cropSpare = Math.abs(crop_ratio3[2]);
			cropWidth = Math.abs(crop_ratio3[3]);
			cropHeight = Math.abs(crop_ratio3[4]);

			scaleFilter3 = " " + ",scale=" + (output_width / 2 + "x")
					+ (output_width / 3);

			cropFilter3 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter3 = " ";

			scaleFilter3 = " " + "scale=" + (output_width / 2 + "x")
					+ (output_width / 3);
		}

		if (crop_ratio4 != null) {
			cropX = Math.abs(crop_ratio4[0]);
			cropY = Math.abs(crop_ratio4[1]);
			cropSpare = Math.abs(crop_ratio4[2]);
			cropWidth = Math.abs(crop_ratio4[3]);
			cropHeight = Math.abs(crop_ratio4[4]);

			scaleFilter4 = " " + ",scale=" + (output_width / 2) + "x"
					+ ((output_width * 2) / 3);

			cropFilter4 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter4 = " ";

			scaleFilter4 = " " + "scale=" + (output_width / 2) + "x"
					+ ((output_width * 2) / 3);
		}

		// Input 4 hides both its left and top edges. Its box height ((2W) + 3*borderWidth)/3
		// equals borderWidth + 2W/3. For W = 1080 and borderWidth = 6 that is 726.
		return new String[] {
				"-y",
				"-i",
				input_video1,
				"-i",
				input_video2,
				"-i",
				input_video3,
				"-i",
				input_video4,
				"-t",
				"" + video_duration_in_seconds,
				"-filter_complex",
				"nullsrc=size=" + output_width + "x" + output_width
						+ "[base];" + "[0:v] setpts=PTS-STARTPTS,"
						+ borderFilter[0] + cropFilter1 + scaleFilter1
						+ ",drawbox=x=0:y=0:width=" + output_width
						+ ":height=" + (output_width / 3) + ":thickness="
						+ borderWidth + ":color=" + borderColor + "@"
						+ borderVisibility + "[upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS," + borderFilter[1]
						+ cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="
						+ -borderWidth + ":width=" + (output_width / 2)
						+ ":height=" + (((3 * borderWidth) + output_width) / 3)
						+ ":thickness=" + borderWidth + ":color=" + borderColor
						+ "@" + borderVisibility + "[middleleft];"
						+ "[2:v] setpts=PTS-STARTPTS," + borderFilter[2]
						+ cropFilter3 + scaleFilter3 + ",drawbox=x=0:y="
						+ -borderWidth + ":width="
						+ (output_width / 2) + ":height="
						+ (((3 * borderWidth) + output_width) / 3)
						+ ":thickness=" + borderWidth + ":color=" + borderColor
						+ "@" + borderVisibility + "[lowerleft];"
						+ "[3:v] setpts=PTS-STARTPTS," + borderFilter[3]
						+ cropFilter4 + scaleFilter4 + ",drawbox=x="
						+ -borderWidth + ":y=" + -borderWidth + ":width="
						+ ((2 * borderWidth) + output_width) / 2 + ":height="
						+ ((output_width * 2) + (3 * borderWidth)) / 3
						+ ":thickness=" + borderWidth + ":color=" + borderColor
						+ "@" + borderVisibility + "[upperright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][middleleft] overlay=y=" + (output_width / 3)
						+ "[tmp2];[tmp2][lowerleft] overlay=y="
						+ ((output_width * 2) / 3) + "[tmp3];"
						+ "[tmp3][upperright]" + "overlay=x="
						+ (output_width / 2) + ":y=" + (output_width / 3),
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				"-vb", "20M", output_video };
	}

	/**
	 * Five tiles, each W/3 wide, on a W x W canvas. Inputs 1 and 2 are W/3 x W/2 at (0,0) and
	 * (W/3,0). Input 3 is a full-height column W/3 x W at (2W/3,0). Inputs 4 and 5 are W/3 x W/2
	 * at (0,W/2) and (W/3,W/2). With W = 1080 the tiles are 360x540 and the column is 360x1080 at
	 * x=720. borderFilter needs at least five entries. An exact fit needs W divisible by 6.
	 */
	public static String[] command_five_piece(int output_width,
			String input_video1, String input_video2, String input_video3,
			String input_video4, String input_video5, float[] crop_ratio1,
			float[] crop_ratio2, float[] crop_ratio3, float[] crop_ratio4,
			float[] crop_ratio5, int borderWidth, String borderColor,
			float borderVisibility, String[] borderFilter,
			String output_video, int iw, int ih, int compressW, int compressH,
			int r, int video_duration_in_seconds) {
		if (crop_ratio1 != null) {
			cropX = Math.abs(crop_ratio1[0]);
			cropY = Math.abs(crop_ratio1[1]);
			cropSpare = Math.abs(crop_ratio1[2]);
			cropWidth = Math.abs(crop_ratio1[3]);
			cropHeight = Math.abs(crop_ratio1[4]);

			scaleFilter1 = " " + ",scale="
					+ (output_width / 3 + "x" + (output_width / 2));

			cropFilter1 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));
		} else {
			cropFilter1 = " ";

			scaleFilter1 = " " + "scale=" + (output_width / 3 + "x" + (output_width / 2));
		}

		if (crop_ratio2 != null) {
			cropX = Math.abs(crop_ratio2[0]);
			cropY = Math.abs(crop_ratio2[1]);
			cropSpare = Math.abs(crop_ratio2[2]);
			cropWidth = Math.abs(crop_ratio2[3]);
			cropHeight = Math.abs(crop_ratio2[4]);

			scaleFilter2 = " " + ",scale="
					+ (output_width / 3 + "x" + (output_width / 2));

			cropFilter2 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter2 = " ";

			scaleFilter2 = " " + "scale=" + (output_width / 3 + "x" + (output_width / 2));
		}

		if (crop_ratio3 != null) {
			cropX = Math.abs(crop_ratio3[0]);
			cropY = Math.abs(crop_ratio3[1]);
			cropSpare = Math.abs(crop_ratio3[2]);
			cropWidth = Math.abs(crop_ratio3[3]);
			cropHeight = Math.abs(crop_ratio3[4]);

			scaleFilter3 = " " + ",scale="
					+ (output_width / 3 + "x" + output_width);

			cropFilter3 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter3 = " ";

			scaleFilter3 = " " + "scale="
					+ (output_width / 3 + "x" + output_width);
		}

		if (crop_ratio4 != null) {
			cropX = Math.abs(crop_ratio4[0]);
			cropY = Math.abs(crop_ratio4[1]);
			cropSpare = Math.abs(crop_ratio4[2]);
			cropWidth = Math.abs(crop_ratio4[3]);
			cropHeight = Math.abs(crop_ratio4[4]);

			scaleFilter4 = " " + ",scale="
					+ (output_width / 3 + "x" + (output_width / 2));

			cropFilter4 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter4 = " ";

			scaleFilter4 = " " + "scale="
					+ (output_width / 3 + "x" + (output_width / 2));
		}

		if (crop_ratio5 != null) {
			cropX = Math.abs(crop_ratio5[0]);
			cropY = Math.abs(crop_ratio5[1]);
			cropSpare = Math.abs(crop_ratio5[2]);
			cropWidth = Math.abs(crop_ratio5[3]);
			cropHeight = Math.abs(crop_ratio5[4]);

			scaleFilter5 = " " + ",scale="
					+ (output_width / 3 + "x" + (output_width / 2));

			cropFilter5 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter5 = " ";

			scaleFilter5 = " " + "scale="
					+ (output_width / 3 + "x" + (output_width / 2));
		}

		// Inputs 2 and 3 hide their left edge, input 4 hides its top edge, and input 5 hides both.
		// The hidden-edge width (3*borderWidth + W)/3 equals borderWidth + W/3. For W = 1080 and
		// borderWidth = 6 that is 366.
		return new String[] { "-y", "-i", input_video1, "-i", input_video2,
				"-i", input_video3, "-i", input_video4, "-i", input_video5,
				"-t",
				"" + video_duration_in_seconds,
				"-filter_complex",
				"nullsrc=size=" + output_width + "x" + output_width
						+ "[base];" + "[0:v] setpts=PTS-STARTPTS,"
						+ borderFilter[0] + cropFilter1 + scaleFilter1
						+ ",drawbox=x=0:y=0:width=" + (output_width / 3)
						+ ":height=" + (output_width / 2) + ":thickness="
						+ borderWidth + ":color=" + borderColor + "@"
						+ borderVisibility + "[upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS," + borderFilter[1]
						+ cropFilter2 + scaleFilter2 + ",drawbox=x="
						+ -borderWidth + ":y=0" + ":width="
						+ (((3 * borderWidth) + output_width) / 3)
						+ ":height=" + (output_width / 2) + ":thickness="
						+ borderWidth + ":color=" + borderColor + "@"
						+ borderVisibility + "[middleleft];"
						+ "[2:v] setpts=PTS-STARTPTS," + borderFilter[2]
						+ cropFilter3 + scaleFilter3 + ",drawbox=x="
						+ -borderWidth + ":y=0" + ":width="
						+ (((3 * borderWidth) + output_width) / 3)
						+ ":height=" + (output_width) + ":thickness="
						+ borderWidth + ":color=" + borderColor + "@"
						+ borderVisibility + "[upperright];"
						+ "[3:v] setpts=PTS-STARTPTS," + borderFilter[3]
						+ cropFilter4 + scaleFilter4 + ",drawbox=x=0" + ":y="
						+ -borderWidth + ":width=" + (output_width / 3)
						+ ":height=" + ((output_width + (2 * borderWidth)) / 2)
						+ ":thickness=" + borderWidth + ":color="
						+ borderColor + "@" + borderVisibility
						+ "[lowerleft];" + "[4:v] setpts=PTS-STARTPTS,"
						+ borderFilter[4] + cropFilter5 + scaleFilter5
						+ ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth
						+ ":width=" + (((3 * borderWidth) + output_width) / 3)
						+ ":height=" + ((output_width + (2 * borderWidth)) / 2)
						+ ":thickness=" + borderWidth + ":color=" + borderColor
						+ "@" + borderVisibility + "[middleright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][middleleft] overlay=x=" + output_width / 3
						+ "[tmp2];[tmp2][upperright] overlay=x="
						+ ((output_width / 3) * 2)
						+ "[tmp3];[tmp3][lowerleft]overlay=y=" + (output_width / 2)
						+ "[tmp4];[tmp4][middleright]overlay=x="
						+ output_width / 3 + ":y=" + output_width / 2,
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				"-vb", "20M", output_video };
	}

}
