package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import java.util.LinkedList;
import java.util.List;

//This class is for generating FFmpeg Commands for different layouts
public class FfmpegAndroid extends Activity{

	private List<String> command;

	private String ffmpegPath;

	//filter strings to crop and scale videos
	private String cropFilter0;
	private String scaleFilter0;
	private String cropFilter1;
	private String scaleFilter1;
	private String cropFilter2;
	private String scaleFilter2;
	private String cropFilter3;
	private String scaleFilter3;
	private String cropFilter4;
	private String scaleFilter4;

	//crop values: x, y, extra, width, height
	float cropX;
	/**
	 * Every build method overwrites these crop values once per input, so they only ever hold the
	 * last input's numbers. Two commands must not be built on one instance at the same time.
	 */
	float cropY;
	float cropExtra;
	float cropWidth;
	float cropHeight;

	//using 5 videos
	public List<String> buildFiveInputCommand(Context context, int videoResolutionFinal,String in0, String in1, String in2, String in3, String in4, float[] crop0, float[] crop1, float[] crop2, float[] crop3, float[] crop4, int borderWidth, String borderColor, float Opacity, String[] filters, String output) {

		// Each call allocates a new list, so a list returned earlier is not changed by later
		// calls.
		command = new LinkedList<String>();

		//Each input is cropped only when its crop values are not null
		this.command.add(ffmpegPath);
		// -y overwrites an existing output file instead of waiting at a prompt that no one would
		// answer.
		this.command.add("-y");										
		this.command.add("-i");
		this.command.add(in0);

		if(crop0 != null) {
			// Math.abs drops any sign, and the int casts below truncate toward zero.
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropExtra = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math.abs(crop0[4]);

			// The leading comma separates scale from the crop that comes before it.
			scaleFilter0 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
			// Offsets are doubled but width and height are used as given. For example, {10.6, 4,
			// 0, 320.9, 240} gives crop=320:240:21:8.
			cropFilter0 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			// No crop means no separator is needed, so the scale string below starts without a
			// comma.
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in1);

		if(crop1 != null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropExtra = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			// videoResolutionFinal * 1/3 evaluates left to right in int, so it equals
			// videoResolutionFinal/3.
			scaleFilter1 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal * 1/3;
			cropFilter1 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal * 1/3;
		}

		this.command.add("-i");
		this.command.add(in2);

		if(crop2 != null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropExtra = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			// The middle tile spans the full canvas width.
			scaleFilter2 = " ,scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
			cropFilter2 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in3);

		if(crop3 != null) {
			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropExtra = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math.abs(crop3[4]);

			scaleFilter3 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
			cropFilter3 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in4);

		if(crop4 != null) {
			cropX = Math.abs(crop4[0]);
			cropY = Math.abs(crop4[1]);
			cropExtra = Math.abs(crop4[2]);
			cropWidth = Math.abs(crop4[3]);
			cropHeight = Math.abs(crop4[4]);

			scaleFilter4 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
			cropFilter4 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/3;
		}

		// Placed after the last input, -t acts as an output option and cuts the result at 15
		// seconds.
		this.command.add("-t");
		this.command.add("00:00:15");	
		this.command.add("-filter_complex");

		// Layout on a res x res canvas: two half-width tiles on top, one full-width tile in the
		// middle, and two half-width tiles at the bottom, each res/3 high. filters needs five
		// entries. Each entry is inserted right after setpts with no separator added, so it must
		// be empty or end in a comma. Boxes on tiles with a neighbour to the left or above start
		// at -borderWidth and grow by that amount. With res 640 and border 4 that gives x=-4 and
		// width 324 on a 320 tile, so the shared edge falls outside and only the neighbour draws
		// it. Rows use integer division: for res 640 each row is 213 high, the last row starts at
		// 426, and one pixel row of base stays uncovered.
		this.command.add("nullsrc=size=" + videoResolutionFinal + "x"
				+ videoResolutionFinal + "[base];[0:v] setpts=PTS-STARTPTS,"
				+ filters[0] + this.cropFilter0 //setpts for time offset
				+ this.scaleFilter0+ ",drawbox=x=0:y=0:width=" + videoResolutionFinal /2 + ":height="
				+ videoResolutionFinal/3 + ":thickness=" + borderWidth + ":color=" + borderColor	+"@"+ Opacity
				+ "[upperleft];[1:v] setpts=PTS-STARTPTS,"
				+ filters[1]+ this.cropFilter1 + this.scaleFilter1 + ",drawbox=x=" + -borderWidth + ":y=0:width="
				+ (videoResolutionFinal+borderWidth*2)/2 + ":height="+ videoResolutionFinal/3
				+ ":thickness=" + borderWidth + ":color=" + borderColor + "@"+ Opacity
				+ "[upperright];[2:v] setpts=PTS-STARTPTS,"
				+ filters[2]+ this.cropFilter2 + this.scaleFilter2 + ",drawbox=x=0:y=" + -borderWidth + ":width="
				+ videoResolutionFinal + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity  + "[middleleft];[3:v] setpts=PTS-STARTPTS,"
				+ filters[3] + this.cropFilter3 + this.scaleFilter3 + ",drawbox=x=0:y=" + -borderWidth +":width="
				+ videoResolutionFinal/2 + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness="+ borderWidth + ":color=" + borderColor
				+ "@"+ Opacity + "[lowerleft];[4:v] setpts=PTS-STARTPTS,"
				+ filters[4] + this.cropFilter4 + this.scaleFilter4 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width="
				+ (videoResolutionFinal+borderWidth*2)/2 + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity + "[lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="
				+ videoResolutionFinal/2 + "[tmp2];[tmp2][middleleft] overlay=y="
				+ videoResolutionFinal/3 + "[tmp3];[tmp3][lowerleft]overlay=y="
				+ videoResolutionFinal*2/3 + "[tmp4];[tmp4][lowerright]overlay=x="+ videoResolutionFinal/2 + ":y="+videoResolutionFinal*2/3);


		// ultrafast favours encoding speed over output size.
		this.command.add("-c:v");
		this.command.add("libx264");
		this.command.add("-preset");
		this.command.add("ultrafast");
		// Audio is resampled to 44.1 kHz stereo at 128 kbit/s.
		this.command.add("-ar");
		this.command.add("44100");
		this.command.add("-ac");
		this.command.add("2");
		this.command.add("-ab");
		this.command.add("128k");
		// -strict -2 lets ffmpeg use codecs it marks as experimental.
		this.command.add("-strict");
		this.command.add("-2");
		// The output path must come last so that all preceding output options apply to it.
		this.command.add(output);

		return this.command;

	}

