package com.example.androidffmpeg;

import android.app.Activity;
import android.content.Context;
import java.util.LinkedList;
import java.util.List;

// Builds ffmpeg argument lists that lay several clips out in grids and panes.
public class FfmpegAndroid extends Activity{
	
	float cropX;
	float cropY;
	float cropExtra;
	float cropWidth;
	float cropHeight;
	private String ffmpegPath;
	private List<String>command;
	
	private String cropFilter0;
	private String cropFilter1;
	private String cropFilter2;
	private String cropFilter3;
	private String cropFilter4;
	private String scaleFilter0;
	private String scaleFilter1;
	private String scaleFilter2;
	private String scaleFilter3;
	private String scaleFilter4;
	
	/**
	 * Quad grid on a targetBounds square. Clips 1 and 2 are half-width cells in the top third, and
	 * clips 3 and 4 each fill a full-width third below them. A cropping array, when given, needs
	 * at least five values, and videoFilterList needs at least four entries.
	 */
	public List<String> buildQuadGridCommand(Context context
			,int targetBounds,String clip1String,String clip2String
			,String clip3String,String clip4String
			,float[] croppingArray1,float[] croppingArray2,float[] croppingArray3
			,float[] croppingArray4,int borderWidth,String lineColor
			,float lineOpacity,String[] videoFilterList
			,String outputPath){
	
		// A fresh list per call, so a list handed out earlier is not changed by a later build. The
		// field keeps only the latest one.
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		// Overwrites an existing output without prompting, which would otherwise stall a run with
		// no console.
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		// With a crop, the scale part starts with a comma so the chain reads "crop=...,scale=...".
		// Without one, the blank crop leaves just " scale=...". Signs are dropped and the offsets
		// are doubled, but width and height are not: {10.5, -20, 0, 300, 200} gives
		// crop=300:200:21:40.
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			scaleFilter0=" ,"+"scale="+targetBounds/2+"x"+targetBounds/3;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds/2+"x"+targetBounds/3;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/2+"x"+targetBounds*1/3;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/2+"x"+targetBounds*1/3;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds+"x"+targetBounds/3;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds+"x"+targetBounds/3;
		}
		command.add("-i");
		command.add(clip4String);
		if(croppingArray4!=null){
			cropX = Math.abs(croppingArray4[0]);
			cropY = Math.abs(croppingArray4[1]);
			cropExtra = Math.abs(croppingArray4[2]);
			cropWidth = Math.abs(croppingArray4[3]);
			cropHeight = Math.abs(croppingArray4[4]);
			scaleFilter3=" ,"+"scale="+targetBounds+"x"+targetBounds/3;
			cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter3=" ";
			scaleFilter3=" "+"scale="+targetBounds+"x"+targetBounds/3;
		}
		// Placed after the last input, so it limits the output. nullsrc has no end of its own, so
		// this is what stops the composite.
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		
		// Each videoFilterList entry is joined with no separator, so it must be empty or end in a
		// comma. setpts=PTS-STARTPTS starts every clip at zero so the cells play in step. Thirds
		// truncate: with targetBounds 640 each row is 213 high, so the rows end at 639 and one
		// bottom row shows the base.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+" [base];"
				  +"[0:v] setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"+":width="+targetBounds/2+":height="+targetBounds/3
				+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x="+-borderWidth+":y=0"+":"+"width="+(borderWidth*2+targetBounds)/2
				+":height="+targetBounds/3+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+"[upperright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds
				  +":height="+(borderWidth*3+targetBounds)/3+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+" [lowerleft];"
				
				+"[3:v] setpts=PTS-STARTPTS,"+videoFilterList[3]+cropFilter3+scaleFilter3+","+"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds
				  +":height="+(borderWidth*3+targetBounds)/3+":thickness="+borderWidth+
				  ":color="+lineColor+"@"+lineOpacity+"[lowerright];"
				  
