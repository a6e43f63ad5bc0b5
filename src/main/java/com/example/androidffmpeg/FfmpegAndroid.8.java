package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import java.util.LinkedList;
import java.util.List;

/**
 * Layout builders of the FFmpeg demo activity. Each builder assembles the
 * FFmpeg argument list that places several input clips into one filter graph,
 * with optional crop rectangles and scaling for every clip.
 */
public class FfmpegAndroid extends Activity {

	// crop values read from the crop arrays of the clips
	float cropX; 
	float cropY; 
	float cropExtra;
	float cropWidth; 
	float cropHeight;
	private String ffmpegPath; // path to the ffmpeg executable
	private List<String> command; // ffmpeg command to be executed
	// crop filters that will be merged with the scale filters
	private String cropFilter0;
	private String cropFilter1;
	private String cropFilter2;
	private String cropFilter3; 
	private String extraFilter;

	// scale filters
	private String scaleFilter0; 
	private String scaleFilter1; 
	private String scaleFilter2; 
	private String scaleFilter3; 

	/**
	 * Builds the ffmpeg command that combines three inputs into a single
	 * square frame: the first clip fills the top third of the left half, the
	 * second the rest of the left half, and the third the whole right half.
	 * Each input may be cropped, is scaled and outlined with a box.
	 */
	public List<String> buildThreeVideoCommand(Context context, int maxLength, String videoPath1, String videoPath2, 
			String videoPath3, float[] CropCalcArray1, float[] CropcalcArray2, float[] CropCalcArray3, int liveBoxW, 
			String colorString, float liveBoxAlphat, String[] selectedFrame, String ffmpegCommand ) 
	{
		// A new list replaces the field on every call and is the object returned, so a later build
		// on this instance leaves an earlier returned list unchanged.
		command = new LinkedList<String>();
		command.add(ffmpegPath); // call to ffmpeg
		// -y lets ffmpeg overwrite an existing output file instead of stopping to ask.
		command.add("-y"); 	
		
		// ffmpeg numbers inputs by their -i order, and the graph refers to them as [0:v], [1:v]
		// and so on, so this order must stay in step with the filter graph.
		command.add("-i");
		command.add(videoPath1);
		
		if (CropCalcArray1!=null) {
			// Indexes 0 and 1 are the x and y offsets and 3 and 4 are the width and height, so
			// each crop array needs at least five entries. Math.abs turns negative entries
			// positive. For example, {10.6, -20.2, 0, 300.9, 200.4} becomes crop=300:200:21:40,
			// because the casts truncate only after the offsets are doubled.
			cropX = Math.abs (CropCalcArray1[0]);
			cropY = Math.abs (CropCalcArray1[1]);
			cropExtra = Math.abs (CropCalcArray1[2]);
			cropWidth = Math.abs (CropCalcArray1[3]);
			cropHeight = Math.abs (CropCalcArray1[4]);
			
			// The leading comma chains this scale onto the crop filter. Crop runs first, so the
			// crop values are in source-clip pixels, and scale then forces the fixed tile size
			// whatever the cropped aspect ratio is.
			scaleFilter0 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
			// crop=width:height:x:y, the offsets are doubled
			cropFilter0 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			// A blank crop keeps the concatenated graph valid, and the scale below has no leading
			// comma, so it follows the comma after setpts directly.
			cropFilter0  = " "; 
			scaleFilter0 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
		}

		command.add("-i");
		command.add(videoPath2);

		if (CropcalcArray2!=null) {
			cropX = Math.abs (CropcalcArray2[0]);
			cropY = Math.abs (CropcalcArray2[1]);
			cropExtra = Math.abs (CropcalcArray2[2]);
			cropWidth = Math.abs (CropcalcArray2[3]);
			cropHeight = Math.abs (CropcalcArray2[4]);
			
			// With maxLength 900 this tile is 450x600 and the first is 450x300, filling the left
			// half. Integer division rounds down, so maxLength 1000 gives tiles 333 and 666 rows
			// high.
			scaleFilter1 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3); 
			cropFilter1 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter1 = " "; 
			scaleFilter1 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-i");
		command.add(videoPath3);

		if (CropCalcArray3 != null) {
			cropX = Math.abs (CropCalcArray3[0]);
			cropY = Math.abs (CropCalcArray3[1]);
			cropExtra = Math.abs (CropCalcArray3[2]);
			cropWidth = Math.abs (CropCalcArray3[3]);
			cropHeight = Math.abs (CropCalcArray3[4]);
			
			// This is full height at half width, so it fills the right half of the canvas.
			scaleFilter2 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength); 
			cropFilter2 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter2 = " "; 
			scaleFilter2 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength);
		}

		// This comes after every -i, so it applies to the output rather than an input. nullsrc
		// never ends on its own, so this is what bounds the output length.
		command.add("-t"); // duration
		command.add("00:00:15");
		
		command.add("-filter_complex");
		// nullsrc gives a maxLength by maxLength canvas that the tiles are overlaid onto. overlay
		// with no x or y places a tile at 0,0. selectedFrame needs three entries, and any
		// non-empty entry must end with a comma because it sits between setpts and the crop or
		// scale. Placement comes from the overlay offsets at the end, not from the pad names: the
		// second clip goes to y = maxLength/3 and the third to x = maxLength/2. Each box starting
		// at -liveBoxW adds liveBoxW to its size, so that border falls outside the tile. With
		// maxLength 900 and liveBoxW 6, the second box spans y -6..599 of a 600-row tile and the
		// third spans x -6..449 of a 450-column tile.
		command.add("nullsrc=size="+String.valueOf (maxLength)+"x"+String.valueOf (maxLength)+" [base];"

				+"[0:v] setpts=PTS-STARTPTS,"+ selectedFrame[0]
				+ cropFilter0+ scaleFilter0
				+",drawbox=x=0:y=0:width="+String.valueOf(maxLength/2)
				+":height="+String.valueOf (maxLength*1/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
				+" [upperleft];"

				+"[1:v] setpts=PTS-STARTPTS,"+ selectedFrame[1]
				+ cropFilter1 + scaleFilter1
				+",drawbox=x=0:y="+ -liveBoxW     +":width="+ (maxLength/2)
				+":height="+ (2*maxLength+3*liveBoxW)/3      +":thickness="+ liveBoxW+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+"[lowerleft];"

				+"[2:v] setpts=PTS-STARTPTS,"+ selectedFrame[2]
				+ cropFilter2 + scaleFilter2
				+",drawbox=x="+ -liveBoxW     +":y=0:width="+ (liveBoxW*2+maxLength)/2
				+":height="+ maxLength      +":thickness="+ liveBoxW+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+"[upperright];"

				+"[base][upperleft] overlay [tmp1];"
				+"[tmp1][lowerleft] overlay=y="+ maxLength*1/3 +"[tmp2];"
				+"[tmp2][upperright]overlay=x="+ maxLength/2);

		// Output options go after the graph and before the final argument, which ffmpeg takes as
		// the output file.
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
		// -strict -2 lets ffmpeg use encoders marked experimental.
		command.add("-strict");
		command.add("-2");

		// Because this is the last argument, ffmpeg reads it as the output path.
		command.add(ffmpegCommand);
		return command;
	}

	/**
	 * Builds the four-tile layout in which the first clip fills the top half
	 * of the frame and the other three share the bottom half side by side.
	 * Every input gets its own crop and scale settings before being overlaid.
	 */
	public List<String> buildQuadGridCommand3(Context context, int maxLength, String videoPath1, String videoPath2, String videoPath3, String videoPath4, float[] CropCalcArray1, float[] CropcalcArray2, float[] CropCalcArray3, float[] CropCalcArray4, int liveBoxW,
	    String colorString, float liveBoxAlphat, String[] selectedFrame, String ffmpegCommandPath4) {

		command = new LinkedList<String>();
		command.add(ffmpegPath); // call to ffmpeg
		command.add("-y");

		command.add("-i");
		command.add(videoPath1);
		
		if (CropCalcArray1!=null) {
			cropX = Math.abs (CropCalcArray1[0]);
			cropY = Math.abs (CropCalcArray1[1]);
			cropExtra = Math.abs (CropCalcArray1[2]);
			cropWidth = Math.abs (CropCalcArray1[3]);
			cropHeight = Math.abs (CropCalcArray1[4]);
			
			// The first clip spans the full width and the top half. With maxLength 900 it is
			// 900x450, and the other three are 300x450 each, overlaid at x 0, 300 and 600 on y
			// 450.
			scaleFilter0 = " ,scale=" + String.valueOf (maxLength) + "x"+ String.valueOf (maxLength/2);
			cropFilter0 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter0  = " "; 
			scaleFilter0 = " scale=" + String.valueOf (maxLength) + "x"+ String.valueOf (maxLength/2);
		}

		command.add("-i");
		command.add(videoPath2);
		
		if (CropcalcArray2!=null) {
			cropX = Math.abs (CropcalcArray2[0]);
			cropY = Math.abs (CropcalcArray2[1]);
			cropExtra = Math.abs (CropcalcArray2[2]);
			cropWidth = Math.abs (CropcalcArray2[3]);
			cropHeight = Math.abs (CropcalcArray2[4]);
			
			scaleFilter1 = " ,scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength*1/2);
			cropFilter1 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength*1/2);
		}

		command.add("-i");
		command.add(videoPath3);
		
		if (CropCalcArray3!=null) {
			cropX = Math.abs (CropCalcArray3[0]);
			cropY = Math.abs (CropCalcArray3[1]);
			cropExtra = Math.abs (CropCalcArray3[2]);
			cropWidth = Math.abs (CropCalcArray3[3]);
			cropHeight = Math.abs (CropCalcArray3[4]);
			
			scaleFilter2 = " ,scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength/2);
			cropFilter2 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength/2);
		}

		command.add("-i");
		command.add(videoPath4);
		
		if (CropCalcArray4!=null) {
			cropX = Math.abs (CropCalcArray4[0]);
			cropY = Math.abs (CropCalcArray4[1]);
			cropExtra = Math.abs (CropCalcArray4[2]);
			cropWidth = Math.abs (CropCalcArray4[3]);
			cropHeight = Math.abs (CropCalcArray4[4]);
			
			scaleFilter3 = " ,scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength/2);
			cropFilter3 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + String.valueOf (maxLength/3) + "x"+ String.valueOf (maxLength/2);
		}

		command.add("-t"); // duration
		command.add("00:00:15");

		command.add("-filter_complex");
		// selectedFrame needs four entries here, each empty or ending with a comma. The second
		// clip is overlaid at x 0 despite its pad name. Each lower box starts at -liveBoxW and
		// adds liveBoxW to its width and height, so its top and left borders fall outside the tile
		// and only the right and bottom borders show. With maxLength 900 and liveBoxW 6, a lower
		// box spans x -6..299 and y -6..449 of its 300x450 tile.
		command.add("nullsrc=size="+String.valueOf (maxLength)+"x"+String.valueOf (maxLength)+" [base];"
				
				+"[0:v] setpts=PTS-STARTPTS,"+ selectedFrame[0]
				+ cropFilter0+ scaleFilter0
				+",drawbox=x=0:y=0:width="+String.valueOf(maxLength)
				+":height="+String.valueOf (maxLength/2)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
				+" [upperleft];"
				
				+"[1:v] setpts=PTS-STARTPTS,"+ selectedFrame[1]
				+ cropFilter1+ scaleFilter1
				+",drawbox=x=0:y="+ -liveBoxW          +":width="+ (maxLength/3)
				+":height="+     String.valueOf ((liveBoxW*2+maxLength)/2)          +":thickness="+ String.valueOf(liveBoxW)+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+"[upperright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+ selectedFrame[2]
				+ cropFilter2 + scaleFilter2
				+",drawbox=x="+ -liveBoxW                                    +":y="+ -liveBoxW                                    +":width="+ (liveBoxW*3+maxLength)/3
				+":height="+     String.valueOf ((liveBoxW*2+maxLength)/2)          +":thickness="+ String.valueOf(liveBoxW)+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+" [lowerleft];"

		        +"[3:v] setpts=PTS-STARTPTS,"+ selectedFrame[3]
				+ cropFilter3 + scaleFilter3
				+",drawbox=x="+ -liveBoxW                                    +":y="+ -liveBoxW                                    +":width="+ (liveBoxW*3+maxLength)/3
				+":height="+     String.valueOf ((liveBoxW*2+maxLength)/2)          +":thickness="+ String.valueOf(liveBoxW)+":color="+ colorString+"@"+String.valueOf (liveBoxAlphat)
				+" [lowerright];"
				
				+"[base][upperleft] overlay [tmp1];"
				+"[tmp1][upperright] overlay=y="+ maxLength/2 +" [tmp2];"
				+"[tmp2][lowerleft] overlay=x="+ maxLength/3 +":y="+ maxLength/2 +" [tmp3];"
				+"[tmp3][lowerright] overlay=x="+ maxLength*2/3 +":y="+ maxLength/2);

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

		command.add(ffmpegCommandPath4);
		return command;
	}	

	/**
	 * Builds the four-tile layout with two columns: the left column holds the
	 * first clip on its top third and the second clip below it, the right
	 * column the third clip on its top two thirds and the fourth clip below.
	 */
	public List<String> buildQuadLayoutCommand(Context context, int maxLength, String videoPath1, String videoPath2, String videoPath3, String videoPath4, float[] CropCalcArray1, float[] CropcalcArray2, float[] CropCalcArray3, float[] CropCalcArray4, int liveBoxW,
		    String colorString, float liveBoxAlphat, String[] selectedFrame, String ffmpegCommandPath4) {

		command = new LinkedList<String>();
		command.add(ffmpegPath); // call to ffmpeg
		command.add("-y");

		command.add("-i");
		command.add(videoPath1);

		if (CropCalcArray1!=null) {
			cropX = Math.abs (CropCalcArray1[0]);
			cropY = Math.abs (CropCalcArray1[1]);
			cropExtra = Math.abs (CropCalcArray1[2]);
			cropWidth = Math.abs (CropCalcArray1[3]);
			cropHeight = Math.abs (CropCalcArray1[4]);
			
			// The left column is split one third over two thirds and the right column two thirds
			// over one third. With maxLength 900 the tiles are 450x300, 450x600, 450x600 and
			// 450x300 in input order.
			scaleFilter0 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
			cropFilter0 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter0  = " "; 
			scaleFilter0 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
		}

		command.add("-i");
		command.add(videoPath2);

		if (CropcalcArray2!=null) {
			cropX = Math.abs (CropcalcArray2[0]);
			cropY = Math.abs (CropcalcArray2[1]);
			cropExtra = Math.abs (CropcalcArray2[2]);
			cropWidth = Math.abs (CropcalcArray2[3]);
			cropHeight = Math.abs (CropcalcArray2[4]);
			
			scaleFilter1 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
			cropFilter1 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-i");
		command.add(videoPath3);

		if (CropCalcArray3!=null) {
			cropX = Math.abs (CropCalcArray3[0]);
			cropY = Math.abs (CropCalcArray3[1]);
			cropExtra = Math.abs (CropCalcArray3[2]);
			cropWidth = Math.abs (CropCalcArray3[3]);
			cropHeight = Math.abs (CropCalcArray3[4]);
			
			scaleFilter2 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
			cropFilter2 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-i");
		command.add(videoPath4);

		if (CropCalcArray4!=null) {
			cropX = Math.abs (CropCalcArray4[0]);
			cropY = Math.abs (CropCalcArray4[1]);
			cropExtra = Math.abs (CropCalcArray4[2]);
			cropWidth = Math.abs (CropCalcArray4[3]);
			cropHeight = Math.abs (CropCalcArray4[4]);
			
			scaleFilter3 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
			cropFilter3 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
		}

		command.add("-t"); // duration
		command.add("00:00:15");
		command.add("-filter_complex");
		// Placement follows the overlay offsets, not the pad names: clip 2 goes to (0,
		// maxLength/3), clip 3 to (maxLength/2, 0) and clip 4 to (maxLength/2, maxLength*2/3).
		// Boxes that start at -liveBoxW hide that border outside the tile. With maxLength 900 and
		// liveBoxW 6, the fourth box is 456x306 from (-6,-6), so only its right and bottom borders
		// land inside its 450x300 tile.
		command.add("nullsrc=size="+String.valueOf (maxLength)+"x"+String.valueOf (maxLength)+" [base];[0:v] setpts=PTS-STARTPTS,"
				+ selectedFrame[0]+ cropFilter0 + scaleFilter0 
			    +",drawbox=x=0:y=0:width="+String.valueOf (maxLength/2)
			    +":height="+String.valueOf (maxLength/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [upperleft];"

				+"[1:v] setpts=PTS-STARTPTS,"+ selectedFrame[1]
				+ cropFilter1 + scaleFilter1
				+",drawbox=x=0:y="+String.valueOf(-liveBoxW)+":width="+String.valueOf(maxLength/2)
				+":height="+String.valueOf ((2*maxLength+3*liveBoxW)/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [upperright];"
			    
				+"[2:v] setpts=PTS-STARTPTS,"+ selectedFrame[2]
				+ cropFilter2 + scaleFilter2
				+",drawbox=x="+-liveBoxW+":y=0:width="+String.valueOf ((liveBoxW*2+maxLength)/2)
				+":height="+String.valueOf (maxLength*2/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [lowerleft];"
			    
				+"[3:v] setpts=PTS-STARTPTS,"+ selectedFrame[3] 
				+ cropFilter3 + scaleFilter3
				+",drawbox=x="+-liveBoxW+":y="+-liveBoxW+":width="+String.valueOf ((liveBoxW*2+maxLength)/2)
				+":height="+String.valueOf ((liveBoxW*3+maxLength)/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)					
				+" [lowerright];"
				
				+"[base][upperleft] overlay [tmp1];"
				+"[tmp1][upperright] overlay=y="+String.valueOf(maxLength/3)+" [tmp2];"  
				+"[tmp2][lowerleft] overlay=x="+String.valueOf(maxLength/2)+" [tmp3];"
				+"[tmp3][lowerright] overlay=x="+String.valueOf(maxLength/2)+":y="+String.valueOf(maxLength*2/3));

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

		command.add(ffmpegCommandPath4);
		return command;
	}

	/**
	 * Builds the four-tile layout with two columns: the left column holds the
	 * first clip on its top two thirds and the second clip below it, the right
	 * column the third clip on its top third and the fourth clip below.
	 */
	public List<String> buildQuadSplitCommand(Context context, int maxLength, String videoPath1, String videoPath2, String videoPath3, String videoPath4, float[] CropCalcArray1, float[] CropcalcArray2, float[] CropCalcArray3, float[] CropCalcArray4, int liveBoxW,
		    String colorString, float liveBoxAlphat, String[] selectedFrame, String ffmpegCommandPath4) {

		command = new LinkedList<String>();
		command.add(ffmpegPath); // call to ffmpeg
		command.add("-y");

		command.add("-i");
		command.add(videoPath1);

		if (CropCalcArray1!=null) {
			cropX = Math.abs (CropCalcArray1[0]);
			cropY = Math.abs (CropCalcArray1[1]);
			cropExtra = Math.abs (CropCalcArray1[2]);
			cropWidth = Math.abs (CropCalcArray1[3]);
			cropHeight = Math.abs (CropCalcArray1[4]);
			
			// The left column is split two thirds over one third and the right column one third
			// over two thirds. With maxLength 900 the tiles are 450x600, 450x300, 450x300 and
			// 450x600 in input order.
			scaleFilter0 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
			cropFilter0 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter0  = " "; 
			scaleFilter0 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-i");
		command.add(videoPath2);
		
		if (CropcalcArray2!=null) {
			cropX = Math.abs (CropcalcArray2[0]);
			cropY = Math.abs (CropcalcArray2[1]);
			cropExtra = Math.abs (CropcalcArray2[2]);
			cropWidth = Math.abs (CropcalcArray2[3]);
			cropHeight = Math.abs (CropcalcArray2[4]);
			
			scaleFilter1 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*1/3);
			cropFilter1 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*1/3);
		}

		command.add("-i");
		command.add(videoPath3);
		
		if (CropCalcArray3!=null) {
			cropX = Math.abs (CropCalcArray3[0]);
			cropY = Math.abs (CropCalcArray3[1]);
			cropExtra = Math.abs (CropCalcArray3[2]);
			cropWidth = Math.abs (CropCalcArray3[3]);
			cropHeight = Math.abs (CropCalcArray3[4]);
			
			scaleFilter2 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
			cropFilter2 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength/3);
		}

		command.add("-i");
		command.add(videoPath4);

		if (CropCalcArray4!=null) {
			cropX = Math.abs (CropCalcArray4[0]);
			cropY = Math.abs (CropCalcArray4[1]);
			cropExtra = Math.abs (CropCalcArray4[2]);
			cropWidth = Math.abs (CropCalcArray4[3]);
			cropHeight = Math.abs (CropCalcArray4[4]);
			
			scaleFilter3 = " ,scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
			cropFilter3 = "crop=" + String.valueOf ((int)cropWidth) + ":" + String.valueOf ((int)cropHeight) + ":" + String.valueOf ((int)(cropX*2)) + ":" + String.valueOf ((int)(cropY*2)) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + String.valueOf (maxLength/2) + "x"+ String.valueOf (maxLength*2/3);
		}

		command.add("-t"); // duration
		command.add("00:00:15");
		command.add("-filter_complex");
		// The overlays put clip 2 at (0, maxLength*2/3), clip 3 at (maxLength/2, 0) and clip 4 at
		// (maxLength/2, maxLength/3), whatever their pad names. The boxes of clips 2 and 4 start
		// at y -liveBoxW and grow by liveBoxW, which hides their top borders. With maxLength 900
		// and liveBoxW 6, clip 4's box is 606 rows high from y -6, ending on the last row of its
		// 600-row tile.
		command.add("nullsrc=size="+String.valueOf (maxLength)+"x"+String.valueOf (maxLength)+" [base];[0:v] setpts=PTS-STARTPTS,"
				+ selectedFrame[0]+ cropFilter0 + scaleFilter0 
			    +",drawbox=x=0:y=0:width="+String.valueOf (maxLength/2)
			    +":height="+String.valueOf (maxLength*2/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [upperleft];[1:v] setpts=PTS-STARTPTS,"+ selectedFrame[1]
			    + cropFilter1 + scaleFilter1
			    +",drawbox=x=0:y="+String.valueOf(-liveBoxW)+":width="+String.valueOf(maxLength/2)
			    +":height="+String.valueOf ((liveBoxW*3+maxLength)/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [upperright];[2:v] setpts=PTS-STARTPTS,"+ selectedFrame[2]
			    + cropFilter2 + scaleFilter2
			    +",drawbox=x="+String.valueOf(-liveBoxW)+":y=0:width="+String.valueOf ((liveBoxW*2+maxLength)/2)
			    +":height="+String.valueOf (maxLength/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [lowerleft];"
			    
			    +"[3:v] setpts=PTS-STARTPTS,"+ selectedFrame[3] 
			    + cropFilter3 + scaleFilter3 
			    +",drawbox=x="+-liveBoxW+":y="+-liveBoxW+":width="+String.valueOf ((liveBoxW*2+maxLength)/2)
			    +":height="+String.valueOf ((maxLength*2+liveBoxW*3)/3)+":thickness="+String.valueOf(liveBoxW)+":color="+colorString+"@"+String.valueOf(liveBoxAlphat)
			    +" [lowerright];"
			    
			    +"[base][upperleft] overlay [tmp1];"
			    +"[tmp1][upperright] overlay=y="+String.valueOf(maxLength*2/3)+" [tmp2];"  
			    +"[tmp2][lowerleft] overlay=x="+String.valueOf(maxLength/2)+" [tmp3];"
			    +"[tmp3][lowerright] overlay=x="+String.valueOf(maxLength/2)+":y="+String.valueOf(maxLength/3));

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

		command.add(ffmpegCommandPath4);
		return command;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);
	}
}