	//using 4 videos
	public List<String> buildFiveInputTwoColumnCommand(Context context, int videoResolutionFinal, String in0, String in1, String in2, String in3, float[] crop0, float[] crop1, float[] crop2, float[] crop3, int borderWidth, String borderColor, float Opacity, String[] filters, String output) {

		// Four inputs: three tiles res/3 wide and res/2 high across the top, and one full-width
		// tile below at y=res/2. filters needs four entries, and each non-null crop array needs at
		// least five values.
		command = new LinkedList<String>();

		//Each input is cropped only when its crop values are not null
		this.command.add(ffmpegPath);
		this.command.add("-y");										
		this.command.add("-i");
		this.command.add(in0);

		if(crop0 != null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropExtra = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math.abs(crop0[4]);

			scaleFilter0 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/2;
			cropFilter0 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/2;
		}

		this.command.add("-i");
		this.command.add(in1);

		if(crop1 != null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropExtra = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			// videoResolutionFinal * 1/2 is int arithmetic, so it equals videoResolutionFinal/2.
			scaleFilter1 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal * 1/2;
			cropFilter1 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal * 1/2;
		}

		this.command.add("-i");
		this.command.add(in2);

		if(crop2 != null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropExtra = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			scaleFilter2 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/2;
			cropFilter2 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/2;
		}

		this.command.add("-i");
		this.command.add(in3);

		if(crop3 != null) {
			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropExtra = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math.abs(crop3[4]);

			// The bottom tile spans the full canvas width.
			scaleFilter3 = " ,scale=" + videoResolutionFinal + "x" + videoResolutionFinal/2;
			cropFilter3 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + videoResolutionFinal + "x" + videoResolutionFinal/2;
		}


		this.command.add("-t");
		this.command.add("00:00:15");	
		this.command.add("-filter_complex");
		// Top tiles are placed at x=res/3 and x=res*2/3. For res 640 that is 213 and 426, so the
		// third 213-wide tile ends at 639. Boxes on the second and third tiles start at
		// x=-borderWidth with width (res+3*border)/3, for example 217 with border 4, which hides
		// their left edge. The bottom tile's box starts at y=-borderWidth, so the edge it shares
		// with the top row is drawn only once.
		this.command.add("nullsrc=size=" + videoResolutionFinal + "x"
				+ videoResolutionFinal
				+ " [base];[0:v] setpts=PTS-STARTPTS,"
				+ filters[0] + this.cropFilter0 + this.scaleFilter0+ ",drawbox=x=0:y=0:width=" + videoResolutionFinal /3 + ":height="
				+ videoResolutionFinal/2 + ":thickness=" + borderWidth
				+ ":color=" + borderColor +"@"+ Opacity
				+ " [upperleft];[1:v] setpts=PTS-STARTPTS,"
				+ filters[1]+ this.cropFilter1 + this.scaleFilter1 + ",drawbox=x=" + -borderWidth + ":y=0:width="
				+ (videoResolutionFinal+borderWidth*3)/3 + ":height="+ videoResolutionFinal/2
				+ ":thickness=" + borderWidth + ":color=" + borderColor + "@"+ Opacity
				+ "[upperright];[2:v] setpts=PTS-STARTPTS,"
				+ filters[2]+ this.cropFilter2 + this.scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=0:width="
				+ (videoResolutionFinal+borderWidth*3)/3 + ":height="+ videoResolutionFinal/2
				+ ":thickness=" + borderWidth + ":color=" + borderColor  +"@"+ Opacity
				+ " [lowerleft];[3:v] setpts=PTS-STARTPTS,"
				+ filters[3] + this.cropFilter3 + this.scaleFilter3 + ",drawbox=x=0:y=" + -borderWidth + ":width="
				+ videoResolutionFinal + ":height=" + (videoResolutionFinal+borderWidth*2)/2 + ":thickness=" + borderWidth +
				":color=" + borderColor +"@"+ Opacity
				+ " [lowerright];[base][upperleft] overlay[tmp1];[tmp1][upperright] overlay=x="
				+ videoResolutionFinal/3 + " [tmp2];[tmp2][lowerleft] overlay=x="
				+ videoResolutionFinal*2/3 + " [tmp3];[tmp3][lowerright] overlay=y="
				+ videoResolutionFinal/2);

		this.command.add("-c:v");
		this.command.add("libx264");
		this.command.add("-preset");
		this.command.add("ultrafast");
		this.command.add("-ar");
		this.command.add("44100");
		this.command.add("-ac");
		this.command.add("2");
		this.command.add("-ab");
		this.command.add("128k");
		this.command.add("-strict");
		this.command.add("-2");
		this.command.add(output);

		return this.command;


	}