				+"[base][upperleft] overlay"+" [tmp1];"
				+"[tmp1][upperright] overlay=x="+targetBounds/2+" [tmp2];"
				+"[tmp2][lowerleft] overlay=y="+targetBounds/3+" [tmp3];"
				+"[tmp3][lowerright] overlay=y="+targetBounds/3*2);
	
		
		// A drawbox starting at -borderWidth and widened by borderWidth pushes that side's line
		// outside the frame, so neighbouring cells don't draw a doubled line. With 640 and border
		// 4, the top-right box spans -4..320 on its 320-wide cell. The lower boxes do the same
		// with y for their top line, since (borderWidth*3+640)/3 = 217 = 213+4.
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
		command.add("-preset");
		command.add("ultrafast");
		command.add("-ar");
		command.add("44100");
		command.add("-ac");
		command.add("2");
		command.add("-ab");
		command.add("128k");
		// Lets ffmpeg use encoders that are still marked experimental.
		command.add("-strict");
		command.add("-2");
		command.add(outputPath);
		return command;
	}
		
	/**
	 * Three clips on a targetBounds square. Clips 1 and 2 are half-size cells on top, and clip 3
	 * spans the full-width bottom half. Cropping arrays need five values, and videoFilterList
	 * needs three entries.
	 */
	public List<String> buildTriGridCommand(Context context,
			int targetBounds, String clip1String, String clip2String,
			String clip3String, float[] croppingArray1,
			float[] croppingArray2, float[] croppingArray3,
			int borderWidth, String lineColor, float lineOpacity,
			String[] videoFilterList, String outputPath) {
		
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			scaleFilter0=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds+"x"+targetBounds/2;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds+"x"+targetBounds/2;
		}
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		// Every cell edge is targetBounds/2. (borderWidth*2+targetBounds)/2 equals
		// targetBounds/2+borderWidth, so a box starting at -borderWidth hides the shared edge. For
		// example, 640 with border 4 gives width 324 from -4. Later overlays are drawn over
		// earlier ones.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+" [base];"
				  +"[0:v] setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"+":width="+targetBounds/2+":height="+targetBounds/2
				+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x="+-borderWidth+":y=0"+":"+"width="+(borderWidth*2+targetBounds)/2
				+":height="+targetBounds/2+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [upperright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds
				  +":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+" [lowerleft];"
				
				+"[base][upperleft] overlay"+" [tmp1];"
				+"[tmp1][upperright] overlay=x="+targetBounds/2+"[tmp2];"
				+"[tmp2][lowerleft] overlay=y="+targetBounds/2);
	
		
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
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
		command.add(outputPath);
		return command;
	}
	
	/**
	 * The top row holds clips 1-3 as targetBounds/3 by targetBounds/2 cells at x=0, targetBounds/3
	 * and targetBounds*2/3. The bottom row holds clips 4 and 5 as half-size squares. Five cropping
	 * values per array and five filter entries are required.
	 */
	public List<String> buildFivePaneCommand(Context context
			,int targetBounds
			,String clip1String,String clip2String,String clip3String
			,String clip4String,String clip5String
			,float[] croppingArray1,float[] croppingArray2,float[] croppingArray3,float[] croppingArray4
			,float[]croppingArray5,int borderWidth,String lineColor
			,float lineOpacity,String[] videoFilterList,String outputPath){
		
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			scaleFilter0=" ,"+"scale="+targetBounds/3+"x"+targetBounds/2;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds/3+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/3+"x"+targetBounds/2;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/3+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds/3+"x"+targetBounds/2;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds/3+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip4String);
		if(croppingArray4!=null){
			cropX = Math.abs(croppingArray4[0]);
			cropY = Math.abs(croppingArray4[1]);
			cropExtra = Math.abs(croppingArray4[2]);
			cropWidth = Math.abs(croppingArray4[3]);
			cropHeight = Math.abs(croppingArray4[4]);
			scaleFilter3=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter3=" ";
			scaleFilter3=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip5String);
		if(croppingArray5!=null){
			cropX = Math.abs(croppingArray5[0]);
			cropY = Math.abs(croppingArray5[1]);
			cropExtra = Math.abs(croppingArray5[2]);
			cropWidth = Math.abs(croppingArray5[3]);
			cropHeight = Math.abs(croppingArray5[4]);
			scaleFilter4=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter4="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter4=" ";
			scaleFilter4=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		
		// With 640, the top cells sit at x=0, 213 and 426, each 213 wide, so the column at x=639
		// shows the base. The second and third top boxes hide their left lines. The last bottom
		// box starts at -borderWidth on both axes, so only its right and bottom lines appear.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+"[base];"
				  +"[0:v]"+" setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"
				  +":width="+targetBounds/3+":height="+targetBounds/2+":thickness="+borderWidth
				  +":color="+lineColor+"@"+lineOpacity+"[upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x="+-borderWidth+":y=0"
				  +":width="+(borderWidth*3+targetBounds)/3+":height="+targetBounds/2+":thickness="+borderWidth
				  +":color="+lineColor+"@"+lineOpacity+"[middleright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x="+-borderWidth+":y=0"
				  +":width="+(borderWidth*3+targetBounds)/3+":height="+targetBounds/2+":thickness="+borderWidth+":color="+lineColor
				  +"@"+lineOpacity+"[upperright];"
				
				  +"[3:v] setpts=PTS-STARTPTS,"+videoFilterList[3]+cropFilter3+scaleFilter3+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds/2
				  +":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+"[lowerleft];"
				
				+"[4:v] setpts=PTS-STARTPTS,"+videoFilterList[4]+cropFilter4+scaleFilter4+","
				  +"drawbox="+"x="+-borderWidth+":y="+-borderWidth+":width="+(borderWidth*2+targetBounds)/2
				  +":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+"[lowerright];"
				  
				+"[base][upperleft] overlay [tmp1];"
				+"[tmp1][middleright] overlay=x="+targetBounds/3+"[tmp2];"
				+"[tmp2][upperright] overlay=x="+targetBounds*2/3+"[tmp3];"
				+"[tmp3][lowerleft]overlay=y="+targetBounds/2+"[tmp4];"
				+"[tmp4][lowerright]overlay=x="+targetBounds/2+":y="+targetBounds/2);
		
		
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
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
		command.add(outputPath);
		return command;
	}

	/**
	 * The left column stacks clips 1-3 as targetBounds/2 by targetBounds/3 cells at y=0,
	 * targetBounds/3 and targetBounds*2/3. Clip 4 fills the right half at full height.
	 */
	public List<String> buildQuadPaneCommand(Context context
			,int targetBounds,String clip1String,String clip2String
			,String clip3String,String clip4String
			,float[] croppingArray1,float[] croppingArray2,
			float[] croppingArray3,float[] croppingArray4
			,int borderWidth,String lineColor,float lineOpacity,
			String[] videoFilterList,String outputPath)
			{
		
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			scaleFilter0=" ,"+"scale="+targetBounds/2+"x"+targetBounds/3;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds/2+"x"+targetBounds/3;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/2+"x"+targetBounds*1/3;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/2+"x"+targetBounds*1/3;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds/2+"x"+targetBounds/3;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds/2+"x"+targetBounds/3;
		}
		command.add("-i");
		command.add(clip4String);
		if(croppingArray4!=null){
			cropX = Math.abs(croppingArray4[0]);
			cropY = Math.abs(croppingArray4[1]);
			cropExtra = Math.abs(croppingArray4[2]);
			cropWidth = Math.abs(croppingArray4[3]);
			cropHeight = Math.abs(croppingArray4[4]);
			scaleFilter3=" ,"+"scale="+targetBounds/2+"x"+targetBounds;
			cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter3=" ";
			scaleFilter3=" "+"scale="+targetBounds/2+"x"+targetBounds;
		}
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		
		// targetBounds*2/3 multiplies before dividing, so 640 gives 426. For some sizes, such as
		// 11, that is one more than (targetBounds/3)*2. The second and third left boxes hide their
		// top lines, and clip 4's box starts at -borderWidth to hide the line beside the column.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+" [base];"
				  +"[0:v] setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"+":width="+targetBounds/2+":height="+targetBounds/3
				+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":"+"width="+targetBounds/2
				+":height="+(borderWidth*3+targetBounds)/3+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+"[upperright];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds/2
				  +":height="+(borderWidth*3+targetBounds)/3+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+" [lowerleft];"
				
				+"[3:v] setpts=PTS-STARTPTS,"+videoFilterList[3]+cropFilter3+scaleFilter3+","+"drawbox="+"x="+-borderWidth+":y=0"+":width="
				  +(borderWidth*2+targetBounds)/2+":height="+targetBounds+":thickness="+borderWidth+":color="+lineColor
				  +"@"+lineOpacity+" [lowerright];"
				  
				+"[base][upperleft] overlay"+" [tmp1];"
				+"[tmp1][upperright] overlay=y="+targetBounds/3+" [tmp2];"
				+"[tmp2][lowerleft] overlay=y="+targetBounds*2/3+" [tmp3];"
				+"[tmp3][lowerright] overlay=x="+targetBounds/2);
	
		
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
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
		command.add(outputPath);
		return command;
	}
	
	
	/**
	 * Clip 1 fills the top half at full width, and clips 2 and 3 share the bottom half as
	 * targetBounds/2 squares. Cropping arrays need five values, and videoFilterList needs three
	 * entries.
	 */
	public List<String> buildTriPaneCommand(Context context,
			int targetBounds, String clip1String, String clip2String,
			String clip3String, float[] croppingArray1,
			float[] croppingArray2, float[] croppingArray3,
			int borderWidth, String lineColor, float lineOpacity,
			String[] videoFilterList, String outputPath) {
		
		command = new LinkedList<String>();
		command.add(ffmpegPath);
		command.add("-y");
		command.add("-i");
		command.add(clip1String);
		if(croppingArray1!=null){
			cropX = Math.abs(croppingArray1[0]);
			cropY = Math.abs(croppingArray1[1]);
			cropExtra = Math.abs(croppingArray1[2]);
			cropWidth = Math.abs(croppingArray1[3]);
			cropHeight = Math.abs(croppingArray1[4]);
			scaleFilter0=" ,"+"scale="+targetBounds+"x"+targetBounds/2;
			cropFilter0="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter0=" ";
			scaleFilter0=" "+"scale="+targetBounds+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip2String);
		if(croppingArray2!=null){
			cropX = Math.abs(croppingArray2[0]);
			cropY = Math.abs(croppingArray2[1]);
			cropExtra = Math.abs(croppingArray2[2]);
			cropWidth = Math.abs(croppingArray2[3]);
			cropHeight = Math.abs(croppingArray2[4]);
			scaleFilter1=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter1=" ";
			scaleFilter1=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-i");
		command.add(clip3String);
		if(croppingArray3!=null){
			cropX = Math.abs(croppingArray3[0]);
			cropY = Math.abs(croppingArray3[1]);
			cropExtra = Math.abs(croppingArray3[2]);
			cropWidth = Math.abs(croppingArray3[3]);
			cropHeight = Math.abs(croppingArray3[4]);
			scaleFilter2=" ,"+"scale="+targetBounds/2+"x"+targetBounds/2;
			cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(2*cropX)+":"+(int)(2*cropY);
		}else{
			cropFilter2=" ";
			scaleFilter2=" "+"scale="+targetBounds/2+"x"+targetBounds/2;
		}
		command.add("-t");
		command.add("00:00:15");
		command.add("-filter_complex");
		
		// The top box draws all four lines. The bottom-left box hides its top line, and the
		// bottom-right box hides its top and left lines, so each shared edge is drawn once. With
		// 640 and border 4, the bottom-right box spans -4..320 on both axes of its 320 cell.
		command.add("nullsrc=size="+targetBounds+"x"+targetBounds+" [base];"
				  +"[0:v] setpts=PTS-STARTPTS,"+videoFilterList[0]+cropFilter0+scaleFilter0+","
				  +"drawbox="+"x=0"+":y=0"+":width="+targetBounds+":height="+targetBounds/2
				+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+"[upperleft];"
				
				  +"[1:v] setpts=PTS-STARTPTS,"+videoFilterList[1]+cropFilter1+scaleFilter1+","
				  +"drawbox="+"x=0"+":y="+-borderWidth+":width="+targetBounds/2
				+":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor+"@"+lineOpacity+" [lowerleft];"
				
				+"[2:v] setpts=PTS-STARTPTS,"+videoFilterList[2]+cropFilter2+scaleFilter2+","
				  +"drawbox="+"x="+-borderWidth+":y="+-borderWidth+":width="+(borderWidth*2+targetBounds)/2
				  +":height="+(borderWidth*2+targetBounds)/2+":thickness="+borderWidth+":color="+lineColor
				+"@"+lineOpacity+" [lowerright];"
				  
				+"[base][upperleft] overlay"+" [tmp1];"
				+"[tmp1][lowerleft] overlay=y="+targetBounds/2+"[tmp2];"
				+"[tmp2][lowerright] overlay=x="+targetBounds/2+":y="+targetBounds/2);
	
		
		command.add("-c:v");
		command.add("libx264");// codec video kompresji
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
		command.add(outputPath);
		return command;
	}

}
