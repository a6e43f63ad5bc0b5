package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity that merges several videos into a single grid-style video
 * using FFmpeg filter_complex. Supports 2-5 input videos.
 */
public class FfmpegAndroid extends Activity {
	// Crop rectangle values taken from the most recently processed input
	float cropX;
	float cropY;
	float cropExtra;
	float cropWidth;
	float cropHeight;
	// FFmpeg binary path on device
	private String ffmpegPath;
	// Command list for building FFmpeg args programmatically
	private List<String> command;
	// Per-input crop filters
	private String cropFilter0;
	private String cropFilter1;
	private String cropFilter2;
	private String cropFilter3;
	private String cropFilter4;
	// Per-input scale filters
	private String scaleFilter0;
	private String scaleFilter1;
	private String scaleFilter2;
	private String scaleFilter3;
	private String scaleFilter4;

	/*
	 * Build video command lists based on the number of input videos.
	 * Each builder accepts input paths, crop rectangles, and per-player filters.
	 */
	public List<String> buildFiveStreamCommand(Context context, int xSize, String s5command0,
										String s5command1, String s5command2, String s5command3, String s5command4,
										float[] cropValues0, float[] cropValues1, float[] cropValues2,
										float[] cropValues3, float[] cropValues4, int borderWidth, String colour,
										float opacity, String[] playerFilters, String output) {

		// Each call creates a new list and also keeps it in the command field; a list returned
		// earlier is a separate object and is not changed by a later build.
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		// -y makes FFmpeg overwrite an existing output file instead of stopping to ask.
		command.add("-y");
		command.add("-i");
		command.add(s5command0);
		// cropValuesN must hold at least five entries. [0] and [1] become the x and y offsets, [3]
		// and [4] the width and height. Signs are dropped and fractions truncated, and only the
		// offsets are doubled. For example {-10, 20, 0, 640, 360} gives crop=640:360:20:40.
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			// With a crop, the scale fragment starts with a comma so it chains after crop=.
			// Without one, cropFilter is a single space and scale has no comma, so the chain stays
			// valid either way. Here inputs 0-2 are xSize/2 by xSize/3 and inputs 3-4 are xSize/2
			// square; at xSize=1000 that is 500x333 and 500x500.
			scaleFilter0 = " ,scale=" + xSize / 2 + "x" + (xSize / 3);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize / 2 + "x" + (xSize / 3);
		}

		command.add("-i");
		command.add(s5command1);
		if (cropValues1 != null) {
			cropX = Math.abs(cropValues1[0]);
			cropY = Math.abs(cropValues1[1]);
			cropExtra = Math.abs(cropValues1[2]);
			cropWidth = Math.abs(cropValues1[3]);
			cropHeight = Math.abs(cropValues1[4]);
			scaleFilter1 = " ,scale=" + xSize / 2 + "x" + (xSize * 1 / 3);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + xSize / 2 + "x" + (xSize * 1 / 3);
		}

		command.add("-i");
		command.add(s5command2);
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
		command.add(s5command3);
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
		command.add(s5command4);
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

		// -t sits after every -i, so it limits the output rather than one input. nullsrc never
		// ends, so this limit is what stops the encode at 15 seconds.
		command.add("-t");
		command.add("00:00:15");
		// Every input gets setpts=PTS-STARTPTS so all tiles start at time zero together.
		// playerFilters[i] is pasted raw between setpts and the crop/scale text, so it must be
		// empty or end with its own comma. The array needs one entry per input.
		command.add("-filter_complex");
		// nullsrc gives an xSize square canvas that the tiles are overlaid onto in turn. The final
		// overlay has no output label, so FFmpeg sends it to the output file. Tiles placed below
		// or right of another start their drawbox at -borderWidth with an enlarged size, which
		// pushes their top or left edge outside the frame so shared edges are not drawn twice.
		// With borderWidth=4 and xSize=1000, the middle-left box spans y=-4..332 with height
		// (12+1000)/3=337, leaving only its bottom edge inside the 333-row tile. Because heights
		// use integer division, rows from 3*(xSize/3) down to xSize-1 in the left column receive
		// no tile; at 1000 that is row 999.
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
		// libx264 with the ultrafast preset favours encoding speed over file size. -strict -2 lets
		// FFmpeg use encoders marked experimental. The audio settings only matter if an audio
		// stream is written.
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