	//using 3 videos
	public List<String> buildThreeInputCommand(Context context, int videoResolutionFinal,String in0, String in1, String in2, float[] crop0, float[] crop1, float[] crop2, int borderWidth, String borderColor, float Opacity, String[] filters, String output) {

		// Three inputs: the left column holds two res/2 squares, and the right column is res/2
		// wide and runs the full canvas height. filters needs three entries.
		command = new LinkedList<String>();

		//Crop and scale filters are computed here, but the filter graph below uses fixed scales
		this.command.add(ffmpegPath);
		this.command.add("-y");										
		this.command.add("-i");
		this.command.add(in0);

		if(crop0 != null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropExtra = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math.abs(crop0[4]);

			scaleFilter0 = " ,scale=" + videoResolutionFinal + "x" + videoResolutionFinal/2;
			cropFilter0 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + videoResolutionFinal + "x" + videoResolutionFinal/2;
		}

		this.command.add("-i");
		this.command.add(in1);

		if(crop1 != null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropExtra = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			scaleFilter1 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2;
			cropFilter1 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2;
		}

		this.command.add("-i");
		this.command.add(in2);

		if(crop2 != null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropExtra = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			scaleFilter2 = " ,scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2;
			cropFilter2 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2;
		}

		this.command.add("-t");
		this.command.add("00:00:15");	
		this.command.add("-filter_complex");
		// This graph builds its own scale strings and does not use the crop arrays. Input 2 is
		// scaled to res/2 x res to fill the right column.
		this.command.add("nullsrc=size=" + videoResolutionFinal + "x"
				+ videoResolutionFinal
				+ " [base];[0:v] setpts=PTS-STARTPTS,"
				+ filters[0] + " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2 + ",drawbox=x=0:y=0:width=" + videoResolutionFinal /2 + ":height="
				+ videoResolutionFinal/2 + ":thickness=" + borderWidth
				+ ":color=" + borderColor  +"@"+ Opacity
				+ " [upperleft];[1:v] setpts=PTS-STARTPTS,"
				+ filters[1]+ " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal/2 + ",drawbox=x=0:y=" + -borderWidth + ":width="
				+ videoResolutionFinal/2 + ":height="+ (videoResolutionFinal+borderWidth*2)/2
				+ ":thickness=" + borderWidth + ":color=" + borderColor + "@"+ Opacity + "[lowerleft];[2:v] setpts=PTS-STARTPTS,"
				+ filters[2]+ " scale=" + videoResolutionFinal/2 + "x" + videoResolutionFinal
				+ ",drawbox=x=" + -borderWidth +":y=0:width=" + (videoResolutionFinal+borderWidth*2)/2
				+ ":height=" + videoResolutionFinal + ":thickness=" + borderWidth + ":color=" + borderColor
				+ "@"+ Opacity + "[upperright];[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y="
				+ videoResolutionFinal/2 + "[tmp2];[tmp2][upperright]overlay=x="+ videoResolutionFinal/2);

		this.command.add("-c:v");
		this.command.add("libx264");
		this.command.add("-preset");
		this.command.add("ultrafast");
		this.command.add("-ar");
		this.command.add("44100");
		this.command.add("-ac");
		this.command.add("2");
		this.command.add("-ab");
		this.command.add("128k");
		this.command.add("-strict");
		this.command.add("-2");
		this.command.add(output);

		return this.command;


	}

