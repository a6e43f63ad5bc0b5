package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile several clips into one square frame of width x width
 * pixels. Each build method stores a new list in command and returns it, so the next build
 * replaces the field but not a list already returned.
 */
public class FfmpegAndroid extends Activity {
	// ffmpeg command
	private List<String> command;
	private File ffmpegFile;
	// path of the ffmpeg executable, first element of every command
	private String ffmpegPath;
	// crop
	private String cropFilter0, cropFilter1, cropFilter2, cropFilter3, cropFilter4;
	private String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4;
	/**
	 * Every build call overwrites these working fields, so builds on one instance must not run at
	 * the same time.
	 */
	float cropX, cropY, cropExtra, cropWidth, cropHeight;
	
	
	/*
	 * Four clips in three rows: a full-width top row, a full-width middle row
	 * and a bottom row split into two halves.
	 */
	public List<String> buildQuadRowCommand(Context context, int width, String firstVideo, String secondVideo, String thirdVideo, String fourVideo,
			float[] cropFirst, float[] cropSecond, float[] cropThird, float[] cropFour, int boxThickness, String boxColor, float boxOpacity,
			String[] filters, String outputFile){
		// ffmpegPath must be set before any build, because it is copied as the first argument.
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		// Overwrites an existing output file instead of prompting.
		command.add("-y");
		
		// -1-
		command.add("-i"); 
		command.add(firstVideo);
		// A non-null crop array needs at least five entries: x, y, a value kept in cropExtra,
		// output width and output height. Every value is made positive and truncated to int, and x
		// and y are doubled first. Example: {10.6, 20, 0, 300.9, 200} gives "crop=300:200:21:40".
		if(cropFirst != null){
			cropX=Math.abs(cropFirst[0]);
			cropY=Math.abs(cropFirst[1]);
			cropExtra=Math.abs(cropFirst[2]);
			cropWidth=Math.abs(cropFirst[3]);
			cropHeight=Math.abs(cropFirst[4]);
			// With a crop, the scale part starts with a comma so it chains after the crop. Without
			// one, the crop part is a single space and the scale part has no comma, so the chain
			// never holds an empty filter. Example: width=720 gives "scale=720x240", a full-width
			// row one third high.
			scaleFilter0=" ,scale="+width+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			
			// crop: crop=out_w:out_h:x:y, out_w:output width ,out_h: output height, x, y: top-left corner 
			this.cropFilter0="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter0=" ";
			scaleFilter0=" scale="+width+"x"+width/3;
		}
		// -1- end
		
		//-2-
		command.add("-i"); 
		command.add(secondVideo);
		if(cropSecond != null){
			cropX=Math.abs(cropSecond[0]);
			cropY=Math.abs(cropSecond[1]);
			cropExtra=Math.abs(cropSecond[2]);
			cropWidth=Math.abs(cropSecond[3]);
			cropHeight=Math.abs(cropSecond[4]);
			scaleFilter1=" ,scale="+width+"x"+width*1/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter1="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter1=" ";
			scaleFilter1=" scale="+width+"x"+width*1/3;
		}
		//-2- end
		
		//-3-
		command.add("-i"); 
		command.add(thirdVideo);
		if(cropThird != null){
			cropX=Math.abs(cropThird[0]);
			cropY=Math.abs(cropThird[1]);
			cropExtra=Math.abs(cropThird[2]);
			cropWidth=Math.abs(cropThird[3]);
			cropHeight=Math.abs(cropThird[4]);
			scaleFilter2=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter2="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter2=" ";
			scaleFilter2=" scale="+width/2+"x"+width/3;
		}
		//-3- end
		
		//-4-
		command.add("-i"); 
		command.add(fourVideo);
		if(cropFour != null){
			cropX=Math.abs(cropFour[0]);
			cropY=Math.abs(cropFour[1]);
			cropExtra=Math.abs(cropFour[2]);
			cropWidth=Math.abs(cropFour[3]);
			cropHeight=Math.abs(cropFour[4]);
			scaleFilter3=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter3="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter3=" ";
			scaleFilter3=" scale="+width/2+"x"+width/3;
		}
		//-4- end
		
		
		command.add("-t");command.add("00:00:15");
		// each input is reset to start at 0, filtered, cropped, scaled and framed, then overlaid on a blank base
		command.add("-filter_complex"); 
		// filters needs one entry per input. Each entry is pasted between "setpts=PTS-STARTPTS,"
		// and the crop or scale part, so a non-empty entry must end with a comma. A drawbox that
		// starts at -boxThickness and is enlarged by boxThickness pushes that border off the tile,
		// so a shared seam shows only the neighbour's border. Example: width=720 and
		// boxThickness=6 give height (720+18)/3=246 from y=-6, ending at 240 where the row ends.
		// Row offsets use integer division, so width=1000 puts rows at y=333 and y=666.
		command.add("nullsrc=size="+width+"x"+width + " [base];"+
				"[0:v] setpts=PTS-STARTPTS," +filters[0]+ cropFilter0+scaleFilter0 + ",drawbox=x=0:y=0:width="+width+":height="+width/3+":thickness=" + boxThickness +":color="+boxColor + "@" + boxOpacity +
				" [upperleft];" + 
				"[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+-boxThickness+":width="+width+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[upperright];" + 
				"[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+-boxThickness+":width="+width/2+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				" [lowerleft];" + 
				"[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*2)/2+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				" [lowerright];" + 
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][upperright] overlay=y="+width/3+" [tmp2];" +
				"[tmp2][lowerleft] overlay=y="+width*2/3+" [tmp3];" +
				"[tmp3][lowerright] overlay=x="+width/2+":y="+width*2/3);
		
