package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile two to four clips onto a square canvas of finalDimension
 * pixels, each clip optionally cropped, scaled to its tile and outlined with a box.
 */
public class FfmpegAndroid extends Activity {

	private File ffmpegFile;
    private String ffmpegPath;
    /**
     * Replaced on every build call. The returned list is this same object, so a later call does
     * not alter a list already returned.
     */
    private List<String> command;
    private String cropFilter0, cropFilter1, cropFilter2, cropFilter3;
    private String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3;
    /**
     * Scratch values for the clip currently being processed.
     */
    float cropX, cropY, cropExtra, cropWidth, cropHeight;
	
    /**
     * Two clips stacked on the left, heights 2d/3 and d/3, and one full-height clip on the right.
     * Example d=720: tiles are 360x480, 360x240 at y=480 and 360x720 at x=360. Null crop arrays
     * mean no crop for that clip.
     */
    public List<String> buildThreeClipCommand(Context context, int finalDimension, String input1, String input2, 
			String input3, float[] crop_params0, float[] crop_params1, float[] crop_params2, 
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout: two clips stacked on the left, one on the right
    	command = new LinkedList<String>();
		// The first element is the executable, so the list can be passed as a process argument
		// vector. Each option and value is a separate element, so paths need no quoting.
		command.add(ffmpegPath);
		// Overwrites an existing output file without prompting, since there is no console to
		// answer.
		command.add("-y");
		
		// The order of the -i pairs fixes the stream indices [0:v], [1:v] and so on used in the
		// filter graph, so inputs must be added in the same order as their chains.
		command.add("-i");
		command.add(input1);
        if(crop_params0 != null)
        {
        	// The array must hold at least five values: x, y, extra, width, height. Signs are
        	// dropped. The crop fields are instance state shared by every clip and call, so each
        	// branch overwrites them before use.
        	cropX = Math.abs(crop_params0[0]);
        	cropY = Math.abs(crop_params0[1]);
        	cropExtra = Math.abs(crop_params0[2]);
        	cropWidth = Math.abs(crop_params0[3]);
        	cropHeight = Math.abs(crop_params0[4]);
        	int portrait_scale0_width = finalDimension/2;
        	// Integer division truncates, so when finalDimension is not a multiple of 6 the tiles
        	// leave gaps on the canvas. Example d=1000: the heights are 666 and 333, which leaves
        	// the bottom canvas row uncovered.
        	int portrait_scale0_height = (2*finalDimension)/3;
        	// The leading comma joins scale to the crop in the same chain. The no-crop branch
        	// leaves it out, because nothing precedes scale there except the separator after
        	// setpts or filters[0].
        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        	
        	int cropW = (int)cropWidth;
    		int cropH = (int)cropHeight;
    		// Offsets are doubled while width and height are used as given, each truncated toward
    		// zero by the cast. Example {10,20,0,300,400} gives crop=300:400:20:40.
    		int cropX0 = (int)(2*cropX);
    		int cropY0 = (int)(2*cropY);
        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;      	
        }
        else
        {
        	// A blank crop keeps the concatenation below uniform; the filtergraph parser skips the
        	// whitespace.
        	cropFilter0 = " ";
        	int portrait_scale0_width = finalDimension/2;
        	int portrait_scale0_height = (2*finalDimension)/3;
        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        }
        
		command.add("-i");
		command.add(input2);
		if(crop_params1 != null)
		{
			cropX = Math.abs(crop_params1[0]);
        	cropY = Math.abs(crop_params1[1]);
        	cropExtra = Math.abs(crop_params1[2]);
        	cropWidth = Math.abs(crop_params1[3]);
        	cropHeight = Math.abs(crop_params1[4]);
        	int portrait_scale1_width = finalDimension/2;
        	int portrait_scale1_height = finalDimension/3;
        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
        	
        	// This clip is cropped differently from the others: width is halved, height is thirded
        	// and the offsets are divided by cropExtra instead of doubled. Example
        	// {50,30,2,400,600} gives crop=200:200:25:15. cropExtra must be non-zero, or the float
        	// division yields Infinity (NaN when the offset is also 0) and the int cast turns it
        	// into Integer.MAX_VALUE or 0.
        	int cropW1 = (int)(cropWidth/2);
    		int cropH1 = (int)(cropHeight/3);
    		int cropX1 = (int)(cropX/cropExtra);
    		int cropY1 = (int)(cropY/cropExtra);
    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
		}
		else
		{
			cropFilter1 = " ";
			int portrait_scale1_width = finalDimension/2;
			int portrait_scale1_height = finalDimension/3;
        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		}	
		
		command.add("-i");
		command.add(input3);
		if(crop_params2 != null)
		{
			cropX = Math.abs(crop_params2[0]);
        	cropY = Math.abs(crop_params2[1]);
        	cropExtra = Math.abs(crop_params2[2]);
        	cropWidth = Math.abs(crop_params2[3]);
        	cropHeight = Math.abs(crop_params2[4]);
        	int portrait_scale2_width = finalDimension/2;
        	int portrait_scale2_height = finalDimension;
        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;

        	int cropW2 = (int)cropWidth;
		    int cropH2 = (int)cropHeight;
		    int cropX2 = (int)(2*cropX);
		    int cropY2 = (int)(2*cropY);
        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
		}
		else
		{
			cropFilter2 = " ";
			int portrait_scale2_width = finalDimension/2;
			int portrait_scale2_height = finalDimension;
        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		}

		// nullsrc has no end, so this output duration is what stops the encode after 15 seconds.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Each clip's chain is setpts, then filters[i], crop, scale and a border, so filters needs
		// at least one entry per clip, each empty or ending in a comma. The right tile's box
		// starts at x=-boxThickness with width (d+2t)/2, which pushes its left edge off-frame so
		// it does not double the left tile's right edge. Example d=720, t=4: x=-4, width 364, so
		// the box spans -4..360 on a 360 wide tile.
		command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
						+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension/2 + ":height=" + (finalDimension*2)/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [upperleft];"			
						+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+-boxThickness+":width=" + finalDimension/2 + ":height=" + (finalDimension+3*boxThickness)*1/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + "[lowerleft];" 
						+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension)*1 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+"[upperright];" 
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][lowerleft] overlay=y=" + (finalDimension*2)/3 + "[tmp2];"
						+ "[tmp2][upperright]overlay=x="+finalDimension/2
						);

		// Video goes to H.264 at the fastest preset, trading file size for encode time on the
		// device.
		command.add("-c:v");
		command.add("libx264");
		command.add("-preset");
		command.add("ultrafast");
		// Audio settings: 44.1 kHz, stereo, 128 kbit/s.
		command.add("-ar");
		command.add("44100");
		command.add("-ac");
		command.add("2");
		command.add("-ab");
		command.add("128k");
		// Lets ffmpeg use encoders marked experimental.
		command.add("-strict");
		command.add("-2");
		
		//output file
		command.add(output);
		
		return command;
	}
    
    /**
     * Four clips: one fills the left half and three stack in thirds on the right. Example d=720:
     * 360x720, then three 360x240 tiles at x=360.
     */
    public List<String> buildFourClipGridCommand(Context context, int finalDimension, String input1, String input2, String input3, 
			String input4, float[] crop_params0, float[] crop_params1, float[] crop_params2, float[] crop_params3, 
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout, borders, input clips could be cropped into smaller sizes
				command = new LinkedList<String>();
				command.add(ffmpegPath);
				command.add("-y");
				
				command.add("-i");
				command.add(input1);
		        if(crop_params0 != null)
		        {
		        	cropX = Math.abs(crop_params0[0]);
		        	cropY = Math.abs(crop_params0[1]);
		        	cropExtra = Math.abs(crop_params0[2]);
		        	cropWidth = Math.abs(crop_params0[3]);
		        	cropHeight = Math.abs(crop_params0[4]);
		        	int portrait_scale0_width = finalDimension/2;
		        	int portrait_scale0_height = finalDimension;
		        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
		        	
		        	int cropW = (int)cropWidth;
		    		int cropH = (int)cropHeight;
		    		int cropX0 = (int)(2*cropX);
		    		int cropY0 = (int)(2*cropY);
		        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;
		        }
		        else
		        {
		        	cropFilter0 = " ";
		        	int portrait_scale0_width = finalDimension/2;
		        	int portrait_scale0_height = finalDimension;
		        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
		        }
		        
		        
				command.add("-i");
				command.add(input2);
				if(crop_params1 != null)
				{
					cropX = Math.abs(crop_params1[0]);
		        	cropY = Math.abs(crop_params1[1]);
		        	cropExtra = Math.abs(crop_params1[2]);
		        	cropWidth = Math.abs(crop_params1[3]);
		        	cropHeight = Math.abs(crop_params1[4]);
		        	int portrait_scale1_width = finalDimension/2;
		        	int portrait_scale1_height = finalDimension*1/3;
		        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		        	
		        	int cropW1 = (int)cropWidth;
		    		int cropH1 = (int)cropHeight;
		    		int cropX1 = (int)(2*cropX);
		    		int cropY1 = (int)(2*cropY);
		    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
				}
				else
				{
					cropFilter1 = " ";
					int portrait_scale1_width = finalDimension/2;
					int portrait_scale1_height = finalDimension*1/3;
		        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
				}	
				
				command.add("-i");
				command.add(input3);
				if(crop_params2 != null)
				{
					cropX = Math.abs(crop_params2[0]);
		        	cropY = Math.abs(crop_params2[1]);
		        	cropExtra = Math.abs(crop_params2[2]);
		        	cropWidth = Math.abs(crop_params2[3]);
		        	cropHeight = Math.abs(crop_params2[4]);
		        	int portrait_scale2_width = finalDimension/2;
		        	int portrait_scale2_height = finalDimension/3;
		        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		        	
		        	int cropW2 = (int)cropWidth;
				    int cropH2 = (int)cropHeight;
				    int cropX2 = (int)(2*cropX);
				    int cropY2 = (int)(2*cropY);
		        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
				}
				else
				{
					cropFilter2 = " ";
					int portrait_scale2_width = finalDimension/2;
					int portrait_scale2_height = finalDimension/3;
		        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
				}
				
				
				command.add("-i");
				command.add(input4);
				if(crop_params3 != null)
				{
					cropX = Math.abs(crop_params3[0]);
		        	cropY = Math.abs(crop_params3[1]);
		        	cropExtra = Math.abs(crop_params3[2]);
		        	cropWidth = Math.abs(crop_params3[3]);
		        	cropHeight = Math.abs(crop_params3[4]);
		        	int portrait_scale3_width = finalDimension/2;
		        	int portrait_scale3_height = finalDimension/3;
		        	scaleFilter3 = " ,scale=" +  portrait_scale3_width + "x" + portrait_scale3_height;

		        	int cropW3 = (int)cropWidth;
				    int cropH3 = (int)cropHeight;
				    int cropX3 = (int)(2*cropX);
				    int cropY3 = (int)(2*cropY);
		        	cropFilter3 = "crop=" + cropW3 + ":" + cropH3 + ":" + cropX3 + ":" + cropY3;
				}
				else
				{
					cropFilter3 = " ";
					int portrait_scale3_width = finalDimension/2;
					int portrait_scale3_height = finalDimension/3;
		        	scaleFilter3 = " scale=" +  portrait_scale3_width + "x" + portrait_scale3_height;
				}
				

				command.add("-t");
				command.add("00:00:15");
				command.add("-filter_complex");
				// Clip 0 fills the left half. Clips 1 to 3 stack in the right column at y=0, d/3
				// and 2d/3. The right-column boxes shift left by t to hide their inner edge. The
				// lower two boxes also shift up by t so that neighbouring tiles do not show two
				// borders where they meet.
				command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
								+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension/2 + ":height=" + finalDimension + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+"[upperleft];"			
								+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension)*1/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + "[upperright];" 
								+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension+3*boxThickness)/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerleft];" 
								+ "[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension+3*boxThickness)/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerright];"
								+ "[base][upperleft] overlay [tmp1];"
								+ "[tmp1][upperright] overlay=x=" + finalDimension/2 + " [tmp2];"
								+ "[tmp2][lowerleft] overlay=x=" + finalDimension/2 + ":y=" + finalDimension/3 + " [tmp3];"
								+ "[tmp3][lowerright] overlay=x=" + finalDimension/2 + ":y=" + (finalDimension*2)/3
								);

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

				//output file
				command.add(output);
				
				return command;
	}
    
    /**
     * Three clips: one fills the left half, and the right half is split into a top third and a
     * bottom two thirds. Example d=720: 360x720, 360x240 and 360x480 at y=240.
     */
    public List<String> buildThreeClipGridCommand(Context context, int finalDimension, String input1, String input2, 
			String input3, float[] crop_params0, float[] crop_params1, float[] crop_params2, 
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout
    	command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		command.add("-i");
		command.add(input1);
        if(crop_params0 != null)
        {
        	cropX = Math.abs(crop_params0[0]);
        	cropY = Math.abs(crop_params0[1]);
        	cropExtra = Math.abs(crop_params0[2]);
        	cropWidth = Math.abs(crop_params0[3]);
        	cropHeight = Math.abs(crop_params0[4]);
        	int portrait_scale0_width = finalDimension/2;
        	int portrait_scale0_height = finalDimension;
        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        	
        	int cropW = (int)cropWidth;
    		int cropH = (int)cropHeight;
    		int cropX0 = (int)(2*cropX);
    		int cropY0 = (int)(2*cropY);
        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;
        }
        else
        {
        	cropFilter0 = " ";
        	int portrait_scale0_width = finalDimension/2;
        	int portrait_scale0_height = finalDimension;
        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        }
        
        
		command.add("-i");
		command.add(input2);
		if(crop_params1 != null)
		{
			cropX = Math.abs(crop_params1[0]);
        	cropY = Math.abs(crop_params1[1]);
        	cropExtra = Math.abs(crop_params1[2]);
        	cropWidth = Math.abs(crop_params1[3]);
        	cropHeight = Math.abs(crop_params1[4]);
        	int portrait_scale1_width = finalDimension/2;
        	int portrait_scale1_height = finalDimension/3;
        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
        	
        	int cropW1 = (int)cropWidth;
    		int cropH1 = (int)cropHeight;
    		int cropX1 = (int)(2*cropX);
    		int cropY1 = (int)(2*cropY);
    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
		}
		else
		{
			cropFilter1 = " ";
			int portrait_scale1_width = finalDimension/2;
			int portrait_scale1_height = finalDimension/3;
        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		}	
		
		command.add("-i");
		command.add(input3);
		if(crop_params2 != null)
		{
			cropX = Math.abs(crop_params2[0]);
        	cropY = Math.abs(crop_params2[1]);
        	cropExtra = Math.abs(crop_params2[2]);
        	cropWidth = Math.abs(crop_params2[3]);
        	cropHeight = Math.abs(crop_params2[4]);
        	int portrait_scale2_width = finalDimension/2;
        	int portrait_scale2_height = finalDimension*2/3;
        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;

        	int cropW2 = (int)cropWidth;
		    int cropH2 = (int)cropHeight;
		    int cropX2 = (int)(2*cropX);
		    int cropY2 = (int)(2*cropY);
        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
		}
		else
		{
			cropFilter2 = " ";
			int portrait_scale2_width = finalDimension/2;
			int portrait_scale2_height = finalDimension*2/3;
        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		}

		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Clip 0 fills the left half, clip 1 takes the top third of the right half, and clip 2
		// takes the remaining two thirds below it at y=d/3. The lower box height (2d+3t)/3 equals
		// 2d/3 + t, which compensates for y=-t.
		command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
						+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension/2 + ":height=" + finalDimension + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [upperleft];"			
						+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension)*1/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + "[upperright];" 
						+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width=" + (finalDimension+2*boxThickness)/2 + ":height=" + (finalDimension*2+3*boxThickness)/3 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+"[lowerright];" 
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x=" + finalDimension/2
						+ "[tmp2];"
						+ "[tmp2][lowerright]overlay=x=" + finalDimension/2 + ":y=" + finalDimension*1/3
						);
		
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
		
		//output file
		command.add(output);
		
		return command;
	}
    
    /**
     * Four clips in three equal columns. The first column holds two clips of height d/2, and the
     * other two columns hold one full-height clip each. Example d=720: tiles are 240x360 twice,
     * then 240x720 at x=240 and x=480.
     */
    public List<String> buildFourClipLayoutCommand(Context context, int finalDimension, String input1, String input2, String input3, 
			String input4, float[] crop_params0, float[] crop_params1, float[] crop_params2, float[] crop_params3, 
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout
    	command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		command.add("-i");
		command.add(input1);
        if(crop_params0 != null)
        {
        	cropX = Math.abs(crop_params0[0]);
        	cropY = Math.abs(crop_params0[1]);
        	cropExtra = Math.abs(crop_params0[2]);
        	cropWidth = Math.abs(crop_params0[3]);
        	cropHeight = Math.abs(crop_params0[4]);
        	int portrait_scale0_width = finalDimension/3;
        	int portrait_scale0_height = finalDimension/2;
        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        	
        	int cropW = (int)cropWidth;
    		int cropH = (int)cropHeight;
    		int cropX0 = (int)(2*cropX);
    		int cropY0 = (int)(2*cropY);
        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;
        }
        else
        {
        	cropFilter0 = " ";
        	int portrait_scale0_width = finalDimension/3;
        	int portrait_scale0_height = finalDimension/2;
        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        }
        
        
		command.add("-i");
		command.add(input2);
		if(crop_params1 != null)
		{
			cropX = Math.abs(crop_params1[0]);
        	cropY = Math.abs(crop_params1[1]);
        	cropExtra = Math.abs(crop_params1[2]);
        	cropWidth = Math.abs(crop_params1[3]);
        	cropHeight = Math.abs(crop_params1[4]);
        	int portrait_scale1_width = finalDimension/3;
        	int portrait_scale1_height = finalDimension*1/2;
        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
        	
        	int cropW1 = (int)cropWidth;
    		int cropH1 = (int)cropHeight;
    		int cropX1 = (int)(2*cropX);
    		int cropY1 = (int)(2*cropY);
    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
		}
		else
		{
			cropFilter1 = " ";
			int portrait_scale1_width = finalDimension/3;
			int portrait_scale1_height = finalDimension*1/2;
        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		}	
		
		command.add("-i");
		command.add(input3);
		if(crop_params2 != null)
		{
			cropX = Math.abs(crop_params2[0]);
        	cropY = Math.abs(crop_params2[1]);
        	cropExtra = Math.abs(crop_params2[2]);
        	cropWidth = Math.abs(crop_params2[3]);
        	cropHeight = Math.abs(crop_params2[4]);
        	int portrait_scale2_width = finalDimension/3;
        	int portrait_scale2_height = finalDimension;
        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;

        	int cropW2 = (int)cropWidth;
		    int cropH2 = (int)cropHeight;
		    int cropX2 = (int)(2*cropX);
		    int cropY2 = (int)(2*cropY);
        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
		}
		else
		{
			cropFilter2 = " ";
			int portrait_scale2_width = finalDimension/3;
			int portrait_scale2_height = finalDimension;
        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		}
		command.add("-i");
		command.add(input4);
		if(crop_params3 != null)
		{
			cropX = Math.abs(crop_params3[0]);
        	cropY = Math.abs(crop_params3[1]);
        	cropExtra = Math.abs(crop_params3[2]);
        	cropWidth = Math.abs(crop_params3[3]);
        	cropHeight = Math.abs(crop_params3[4]);
        	int portrait_scale3_width = finalDimension/3;
        	int portrait_scale3_height = finalDimension;
        	scaleFilter3 = " ,scale=" +  portrait_scale3_width + "x" + portrait_scale3_height;

        	int cropW3 = (int)cropWidth;
		    int cropH3 = (int)cropHeight;
		    int cropX3 = (int)(2*cropX);
		    int cropY3 = (int)(2*cropY);
        	cropFilter3 = "crop=" + cropW3 + ":" + cropH3 + ":" + cropX3 + ":" + cropY3;
		}
		else
		{
			cropFilter3 = " ";
			int portrait_scale3_width = finalDimension/3;
			int portrait_scale3_height = finalDimension;
        	scaleFilter3 = " scale=" +  portrait_scale3_width + "x" + portrait_scale3_height;
		}
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Four columns of width d/3: clips 0 and 1 stack in the first column at y=0 and d/2, and
		// clips 2 and 3 span full height at x=d/3 and x=2d/3. The shifted boxes hide the edge
		// shared with the tile placed before them.
		command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
						+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension/3 + ":height=" + finalDimension/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [upperleft];"			
						+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+-boxThickness+":width=" + finalDimension/3 + ":height=" + (finalDimension+2*boxThickness)/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + "[upperright];" 
						+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+3*boxThickness)/3 + ":height=" + finalDimension + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerleft];" 
						+ "[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension+3*boxThickness)/3 + ":height=" + finalDimension + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerright];" 
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=y=" + finalDimension/2 
						+ " [tmp2];"
						+ "[tmp2][lowerleft] overlay=x=" + finalDimension/3 + " [tmp3];"
						+ "[tmp3][lowerright] overlay=x=" + finalDimension*2/3
						);
		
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
		
		//output file
		command.add(output);
		
		return command;
	}
    
    /**
     * Three clips: a d/3 and a 2d/3 wide tile side by side on top, and one full-width tile of
     * height d/2 below. Example d=720: 240x360, 480x360 at x=240, and 720x360 at y=360.
     */
    public List<String> buildThreeClipLayoutCommand(Context context, int finalDimension, String input1, String input2, String input3, 
			float[] crop_params0, float[] crop_params1, float[] crop_params2,
			int boxThickness, String boxColor, float boxAlpha, String[] filters, String output) 
	{
		//build videos into one mosaic layout
    	command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		command.add("-i");
		command.add(input1);
        if(crop_params0 != null)
        {
        	cropX = Math.abs(crop_params0[0]);
        	cropY = Math.abs(crop_params0[1]);
        	cropExtra = Math.abs(crop_params0[2]);
        	cropWidth = Math.abs(crop_params0[3]);
        	cropHeight = Math.abs(crop_params0[4]);
        	int portrait_scale0_width = finalDimension/3;
        	int portrait_scale0_height = finalDimension/2;
        	scaleFilter0 = " ,scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        	
        	int cropW = (int)cropWidth;
    		int cropH = (int)cropHeight;
    		int cropX0 = (int)(2*cropX);
    		int cropY0 = (int)(2*cropY);
        	cropFilter0 = "crop=" + cropW + ":" + cropH + ":" + cropX0 + ":" + cropY0;
        }
        else
        {
        	cropFilter0 = " ";
        	int portrait_scale0_width = finalDimension/3;
        	int portrait_scale0_height = finalDimension/2;
        	scaleFilter0 = " scale=" +  portrait_scale0_width + "x" + portrait_scale0_height;
        }
        
        
		command.add("-i");
		command.add(input2);
		if(crop_params1 != null)
		{
			cropX = Math.abs(crop_params1[0]);
        	cropY = Math.abs(crop_params1[1]);
        	cropExtra = Math.abs(crop_params1[2]);
        	cropWidth = Math.abs(crop_params1[3]);
        	cropHeight = Math.abs(crop_params1[4]);
        	int portrait_scale1_width = finalDimension*2/3;
        	int portrait_scale1_height = finalDimension/2;
        	scaleFilter1 = " ,scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
        	
        	// Same division by cropExtra as the three-clip command, with width scaled by 2/3 and
        	// height halved. Example {60,40,2,900,800} gives crop=600:400:30:20. A zero cropExtra
        	// produces Infinity or NaN before the int cast.
        	int cropW1 = (int)(2*cropWidth/3);
    		int cropH1 = (int)(cropHeight/2);
    		int cropX1 = (int)(cropX/cropExtra);
    		int cropY1 = (int)(cropY/cropExtra);
    		cropFilter1 = "crop=" +  cropW1 + ":" + cropH1 + ":" + cropX1 + ":" + cropY1; 
		}
		else
		{
			cropFilter1 = " ";
			int portrait_scale1_width = finalDimension*2/3;
			int portrait_scale1_height = finalDimension/2;
        	scaleFilter1 = " scale=" +  portrait_scale1_width + "x" + portrait_scale1_height;
		}	
		
		command.add("-i");
		command.add(input3);
		if(crop_params2 != null)
		{
			cropX = Math.abs(crop_params2[0]);
        	cropY = Math.abs(crop_params2[1]);
        	cropExtra = Math.abs(crop_params2[2]);
        	cropWidth = Math.abs(crop_params2[3]);
        	cropHeight = Math.abs(crop_params2[4]);
        	int portrait_scale2_width = finalDimension;
        	int portrait_scale2_height = finalDimension/2;
        	scaleFilter2 = " ,scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;

        	int cropW2 = (int)cropWidth;
		    int cropH2 = (int)cropHeight;
		    int cropX2 = (int)(2*cropX);
		    int cropY2 = (int)(2*cropY);
        	cropFilter2 = "crop=" + cropW2 + ":" + cropH2 + ":" + cropX2 + ":" + cropY2;
		}
		else
		{
			cropFilter2 = " ";
			int portrait_scale2_width = finalDimension;
			int portrait_scale2_height = finalDimension/2;
        	scaleFilter2 = " scale=" +  portrait_scale2_width + "x" + portrait_scale2_height;
		}
		command.add("-t");
		command.add("00:00:15");
		// The top-left box keeps all four edges. The top-right box starts at x=-t so its left edge
		// is hidden. The bottom box starts at y=-t so its top edge is hidden. Each box is enlarged
		// by the hidden amount, for example width (2d+3t)/3 = 2d/3 + t.
		command.add("-filter_complex");
		//two clips side by side on top, the third spans the whole lower half
		command.add("nullsrc=size=" + finalDimension + "x" + finalDimension
						+ " [base];[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalDimension*1/3 + ":height=" + finalDimension/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+"[upperleft];"			
						+ "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width=" + (finalDimension*2+3*boxThickness)/3 + ":height=" + finalDimension/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha + " [upperright];" 
						+ "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+-boxThickness+":width=" + finalDimension + ":height=" + (finalDimension + 2*boxThickness)/2 + ":thickness="+boxThickness+":color="+boxColor+"@"+boxAlpha+" [lowerleft];" 
						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x=" + finalDimension*1/3 
						+ "[tmp2];"
						+ "[tmp2][lowerleft] overlay=y=" + finalDimension/2
						);
		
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
		
		//output file
		command.add(output);
		
		return command;
	}
}
