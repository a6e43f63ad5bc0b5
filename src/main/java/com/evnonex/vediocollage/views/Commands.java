package com.evnonex.vediocollage.views;

import android.app.Activity;

/**
 * Builds argument arrays for an ffmpeg command line that tiles four input videos into one square
 * canvas of size x size pixels. Every builder reads transition[0] to transition[3]. For each crop
 * array that is not null it reads indices 0 to 4, so a shorter array throws
 * ArrayIndexOutOfBoundsException.
 */
public class Commands extends Activity {

	 /**
	  * These fragments are static and every builder call rewrites them, so they hold only the
	  * values of the most recent call.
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
	  * These are scratch values for one crop array at a time. Each crop block overwrites all five
	  * before it reads them.
	  */
	 public static float cropX;
	 public static float cropY;
	 public static float cropSpare;
	 public static float cropWidth;
	 public static float cropHeight;


	 /************************************************
	  * four clips in a 2x2 grid: the top row is split into
	  * a left third and a right two thirds, the bottom row
	  * into a left two thirds and a right third
	  *********************************************/
	 public static String[] getQuadCommand(int size, String video1Path, String video2Path,
										   String video3Path, String video4Path,float[] cropLeft,float[] cropRight,float[] cropTop,float[] cropBottom,
										   int boderSize, String boderColor, float boderOpacity,
										   String[] transition, String cmds, int dpWidth, int frameWidth, int dpHeight, int allScreens, int videoDuration) {

		 String[] complexCommand = null;

		 if (cropLeft != null) {
			 cropX = cropLeft[0];
			 cropY = cropLeft[1];
			 cropSpare = cropLeft[2];
			 cropWidth = cropLeft[3];
			 cropHeight = cropLeft[4];
			 // Dropping the sign means a negative offset or size still gives a non-negative crop
			 // field.
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 // When a crop is present, the scale is chained after it, so it needs the leading
			 // comma. Without a crop, the crop fragment is a single space and the scale follows
			 // the transition text with no comma. Tile sizes use integer division: for size 640 a
			 // third is 213 and two thirds is 426, so adjacent tiles cover 639 pixels.
			 scaleFilter1 = " ,scale=" + (size / 3) + "x" + (size / 2);
			 // This produces crop=w:h:x:y with both offsets doubled and every value truncated
			 // toward zero. For example, {-10.4, 5, 0, 300.7, 200} becomes "crop=300:200:20:10".
			 cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter1 = " ";
			 scaleFilter1 = " scale=" + (size / 3) + "x" + (size / 2);
		 }
		 if (cropRight != null) {
			 cropX = cropRight[0];
			 cropY = cropRight[1];
			 cropSpare = cropRight[2];
			 cropWidth = cropRight[3];
			 cropHeight = cropRight[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 scaleFilter2 = " ,scale=" + (size * 2 / 3) + "x" + (size / 2);
			 cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter2 = " ";
			 scaleFilter2 = " scale=" + (size * 2 / 3) + "x" + (size / 2);
		 }
		 if (cropTop != null) {
			 cropX = cropTop[0];
			 cropY = cropTop[1];
			 cropSpare = cropTop[2];
			 cropWidth = cropTop[3];
			 cropHeight = cropTop[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 scaleFilter3 = " ,scale=" + (size * 2 / 3) + "x" + (size / 2);
			 cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter3 = " ";
			 scaleFilter3 = " scale=" + (size * 2 / 3) + "x" + (size / 2);
		 }
		 if (cropBottom != null) {
			 cropX = cropBottom[0];
			 cropY = cropBottom[1];
			 cropSpare = cropBottom[2];
			 cropWidth = cropBottom[3];
			 cropHeight = cropBottom[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 scaleFilter4 = " ,scale=" + (size / 3) + "x" + (size / 2);
			 cropFilter4 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter4 = " ";
			 scaleFilter4 = " scale=" + (size / 3) + "x" + (size / 2);
		 }

		 // Inputs are numbered [0:v] to [3:v] in the order of the -i flags, so swapping paths
		 // moves clips between tiles. setpts=PTS-STARTPTS restarts each clip's timestamps at zero
		 // so all four play in step. -t limits the output to videoDuration seconds, and cmds is
		 // always the last argument. With size 600 the tiles are 200x300 at (0,0), 400x300 at
		 // (200,0), 400x300 at (0,300) and 200x300 at (400,300).
		 complexCommand= new String[]{
				 "-y",
				 "-i",
				 video1Path,
				 "-i",
				 video2Path,
				 "-i",
				 video3Path,
				 "-i",
				 video4Path,
				 "-t",
				 "" + videoDuration,
				 "-filter_complex",
				 "nullsrc=size="+size+"x"+size+" [base];"+
						 "[0:v] setpts=PTS-STARTPTS,"+transition[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+(size/3)+":height="+(size/2)+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+" [upperleft];"+
						 "[1:v] setpts=PTS-STARTPTS,"+transition[1]+cropFilter2+scaleFilter2+",drawbox=x="+(-boderSize)+":y=0:width="+((size*2+boderSize*3)/3)+":height="+(size/2)+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+" [upperright];"+
						 "[2:v] setpts=PTS-STARTPTS,"+transition[2]+cropFilter3+scaleFilter3+",drawbox=x=0:y="+(-boderSize)+":width="+(size*2/3)+":height="+((boderSize*2+size)/2)+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+" [lowerleft];"+
						 "[3:v] setpts=PTS-STARTPTS,"+transition[3]+cropFilter4+scaleFilter4+",drawbox=x="+(-boderSize)+":y="+(-boderSize)+":width="+((size+boderSize*3)/3)+":height="+((boderSize*2+size)/2)+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+" [lowerright];"+
						 "[base][upperleft] overlay [tmp1];" +
						 "[tmp1][upperright] overlay=x="+(size/3)+" [tmp2];" +
						 "[tmp2][lowerleft] overlay=y="+(size/2)+" [tmp3];" +
						 "[tmp3][lowerright] overlay=x="+(size*2/3)+":y="+(size/2),
				 "-ar",
				 "44100",
				 "-ac",
				 "2",
				 "-ab",
				 "128k",
				 "-strict",
				 "-2",
				 "-vb",
				 "20M",
				 cmds
		 };
		 // Each overlay lays the next tile over the result so far, starting from the nullsrc
		 // canvas, so a later tile covers an earlier one wherever they overlap. A drawbox starting
		 // at -boderSize puts that side's stroke outside the tile, so the seam shows only the
		 // neighbour's stroke. Adding boderSize to the width keeps the far stroke on the tile
		 // edge. For example, size 600 and border 6 give width (1200+18)/3 = 406 from x=-6, ending
		 // at 400.
		 return complexCommand;
	 }

	 /************************************************
	  * four clips: a full-height left column, a middle
	  * column split into a top third and a bottom two
	  * thirds, and a full-height right column
	  *********************************************/
	 public static String[] getLeftRightCommand(int size, String video1Path, String video2Path,
												 String video3Path, String video4Path,float[] cropLeft,float[] cropRight,float[] cropTop,float[] cropBottom,
												 int boderSize, String boderColor, float boderOpacity,
												 String[] transition, String cmds, int dpWidth, int frameWidth, int dpHeight, int allScreens, int videoDuration) {

		 // The link labels are only names here: [middleright] is the upper cell of the middle
		 // column, [lowerleft] its lower cell, and [upperright] the full-height right column.
		 String[] complexCommand = null;

		 if (cropLeft != null) {
			 cropX = cropLeft[0];
			 cropY = cropLeft[1];
			 cropSpare = cropLeft[2];
			 cropWidth = cropLeft[3];
			 cropHeight = cropLeft[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 scaleFilter1 = " ,scale=" + (size / 3) + "x" + (size );
			 cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter1 = " ";
			 scaleFilter1 = " scale=" + (size / 3) + "x" + (size );
		 }
		 if (cropRight != null) {
			 cropX = cropRight[0];
			 cropY = cropRight[1];
			 cropSpare = cropRight[2];
			 cropWidth = cropRight[3];
			 cropHeight = cropRight[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 // The middle column's upper cell is one third square. For size 600 it is 200x200 at
			 // x=200.
			 scaleFilter2 = " ,scale=" + (size/3) + "x" + (size/3);
			 cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter2 = " ";
			 scaleFilter2 = " scale=" + (size/3) + "x" + (size/3);
		 }
		 if (cropTop != null) {
			 cropX = cropTop[0];
			 cropY = cropTop[1];
			 cropSpare = cropTop[2];
			 cropWidth = cropTop[3];
			 cropHeight = cropTop[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 // The lower middle cell fills the remaining two thirds of the height. For size 600 it
			 // is 200x400 placed at (200,200).
			 scaleFilter3 = " ,scale=" + (size / 3) + "x" + (size * 2 / 3);
			 cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter3 = " ";
			 scaleFilter3 = " scale=" + (size / 3) + "x" + (size * 2 / 3);
		 }
		 if (cropBottom != null) {
			 cropX = cropBottom[0];
			 cropY = cropBottom[1];
			 cropSpare = cropBottom[2];
			 cropWidth = cropBottom[3];
			 cropHeight = cropBottom[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 scaleFilter4 = " ,scale=" + (size/3) + "x" + (size);
			 cropFilter4 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter4 = " ";
			 scaleFilter4 = " scale=" + (size/3) + "x" + (size);
		 }

// The lower middle box starts at (-boderSize,-boderSize), so its left and top strokes fall outside
// the tile. Its height (3*boderSize+2*size)/3 equals two thirds of size plus boderSize; for size
// 600 and border 6 that is 406, ending at 400.
complexCommand= new String[]{
		 "-y",
		 "-i",
		 video1Path,
		 "-i",
		 video2Path,
		 "-i",
		 video3Path,
		 "-i",
		 video4Path,
		 "-t",
		 "" + videoDuration,
		 "-filter_complex",
		 "nullsrc=size="+size+"x"+size+"[base];"+
				 "[0:v] setpts=PTS-STARTPTS,"+transition[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+size/3+":height="+size+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[upperleft];"+
				 "[1:v] setpts=PTS-STARTPTS,"+transition[1]+cropFilter2+scaleFilter2+",drawbox=x="+(-boderSize)+":y=0:width="+((size+3*boderSize)/3)+":height="+size/3+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[middleright];"+
				 "[2:v] setpts=PTS-STARTPTS,"+transition[2]+cropFilter3+scaleFilter3+",drawbox=x="+(-boderSize)+":y="+(-boderSize)+":width="+((size+3*boderSize)/3)+":height="+(3*boderSize+size*2)/3+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[lowerleft];"+
				 "[3:v] setpts=PTS-STARTPTS,"+transition[3]+cropFilter4+scaleFilter4+",drawbox=x="+(-boderSize)+":y=0:width="+((size+3*boderSize)/3)+":height="+size+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[upperright];"+
				 "[base][upperleft] overlay[tmp1];" +
				 "[tmp1][middleright] overlay=x="+size/3+"[tmp2];" +
				 "[tmp2][lowerleft] overlay=x="+size/3+":y="+size/3+"[tmp3];" +
				 "[tmp3][upperright]overlay=x="+(size*2)/3,
		 "-ar",
		 "44100",
		 "-ac",
		 "2",
		 "-ab",
		 "128k",
		 "-strict",
		 "-2",
		 "-vb",
		 "20M",
		 cmds
};
		 return complexCommand;
	 }


    /**************************************************************************************************************************
    * four clips: a full-height left column, a middle column split into
    * a top two thirds and a bottom third, and a full-height right column
    *************************************************************************************************************************/
	 public static String[] getMixCommand(int size, String video1Path, String video2Path,
										   String video3Path, String video4Path,float[] cropLeft,float[] cropRight,float[] cropTop,float[] cropBottom,
										   int boderSize, String boderColor, float boderOpacity,
										   String[] transition, String cmds, int dpWidth, int frameWidth, int dpHeight, int allScreens, int videoDuration){

		 // The layout matches the left-right builder with the middle split flipped. The upper
		 // middle cell is two thirds high and the lower middle cell is one third.
		 String[] complexCommand = null;


		 if (cropLeft != null) {
			 cropX = cropLeft[0];
			 cropY = cropLeft[1];
			 cropSpare = cropLeft[2];
			 cropWidth = cropLeft[3];
			 cropHeight = cropLeft[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 scaleFilter1 = " ,scale=" + (size / 3) + "x" + (size);
			 cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter1 = " ";
			 scaleFilter1 = " scale=" + (size / 3) + "x" + (size);
		 }
		 if (cropRight != null) {
			 cropX = cropRight[0];
			 cropY = cropRight[1];
			 cropSpare = cropRight[2];
			 cropWidth = cropRight[3];
			 cropHeight = cropRight[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 // For size 600 the upper middle cell is 200x400 at x=200.
			 scaleFilter2 = " ,scale=" + (size/3) + "x" + (size*2/3);
			 cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter2 = " ";
			 scaleFilter2 = " scale=" + (size/3) + "x" + (size*2/3);
		 }
		 if (cropTop != null) {
			 cropX = cropTop[0];
			 cropY = cropTop[1];
			 cropSpare = cropTop[2];
			 cropWidth = cropTop[3];
			 cropHeight = cropTop[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 // For size 600 the lower middle cell is 200x200, overlaid at (200,400).
			 scaleFilter3 = " ,scale=" + (size/3) + "x" + (size/3);
			 cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter3 = " ";
			 scaleFilter3 = " scale=" + (size /3) + "x" + (size/3);
		 }
		 if (cropBottom != null) {
			 cropX = cropBottom[0];
			 cropY = cropBottom[1];
			 cropSpare = cropBottom[2];
			 cropWidth = cropBottom[3];
			 cropHeight = cropBottom[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 scaleFilter4 = " ,scale=" + (size/3) + "x" + (size);
			 cropFilter4 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter4 = " ";
			 scaleFilter4 = " scale=" + (size/3) + "x" + (size);
		 }



		 // The lower middle box uses (size+3*boderSize)/3 for both width and height. That equals a
		 // third of size plus boderSize in each direction, matching the -boderSize start on both
		 // axes.
		 complexCommand= new String[]{
				 "-y",
				 "-i",
				 video1Path,
				 "-i",
				 video2Path,
				 "-i",
				 video3Path,
				 "-i",
				 video4Path,
				 "-t",
				 "" + videoDuration,
				 "-filter_complex",
				 "nullsrc=size="+size+"x"+size+"[base];"+
						 "[0:v] setpts=PTS-STARTPTS,"+transition[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+size/3+":height="+size+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[upperleft];"+
						 "[1:v] setpts=PTS-STARTPTS,"+transition[1]+cropFilter2+scaleFilter2+",drawbox=x="+(-boderSize)+":y=0:width="+((size+3*boderSize)/3)+":height="+(size*2/3)+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[middleright];"+
						 "[2:v] setpts=PTS-STARTPTS,"+transition[2]+cropFilter3+scaleFilter3+",drawbox=x="+(-boderSize)+":y="+(-boderSize)+":width="+((size+3*boderSize)/3)+":height="+((size+3*boderSize)/3)+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[lowerleft];"+
						 "[3:v] setpts=PTS-STARTPTS,"+transition[3]+cropFilter4+scaleFilter4+",drawbox=x="+(-boderSize)+":y=0:width="+((size+3*boderSize)/3)+":height="+size+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[upperright];"+
						 "[base][upperleft] overlay [tmp1];" +
						 "[tmp1][middleright] overlay=x="+size/3+"[tmp2];" +
						 "[tmp2][lowerleft] overlay=x="+size/3+":y="+(size*2/3)+"[tmp3];" +
						 "[tmp3][upperright]overlay=x="+(size*2/3),
				 "-ar",
				 "44100",
				 "-ac",
				 "2",
				 "-ab",
				 "128k",
				 "-strict",
				 "-2",
				 "-vb",
				 "20M",
				 cmds

		 };


		 return complexCommand;
	 }
	 /**************************************************************************************************************************
	  * four clips: a full-width top third, and below it a clip
	  * on the left half beside two clips stacked on the right half
	  *************************************************************************************************************************/
	 public static String[] getTop2bottomCommand(int size, String video1Path, String video2Path,
												 String video3Path, String video4Path,float[] cropLeft,float[] cropRight,float[] cropTop,float[] cropBottom,
												 int boderSize, String boderColor, float boderOpacity,
												 String[] transition, String cmds, int dpWidth, int frameWidth, int dpHeight, int allScreens, int videoDuration){

		 // Inputs map to tiles in this order: video1 is the full-width top strip, video2 the left
		 // half below it, video3 the upper right cell and video4 the lower right cell.
		 String[] complexCommand = null;

		 if (cropLeft != null) {
			 cropX = cropLeft[0];
			 cropY = cropLeft[1];
			 cropSpare = cropLeft[2];
			 cropWidth = cropLeft[3];
			 cropHeight = cropLeft[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 // The top strip spans the full width and one third of the height. For size 600 it is
			 // 600x200.
			 scaleFilter1 = " ,scale=" + (size) + "x" + (size / 3);
			 cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter1 = " ";
			 scaleFilter1 = " scale=" + (size) + "x" + (size / 3);
		 }
		 if (cropRight != null) {
			 cropX = cropRight[0];
			 cropY = cropRight[1];
			 cropSpare = cropRight[2];
			 cropWidth = cropRight[3];
			 cropHeight = cropRight[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 // The left clip fills the lower two thirds of the left half. For size 600 it is
			 // 300x400, overlaid at y=200.
			 scaleFilter2 = " ,scale=" + (size / 2) + "x" + (size * 2 / 3);
			 cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter2 = " ";
			 scaleFilter2 = " scale=" + (size / 2) + "x" + (size * 2 / 3);
		 }
		 if (cropTop != null) {
			 cropX = cropTop[0];
			 cropY = cropTop[1];
			 cropSpare = cropTop[2];
			 cropWidth = cropTop[3];
			 cropHeight = cropTop[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 // The right-hand cells are a half wide and a third high. For size 600 they are
			 // 300x200, overlaid at (300,200) and (300,400).
			 scaleFilter3 = " ,scale=" + (size / 2) + "x" + (size / 3);
			 cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter3 = " ";
			 scaleFilter3 = " scale=" + (size / 2) + "x" + (size / 3);
		 }
		 if (cropBottom != null) {
			 cropX = cropBottom[0];
			 cropY = cropBottom[1];
			 cropSpare = cropBottom[2];
			 cropWidth = cropBottom[3];
			 cropHeight = cropBottom[4];
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 scaleFilter4 = " ,scale=" + (size / 2) + "x" + (size / 3);
			 cropFilter4 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter4 = " ";
			 scaleFilter4 = " scale=" + (size / 2) + "x" + (size / 3);
		 }

		 // The three lower boxes start at y=-boderSize, so their top strokes fall outside the tile
		 // and the seam under the top strip shows only that strip's bottom stroke.
		 complexCommand= new String[]{
				 "-y",
				 "-i",
				 video1Path,
				 "-i",
				 video2Path,
				 "-i",
				 video3Path,
				 "-i",
				 video4Path,
				 "-t",
				 "" + videoDuration,
				 "-filter_complex",
				 "nullsrc=size="+size+"x"+size+"[base];"+
						 "[0:v] setpts=PTS-STARTPTS,"+transition[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+size+":height="+size/3+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[upperleft];"+
						 "[1:v] setpts=PTS-STARTPTS,"+transition[1]+cropFilter2+scaleFilter2+",drawbox=x=0:y="+(-boderSize)+":width="+(size*2/3)+":height="+((size*2+3*boderSize)/3)+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[lowerleft];"+
						 "[2:v] setpts=PTS-STARTPTS,"+transition[2]+cropFilter3+scaleFilter3+",drawbox=x=0:y="+(-boderSize)+":width="+(size/2)+":height="+((size+3*boderSize)/3)+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[middleright];"+
						 "[3:v] setpts=PTS-STARTPTS,"+transition[3]+cropFilter4+scaleFilter4+",drawbox=x=0:y="+(-boderSize)+":width="+(size/2)+":height="+((size+3*boderSize)/3)+":thickness="+boderSize+":color="+boderColor+"@"+boderOpacity+"[lowerright];"+
						 "[base][upperleft] overlay [tmp1];" +
						 "[tmp1][lowerleft] overlay=y="+(size/3)+"[tmp2];" +
						 "[tmp2][middleright] overlay=x="+(size/2)+":y="+(size/3)+"[tmp3];" +
						 "[tmp3][lowerright]overlay=x="+(size/2)+":y="+(size*2/3),
				 "-ar",
				 "44100",
				 "-ac",
				 "2",
				 "-ab",
				 "128k",
				 "-strict",
				 "-2",
				 "-vb",
				 "20M",
				 cmds

		 };

		 return complexCommand;
	 }

}