		//video codec
		command.add("-c:v");
		command.add("libx264");
		
		//encoding preset
		command.add("-preset");
		command.add("ultrafast");
		
		//audio sampling rate
		command.add("-ar");
		command.add("44100");
		
		//audio channel
		command.add("-ac");
		command.add("2");
		
		//audio bitrate
		command.add("-ab");
		command.add("128k");
		
		// Lets ffmpeg use encoders it marks as experimental.
		command.add("-strict");
		command.add("-2");
		
		// Options between the last input and this path, including -t 00:00:15, apply to this
		// output, so the path must stay last.
		command.add(outputFile);
		return command;
	}
	
	/*
	 * Three clips: a full-height left half and a right half split into
	 * an upper and a lower quarter.
	 */
	public List<String> buildTripleGridCommand(Context context, int width, String leftVideo, String upperRightVideo, String lowerRightVideo,
			float[] cropLeft, float[] cropUpperRight, float[] cropLowerRight, int boxThickness, String boxColor, float boxOpacity,
			String[] filters, String outputFile){
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		// -1-
		command.add("-i"); 
		command.add(leftVideo);
		if(cropLeft != null){
			cropX=Math.abs(cropLeft[0]);
			cropY=Math.abs(cropLeft[1]);
			cropExtra=Math.abs(cropLeft[2]);
			cropWidth=Math.abs(cropLeft[3]);
			cropHeight=Math.abs(cropLeft[4]);
			// The left clip fills half the width and the full height. For width=720 this is
			// 360x720.
			scaleFilter0=" ,scale="+width/2+"x"+width; // scale: scale=300:600 or scale=300x600. 
			
			// crop: crop=out_w:out_h:x:y, out_w:output width ,out_h: output height, x, y: top-left corner 
			this.cropFilter0="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter0=" ";
			scaleFilter0=" scale="+width/2+"x"+width;
		}
		// -1- end
		
		//-2-
		command.add("-i"); 
		command.add(upperRightVideo);
		if(cropUpperRight != null){
			cropX=Math.abs(cropUpperRight[0]);
			cropY=Math.abs(cropUpperRight[1]);
			cropExtra=Math.abs(cropUpperRight[2]);
			cropWidth=Math.abs(cropUpperRight[3]);
			cropHeight=Math.abs(cropUpperRight[4]);
			scaleFilter1=" ,scale="+width/2+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter1="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter1=" ";
			scaleFilter1=" scale="+width/2+"x"+width/2;
		}
		//-2- end
		
		//-3-
		command.add("-i"); 
		command.add(lowerRightVideo);
		if(cropLowerRight != null){
			cropX=Math.abs(cropLowerRight[0]);
			cropY=Math.abs(cropLowerRight[1]);
			cropExtra=Math.abs(cropLowerRight[2]);
			cropWidth=Math.abs(cropLowerRight[3]);
			cropHeight=Math.abs(cropLowerRight[4]);
			scaleFilter2=" ,scale="+width/2+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter2="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter2=" ";
			scaleFilter2=" scale="+width/2+"x"+width/2;
		}
		//-3- end
		
		
		command.add("-t");command.add("00:00:15");
		// each input is reset to start at 0, filtered, cropped, scaled and framed, then overlaid on a blank base
		command.add("-filter_complex"); 
		// Input 0 sits at x=0, and inputs 1 and 2 sit at x=width/2, at y=0 and y=width/2. Input 1
		// hides only its left border. Input 2 hides its left and top borders. Example: width=720
		// and boxThickness=6 give box width (720+12)/2=366 from x=-6, ending at 360.
		command.add("nullsrc=size="+width+"x"+width + " [base];"+
				"[0:v] setpts=PTS-STARTPTS," +filters[0]+ cropFilter0+scaleFilter0 + ",drawbox=x=0:y=0:width="+width/2+":height="+width+":thickness=" + boxThickness +":color="+boxColor + "@" + boxOpacity +
				" [upperleft];" + 
				"[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width="+(width+boxThickness*2)/2+":height="+width/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[upperright];" + 
				"[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*2)/2+":height="+(width+boxThickness*2)/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[lowerright];" + 
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][upperright] overlay=x="+width/2+"[tmp2];" +
				"[tmp2][lowerright]overlay=x="+width/2+":y="+width/2);
		
		//video codec
		command.add("-c:v");
		command.add("libx264");
		
		//encoding preset
		command.add("-preset");
		command.add("ultrafast");
		
		//audio sampling rate
		command.add("-ar");
		command.add("44100");
		
		//audio channel
		command.add("-ac");
		command.add("2");
		
		//audio bitrate
		command.add("-ab");
		command.add("128k");
		
		command.add("-strict");
		command.add("-2");
		
		command.add(outputFile);
		return command;
	}
	
	/*
	 * Five clips: the left half split into an upper and a lower quarter,
	 * the right half split into three rows.
	 */
	public List<String> buildFiveGridCommand(Context context, int width, String lefttop, String righttop, String leftmiddle, String rightmiddle, String bottom,
											float[] cropLeftTop, float[] cropRightTop, float[] cropLeftMiddle, float[] cropRightMiddle, float[] cropRectangles,
											int boxThickness, String boxColor, float boxOpacity, String[] filters, String outputFile){
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		// -1-
		command.add("-i"); 
		command.add(lefttop);
		if(cropLeftTop != null){
			cropX=Math.abs(cropLeftTop[0]);
			cropY=Math.abs(cropLeftTop[1]);
			cropExtra=Math.abs(cropLeftTop[2]);
			cropWidth=Math.abs(cropLeftTop[3]);
			cropHeight=Math.abs(cropLeftTop[4]);
			// The two left cells are square halves, width/2 x width/2. The three right cells are
			// width/2 x width/3.
			scaleFilter0=" ,scale="+width/2+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			
			// crop: crop=out_w:out_h:x:y, out_w:output width ,out_h: output height, x, y: top-left corner 
			this.cropFilter0="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter0=" ";
			scaleFilter0=" scale="+width/2+"x"+width/2;
		}
		// -1- end
		
		//-2-
		command.add("-i"); 
		command.add(righttop);
		if(cropRightTop != null){
			cropX=Math.abs(cropRightTop[0]);
			cropY=Math.abs(cropRightTop[1]);
			cropExtra=Math.abs(cropRightTop[2]);
			cropWidth=Math.abs(cropRightTop[3]);
			cropHeight=Math.abs(cropRightTop[4]);
			scaleFilter1=" ,scale="+width/2+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter1="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter1=" ";
			scaleFilter1=" scale="+width/2+"x"+width/2;
		}
		//-2- end
		
		//-3-
		command.add("-i"); 
		command.add(leftmiddle);
		if(cropLeftMiddle != null){
			cropX=Math.abs(cropLeftMiddle[0]);
			cropY=Math.abs(cropLeftMiddle[1]);
			cropExtra=Math.abs(cropLeftMiddle[2]);
			cropWidth=Math.abs(cropLeftMiddle[3]);
			cropHeight=Math.abs(cropLeftMiddle[4]);
			scaleFilter2=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter2="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter2=" ";
			scaleFilter2=" scale="+width/2+"x"+width/3;
		}
		//-3- end
		
		//-4-
		command.add("-i"); 
		command.add(rightmiddle);
		if(cropRightMiddle != null){
			cropX=Math.abs(cropRightMiddle[0]);
			cropY=Math.abs(cropRightMiddle[1]);
			cropExtra=Math.abs(cropRightMiddle[2]);
			cropWidth=Math.abs(cropRightMiddle[3]);
			cropHeight=Math.abs(cropRightMiddle[4]);
			scaleFilter3=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter3="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter3=" ";
			scaleFilter3=" scale="+width/2+"x"+width/3;
		}
		//-4- end
		
		//-5-
		command.add("-i"); 
		command.add(bottom);
		if(cropRectangles != null){
			cropX=Math.abs(cropRectangles[0]);
			cropY=Math.abs(cropRectangles[1]);
			cropExtra=Math.abs(cropRectangles[2]);
			cropWidth=Math.abs(cropRectangles[3]);
			cropHeight=Math.abs(cropRectangles[4]);
			scaleFilter4=" ,scale="+width/2+"x"+width/3; // scale: scale=300:600 or scale=300x600. 
			cropFilter4="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter4=" ";
			scaleFilter4=" scale="+width/2+"x"+width/3;
		}
		//-5- end
		
		
		command.add("-t");command.add("00:00:15");
		// each input is reset to start at 0, filtered, cropped, scaled and framed, then overlaid on a blank base
		command.add("-filter_complex"); 
		// Placement follows input index, not parameter names or labels. Inputs 0 and 1 fill the
		// left half at y=0 and y=width/2. Inputs 2, 3 and 4 fill the right half at y=0, width/3
		// and width*2/3, so leftmiddle lands in the upper right cell. Labels only wire filters to
		// overlays, and later overlays are drawn over earlier ones.
		command.add("nullsrc=size="+width+"x"+width + "[base];"+
				"[0:v] setpts=PTS-STARTPTS," +filters[0]+ cropFilter0+scaleFilter0 + ",drawbox=x=0:y=0:width="+width/2+":height="+width/2+":thickness=" + boxThickness +":color="+boxColor + "@" + boxOpacity +
				" [upperleft];" + 
				"[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+-boxThickness+":width="+width/2+":height="+(width+boxThickness*2)/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[lowerleft];" + 
				"[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y=0:width="+(width+boxThickness*2)/2+":height="+width/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[upperright];" + 
				"[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*2)/2+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[middleright];" + 
				"[4:v] setpts=PTS-STARTPTS," + filters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*2)/2+":height="+(width+boxThickness*3)/3+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[lowerright];" + 
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][lowerleft] overlay=y="+width/2+"[tmp2];" +
				"[tmp2][upperright] overlay=x="+width/2+"[tmp3];" +
				"[tmp3][middleright]overlay=x="+width/2+":y="+width/3+"[tmp4];"+
				"[tmp4][lowerright]overlay=x="+width/2+":y="+width*2/3);
		
		//video codec
		command.add("-c:v");
		command.add("libx264");
		
		//encoding preset
		command.add("-preset");
		command.add("ultrafast");
		
		//audio sampling rate
		command.add("-ar");
		command.add("44100");
		
		//audio channel
		command.add("-ac");
		command.add("2");
		
		//audio bitrate
		command.add("-ab");
		command.add("128k");
		
		command.add("-strict");
		command.add("-2");
		
		command.add(outputFile);
		return command;
	}
	
	/*
	 * Four clips in three columns: a full-height left column, a middle column
	 * split into an upper and a lower half, and a full-height right column.
	 */
	public List<String> buildQuadColumnCommand(Context context, int width, String firstVideo, String secondVideo, String thirdVideo, String fourVideo,
			float[] cropFirst, float[] cropSecond, float[] cropThird, float[] cropFour, int boxThickness, String boxColor, float boxOpacity,
			String[] filters, String outputFile){
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		
		// -1-
		command.add("-i"); 
		command.add(firstVideo);
		if(cropFirst != null){
			cropX=Math.abs(cropFirst[0]);
			cropY=Math.abs(cropFirst[1]);
			cropExtra=Math.abs(cropFirst[2]);
			cropWidth=Math.abs(cropFirst[3]);
			cropHeight=Math.abs(cropFirst[4]);
			// Outer columns are width/3 wide and full height. The middle column holds two width/3
			// x width/2 cells.
			scaleFilter0=" ,scale="+width/3+"x"+width; // scale: scale=300:600 or scale=300x600. 
			
			// crop: crop=out_w:out_h:x:y, out_w:output width ,out_h: output height, x, y: top-left corner 
			this.cropFilter0="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter0=" ";
			scaleFilter0=" scale="+width/3+"x"+width;
		}
		// -1- end
		
		//-2-
		command.add("-i"); 
		command.add(secondVideo);
		if(cropSecond != null){
			cropX=Math.abs(cropSecond[0]);
			cropY=Math.abs(cropSecond[1]);
			cropExtra=Math.abs(cropSecond[2]);
			cropWidth=Math.abs(cropSecond[3]);
			cropHeight=Math.abs(cropSecond[4]);
			scaleFilter1=" ,scale="+width/3+"x"+width*1/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter1="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter1=" ";
			scaleFilter1=" scale="+width/3+"x"+width*1/2;
		}
		//-2- end
		
		//-3-
		command.add("-i"); 
		command.add(thirdVideo);
		if(cropThird != null){
			cropX=Math.abs(cropThird[0]);
			cropY=Math.abs(cropThird[1]);
			cropExtra=Math.abs(cropThird[2]);
			cropWidth=Math.abs(cropThird[3]);
			cropHeight=Math.abs(cropThird[4]);
			scaleFilter2=" ,scale="+width/3+"x"+width/2; // scale: scale=300:600 or scale=300x600. 
			cropFilter2="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter2=" ";
			scaleFilter2=" scale="+width/3+"x"+width/2;
		}
		//-3- end
		
		//-4-
		command.add("-i"); 
		command.add(fourVideo);
		if(cropFour != null){
			cropX=Math.abs(cropFour[0]);
			cropY=Math.abs(cropFour[1]);
			cropExtra=Math.abs(cropFour[2]);
			cropWidth=Math.abs(cropFour[3]);
			cropHeight=Math.abs(cropFour[4]);
			scaleFilter3=" ,scale="+width/3+"x"+width; // scale: scale=300:600 or scale=300x600. 
			cropFilter3="crop="+((int)cropWidth)+":"+((int)cropHeight)+":"+((int)(cropX*2))+":"+((int)(cropY*2));
		}else{
			cropFilter3=" ";
			scaleFilter3=" scale="+width/3+"x"+width;
		}
		//-4- end
		
		
		command.add("-t");command.add("00:00:15");
		// each input is reset to start at 0, filtered, cropped, scaled and framed, then overlaid on a blank base
		command.add("-filter_complex"); 
		// Columns start at x=0, width/3 and width*2/3. For width=1000 that is 0, 333 and 666, and
		// each column is scaled to 333 wide. The middle inputs stack at y=0 and y=width/2. Inputs
		// 1 to 3 hide their left border so each column seam shows one border. Input 2 also hides
		// its top border against the cell above.
		command.add("nullsrc=size="+width+"x"+width + " [base];"+
				"[0:v] setpts=PTS-STARTPTS," +filters[0]+ cropFilter0+scaleFilter0 + ",drawbox=x=0:y=0:width="+width/3+":height="+width+":thickness=" + boxThickness +":color="+boxColor + "@" + boxOpacity +
				" [upperleft];" + 
				"[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+-boxThickness+":y=0:width="+(width+boxThickness*3)/3+":height="+width/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				"[upperright];" + 
				"[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+-boxThickness+":y="+-boxThickness+":width="+(width+boxThickness*3)/3+":height="+(width+boxThickness*2)/2+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				" [lowerleft];" + 
				"[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+-boxThickness+":y=0:width="+(width+boxThickness*3)/3+":height="+width+":thickness=" + boxThickness +":color="+boxColor+"@"+boxOpacity+
				" [lowerright];" + 
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][upperright] overlay=x="+width/3+" [tmp2];" +
				"[tmp2][lowerleft] overlay=x="+width/3+":y="+width/2+" [tmp3];" +
				"[tmp3][lowerright] overlay=x="+width*2/3);
		
		//video codec
		command.add("-c:v");
		command.add("libx264");
		
		//encoding preset
		command.add("-preset");
		command.add("ultrafast");
		
		//audio sampling rate
		command.add("-ar");
		command.add("44100");
		
		//audio channel
		command.add("-ac");
		command.add("2");
		
		//audio bitrate
		command.add("-ab");
		command.add("128k");
		
		command.add("-strict");
		command.add("-2");
		
		command.add(outputFile);
		return command;
	}
}