	//using 5 videos, with a center tile
	public List<String> buildFiveInputCenteredCommand(Context context, int videoResolutionFinal,String in0, String in1, String in2, String in3, String in4, float[] crop0, float[] crop1, float[] crop2, float[] crop3, float[] crop4, int borderWidth, String borderColor, float Opacity, String[] filters, String output) {

		// Five inputs: a full-width top tile, a middle row of three tiles with the center at
		// (res/3, res/3) and the right tile at x=res*2/3, and a full-width bottom tile, each res/3
		// high. filters needs five entries.
		command = new LinkedList<String>();

		//Each input is cropped only when its crop values are not null
		this.command.add(ffmpegPath);
		this.command.add("-y");										
		this.command.add("-i");
		this.command.add(in0);

		if(crop0 != null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropExtra = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math.abs(crop0[4]);

			scaleFilter0 = " ,scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
			cropFilter0 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in1);

		if(crop1 != null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropExtra = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			scaleFilter1 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal * 1/3;
			cropFilter1 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal * 1/3;
		}

		this.command.add("-i");
		this.command.add(in2);

		if(crop2 != null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropExtra = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			scaleFilter2 = " ,scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/3;
			cropFilter2 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + videoResolutionFinal/3 + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in3);

		if(crop3 != null) {
			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropExtra = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math.abs(crop3[4]);

			// The right tile is scaled to twice the width of the other middle tiles.
			scaleFilter3 = " ,scale=" + videoResolutionFinal*2/3 + "x" + videoResolutionFinal/3;
			cropFilter3 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + videoResolutionFinal*2/3 + "x" + videoResolutionFinal/3;
		}

		this.command.add("-i");
		this.command.add(in4);

		if(crop4 != null) {
			cropX = Math.abs(crop4[0]);
			cropY = Math.abs(crop4[1]);
			cropExtra = Math.abs(crop4[2]);
			cropWidth = Math.abs(crop4[3]);
			cropHeight = Math.abs(crop4[4]);

			scaleFilter4 = " ,scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
			cropFilter4 = "crop=" + (int)cropWidth + ":" + (int) cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2);
		}
		else {
			cropFilter4 = " ";
			scaleFilter4 = " scale=" + videoResolutionFinal + "x" + videoResolutionFinal/3;
		}