		return command;
	}

	//-----------------------------------------------------------------//
	public List<String> buildFourStreamCommand(Context context, int xSize, String s5command0, String s5command1,
										String s5command2, String s5command3, float[] cropValues0, float[] cropValues1,
										float[] cropValues2, float[] cropValues3, int borderWidth, String colour, float opacity,
										String[] playerFilters, String output) {

		command = new LinkedList<String>();

		// Retrieve ffmpeg
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(s5command0);
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			// In this layout inputs 0 and 3 span the full width as xSize by xSize/3 rows at the
			// top and bottom. Inputs 1 and 2 share the middle row as xSize/2 halves, and input 2
			// is placed at x=xSize/2. The overlay labels name slots, not screen positions.
			scaleFilter0 = " ,scale=" + xSize + "x" + xSize / 3;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize + "x" + xSize / 3;
		}

		command.add("-i");
		command.add(s5command1);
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
		command.add(s5command2);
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
		command.add(s5command3);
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

		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Input 2 is shifted on both axes so its top and left edges fall outside the tile. Input 3
		// starts at y=-borderWidth so only its sides and bottom edge show.
		command.add("nullsrc=size=" + xSize + "x" + xSize + " [base];"
						+ "[0:v] setpts=PTS-STARTPTS," + playerFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + xSize + ":height=" + (xSize / 3) + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS," + playerFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + xSize / 2 + ":height=" + (borderWidth * 3 + xSize) / 3 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + "[upperright];"
						+ "[2:v] setpts=PTS-STARTPTS," + playerFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (borderWidth * 2 + xSize) / 2 + ":height=" + (borderWidth * 3 + xSize) / 3 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [lowerleft];"
						+ "[3:v] setpts=PTS-STARTPTS," + playerFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + xSize + ":height=" + (borderWidth * 3 + xSize) / 3 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [lowerright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=y=" + xSize / 3 + " [tmp2];"
						+ "[tmp2][lowerleft] overlay=x=" + xSize / 2 + ":y=" + xSize / 3 + " [tmp3];"
						+ "[tmp3][lowerright] overlay=y=" + xSize / 3 * 2);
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

		return command;
	}

	//-----------------------------------------------------------------//
	public List<String> buildThreeStreamCommand(Context context, int xSize, String s5command0, String s5command1,
										String s5command2, float[] cropValues0, float[] cropValues1, float[] cropValues2,
										int borderWidth, String colour, float opacity, String[] playerFilters, String output) {

		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(s5command0);
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			// Three full-height strips, each xSize/3 wide, placed at x=0, xSize/3 and xSize/3*2.
			// At xSize=1000 they are 333 wide at 0, 333 and 666.
			scaleFilter0 = " ,scale=" + xSize / 3 + "x" + xSize;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize / 3 + "x" + xSize;
		}

		command.add("-i");
		command.add(s5command1);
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
		command.add(s5command2);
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

		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Inputs 1 and 2 start their box at x=-borderWidth with width (3*borderWidth+xSize)/3. At
		// borderWidth=4 and xSize=900 that gives width 304 spanning -4..299, so only the right
		// edge of the 300-wide strip and its top and bottom are drawn.
		command.add("nullsrc=size=" + xSize + "x" + xSize + " [base];"
						+ "[0:v] setpts=PTS-STARTPTS," + playerFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + xSize / 3 + ":height=" + xSize + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS," + playerFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (borderWidth * 3 + xSize) / 3 + ":height=" + xSize + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [middleright];"
						+ "[2:v] setpts=PTS-STARTPTS," + playerFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (borderWidth * 3 + xSize) / 3 + ":height=" + xSize + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [upperright];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][middleright] overlay=x=" + xSize / 3 + "[tmp2];"
						+ "[tmp2][upperright] overlay=x=" + xSize / 3 * 2);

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

		return command;
	}

	//-----------------------------------------------------------------//
	public List<String> buildTwoStreamCommand(Context context, int xSize, String s5command0, String s5command1,
										float[] cropValues0, float[] cropValues1, int borderWidth, String colour,
										float opacity, String[] playerFilters, String output) {

		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(s5command0);
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			// Two stacked halves of xSize by xSize/2; input 1 is overlaid at y=xSize/2. Its box
			// starts at y=-borderWidth with height (2*borderWidth+xSize)/2, so its top edge is
			// hidden. At borderWidth=4 and xSize=720 that gives height 364 spanning -4..359.
			scaleFilter0 = " ,scale=" + xSize + "x" + xSize / 2;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize + "x" + xSize / 2;
		}

		command.add("-i");
		command.add(s5command1);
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

		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		command.add("nullsrc=size=" + xSize + "x" + xSize + " [base];"
						+ "[0:v] setpts=PTS-STARTPTS," + playerFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + xSize + ":height=" + xSize / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [upperleft];"
						+ "[1:v] setpts=PTS-STARTPTS," + playerFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + xSize + ":height=" + (borderWidth * 2 + xSize) / 2 + ":thickness=" + borderWidth + ":color=" + colour + "@" + opacity + " [lowerleft];"
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][lowerleft] overlay=y=" + xSize / 2);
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

		return command;
	}

	//-----------------------------------------------------------------//
	public List<String> buildQuadGridCommand(Context context, int xSize, String s5command0, String s5command1, String s5command2,
										String s5command3, String s5command4, float[] cropValues0, float[] cropValues1, float[] cropValues2,
										float[] cropValues3, float[] cropValues4, int borderWidth, String colour, float opacity,
										String[] playerFilters, String output) {
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(s5command0);
		if (cropValues0 != null) {
			cropX = Math.abs(cropValues0[0]);
			cropY = Math.abs(cropValues0[1]);
			cropExtra = Math.abs(cropValues0[2]);
			cropWidth = Math.abs(cropValues0[3]);
			cropHeight = Math.abs(cropValues0[4]);
			// Top row is two xSize/2 squares. The bottom row is three tiles of xSize/3 by xSize/2,
			// set by inputs 2-4.
			scaleFilter0 = " ,scale=" + xSize / 2 + "x" + xSize / 2;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + xSize / 2 + "x" + xSize / 2;
		}

		command.add("-i");
		command.add(s5command1);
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
		command.add(s5command2);
		if (cropValues2 != null) {
			cropX = Math.abs(cropValues2[0]);
			cropY = Math.abs(cropValues2[1]);
			cropExtra = Math.abs(cropValues2[2]);
			cropWidth = Math.abs(cropValues2[3]);
			cropHeight = Math.abs(cropValues2[4]);
			scaleFilter2 = " ,scale=" + xSize / 3 + "x" + xSize / 2;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + xSize / 3 + "x" + xSize / 2;
		}

		command.add("-i");
		command.add(s5command3);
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
		command.add(s5command4);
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

		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Bottom-row x offsets are xSize/3 and xSize*2/3, multiplying before dividing. That can
		// differ by one from the xSize/3*2 used in other layouts: at xSize=1001 it gives 667
		// instead of 666. Inputs 3 and 4 are shifted on both axes, so their top and left edges
		// fall outside their tiles.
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

		return command;
	}
}