		this.command.add("-t");
		this.command.add("00:00:15");	
		this.command.add("-filter_complex");
		// The center and right boxes start at (-borderWidth, -borderWidth) with both sides
		// (res+3*border)/3. This hides their left and top edges, which the tiles to their left and
		// above already draw. The overlays run top row, middle row, bottom row, so each later tile
		// covers any overlap with earlier ones.
		this.command.add("nullsrc=size=" + videoResolutionFinal + "x" + videoResolutionFinal + "[base];[0:v] setpts=PTS-STARTPTS,"
				+ filters[0] + this.cropFilter0 + this.scaleFilter0+ ",drawbox=x=0:y=0:width="
				+ videoResolutionFinal + ":height=" + videoResolutionFinal/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity
				+ "[upperleft];[1:v] setpts=PTS-STARTPTS," + filters[1]+ this.cropFilter1 + this.scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width="
				+ videoResolutionFinal/3 + ":height=" + (videoResolutionFinal+borderWidth*3)/3
				+ ":thickness=" + borderWidth + ":color=" + borderColor + "@"+ Opacity
				+ "[middleleft];[2:v] setpts=PTS-STARTPTS,"
				+ filters[2]+ this.cropFilter2 + this.scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth
				+ ":width=" + (videoResolutionFinal+borderWidth*3)/3 + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity + "[center];[3:v] setpts=PTS-STARTPTS,"
				+ filters[3] + this.cropFilter3 + this.scaleFilter3 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth
				+ ":width=" + (videoResolutionFinal+borderWidth*3)/3 + ":height=" + (videoResolutionFinal+borderWidth*3)/3 + ":thickness="+ borderWidth
				+ ":color=" + borderColor + "@"+ Opacity + "[middleright];[4:v] setpts=PTS-STARTPTS," + filters[4] + this.cropFilter4 + this.scaleFilter4 + ","
				+ "drawbox=x=0:y=" + -borderWidth + ":width=" + videoResolutionFinal + ":height="
				+ (videoResolutionFinal+borderWidth*3)/3 + ":thickness=" + borderWidth
				+ ":color=" + borderColor + "@"+ Opacity + "[lowerleft];[base][upperleft] overlay [tmp1];[tmp1][middleleft] overlay=y="
				+ videoResolutionFinal/3 + "[tmp2];[tmp2][center] overlay=x="
				+ videoResolutionFinal/3 + ":y=" + videoResolutionFinal/3
				+ "[tmp3];[tmp3][middleright]overlay=x="
				+ videoResolutionFinal*2/3 + ":y="
				+ videoResolutionFinal/3 + "[tmp4];[tmp4][lowerleft]overlay=y="+videoResolutionFinal*2/3);



		this.command.add("-c:v");
		this.command.add("libx264");
		this.command.add("-preset");
		this.command.add("ultrafast");
		this.command.add("-ar");
		this.command.add("44100");
		this.command.add("-ac");
		this.command.add("2");
		this.command.add("-ab");
		this.command.add("128k");
		this.command.add("-strict");
		this.command.add("-2");
		this.command.add(output);

		return this.command;

	}


}
