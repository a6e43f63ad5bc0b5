/*
 * Builds ffmpeg argument arrays for square video collages, plus a few helper jobs: trimming,
 * repeating one clip through the concat protocol, grabbing a single frame, looping a still image
 * under audio, and muxing audio onto a video. Each layoutNCommand method first fills the shared
 * static cropFilter and scaleFilter fields from its crop arrays. It then splices them into one
 * -filter_complex string that lays every input onto a blank nullsrc canvas with a chain of overlay
 * filters. The static fields are rewritten by every builder before it reads them, so one command
 * must be finished before another builder runs. formatTimestamp, padTwoDigits and
 * formatRemainingTime turn second counts into HH:MM:SS text for -ss and -t. Every returned array
 * starts with an option rather than a program name.
 */
package com.evnonex.vediocollage.views;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evnonex.vediocollage.activities.CollageVideoActivity;

/**
 * Builds argument arrays for an ffmpeg command line that tiles 1 to 5 input videos into one square
 * canvas of size x size pixels. Every builder reads one transition entry per input. For each crop
 * array that is not null it reads indices 0 to 4, so a shorter array throws
 * ArrayIndexOutOfBoundsException.
 */
public class Commands extends Activity {

	 /**
	  * Crop fragment for input 1. It is either "crop=W:H:X:Y", built from a crop array, or a
	  * single space when that tile has no crop. Every builder assigns it before splicing it in,
	  * and cropFilter2 to cropFilter4 follow the same rule for inputs 2 to 4.
	  */
	 public static String cropFilter1;
	 public static String cropFilter2;
	 public static String cropFilter3;
	 public static String cropFilter4;
	 /**
	  * Only the five-input builders (layout39 to layout45) assign and read this. The one-, two-,
	  * three- and four-input builders leave whatever an earlier call stored here.
	  */
	 public static String cropFilter5;
	 /**
	  * Scale fragment for input 1. After a crop it starts with " ,scale=", so the comma chains it
	  * to the crop filter. Without a crop it is " scale=", because only the transition text comes
	  * before it. For layout32 with size 600 this is " ,scale=200x300" or " scale=200x300".
	  */
	 public static String scaleFilter1;
	 public static String scaleFilter2;
	 public static String scaleFilter3;
	 public static String scaleFilter4;
	 /**
	  * Only the five-input builders write and read this. It holds the scale target of the fifth
	  * tile, for example " scale=360x240" in layout43 with WIDTH 720.
	  */
	 public static String scaleFilter5;

	 /**
	  * Scratch values taken from one crop array at a time: index 0 is x, 1 is y, 3 is width and 4
	  * is height, each made non-negative with Math.abs. Every tile reuses them in turn, so after a
	  * builder returns they hold the last non-null crop array it read.
	  */
	 public static float cropX;
	 public static float cropY;
	 /**
	  * Receives the absolute value of index 2 of each crop array in all builders except layout29,
	  * layout3, layout30 and layout31, which write cropM instead.
	  */
	 public static float cropSpare;
	 /**
	  * Receives index 2 of the crop arrays, only in layout29, layout3, layout30 and layout31.
	  */
	 public static float cropM;
	 /**
	  * The (int) casts in the crop filter truncate toward zero, so a width of 320.9 becomes 320. x
	  * and y are doubled before their cast, so an x of 12.7 becomes (int)25.4, which is 25.
	  */
	 public static float cropWidth;
	 public static float cropHeight;


	 /************************************************
	  * four clips in a 2x2 grid: the top row is split into
	  * a left third and a right two thirds, the bottom row
	  * into a left two thirds and a right third
	  *********************************************/
	 public static String[] layout32Command(int size, String video1Path, String video2Path,
										   String video3Path, String video4Path,float[] cropLeft,float[] cropRight,float[] cropTop,float[] cropBottom,
										   int boderSize, String boderColor, float boderOpacity,
										   String[] transition, String outputPath, int dpWidth, int frameWidth, int dpHeight, int allScreens, int videoDuration) {

		 // Set to the array literal below before the method returns, so callers always get a
		 // filled array, never null.
		 String[] complexCommand = null;

		 // A non-null cropLeft makes the first tile crop and then scale. A null one skips the crop
		 // and only scales the whole input. In both branches scale forces the exact cell size, so
		 // a source with another aspect ratio is stretched to fit rather than padded.
		 if (cropLeft != null) {
			 cropX = cropLeft[0];
			 cropY = cropLeft[1];
			 cropSpare = cropLeft[2];
			 cropWidth = cropLeft[3];
			 cropHeight = cropLeft[4];
			 // The absolute values make a negative offset act as a positive one: an x of -15
			 // becomes 15 and is then doubled to 30 in the crop string.
			 cropX = Math.abs(cropX);
			 cropY = Math.abs(cropY);
			 cropSpare = Math.abs(cropSpare);
			 cropWidth = Math.abs(cropWidth);
			 cropHeight = Math.abs(cropHeight);
			 // The leading comma chains this scale after the crop that precedes it. With size 640
			 // integer division gives " ,scale=213x320".
			 scaleFilter1 = " ,scale=" + (size / 3) + "x" + (size / 2);
			 // Produces "crop=width:height:2x:2y". A crop array of {40, 25, s, 320, 480} gives
			 // "crop=320:480:80:50": only the offsets are doubled, not the width and height.
			 cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 // With no crop the fragment is one space, and the scale below has no comma because
			 // only the transition text comes before it.
			 cropFilter1 = " ";
			 scaleFilter1 = " scale=" + (size / 3) + "x" + (size / 2);
		 }
		 // cropRight belongs to the second input, the upper-right tile, which scales to size*2/3
		 // by size/2: 400x300 when size is 600.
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
		 // cropTop belongs to the third input, the lower-left tile, which has the same
		 // two-thirds-by-half cell as the second.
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
		 // cropBottom belongs to the fourth input, the lower-right tile. It scales to size/3 by
		 // size/2, the same cell size as the first.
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
		 // so all four play in step. -t limits the output to videoDuration seconds, and outputPath is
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
				 outputPath
		 };
		 // Border boxes: the first tile's drawbox sits at 0,0 with its exact size, so all four
		 // lines show. A tile with a neighbour to its left or above starts its box at -boderSize
		 // on that axis and is boderSize wider or taller. Its shared line then falls outside the
		 // tile, and each seam shows one border width. With size 600 and border 6, the second box
		 // is x=-6, width 406; the last is (-6,-6), 206x306.
		 return complexCommand;
	 }

	 /************************************************
	  * four clips: a full-height left column, a middle
	  * column split into a top third and a bottom two
	  * thirds, and a full-height right column
	  *********************************************/
	 public static String[] layout33Command(int size, String video1Path, String video2Path,
												 String video3Path, String video4Path,float[] cropLeft,float[] cropRight,float[] cropTop,float[] cropBottom,
												 int boderSize, String boderColor, float boderOpacity,
												 String[] transition, String outputPath, int dpWidth, int frameWidth, int dpHeight, int allScreens, int videoDuration) {

		 // Four inputs in three columns size/3 wide, the middle column split. With size 600 the
		 // tiles are 200x600 at (0,0), 200x200 at (200,0), 200x400 at (200,200) and 200x600 at
		 // (400,0). The labels upperleft, middleright, lowerleft and upperright are only link
		 // names inside the graph.
		 String[] complexCommand = null;

		 // cropLeft feeds the full-height left column, which scales to size/3 by size with or
		 // without a crop.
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
			 // size / 3 is integer division, so size 640 gives a column 213 wide and 640 high.
			 scaleFilter1 = " ,scale=" + (size / 3) + "x" + (size );
			 cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter1 = " ";
			 scaleFilter1 = " scale=" + (size / 3) + "x" + (size );
		 }
		 // cropRight feeds the second input, the small square at the top of the middle column:
		 // size/3 on both sides, 200x200 for 600.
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
			 scaleFilter2 = " ,scale=" + (size/3) + "x" + (size/3);
			 cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter2 = " ";
			 scaleFilter2 = " scale=" + (size/3) + "x" + (size/3);
		 }
		 // cropTop feeds the third input, the lower part of the middle column. It scales to size/3
		 // by size*2/3, which is 200x400 for 600 and 213x426 for 640.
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
			 scaleFilter3 = " ,scale=" + (size / 3) + "x" + (size * 2 / 3);
			 cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter3 = " ";
			 scaleFilter3 = " scale=" + (size / 3) + "x" + (size * 2 / 3);
		 }
		 // cropBottom feeds the fourth input, the full-height right column, scaled like the first
		 // to size/3 by size.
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

// The overlays run in input order over the nullsrc base: the middle-top tile at x=size/3, the
// middle-bottom tile at (size/3, size/3), and the right column at x=(size*2)/3. The middle-bottom
// box starts at (-boderSize, -boderSize) and is boderSize wider and taller, 206x406 for 600 and 6.
// Only its right and bottom lines land inside the tile.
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
		 outputPath
};
		 // The returned array has outputPath as its last element and "-y" as its first, so ffmpeg
		 // overwrites an existing output file.
		 return complexCommand;
	 }


    /**************************************************************************************************************************
    * four clips: a full-height left column, a middle column split into
    * a top two thirds and a bottom third, and a full-height right column
    *************************************************************************************************************************/
	 public static String[] layout34Command(int size, String video1Path, String video2Path,
										   String video3Path, String video4Path,float[] cropLeft,float[] cropRight,float[] cropTop,float[] cropBottom,
										   int boderSize, String boderColor, float boderOpacity,
										   String[] transition, String outputPath, int dpWidth, int frameWidth, int dpHeight, int allScreens, int videoDuration){

		 // Same three-column scheme as layout33 with the middle split flipped. With size 600 the
		 // second input fills 200x400 at (200,0) and the third 200x200 at (200,400); the outer
		 // columns stay 200x600 at x 0 and 400.
		 String[] complexCommand = null;


		 // Only the scale targets differ between tiles here: size/3 by size for inputs 1 and 4,
		 // size/3 by size*2/3 for input 2, and a size/3 square for input 3.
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
		 // cropRight feeds the tall upper part of the middle column. At size 900 it is scaled to
		 // 300x600.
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
			 scaleFilter2 = " ,scale=" + (size/3) + "x" + (size*2/3);
			 cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter2 = " ";
			 scaleFilter2 = " scale=" + (size/3) + "x" + (size*2/3);
		 }
		 // cropTop feeds the small square at the bottom of the middle column, 300x300 at size 900.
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
			 scaleFilter3 = " ,scale=" + (size/3) + "x" + (size/3);
			 cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter3 = " ";
			 scaleFilter3 = " scale=" + (size /3) + "x" + (size/3);
		 }
		 // cropBottom feeds the right column. Its crop, like every other, uses the absolute x and
		 // y doubled.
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



		 // The third tile's box is (size+3*boderSize)/3 on both sides from (-boderSize,
		 // -boderSize): 206x206 for 600 and 6, hiding its top and left lines where it meets the
		 // tiles above and beside it. The last overlay has no output label, so its result becomes
		 // the graph's output stream.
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
				 outputPath

		 };


		 // The returned array uses the same fixed encoding options as the other layout builders:
		 // 44100 Hz, two channels, 128k audio and a 20M video bitrate.
		 return complexCommand;
	 }
	 /**************************************************************************************************************************
	  * four clips: a full-width top third, and below it a clip
	  * on the left half beside two clips stacked on the right half
	  *************************************************************************************************************************/
	 public static String[] layout35Command(int size, String video1Path, String video2Path,
												 String video3Path, String video4Path,float[] cropLeft,float[] cropRight,float[] cropTop,float[] cropBottom,
												 int boderSize, String boderColor, float boderOpacity,
												 String[] transition, String outputPath, int dpWidth, int frameWidth, int dpHeight, int allScreens, int videoDuration){

		 // Four inputs: a full-width strip size/3 high on top, then a tile size/2 wide and
		 // size*2/3 high on the left, and two size/2 by size/3 tiles stacked on the right. With
		 // size 600 these are 600x200 at (0,0), 300x400 at (0,200), 300x200 at (300,200) and
		 // 300x200 at (300,400).
		 String[] complexCommand = null;

		 // cropLeft here feeds the full-width top strip, scaled to size by size/3: 600x200 for
		 // 600.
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
			 scaleFilter1 = " ,scale=" + (size) + "x" + (size / 3);
			 cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter1 = " ";
			 scaleFilter1 = " scale=" + (size) + "x" + (size / 3);
		 }
		 // cropRight feeds the second input, the tall lower-left tile, scaled to size/2 by
		 // size*2/3.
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
			 scaleFilter2 = " ,scale=" + (size / 2) + "x" + (size * 2 / 3);
			 cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter2 = " ";
			 scaleFilter2 = " scale=" + (size / 2) + "x" + (size * 2 / 3);
		 }
		 // cropTop and cropBottom feed the two stacked right-hand tiles. Both scale to size/2 by
		 // size/3, which is 360x240 for size 720.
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
			 scaleFilter3 = " ,scale=" + (size / 2) + "x" + (size / 3);
			 cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight +":"+ (int)(cropX * 2.0F)
					 + ":" + (int)(cropY * 2.0F);
		 } else {
			 cropFilter3 = " ";
			 scaleFilter3 = " scale=" + (size / 2) + "x" + (size / 3);
		 }
		 // cropBottom is the fourth input, the bottom-right tile, overlaid last.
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

		 // The three lower tiles start their boxes at y=-boderSize, so their top line is hidden
		 // under the strip's bottom line. For the second tile the height is
		 // (size*2+3*boderSize)/3, 406 for 600 and 6; for the right-hand tiles it is 206. Overlays
		 // place tiles at y=size/3, then (size/2, size/3), then (size/2, size*2/3).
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
				 outputPath

		 };

		 return complexCommand;
	 }


	/**
	 * Four inputs on a square output_width wide. A left tile output_width/2 by output_width*2/3
	 * sits beside two output_width/2 by output_width/3 tiles, above a full-width strip
	 * output_width/3 high. With 600: 300x400 at (0,0), 300x200 at (300,0), 300x200 at (300,200),
	 * 600x200 at (0,400). borderFilter[i] is spliced right after setpts for input i, ahead of its
	 * crop.
	 */
	public static String[] layout36Command(int output_width,
			String input_video1, String input_video2, String input_video3,
			String input_video4, float[] crop_ratio1, float[] crop_ratio2,
			float[] crop_ratio3, float[] crop_ratio4, int borderWidth,
			String borderColor, float borderVisibility, String[] borderFilter,
			String output_video, int iw, int ih, int compressW, int compressH,
			int video_duration_in_seconds) {

		// The absolute values are taken as each entry is read, rather than in a second pass as in
		// layout32; the stored values are the same.
		if (crop_ratio1 != null) {
			cropX = Math.abs(crop_ratio1[0]);
			cropY = Math.abs(crop_ratio1[1]);
			cropSpare = Math.abs(crop_ratio1[2]);
			cropWidth = Math.abs(crop_ratio1[3]);
			cropHeight = Math.abs(crop_ratio1[4]);

			// " " + ",scale=" gives the same " ,scale=" fragment as the other builders.
			// (output_width * 2) / 3 is 400 for 600.
			scaleFilter1 = " " + ",scale=" + (output_width / 2) + "x"
					+ ((output_width * 2) / 3);

			// The inner parentheses only group the string concatenation; the text is still
			// crop=W:H:2x:2y.
			cropFilter1 = "crop="
					+ ((int) cropWidth + ":" + (int) cropHeight + ":"
							+ ((int) (cropX * 2)) + ":" + ((int) (cropY * 2)));

		} else {
			cropFilter1 = " ";
			scaleFilter1 = " " + "scale=" + (output_width / 2) + "x"
					+ ((output_width * 2) / 3);

		}

		// crop_ratio2 feeds the upper-right tile, scaled to output_width/2 by output_width/3.
		if (crop_ratio2 != null) {
			cropX = Math.abs(crop_ratio2[0]);
			cropY = Math.abs(crop_ratio2[1]);
			cropSpare = Math.abs(crop_ratio2[2]);
			cropWidth = Math.abs(crop_ratio2[3]);
			cropHeight = Math.abs(crop_ratio2[4]);

			// (output_width / 2 + "x") concatenates the half width with "x" first, so 600 gives
			// "300x" and then 200 is appended.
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

		// crop_ratio3 feeds the middle-right tile, which has the same cell size as the second.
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

		// crop_ratio4 feeds the full-width bottom strip, scaled to output_width by output_width/3.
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

		// The second and third boxes start at x=-borderWidth with width
		// (2*borderWidth+output_width)/2. The third and fourth also start at y=-borderWidth with
		// height (3*borderWidth+output_width)/3. With 600 and 6 that is 306 wide and 206 high. The
		// final overlay puts the strip at y=(output_width*2)/3, 400. Concatenating -borderWidth
		// prints its sign, as in "x=-6".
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
	 * The left side holds two output_width/2 by output_width/3 tiles stacked at y 0 and
	 * output_width/3. A full-width strip sits at y output_width*2/3, and the fourth input fills
	 * output_width/2 by output_width*2/3 at the top right. With 600: 300x200 at (0,0), 300x200 at
	 * (0,200), 600x200 at (0,400), 300x400 at (300,0).
	 */
	public static String[] layout37Command(int output_width,
			String input_video1, String input_video2, String input_video3,
			String input_video4, float[] crop_ratio1, float[] crop_ratio2,
			float[] crop_ratio3, float[] crop_ratio4, int borderWidth,
			String borderColor, float borderVisibility, String[] borderFilter,
			String output_video, int iw, int ih, int compressW, int compressH,
			int video_duration_in_seconds) {

		// crop_ratio1 feeds the top-left tile. Only inputs 3 and 4 get scale targets different
		// from it.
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

		// crop_ratio2 feeds the second left tile, directly under the first, with the same
		// output_width/2 by output_width/3 size.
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

		// crop_ratio3 feeds the bottom strip, scaled to output_width by output_width/3 to match
		// the full width.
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

		// crop_ratio4 feeds the right-hand tile, scaled to half width and two thirds of the
		// height: 300x400 for 600.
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

		// The fourth input is overlaid last at x=output_width/2, with y left at its default 0. Its
		// box starts at x=-borderWidth and is ((2*borderWidth)+output_width)/2 wide, 306 for 600
		// and 6, hiding its left line. The middle-left box and the strip's box start at
		// y=-borderWidth with height 206.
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
	 * A full-width strip output_width/3 high on top, two output_width/2 by output_width/3 tiles
	 * stacked down the left below it, and the fourth input filling output_width/2 by
	 * output_width*2/3 to their right. With 600: 600x200 at (0,0), 300x200 at (0,200), 300x200 at
	 * (0,400), 300x400 at (300,200).
	 */
	public static String[] layout38Command(int output_width,
			String input_video1, String input_video2, String input_video3,
			String input_video4, float[] crop_ratio1, float[] crop_ratio2,
			float[] crop_ratio3, float[] crop_ratio4, int borderWidth,
			String borderColor, float borderVisibility, String[] borderFilter,
			String output_video, int iw, int ih, int compressW, int compressH,
			int video_duration_in_seconds) {

		// crop_ratio1 feeds the top strip, scaled to output_width by output_width/3.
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

		// crop_ratio2 and crop_ratio3 feed the two left tiles below the strip. Both scale to
		// output_width/2 by output_width/3.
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

		// crop_ratio4 feeds the right-hand tile, the only one scaled to two thirds of the height,
		// 400 for 600.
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

		// The fourth tile's box starts at (-borderWidth, -borderWidth) and is
		// ((2*borderWidth)+output_width)/2 by ((output_width*2)+(3*borderWidth))/3, 306x406 for
		// 600 and 6. Its left and top lines fall outside the tile, and the neighbours' lines mark
		// those seams. The last overlay is at (output_width/2, output_width/3).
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
	 * Five inputs. Two output_width/3 by output_width/2 tiles sit across the top left, one
	 * output_width/3 by output_width column runs down the right, and two more output_width/3 by
	 * output_width/2 tiles sit across the bottom left. With 600 that is 200x300 at (0,0) and
	 * (200,0), 200x600 at (400,0), and 200x300 at (0,300) and (200,300).
	 */
	public static String[] layout39Command(int output_width,
			String input_video1, String input_video2, String input_video3,
			String input_video4, String input_video5, float[] crop_ratio1,
			float[] crop_ratio2, float[] crop_ratio3, float[] crop_ratio4,
			float[] crop_ratio5, int borderWidth, String borderColor,
			float borderVisibility, String[] borderFilter,
			String output_video, int iw, int ih, int compressW, int compressH,
			int r, int video_duration_in_seconds) {
		// crop_ratio5 goes with input_video5 and borderFilter[4], so borderFilter needs five
		// entries.
		if (crop_ratio1 != null) {
			cropX = Math.abs(crop_ratio1[0]);
			cropY = Math.abs(crop_ratio1[1]);
			cropSpare = Math.abs(crop_ratio1[2]);
			cropWidth = Math.abs(crop_ratio1[3]);
			cropHeight = Math.abs(crop_ratio1[4]);

			// The parentheses build "200x300" as one string for 600 before it is appended.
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

		// crop_ratio3 feeds the right column, the only tile scaled to the full output_width
		// height.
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

		// crop_ratio4 feeds the bottom-left tile, scaled like the top tiles to output_width/3 by
		// output_width/2.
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

		// crop_ratio5 feeds the bottom-middle tile, the fifth input, overlaid last.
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

		// The right column is placed at ((output_width / 3) * 2), which rounds down before
		// doubling: 701 gives 466, where (701*2)/3 would give 467. The fifth tile's box sits at
		// (-borderWidth, -borderWidth) with size ((3*borderWidth)+output_width)/3 by
		// (output_width+(2*borderWidth))/2, which is 206x306 for 600 and 6.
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


	/**
	 * Builds ffmpeg arguments that stack three clips vertically, each a third of the output height.
	 * Each crop array holds x, y, an unused value, width and height.
	 */
	public static String[] layout4Command(int size, String input1, String input2, String input3,
			float[] crop1, float[] crop2, float[] crop3,int borderThickness,
			String borderColour, float borderAlpha, String[] filters,String outPut, int hStretch, int nIgnored, int nIgnored3, int outDuration) {

		// With size 600 each row is 600x200 at y 0, 200 and 400. filters needs three entries, and
		// any crop array that is not null needs five.
		if(crop1!=null){

			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropSpare = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			// All three rows share the scale target size by size/3, for example 1080x360 at size
			// 1080.
			scaleFilter1 =  " ,scale="+size+"x"+(size/3);

			cropFilter1 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter1=" ";
			scaleFilter1 = " scale="+size+"x"+(size/3);
		}
		// crop2 feeds the middle row. Its crop uses the same doubled-offset rule as crop1.
		if(crop2!=null){

			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropSpare = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			scaleFilter2 =  " ,scale="+size+"x"+(size/3);

			cropFilter2 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter2=" ";
			scaleFilter2 = " scale="+size+"x"+(size/3);
		}
		// crop3 feeds the bottom row, overlaid last at y=(size/3)*2.
		if(crop3!=null){

			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropSpare = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math.abs(crop3[4]);

			scaleFilter3 =  " ,scale="+size+"x"+(size/3);

			cropFilter3 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter3=" ";
			scaleFilter3 = " scale="+size+"x"+(size/3);
		}

		// The second and third rows draw their boxes from y=-borderThickness with height
		// (borderThickness*3+size)/3, 206 for size 600 and thickness 6. The line between two rows
		// is then drawn only by the row above. The trailing +"" adds nothing to the text.
		String command[] = new String[]{ "-y",
				"-i", input1, "-i", input2,"-i",input3,
				"-t",""+outDuration,
				"-filter_complex","nullsrc=size=" + size + "x" + size +
				"[base];[0:v] setpts=PTS-STARTPTS,"+filters[0]+cropFilter1+scaleFilter1+",drawbox=x=" +0+ ":y=" + 0+ ":width="+ size +
				":height=" + (size/3) +":thickness="+ borderThickness +":color=" + borderColour +"@"+borderAlpha
				+"[upperleft];" +
				"[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" +0+":y=" +(-borderThickness) + ":width="+ size +
				":height=" +(borderThickness*3 + size)/3+":thickness="+ borderThickness +":color=" + borderColour +"@"+borderAlpha
				+"[middleleft];" +
				"[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" +0+":y=" +(-borderThickness) + ":width="+ size +
				":height=" +(borderThickness*3 + size)/3+":thickness="+ borderThickness +":color=" + borderColour +"@"+borderAlpha
				+"[lowerleft];" +
				"[base][upperleft] overlay [tmp1];[tmp1][middleleft] overlay=y=" + size/3 + "[tmp2];[tmp2][lowerleft] overlay=y=" + (size/3)*2+"",
				"-ar", "44100", "-ac", "2",
				"-ab", "128k", "-strict", "-2",
				"-vb", "20M", outPut };

		return command;
		
	}

	/**
	 * Builds ffmpeg arguments for three clips stacked on the left half and two square clips on the right half.
	 */
	public static String[] layout40Command(int size, String input1, String input2, String input3,
			String input4, String input5,
			float[] crop1, float[] crop2, float[] crop3,
			float[] crop4, float[] crop5, 
			int borderThickness, String borderColour,
			float borderAlpha, String[] filters,
			String outPut, int hstrech1, int hStretch, int nIgnored3, int nIgnored4, int nIgnored5, int outDuration) {

		// With size 600 the left tiles are 300x200 at y 0, 200 and 400, and the right squares are
		// 300x300 at (300,0) and (300,300). Inputs 4 and 5 take crop4, crop5 and filters[3],
		// filters[4], so filters needs five entries.
		if(crop1!=null){

			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropSpare = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			// The three left tiles share size/2 by size/3, which is 540x360 at size 1080.
			scaleFilter1 =  " ,scale="+(size/2)+"x"+(size/3);

			cropFilter1 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter1=" ";
			scaleFilter1 = " scale="+(size/2)+"x"+(size/3);
		}
		if(crop2!=null){

			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropSpare = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			scaleFilter2 =  " ,scale="+(size/2)+"x"+(size/3);

			cropFilter2 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter2=" ";
			scaleFilter2 = " scale="+(size/2)+"x"+(size/3);
		}
		if(crop3!=null){

			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropSpare = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math.abs(crop3[4]);

			scaleFilter3 =  " ,scale="+(size/2)+"x"+(size/3);

			cropFilter3 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter3=" ";
			scaleFilter3 = " scale="+(size/2)+"x"+(size/3);
		}
		if(crop4!=null){

			cropX = Math.abs(crop4[0]);
			cropY = Math.abs(crop4[1]);
			cropSpare = Math.abs(crop4[2]);
			cropWidth = Math.abs(crop4[3]);
			cropHeight = Math.abs(crop4[4]);

			// Inputs 4 and 5 scale to a size/2 square, so each is taller than a left tile: 300
			// against 200 for 600.
			scaleFilter4 =  " ,scale="+(size/2)+"x"+(size/2);

			cropFilter4 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter4=" ";
			scaleFilter4 = " scale="+(size/2)+"x"+(size/2);
		}
		if(crop5!=null){

			cropX = Math.abs(crop5[0]);
			cropY = Math.abs(crop5[1]);
			cropSpare = Math.abs(crop5[2]);
			cropWidth = Math.abs(crop5[3]);
			cropHeight = Math.abs(crop5[4]);

			scaleFilter5 =  " ,scale="+(size/2)+"x"+(size/2);

			cropFilter5 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter5=" ";
			scaleFilter5 = " scale="+(size/2)+"x"+(size/2);
		}


		// A box that touches a neighbour above or to its left starts at -borderThickness and is
		// borderThickness larger on that axis: the lower-right box is at (-6,-6), 306x306, for
		// size 600 and thickness 6. The overlays run down the left column, then down the right
		// one.
		String command[] = new String[]{ "-y",
				"-i", input1, "-i", input2,"-i",input3,"-i",input4,"-i",input5,
				"-t",""+outDuration,
				"-filter_complex","nullsrc=size="+size+"x"+size+"[base];" +
				"[0:v] setpts=PTS-STARTPTS,"+filters[0]+cropFilter1+scaleFilter1+",drawbox=x=" +0+ ":y=" +0+ ":width="+ (size/2) +
				":height=" +(size/3)+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha +
				"[upperleft];" +
				"[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" +0+":y=" +(-borderThickness)+ ":width="+ (size/2) +
				":height=" +(borderThickness*3+ size)/3+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha
				+"[middleleft];" +
				"[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" +0+":y=" +(-borderThickness) + ":width="+ (size/2) +
				":height=" +(borderThickness*3+ size)/3+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha
				+"[lowerleft];" +
				"[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" +(-borderThickness)+ ":y=" +0+ ":width="+ (borderThickness*2+ size)/2 +
				":height=" +(size/2)+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha
				+"[upperright];" +
				"[4:v] setpts=PTS-STARTPTS,"+filters[4]+cropFilter5+scaleFilter5+",drawbox=x=" +(-borderThickness)+ ":y=" +(-borderThickness) +":width="+ (borderThickness*2+ size)/2 +
				":height=" +(borderThickness*2+ size)/2+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha +"[lowerright];" +
				"[base][upperleft] overlay [tmp1];[tmp1][middleleft] overlay=y=" + size/3 + "[tmp2];[tmp2][lowerleft] overlay=y=" + (size/3)*2 + "[tmp3];" +
				"[tmp3][upperright]overlay=x="+size/2+"[tmp4];[tmp4][lowerright]overlay=x="+size/2+":y="+size/2,	

				"-ar", "44100", "-ac", "2",
				"-ab", "128k", "-strict", "-2",
				"-vb", "20M", outPut };

		return command;
	}

	/**
	 * Builds ffmpeg arguments for two square clips on the top half and three narrow clips on the bottom half.
	 */
	public static String[] layout41Command(int size, String input1, String input2,
			String input3, String input4, String input5, 
			float[] crop1, float[] crop2, float[] crop3,
			float[] crop4, float[] crop5,
			int borderThickness, String borderColour, float borderAlpha,
			String[] filters, String outPut, int nIgnored, int nIgnored2, int nIgnored3, int nIgnored4,int nIgnored5,
			int outDuration) {

		// With size 600 the top tiles are 300x300 at (0,0) and (300,0), and the bottom row has
		// three 200x300 tiles at x 0, 200 and 400, all at y 300.
		if(crop1!=null){

			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropSpare = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			// The two top inputs scale to size/2 squares.
			scaleFilter1 =  " ,scale="+(size/2)+"x"+(size/2);

			cropFilter1 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter1=" ";
			scaleFilter1 = " scale="+(size/2)+"x"+(size/2);
		}
		if(crop2!=null){

			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropSpare = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math.abs(crop2[4]);

			scaleFilter2 =  " ,scale="+(size/2)+"x"+(size/2);

			cropFilter2 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter2=" ";
			scaleFilter2 = " scale="+(size/2)+"x"+(size/2);
		}
		if(crop3!=null){

			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropSpare = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math.abs(crop3[4]);

			// Inputs 3 to 5 share the size/3 by size/2 target, so a 1080 canvas gives 360x540
			// each.
			scaleFilter3 =  " ,scale="+(size/3)+"x"+(size/2);

			cropFilter3 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter3=" ";
			scaleFilter3 = " scale="+(size/3)+"x"+(size/2);
		}
		if(crop4!=null){

			cropX = Math.abs(crop4[0]);
			cropY = Math.abs(crop4[1]);
			cropSpare = Math.abs(crop4[2]);
			cropWidth = Math.abs(crop4[3]);
			cropHeight = Math.abs(crop4[4]);

			scaleFilter4 =  " ,scale="+(size/3)+"x"+(size/2);

			cropFilter4 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter4=" ";
			scaleFilter4 = " scale="+(size/3)+"x"+(size/2);
		}
		if(crop5!=null){

			cropX = Math.abs(crop5[0]);
			cropY = Math.abs(crop5[1]);
			cropSpare = Math.abs(crop5[2]);
			cropWidth = Math.abs(crop5[3]);
			cropHeight = Math.abs(crop5[4]);

			scaleFilter5 =  " ,scale="+(size/3)+"x"+(size/2);

			cropFilter5 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			cropFilter5=" ";
			scaleFilter5 = " scale="+(size/3)+"x"+(size/2);
		}

		// The upper-right box starts at x=-t and is (t*2+size)/2 wide. The third box starts only
		// at y=-t because it sits on the left edge. The fourth and fifth start at (-t,-t) and are
		// (t*3+size)/3 by (t*2+size)/2, 206x306 for 600 and 6. The final overlay puts input 5 at
		// x=size*2/3.
		String command[] = new String[]{ "-y",
				"-i", input1, "-i", input2,"-i",input3,"-i",input4,"-i",input5,
				"-t",""+outDuration,
				"-filter_complex","nullsrc=size="+size+"x"+size+"[base];" +
				"[0:v] setpts=PTS-STARTPTS,"+filters[0]+cropFilter1+scaleFilter1+ ",drawbox=x=" +0+ ":y=" +0+ ":width="+ (size/2) +
				":height=" +(size/2)+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha +
				"[upperleft];" +
				"[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" +(-borderThickness)+":y=" +0+ ":width="+(borderThickness*2+ size)/2 +
				":height=" +(size/2)+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha
				+"[upperright];" +
				"[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" +0+":y=" +(-borderThickness) + ":width="+ (size/3) +
				":height=" +(borderThickness*2+ size)/2+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha
				+"[lowerleft];" +
				"[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" +(-borderThickness)+ ":y=" +(-borderThickness)+ ":width="+ (borderThickness*3+ size)/3 +
				":height=" +(borderThickness*2+ size)/2+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha
				+"[middleright];" +
				"[4:v] setpts=PTS-STARTPTS,"+filters[4]+cropFilter5+scaleFilter5+",drawbox=x=" +(-borderThickness)+ ":y=" +(-borderThickness) +":width="+ (borderThickness*3+ size)/3 +
				":height=" +(borderThickness*2+ size)/2+":thickness="+ borderThickness +":color=" +borderColour +"@"+borderAlpha +"[lowerright];" +
				"[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + size/2 + "[tmp2];[tmp2][lowerleft] overlay=y=" + size/2 + "[tmp3];" +
				"[tmp3][middleright]overlay=x="+size/3+":y="+size/2+"[tmp4];[tmp4][lowerright]overlay=x="+size*2/3+":y="+size/2,	

				"-ar", "44100", "-ac", "2",
				"-ab", "128k", "-strict", "-2",
				"-vb", "20M", outPut };

		return command;
	}


	// Two thirds-wide tiles and one on top, two half-size tiles below
	public static String[] layout42Command(int WIDTH,
			String filePath1, String filePath2, String filePath3,
			String filePath4, String filePath5, float cropInfo1[],
			float cropInfo2[], float cropInfo3[], float cropInfo4[],
			float cropInfo5[], int borderHeight, String borderColor,
			float opacity, String[] rotationFilters, String outputFile,
			int rotation1, int rotation2, int rotation3, int rotation4,
			int rotation5, int TIME_LIMIT) {

		// Five inputs: three WIDTH/3 by WIDTH/2 tiles across the top at x 0, WIDTH/3 and
		// WIDTH*2/3, and two WIDTH/2 squares below at x 0 and WIDTH/2. With WIDTH 720 the top
		// tiles are 240x360 and the lower ones 360x360.
		if (cropInfo1 != null) {
			cropX = Math.abs(cropInfo1[0]);
			cropY = Math.abs(cropInfo1[1]);
			cropSpare = Math.abs(cropInfo1[2]);
			cropWidth = Math.abs(cropInfo1[3]);
			cropHeight = Math.abs(cropInfo1[4]);

			// A non-null cropInfo array is read as x, y, a third value, width and height. x and y
			// are doubled in the crop string, so {30, 10, s, 400, 600} gives "crop=400:600:60:20".
			scaleFilter1 = " " + ",scale=" + (WIDTH / 3) + "x" + (WIDTH / 2);

			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (WIDTH / 3) + "x" + (WIDTH / 2);
		}

		// cropInfo2 feeds the upper-middle tile, the same 240x360 cell at WIDTH 720.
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

		// cropInfo3 feeds the upper-right tile, placed at x=(WIDTH*2)/3.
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

		// Inputs 4 and 5 scale to a WIDTH/2 square, 360x360 at 720.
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

		// Top-row boxes for inputs 2 and 3 start at x=-borderHeight and are
		// (borderHeight*3+WIDTH)/3 wide, 246 for 720 and 6. The lower boxes start at
		// y=-borderHeight with height (borderHeight*2+WIDTH)/2, 366, and the lower-right one also
		// starts at x=-borderHeight. borderHeight is used as the line thickness.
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
		return cmd;
	}

	// Two half-width tiles on top, a full-width strip in the middle, two half-width tiles below
	public static String[] layout43Command(int WIDTH,
			String filePath1, String filePath2, String filePath3,
			String filePath4, String filePath5, float cropInfo1[],
			float cropInfo2[], float cropInfo3[], float cropInfo4[],
			float cropInfo5[], int borderHeight, String borderColor,
			float opacity, String[] rotationFilters, String outputFile,
			int rotation1, int rotation2, int rotation3, int rotation4,
			int rotation5, int TIME_LIMIT) {

		// With WIDTH=720 every row is 240 high. Tiles 1, 2, 4 and 5 are 360x240 and tile 3 spans
		// the full 720x240. The crop and null-crop rules are the same as in
		// layout42Command.
		if (cropInfo1 != null) {
			// For a non-null cropInfo1, the five values become the first tile's crop before it is
			// scaled to half the width and a third of the height.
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

		// cropInfo2 feeds the upper-right tile, overlaid at x=WIDTH/2.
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

		// cropInfo3 feeds the middle strip, the only input scaled to the full WIDTH.
		if (cropInfo3 != null) {
			cropX = Math.abs(cropInfo3[0]);
			cropY = Math.abs(cropInfo3[1]);
			cropSpare = Math.abs(cropInfo3[2]);
			cropWidth = Math.abs(cropInfo3[3]);
			cropHeight = Math.abs(cropInfo3[4]);

			scaleFilter3 = " " + ",scale=" + (WIDTH) + "x" + (WIDTH / 3);

			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (WIDTH) + "x" + (WIDTH / 3);
		}

		// cropInfo4 and cropInfo5 feed the two bottom tiles at y=(WIDTH*2)/3, 480 for 720.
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

		// The overlays go row by row: (WIDTH/2, 0), (0, WIDTH/3), (0, WIDTH*2/3), then (WIDTH/2,
		// WIDTH*2/3). The middle strip's box starts at y=-borderHeight with height
		// (borderHeight*3+WIDTH)/3, 246 for 720 and 6, so its top line is hidden beneath the upper
		// row's bottom line. The lower-right box also shifts left and is 366 wide.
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
	public static String[] layout44Command(int WIDTH,
			String filePath1, String filePath2, String filePath3,
			String filePath4, String filePath5, float cropInfo1[],
			float cropInfo2[], float cropInfo3[], float cropInfo4[],
			float cropInfo5[], int borderHeight, String borderColor,
			float opacity, String[] rotationFilters, String outputFile,
			int rotation1, int rotation2, int rotation3, int rotation4,
			int rotation5, int TIME_LIMIT) {

		// With WIDTH=720, tiles 1 and 5 are 720x240 strips and tiles 2, 3 and 4 are 240x240
		// squares. The crop and null-crop rules are the same as in layout42Command.
		if (cropInfo1 != null) {
			// cropInfo1 feeds the top strip, which is scaled to WIDTH by WIDTH/3.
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

		// cropInfo2 feeds the middle-left square at (0, WIDTH/3).
		if (cropInfo2 != null) {
			cropX = Math.abs(cropInfo2[0]);
			cropY = Math.abs(cropInfo2[1]);
			cropSpare = Math.abs(cropInfo2[2]);
			cropWidth = Math.abs(cropInfo2[3]);
			cropHeight = Math.abs(cropInfo2[4]);

			scaleFilter2 = " " + ",scale=" + (WIDTH / 3) + "x" + (WIDTH / 3);

			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);

		} else {
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (WIDTH / 3) + "x" + (WIDTH / 3);
		}

		// cropInfo3 feeds the centre square at (WIDTH/3, WIDTH/3), 240x240 for 720.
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

		// cropInfo4 feeds the middle-right square at ((WIDTH*2)/3, WIDTH/3).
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

		// cropInfo5 feeds the bottom strip, which has the same WIDTH by WIDTH/3 target as the top
		// one.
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

		// The centre and middle-right boxes start at (-borderHeight, -borderHeight) and are
		// (borderHeight*3+WIDTH)/3 square, 246 for 720 and 6. The middle-left box and the bottom
		// strip's box shift only up. The bottom strip, labelled lowerleft, is overlaid last at
		// y=(WIDTH*2)/3, 480 for 720.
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
		return cmd;
	}


	/**
	 * Five inputs: two outPutSize/2 squares down the left at y 0 and outPutSize/2, and three
	 * outPutSize/2 by outPutSize/3 tiles down the right at y 0, outPutSize/3 and outPutSize*2/3.
	 * With 600 that is 300x300 at (0,0) and (0,300), then 300x200 at (300,0), (300,200) and
	 * (300,400). scaledFilters[i] goes ahead of input i's crop.
	 */
	public static String[] layout45Command(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			String videoUrl3, String videoUrl4, float[] cropData0,
			float[] cropData1, float[] cropData2, float[] cropData3,
			float[] cropData4, int borderThickness, String borderColor,
			float borderOpacity, String[] scaledFilters, String outPutPath,
			int speed0, int speed1, int speed2, int speed3, int speed4,
			int outPutDurationInSeconds) {

		// cropData0 feeds the top-left square. A null array leaves only the scale, so the whole
		// frame is squeezed to 300x300 for 600.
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

		// cropData1 feeds the lower-left square, overlaid at y=outPutSize/2.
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
		// Inputs 3 to 5 scale to half the width and a third of the height, 360x240 for 720.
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
		// cropData3 feeds the middle-right tile at (outPutSize/2, outPutSize/3).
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
		// cropData4 feeds the bottom-right tile at (outPutSize/2, outPutSize*2/3).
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

		// The overlays cover the left column first, then the right column top to bottom. The last
		// two use y=outPutSize/3 and y=outPutSize*2/3, 200 and 400 for 600. The right-hand boxes
		// start at x=-borderThickness and are (outPutSize+2*borderThickness)/2 wide, 306 for 600
		// and 6. The lower-left box starts at y=-borderThickness and is 306 high.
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
	 * Three inputs: two outPutSize/2 squares side by side on top and one outPutSize by
	 * outPutSize/2 strip across the bottom. With 600 they are 300x300 at (0,0) and (300,0) and
	 * 600x300 at (0,300).
	 */
	public static String[] layout6Command(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			float[] cropData0, float[] cropData1, float[] cropData2,
			int borderThickness, String borderColor, float borderOpacity,
			String[] scaledFilters, String outPutPath, int speed0, int speed1,
			int speed2, int outPutDurationInSeconds) {

		// cropData0 feeds the top-left square.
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

		// cropData1 feeds the top-right square, overlaid at x=outPutSize/2.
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
		// cropData2 feeds the bottom strip, the only input scaled to the full outPutSize width.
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

		// The top-right box starts at x=-borderThickness and the bottom strip's at
		// y=-borderThickness. Each is borderThickness larger on that axis,
		// (2*borderThickness+outPutSize)/2, which is 306 for 600 and 6.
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

		// Only three -i inputs are given, so the graph refers to [0:v] to [2:v] and scaledFilters
		// needs three entries.
		return command;
	}

	/**
	 * The vertical mirror of layout6: a full-width outPutSize by outPutSize/2 strip on top and two
	 * outPutSize/2 squares below, at (0, outPutSize/2) and (outPutSize/2, outPutSize/2). With 600:
	 * 600x300 at (0,0), then 300x300 at (0,300) and (300,300).
	 */
	public static String[] layout7Command(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			float[] cropData0, float[] cropData1, float[] cropData2,
			int borderThickness, String borderColor, float borderOpacity,
			String[] scaledFilters, String outPutPath, int speed0, int speed1,
			int speed2, int outPutDurationInSeconds) {

		// cropData0 feeds the top strip, scaled to outPutSize by outPutSize/2.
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

		// cropData1 and cropData2 feed the two lower squares, both scaled to outPutSize/2 on each
		// side.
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

		// The lower-left box starts at y=-borderThickness, and the lower-right at
		// (-borderThickness, -borderThickness). Both use (2*borderThickness+outPutSize)/2 for the
		// shifted side, 306 for 600 and 6. The lower-right tile is overlaid last.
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
	 * Three full-height columns outPutSize/3 wide at x 0, outPutSize/3 and (outPutSize/3)*2. With
	 * 600 these are 200x600 tiles at x 0, 200 and 400.
	 */
	public static String[] layout5Command(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			float[] cropData0, float[] cropData1, float[] cropData2,
			int borderThickness, String borderColor, float borderOpacity,
			String[] scaledFilters, String outPutPath, int speed0, int speed1,
			int speed2, int outPutDurationInSeconds) {

		// All three inputs share the scale target outPutSize/3 by outPutSize, for example 240x720
		// at 720.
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

		// The middle and right boxes start at x=-borderThickness and are
		// (3*borderThickness+outPutSize)/3 wide, 206 for 600 and 6. The right tile is labelled
		// upperright and the middle one middleright. The last overlay uses (outPutSize / 3) * 2,
		// which divides first: 700 gives 466.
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
	 * right. Each tile's crop and scale follow scaledFilters[i].
	 */
	public static String[] layout8Command(int outPutSize,
			String videoUrl0, String videoUrl1, String videoUrl2,
			float[] cropData0, float[] cropData1, float[] cropData2,
			int borderThickness, String borderColor, float borderOpacity,
			String[] scaledFilters, String outPutPath, int speed0, int speed1,
			int speed2, int outPutDurationInSeconds) {

		// With outPutSize 600 the tiles are 300x300 at (0,0), 300x300 at (0,300) and 300x600 at
		// (300,0). scaledFilters[i] is placed ahead of the crop, so it acts on the source frames
		// before cropping and scaling.
		if (cropData0 != null) {
			cropX = Math.abs(cropData0[0]);
			cropY = Math.abs(cropData0[1]);
			cropSpare = Math.abs(cropData0[2]);
			cropWidth = Math.abs(cropData0[3]);
			cropHeight = Math.abs(cropData0[4]);

			// scale video to its tile size
			scaleFilter1 = " ,scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

			// setting the crop filters
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (outPutSize / 2) + "x" + (outPutSize / 2);

		}

		// cropData1 feeds the lower-left square, overlaid at y=outPutSize/2.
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
		// cropData2 feeds the right half, scaled to outPutSize/2 by the full outPutSize.
		if (cropData2 != null) {
			cropX = Math.abs(cropData2[0]);
			cropY = Math.abs(cropData2[1]);
			cropSpare = Math.abs(cropData2[2]);
			cropWidth = Math.abs(cropData2[3]);
			cropHeight = Math.abs(cropData2[4]);

			// scale video to its tile size
			scaleFilter3 = " ,scale=" + (outPutSize / 2) + "x"
					+ (outPutSize);

			// setting the crop filters
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight
					+ ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
		} else {
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (outPutSize / 2) + "x" + (outPutSize);

		}

		// The right tile is overlaid last at x=outPutSize/2. Its box starts at x=-borderThickness
		// with width (2*borderThickness+outPutSize)/2, 306 for 600 and 6, so its left line sits
		// outside the tile at the centre seam. The lower-left box shifts up the same way.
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
						+ cropFilter1 + scaleFilter1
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
						+ cropFilter2 + scaleFilter2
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
						+ cropFilter3 + scaleFilter3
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


	 /**
	  * Three inputs: a dimension/2 by dimension column on the left and two dimension/2 squares
	  * stacked on the right. With 600: 300x600 at (0,0), 300x300 at (300,0), 300x300 at (300,300).
	  */
	 public static String[] layout9Command(int dimension,
			 String input1path, String input2path, String input3path,float v1[],float v2[],float v3[], 
			 int thickness, String borderColor,float borderAlpha,String filter[], String videoOutputPath, 
			 int input1VideoDuration, int input2VideoDuration,int input3VideoDuration, int videoDuration) {

     
         // v1 is the left column's crop. A null array only skips the crop; the scale to
         // dimension/2 by dimension still applies.
         if(v1!=null){
    		cropX =Math.abs(v1[0]);
    		cropY = Math.abs(v1[1]);
    		cropSpare = Math.abs(v1[2]);
			cropWidth = Math.abs(v1[3]);
			cropHeight = Math.abs(v1[4]);
			scaleFilter1 = " ,scale="+(dimension/2)+"x"+dimension;
			cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
         }else{
         	cropFilter1 = " ";
         	scaleFilter1 = " scale="+(dimension/2)+"x"+(dimension);
         }
         
         // v2 feeds the upper-right square at x=dimension/2.
         if(v2!=null){
     		cropX =Math.abs(v2[0]);
     		cropY = Math.abs(v2[1]);
     		cropSpare = Math.abs(v2[2]);
 			cropWidth = Math.abs(v2[3]);
 			cropHeight = Math.abs(v2[4]);
 			scaleFilter2 = " ,scale="+(dimension/2)+"x"+(dimension/2);
 			cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
          }else{
          	cropFilter2 = " ";
          	scaleFilter2 = " scale="+(dimension/2)+"x"+(dimension/2);
          }
         
         // v3 feeds the lower-right square at (dimension/2, dimension/2).
         if(v3!=null){
     		cropX =Math.abs(v3[0]);
     		cropY = Math.abs(v3[1]);
     		cropSpare = Math.abs(v3[2]);
 			cropWidth = Math.abs(v3[3]);
 			cropHeight = Math.abs(v3[4]);
 			scaleFilter3 = " ,scale="+(dimension/2)+"x"+(dimension/2);
 			cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
         }else{
        	 cropFilter3 = " ";
          	scaleFilter3 = " scale="+(dimension/2)+"x"+(dimension/2);
         }
         
		// The upper-right box starts at x=-thickness and is (thickness*2+dimension)/2 wide. The
		// lower-right box starts at (-thickness, -thickness) and is that size both ways, 306x306
		// for 600 and 6.
		return new String[] {"-y",
				"-i", input1path, // 0
				"-i", input2path, // 1
				"-i", input3path, // 2
				"-t", "" + videoDuration, "-filter_complex",
				"nullsrc=size=" + dimension + "x" + dimension+ " [base];"
				+ "[0:v] setpts=PTS-STARTPTS,"+filter[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width=" + (dimension / 2) + ":height="
				+ (dimension) + ":thickness=" + thickness + ":color="
				+ borderColor + "@" + borderAlpha + " [upperleft];" +
				"[1:v] setpts=PTS-STARTPTS,"+filter[1]+cropFilter2+scaleFilter2+",drawbox=x=" + (-thickness) + ":y=0:width="
				+ ((thickness * 2 + dimension) / 2) + ":height="
				+ (dimension / 2) + ":thickness=" + thickness + ":color="
				+ borderColor + "@" + borderAlpha + "[upperright];"+
				"[2:v] setpts=PTS-STARTPTS,"+filter[2]+cropFilter3+scaleFilter3+",drawbox=x=" + (-thickness) + ":y="
				+ (-thickness) + ":width="
				+ ((thickness * 2 + dimension) / 2) + ":height="
				+ ((thickness * 2 + dimension) / 2) + ":thickness="
				+ thickness + ":color=" + borderColor + "@"
				+ borderAlpha + "[lowerright];" + "[base][upperleft] overlay"
				+ " [tmp1];" + "[tmp1][upperright] overlay=x=" + (dimension/2) + "[tmp2];"
				+ "[tmp2][lowerright]overlay=x=" + (dimension/2) + ":y=" + (dimension/2),

				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				"-vb", "20M", videoOutputPath };

	}
	
	 /**
	  * The left side holds a dimension/2 by dimension*2/3 tile over a dimension/2 by dimension/3
	  * tile, and the third input is a full-height dimension/2 column on the right. With 600:
	  * 300x400 at (0,0), 300x200 at (0,400), 300x600 at (300,0).
	  */
	 public static String[] layout10Command(int dimension,
			 String input1path, String input2path, String input3path,float v1[],float v2[],float v3[], 
			 int thickness, String borderColor,float borderAlpha, String filter[],String videoOutputPath, 
			 int input1VideoDuration, int input2VideoDuration,int input3VideoDuration, int videoDuration) {

        // v1 feeds the top-left tile, scaled to dimension/2 by dimension*2/3.
        if(v1!=null){
    		cropX =Math.abs(v1[0]);
    		cropY = Math.abs(v1[1]);
    		cropSpare = Math.abs(v1[2]);
			cropWidth = Math.abs(v1[3]);
			cropHeight = Math.abs(v1[4]);
			scaleFilter1 = " ,scale="+(dimension/2)+"x"+(dimension*2/3);
			cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }else{
        	cropFilter1 = " ";
        	scaleFilter1 = " scale="+(dimension/2)+"x"+(dimension*2/3);
        }
        
        // v2 feeds the bottom-left tile, a third of the height.
        if(v2!=null){
    		cropX =Math.abs(v2[0]);
    		cropY = Math.abs(v2[1]);
    		cropSpare = Math.abs(v2[2]);
			cropWidth = Math.abs(v2[3]);
			cropHeight = Math.abs(v2[4]);
			scaleFilter2 = " ,scale="+(dimension/2)+"x"+(dimension/3);
			cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
         }else{
         	cropFilter2 = " ";
         	scaleFilter2 = " scale="+(dimension/2)+"x"+(dimension/3);
         }
        
        // v3 feeds the right column, scaled to dimension/2 by the full dimension.
        if(v3!=null){
    		cropX =Math.abs(v3[0]);
    		cropY = Math.abs(v3[1]);
    		cropSpare = Math.abs(v3[2]);
			cropWidth = Math.abs(v3[3]);
			cropHeight = Math.abs(v3[4]);
			scaleFilter3 = " ,scale="+(dimension/2)+"x"+(dimension);
			cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }else{
       	 cropFilter3 = " ";
         	scaleFilter3 = " scale="+(dimension/2)+"x"+(dimension);
        }
        
		// The lower-left box runs from y=-thickness and is (dimension + 3*thickness)/3 high, 206
		// for 600 and 6. The second overlay's y is dimension*2/3, which matches the first tile's
		// height. The right column's box starts at x=-thickness.
		return new String[] {"-y", "-i", input1path, // 0
				"-i", input2path, // 1
				"-i", input3path, // 2
				"-t", "" + videoDuration, "-filter_complex",
				"nullsrc=size=" + dimension + "x" + dimension+ " [base];" +
				 "[0:v] setpts=PTS-STARTPTS,"+filter[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width=" + (dimension / 2) + ":height="
				+ (dimension * 2 / 3) + ":thickness=" + thickness + ":color="
				+ borderColor + "@" + borderAlpha + " [upperleft];" +
				 "[1:v] setpts=PTS-STARTPTS,"+filter[1]+cropFilter2+scaleFilter2+",drawbox=x=0:y=" + (-thickness) + ":width="
				+ (dimension / 2) + ":height="
				+ ((dimension + 3 * thickness) / 3) + ":thickness="
				+ thickness + ":color=" + borderColor + "@"
				+ borderAlpha + "[lowerleft];" +
				"[2:v] setpts=PTS-STARTPTS,"+filter[2]+cropFilter3+ scaleFilter3 + ",drawbox=x=" + (-thickness) + ":y=0:width="
				+ ((thickness * 2 + dimension) / 2) + ":height="
				+ (dimension) + ":thickness=" + thickness + ":color="
				+ borderColor + "@" + borderAlpha + "[upperright];"
				+ "[base][upperleft] overlay" + " [tmp1];" + "[tmp1][lowerleft] overlay=y=" + (dimension * 2 / 3) + "[tmp2];"
				+ "[tmp2][upperright]overlay=x=" + (dimension / 2),
				"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",
				"-vb", "20M", videoOutputPath };

	}
	 
	 /**
	  * A full-height dimension/2 column on the left; on the right a dimension/2 by dimension/3
	  * tile at (dimension/2, 0) over a dimension/2 by dimension*2/3 tile at (dimension/2,
	  * dimension/3). With 600: 300x600, 300x200 and 300x400.
	  */
	 public static String[] layout11Command(int dimension,
			 String input1path, String input2path, String input3path,float v1[],float v2[],float v3[], 
			 int thickness, String borderColor,float borderAlpha, String filter[],String videoOutputPath, 
			 int input1VideoDuration, int input2VideoDuration,int input3VideoDuration, int videoDuration) {
		 
		 // v1 feeds the left column.
		 if(v1!=null){
	    		cropX =Math.abs(v1[0]);
	    		cropY = Math.abs(v1[1]);
	    		cropSpare = Math.abs(v1[2]);
				cropWidth = Math.abs(v1[3]);
				cropHeight = Math.abs(v1[4]);
				scaleFilter1 = " ,scale="+(dimension/2)+"x"+dimension;
				cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
	         }else{
	         	cropFilter1 = " ";
	         	scaleFilter1 = " scale="+(dimension/2)+"x"+(dimension);
	         }
	         
	         // v2 feeds the short upper-right tile, scaled to dimension/2 by dimension/3.
	         if(v2!=null){
	     		cropX =Math.abs(v2[0]);
	     		cropY = Math.abs(v2[1]);
	     		cropSpare = Math.abs(v2[2]);
	 			cropWidth = Math.abs(v2[3]);
	 			cropHeight = Math.abs(v2[4]);
	 			scaleFilter2 = " ,scale="+(dimension/2)+"x"+(dimension/3);
	 			cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
	          }else{
	          	cropFilter2 = " ";
	          	scaleFilter2 = " scale="+(dimension/2)+"x"+(dimension/3);
	          }
	         
	         // v3 feeds the tall lower-right tile, scaled to dimension/2 by dimension*2/3.
	         if(v3!=null){
	     		cropX =Math.abs(v3[0]);
	     		cropY = Math.abs(v3[1]);
	     		cropSpare = Math.abs(v3[2]);
	 			cropWidth = Math.abs(v3[3]);
	 			cropHeight = Math.abs(v3[4]);
	 			scaleFilter3 = " ,scale="+(dimension/2)+"x"+(dimension*2/3);
	 			cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
	         }else{
	        	 cropFilter3 = " ";
	          	scaleFilter3 = " scale="+(dimension/2)+"x"+(dimension*2/3);
	         }
		 
			// The third box starts at (-thickness, -thickness) and is ((dimension)*2 +
			// 3*thickness)/3 high, 406 for 600 and 6. The second box shifts only left, with width
			// (dimension + 2*thickness)/2, 306.
			return new String[] {"-y",

			"-i", input1path, // 0

			"-i", input2path, // 1

			"-i", input3path, // 2

			"-t", "" + videoDuration, "-filter_complex",
			
			"nullsrc=size=" + dimension + "x" + dimension+" [base];"+
			"[0:v] setpts=PTS-STARTPTS,"+filter[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width=" + (dimension/2 ) + ":height=" + (dimension ) + ":thickness=" + thickness + ":color=" + borderColor + "@" + borderAlpha + " [upperleft];" +
			"[1:v] setpts=PTS-STARTPTS,"+filter[1]+cropFilter2+scaleFilter2+",drawbox=x=" + (-thickness) + ":y=0:width=" + ((dimension + 2 * thickness)/2) + ":height=" +(dimension/3) + ":thickness=" + thickness + ":color=" + borderColor + "@" + borderAlpha + "[upperright];"+
			"[2:v] setpts=PTS-STARTPTS,"+filter[2]+cropFilter3+scaleFilter3+",drawbox=x=" + (-thickness) + ":y=" + (-thickness) + ":width=" + (( dimension + 2 * thickness) / 2) + ":height=" + (((dimension )* 2 + 3 * thickness) / 3) + ":thickness=" + thickness + ":color=" + borderColor + "@" + borderAlpha + "[lowerright];"+
			"[base][upperleft] overlay [tmp1];"+
			"[tmp1][upperright] overlay=x=" + (dimension/2) + "[tmp2];"+
			"[tmp2][lowerright]overlay=x=" + (dimension/2) + ":y=" + (dimension/3),
	    
			"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",

			"-vb", "20M", videoOutputPath };

	}	 
	 
	 
	 /**
	  * Top row: a dimension/3 by dimension/2 tile at the left and a dimension*2/3 by dimension/2
	  * tile at (dimension/3, 0). Below them is a full-width dimension by dimension/2 strip at y
	  * dimension/2. With 600: 200x300, 400x300 and 600x300.
	  */
	 public static String[] layout12Command(int dimension,
			 String input1path, String input2path, String input3path,float v1[],float v2[],float v3[], 
			 int thickness, String borderColor,float borderAlpha, String filter[],String videoOutputPath, 
			 int input1VideoDuration, int input2VideoDuration,int input3VideoDuration, int videoDuration) {
		 
		 // v1 feeds the narrow upper-left tile.
		 if(v1!=null){
	    		cropX =Math.abs(v1[0]);
	    		cropY = Math.abs(v1[1]);
	    		cropSpare = Math.abs(v1[2]);
				cropWidth = Math.abs(v1[3]);
				cropHeight = Math.abs(v1[4]);
				scaleFilter1 = " ,scale="+(dimension/3)+"x"+(dimension/2);
				cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
	         }else{
	         	cropFilter1 = " ";
	         	scaleFilter1 = " scale="+(dimension/3)+"x"+(dimension/2);
	         }
	         
	         // v2 feeds the wide upper-right tile, scaled to dimension*2/3 by dimension/2.
	         if(v2!=null){
	     		cropX =Math.abs(v2[0]);
	     		cropY = Math.abs(v2[1]);
	     		cropSpare = Math.abs(v2[2]);
	 			cropWidth = Math.abs(v2[3]);
	 			cropHeight = Math.abs(v2[4]);
	 			scaleFilter2 = " ,scale="+(dimension*2/3)+"x"+(dimension/2);
	 			cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
	          }else{
	          	cropFilter2 = " ";
	          	scaleFilter2 = " scale="+(dimension*2/3)+"x"+(dimension/2);
	          }
	         
	         // v3 feeds the bottom strip, scaled to the full dimension width.
	         if(v3!=null){
	     		cropX =Math.abs(v3[0]);
	     		cropY = Math.abs(v3[1]);
	     		cropSpare = Math.abs(v3[2]);
	 			cropWidth = Math.abs(v3[3]);
	 			cropHeight = Math.abs(v3[4]);
	 			scaleFilter3 = " ,scale="+(dimension)+"x"+(dimension/2);
	 			cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
	         }else{
	        	 cropFilter3 = " ";
	          	scaleFilter3 = " scale="+(dimension)+"x"+(dimension/2);
	         }
		
			// The upper-right box starts at x=-thickness with width (dimension*2 + 3*thickness)/3,
			// 406 for 600 and 6. The bottom strip's box starts at y=-thickness and is (dimension +
			// 2*thickness)/2 high, 306.
			return new String[] {"-y",

			"-i", input1path, // 0

			"-i", input2path, // 1

			"-i", input3path, // 2

			"-t", "" + videoDuration, "-filter_complex",
			
			"nullsrc=size=" + dimension + "x" + dimension
					+ " [base];" + "[0:v] setpts=PTS-STARTPTS,"+filter[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width=" + (dimension / 3)
					+ ":height=" + (dimension / 2) + ":thickness="
					+ thickness + ":color=" + borderColor + "@"
					+ borderAlpha + "[upperleft];" +
					"[1:v] setpts=PTS-STARTPTS,"+filter[1]+cropFilter2+scaleFilter2+",drawbox=x=" + (-thickness)
					+ ":y=0:width=" + ((dimension * 2 + 3 * thickness) / 3)
					+ ":height=" + (dimension / 2) + ":thickness="
					+ thickness + ":color=" + borderColor + "@"
					+ borderAlpha + " [upperright];" +
					"[2:v] setpts=PTS-STARTPTS,"+filter[2]+cropFilter3+scaleFilter3+",drawbox=x=0:y=" + (-thickness) + ":width=" + ( dimension) + ":height=" + ((dimension + (2 * thickness)) / 2) + ":thickness="+ thickness + ":color=" + borderColor + "@"+ borderAlpha + " [lowerleft];"+
					"[base][upperleft] overlay"+
					" [tmp1];"+
					"[tmp1][upperright] overlay=x=" + (dimension / 3)  +
					"[tmp2];"+
					"[tmp2][lowerleft] overlay=y=" + (dimension / 2),
					
					"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict",
					"-2", "-vb", "20M", videoOutputPath };
	 }
	 
	 // Builds a "concat:" input that repeats the cached clip enough times to fill the total time
	 public static String buildConcatInput(String videoCache, int totalTime, int singleTime ){
	    	// Prefix for ffmpeg's concat protocol. The first copy of the path follows it directly,
	    	// with no separator.
	    	String input = "concat:"+ videoCache;
	    	
	    	// Holds one more copy from the start; every copy after the first is introduced by "|".
	    	String repeat = "|"+videoCache;
	    	// The cast makes the difference a long and the division is whole-number division, so
	    	// Math.round gets a value with no fraction. The count is (totalTime - singleTime) /
	    	// singleTime rounded toward zero: total 30 and single 10 give 2. A singleTime of 0
	    	// throws ArithmeticException.
	    	int repeatNo = Math.round((long) (totalTime-singleTime) / singleTime);
	    	
	    	// Raises the count to at least 1, so a total no longer than one clip still repeats it:
	    	// total 5 and single 10 give -5/10 = 0, raised to 1.
	    	if(repeatNo < 1){
	    		repeatNo = 1;
	    	}
	    	
	    	// Runs repeatNo+1 times, so the result names the path repeatNo+3 times in all. Total
	    	// 30 and single 10 give five copies, 50 seconds of clip.
	    	for(int i =0; i< repeatNo+1;i++){
	    		repeat = repeat + "|"+videoCache;
	    	}
	    	
	    	input = input + repeat;
	    	
	    	// Example: a.ts with repeatNo 1 returns "concat:a.ts|a.ts|a.ts|a.ts".
	    	return input;
	    }

	/**
	 * Splits a second count into hours, minutes and seconds and pads each part to two digits, so
	 * 3725 gives "01:02:05". Hours are not capped at 23: 90000 gives "25:00:00" and 360000 gives
	 * "100:00:00".
	 */
	public static String formatTimestamp(int totalSeconds) {

		int hour = totalSeconds / 3600;
		// % 3600 removes whole hours before the division by 60, so 3725 leaves 125 and then 2
		// minutes.
		int min = totalSeconds % 3600 / 60;
		int sec = totalSeconds % 60;

		return padTwoDigits(hour) + ":" + padTwoDigits(min) + ":" + padTwoDigits(sec);
	}

		/**
		 * Builds a trim from startSeconds to endSeconds, choosing by the input's ending. A name
		 * ending in mp3 or MP3 copies the audio codec, m4a or M4A copies every stream, and
		 * anything else is re-encoded with -strict -2. The -t length comes from
		 * formatRemainingTime, so an end before the start gives "00:00:00".
		 */
		public static String[] buildTrimArgs(String input, String targetPath,
			int startSeconds, int endSeconds) {

		// endsWith looks only at the final characters, so "clipmp3" matches and "song.Mp3" does
		// not. A null input throws NullPointerException.
		if (input.endsWith("mp3") || input.endsWith("MP3")) {
			// -ss after -i applies to the output, so ffmpeg reads from the beginning and drops
			// data before the start time. "-acodec copy" keeps the audio bitstream as it is.
			return new String[] { "-i", input, "-ss",
					formatTimestamp(startSeconds), "-t",
					formatRemainingTime(startSeconds, endSeconds), "-acodec",
					"copy", targetPath };
		} else if (input.endsWith("m4a") || input.endsWith("M4A")) {
			// "-c copy" stream-copies every selected stream, not only the audio.
			return new String[] { "-i", input, "-ss",
					formatTimestamp(startSeconds), "-t",
					formatRemainingTime(startSeconds, endSeconds), "-c", "copy",
					targetPath };
		}
		// With no copy flag the streams are re-encoded. Unlike the layout commands, none of these
		// three arrays carries -y.
		return new String[] { "-i", input, "-ss", formatTimestamp(startSeconds),
				"-t", formatRemainingTime(startSeconds, endSeconds), "-strict",
				"-2", targetPath };

	}
	 
	 /**
	  * One input is scaled to fill the whole square canvas, with a frame around its full edge.
	  * filter needs at least one entry, and crop, when not null, at least five.
	  */
	 public static String[] layout1Command(int dimension,
			 String input1path,float crop[], int thickness, String borderColor,float borderAlpha, String filter[],String videoOutputPath,
			 int videoDuration) {
		 
		 // With dimension 720 the single input is scaled to 720x720, and a box of the given
		 // thickness is drawn along its outer edge.
		 if(crop!=null){
	    		cropX =Math.abs(crop[0]);
	    		cropY = Math.abs(crop[1]);
	    		cropSpare = Math.abs(crop[2]);
				cropWidth = Math.abs(crop[3]);
				cropHeight = Math.abs(crop[4]);
				scaleFilter1 = " ,scale="+(dimension)+"x"+dimension;
				cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
	         }else{
	         	cropFilter1 = " ";
	         	scaleFilter1 = " scale="+(dimension)+"x"+(dimension);
	         }
		 
			// [left] is overlaid on the base at its default position 0,0. As the last filter with
			// no output label, it becomes the graph's output.
			return new String[] {"-y",

			"-i", input1path, // 0

			"-t", "" + videoDuration, "-filter_complex",
			
			"nullsrc=size=" + dimension + "x" + dimension
					+ " [base];" + "[0:v] setpts=PTS-STARTPTS,"+filter[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width=" + dimension + ":height="
					+ dimension + ":thickness=" + thickness + ":color="
					+ borderColor + "@" + borderAlpha + " [left];[base][left] overlay",
			

			"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",

			"-vb", "20M", videoOutputPath };

	}	

	// Pads a time component to two digits
	public static String padTwoDigits(int value) {
		// Zero is checked first and returns "00".
		if (value == 0) {
			return "00";
		}
		// value / 10 == 0 holds for 1 to 9, which get a leading zero: 7 becomes "07".
		if (value / 10 == 0) {
			return "0" + value;
		}
		// Values of 10 and more are returned as they are, so 42 gives "42" and 123 gives "123".
		return String.valueOf(value);
	}


    /**
     * Three inputs: a full-width collageSize by collageSize/2 strip on top, then a collageSize*2/3
     * by collageSize/2 tile at (0, collageSize/2) and a collageSize/3 by collageSize/2 tile at
     * (collageSize*2/3, collageSize/2). With 600: 600x300, 400x300 and 200x300. colorCorrection[i]
     * follows setpts for input i.
     */
    public static String[] layout13Command(int collageSize, String firstVideo, String secondVideo, String thirdVideo, float[] firstCrop, float[] secondCrop,
                                          float[] thirdCrop, int borderLineSize, String borderLineColor,
                                          float transparency, String[] colorCorrection, String destFile, int x1, int y1,
                                          int x2, int duration) {
        // The null case is tested first here, the reverse of most builders, with the same outcome:
        // a space for the crop and " scale=" with no comma.
        if (firstCrop==null) {
            cropFilter1=" ";
            scaleFilter1=" scale="+collageSize+"x"+collageSize/2;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);

            scaleFilter1=" ,scale="+collageSize+"x"+collageSize/2;
            // Same crop rule as everywhere: width and height as given, x and y doubled, all
            // truncated to int.
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // secondCrop feeds the wide lower-left tile, scaled to collageSize*2/3 by collageSize/2.
        if (secondCrop==null) {
            cropFilter2=" ";
            scaleFilter2=" scale="+(collageSize*2/3)+"x"+collageSize/2;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);

            scaleFilter2=" ,scale="+(collageSize*2/3)+"x"+collageSize/2;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // thirdCrop feeds the narrow lower-right tile, scaled to collageSize/3 by collageSize/2.
        if (thirdCrop==null) {
            cropFilter3=" ";
            scaleFilter3=" scale="+collageSize/3+"x"+collageSize/2;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);

            scaleFilter3=" ,scale="+collageSize/3+"x"+collageSize/2;
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }

        // The lower-right box starts at (-borderLineSize, -borderLineSize) and is
        // (collageSize+borderLineSize*3)/3 by (collageSize+borderLineSize*2)/2, 206x306 for 600
        // and 6. The lower-left box starts only at y=-borderLineSize. In "y="+-borderLineSize the
        // minus is unary, so the text reads "y=-6".
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-t", ""+duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+collageSize+":height="+collageSize/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x=0:y="+-borderLineSize+":width="+collageSize*2/3+":height="+(collageSize+(borderLineSize*2))/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerleft];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x="+(-borderLineSize)+":y="+(-borderLineSize)+":width="+(collageSize+(borderLineSize*3))/3+":height="+(collageSize+(borderLineSize*2))/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerright];"+
                        "[base][upperleft] overlay[tmp1];"+
                        "[tmp1][lowerleft] overlay=y="+collageSize/2+"[tmp2];"+
                        "[tmp2][lowerright] overlay=x="+(collageSize*2/3)+":y="+collageSize/2,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};

        return cmd;
    }
    /**
     * A full-height collageSize/2 column on the left; on the right a collageSize/2 by
     * collageSize*2/3 tile over a collageSize/2 by collageSize/3 tile. With 600: 300x600 at (0,0),
     * 300x400 at (300,0), 300x200 at (300,400).
     */
    public static String[] layout14Command(int collageSize, String firstVideo, String secondVideo, String thirdVideo, float[] firstCrop, float[] secondCrop,
                                          float[] thirdCrop, int borderLineSize, String borderLineColor,
                                          float transparency, String[] colorCorrection, String destFile, int x1,
                                              int y1, int x2, int duration) {
        // firstCrop feeds the left column, scaled to collageSize/2 by collageSize.
        if (firstCrop==null) {
            cropFilter1=" ";
            scaleFilter1=" scale="+collageSize/2+"x"+collageSize;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);

            scaleFilter1 = " ,scale=" + collageSize / 2 + "x" + collageSize;
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // secondCrop feeds the tall upper-right tile.
        if (secondCrop==null){
            cropFilter2=" ";
            scaleFilter2=" scale="+collageSize/2+"x"+collageSize*2/3;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);

            scaleFilter2=" ,scale="+collageSize/2+"x"+collageSize*2/3;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // thirdCrop feeds the short lower-right tile at y=collageSize*2/3.
        if (thirdCrop == null) {
            cropFilter3=" ";
            scaleFilter3=" scale="+collageSize/2+"x"+collageSize/3;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);

            scaleFilter3=" ,scale="+collageSize/2+"x"+collageSize/3;
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }

        // The upper-right box shifts left and is (collageSize+borderLineSize*2)/2 wide, 306 for
        // 600 and 6. The lower-right box also shifts up, with height
        // (collageSize+borderLineSize*3)/3, 206.
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-t", ""+duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+collageSize/2+":height="+collageSize+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x="+(-borderLineSize)+":y=0:width="+(collageSize+(borderLineSize*2))/2+":height="+collageSize*2/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[upperright];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x="+(-borderLineSize)+":y="+(-borderLineSize)+":width="+(collageSize+(borderLineSize*2))/2+":height="+(collageSize+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[lowerright];"+
                        "[base][upperleft] overlay [tmp1];"+
                        "[tmp1][upperright] overlay=x="+collageSize/2+"[tmp2];"+
                        "[tmp2][lowerright]overlay=x="+collageSize/2+":y="+collageSize*2/3,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};
        return cmd;
    }

    /**
     * On the left, a collageSize/2 by collageSize/3 tile over a collageSize/2 by collageSize*2/3
     * tile; on the right, a full-height collageSize/2 column. With 600: 300x200 at (0,0), 300x400
     * at (0,200), 300x600 at (300,0).
     */
    public static String[] layout15Command(int collageSize, String firstVideo, String secondVideo, String thirdVideo, float[] firstCrop, float[] secondCrop,
                                           float[] thirdCrop, int borderLineSize, String borderLineColor,
                                           float transparency, String[] colorCorrection, String destFile,
                                           int x1, int y1, int x2, int duration) {
        // firstCrop feeds the short upper-left tile.
        if (firstCrop==null) {
            cropFilter1=" ";
            scaleFilter1=" scale="+collageSize/2+"x"+collageSize/3;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);

            scaleFilter1 = " ,scale=" + collageSize / 2 + "x" + collageSize / 3;
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // secondCrop feeds the tall lower-left tile, overlaid at y=collageSize/3.
        if (secondCrop==null) {
            cropFilter2=" ";
            scaleFilter2=" scale="+collageSize/2+"x" +collageSize*2/3;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);

            scaleFilter2 = " ,scale=" + collageSize / 2 + "x" + collageSize * 2 / 3;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // thirdCrop feeds the right column, scaled to collageSize/2 by the full collageSize.
        if (thirdCrop==null) {
            cropFilter3=" ";
            scaleFilter3=" scale="+collageSize/2+"x"+collageSize;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);
            scaleFilter3=" ,scale="+collageSize/2+"x"+collageSize;
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }

        // The lower-left box starts at y=-borderLineSize with height
        // (collageSize*2+borderLineSize*3)/3, 406 for 600 and 6. The right column's box starts at
        // x=-borderLineSize and is 306 wide.
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-t", ""+duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+collageSize/2+":height="+collageSize/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x=0:y="+(-borderLineSize)+":width="+collageSize/2+":height="+(collageSize*2+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[lowerleft];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x="+(-borderLineSize)+":y=0:width="+(collageSize+(borderLineSize*2))/2+":height="+collageSize+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[upperright];"+
                        "[base][upperleft] overlay [tmp1];"+
                        "[tmp1][lowerleft] overlay=y="+collageSize/3+"[tmp2];"+
                        "[tmp2][upperright]overlay=x="+collageSize/2,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};
        return cmd;
    }

    /**
     * Four equal collageSize/2 squares in a 2x2 grid. With 600 they are 300x300 at (0,0), (300,0),
     * (0,300) and (300,300).
     */
    public static String[] layout16Command(int collageSize, String firstVideo, String secondVideo, String thirdVideo, String fourthVideo, float[] firstCrop, float[] secondCrop,
                                             float[] thirdCrop, float[] fourthCrop, int borderLineSize, String borderLineColor,
                                             float transparency, String[] colorCorrection, String destFile, int x1, int y1,
                                             int x2, int y2, int duration) {
        // All four inputs share the collageSize/2 square target, so only the crop differs between
        // tiles.
        if (firstCrop==null) {
            cropFilter1=" ";
            scaleFilter1=" scale="+collageSize/2+"x"+collageSize/2;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);

            scaleFilter1 = " ,scale=" + collageSize / 2 + "x" + collageSize / 2;
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (secondCrop==null){
            cropFilter2=" ";
            scaleFilter2=" scale="+collageSize/2+"x"+collageSize/2;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);
            scaleFilter2=" ,scale="+collageSize/2+"x"+collageSize/2;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (thirdCrop==null) {
            cropFilter3=" ";
            scaleFilter3=" scale="+collageSize/2+"x"+collageSize/2;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);
            scaleFilter3=" ,scale="+collageSize/2+"x"+collageSize/2;
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        if (fourthCrop==null){
            cropFilter4=" ";
            scaleFilter4=" scale="+collageSize/2+"x"+collageSize/2;
        }else{
            cropX = Math.abs(fourthCrop[0]);
            cropY = Math.abs(fourthCrop[1]);
            cropSpare = Math.abs(fourthCrop[2]);
            cropWidth = Math.abs(fourthCrop[3]);
            cropHeight=Math.abs(fourthCrop[4]);
            scaleFilter4=" ,scale="+collageSize/2+"x"+collageSize/2;
            cropFilter4="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }

        // Only the top-left box is drawn at full size from 0,0. The right-hand boxes shift left by
        // borderLineSize and the lower boxes shift up, each enlarged on that axis to
        // (collageSize+borderLineSize*2)/2, 306 for 600 and 6.
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-i", fourthVideo, "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+collageSize/2+":height="+collageSize/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x="+(-borderLineSize)+":y=0:width="+(collageSize+(borderLineSize*2))/2+":height="+collageSize/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperright];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x=0:y="+(-borderLineSize)+":width="+collageSize/2+":height="+(collageSize+(borderLineSize*2))/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerleft];"+
                        "[3:v] setpts=PTS-STARTPTS,"+colorCorrection[3]+cropFilter4
                        +scaleFilter4+",drawbox=x="+(-borderLineSize)+":y="+(-borderLineSize)+":width="+(collageSize+(borderLineSize*2))/2+":height="+(collageSize+(borderLineSize*2))/2+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerright];"+
                        "[base][upperleft] overlay [tmp1];"+
                        "[tmp1][upperright] overlay=x="+collageSize/2+" [tmp2];"+
                        "[tmp2][lowerleft] overlay=y="+collageSize/2+" [tmp3];"+
                        "[tmp3][lowerright] overlay=x="+collageSize/2+":y="+collageSize/2,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};
        return cmd;
    }

    /**
     * A full-width collageSize by collageSize/3 strip on top, two collageSize/2 by collageSize/3
     * tiles in the middle row, and another full-width strip at the bottom. collageSize/1 equals
     * collageSize, so 600 gives 600x200 strips and 300x200 tiles.
     */
    public static String[] layout17Command(int collageSize, String firstVideo, String secondVideo, String thirdVideo, String fourthVideo, float[] firstCrop, float[] secondCrop,
                                             float[] thirdCrop, float[] fourthCrop, int borderLineSize, String borderLineColor,
                                             float transparency, String[] colorCorrection, String destFile, int x1, int y1,
                                             int x2, int y2, int duration) {
        if (firstCrop==null){
            cropFilter1=" ";
            scaleFilter1=" scale="+collageSize/1+"x"+collageSize/3;
        }else{
            cropX = Math.abs(firstCrop[0]);
            cropY = Math.abs(firstCrop[1]);
            cropSpare = Math.abs(firstCrop[2]);
            cropWidth = Math.abs(firstCrop[3]);
            cropHeight=Math.abs(firstCrop[4]);
            scaleFilter1=" ,scale="+collageSize/1+"x"+collageSize/3;
            cropFilter1="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // secondCrop feeds the middle-left tile, labelled upperright in the graph.
        if (secondCrop==null) {
            cropFilter2=" ";
            scaleFilter2=" scale="+collageSize/2+"x"+ (collageSize)/3;
        }else{
            cropX = Math.abs(secondCrop[0]);
            cropY = Math.abs(secondCrop[1]);
            cropSpare = Math.abs(secondCrop[2]);
            cropWidth = Math.abs(secondCrop[3]);
            cropHeight=Math.abs(secondCrop[4]);
            scaleFilter2=" ,scale="+collageSize/2+"x"+(collageSize)/3;
            cropFilter2="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // thirdCrop feeds the middle-right tile, labelled lowerleft.
        if (thirdCrop==null) {
            cropFilter3=" ";
            scaleFilter3=" scale="+collageSize/2+"x"+(collageSize)/3;
        }else{
            cropX = Math.abs(thirdCrop[0]);
            cropY = Math.abs(thirdCrop[1]);
            cropSpare = Math.abs(thirdCrop[2]);
            cropWidth = Math.abs(thirdCrop[3]);
            cropHeight=Math.abs(thirdCrop[4]);

            scaleFilter3=" ,scale="+collageSize/2+"x"+(collageSize)/3;
            cropFilter3="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // fourthCrop feeds the bottom strip.
        if (fourthCrop==null){
            cropFilter4=" ";
            scaleFilter4=" scale="+collageSize/1+"x"+collageSize/3;
        }else{
            cropX = Math.abs(fourthCrop[0]);
            cropY = Math.abs(fourthCrop[1]);
            cropSpare = Math.abs(fourthCrop[2]);
            cropWidth = Math.abs(fourthCrop[3]);
            cropHeight=Math.abs(fourthCrop[4]);
            scaleFilter4=" ,scale="+collageSize/1+"x"+collageSize/3;
            cropFilter4="crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        }
        // The middle tiles are placed at (0, collageSize/3) and (collageSize/2, collageSize/3),
        // and the bottom strip at y=collageSize/3*2, which divides before doubling: 600 gives 400.
        // The middle-right box starts at (-b,-b) and is 306x206 for 600 and 6.
        String [] cmd = {"-y","-i", firstVideo, "-i", secondVideo, "-i", thirdVideo, "-i", fourthVideo, "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size="+collageSize+"x"+collageSize+" [base];"+
                        "[0:v] setpts=PTS-STARTPTS,"+colorCorrection[0]+cropFilter1
                        +scaleFilter1+",drawbox=x=0:y=0:width="+(collageSize)/1+":height="+(collageSize)/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [upperleft];"+
                        "[1:v] setpts=PTS-STARTPTS,"+colorCorrection[1]+cropFilter2
                        +scaleFilter2+",drawbox=x=0:y="+(-borderLineSize)+":width="+collageSize/2+":height="+(collageSize+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+"[upperright];"+
                        "[2:v] setpts=PTS-STARTPTS,"+colorCorrection[2]+cropFilter3
                        +scaleFilter3+",drawbox=x="+(-borderLineSize)+":y="+(-borderLineSize)+":width="+(collageSize+(borderLineSize*2))/2+":height="+(collageSize+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerleft];"+
                        "[3:v] setpts=PTS-STARTPTS,"+colorCorrection[3]+cropFilter4
                        +scaleFilter4+",drawbox=x=0:y="+(-borderLineSize)+":width="+collageSize+":height="+(collageSize+(borderLineSize*3))/3+":thickness="+borderLineSize+":color="+borderLineColor+"@"+transparency+" [lowerright];"+
                        "[base][upperleft] overlay [tmp1];"+
                        "[tmp1][upperright] overlay=y="+collageSize/3+" [tmp2];"+
                        "[tmp2][lowerleft] overlay=x="+collageSize/2+":y="+collageSize/3+" [tmp3];"+
                        "[tmp3][lowerright] overlay=y="+collageSize/3*2,
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2", "-vb", "20M",destFile};

        return cmd;
    }


    /**
     * Commands for the SPLITTER MODE
     */
    public static String[] layout2Command(
            int vSize,                        // frame size
            String vPath1,                    // video path
            String vPath2,                    // video path
            float[] vData1,                   // coordinates of crop rect
            float[] vData2,                   // coordinates of crop rect
            int border,                       // border thickness
            String borderCol,                 // border colour
            float borderAlpha,                // border alpha
            String[] vFilters,                // flip and rotate video filters
            String vOut,                      // output path
            int duration                      // video duration

    ) {
        // Two inputs side by side, each vSize/2 by vSize: 600 gives 300x600 tiles at x 0 and x
        // 300. vFilters needs two entries.
        if (vData1 != null) {
            cropX = Math.abs(vData1[0]);
            cropY = Math.abs(vData1[1]);
            cropSpare = Math.abs(vData1[2]);
            cropWidth = Math.abs(vData1[3]);
            cropHeight = Math.abs(vData1[4]);
            scaleFilter1 = " ,scale=" + (vSize / 2) + "x" + (vSize);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (vSize / 2) + "x" + (vSize);
        }
        // vData2 feeds the right half, which has the same vSize/2 by vSize target as the left.
        if (vData2 != null) {
            cropX = Math.abs(vData2[0]);
            cropY = Math.abs(vData2[1]);
            cropSpare = Math.abs(vData2[2]);
            cropWidth = Math.abs(vData2[3]);
            cropHeight = Math.abs(vData2[4]);
            scaleFilter2 = " ,scale=" + (vSize / 2) + "x" + (vSize);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (vSize / 2) + "x" + (vSize);
        }
        // The right box starts at x=-border and is (vSize+(border*2))/2 wide, 306 for 600 and 6,
        // so the centre seam carries a single border drawn by the left tile.
        String lCommand[] = {
                "-y",
                "-i", vPath1,
                "-i", vPath2,
                "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size=" + vSize + "x" + vSize + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS," + vFilters[0] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=0" + ":width=" + (vSize / 2) + ":height=" + (vSize) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [left];" +
                        "[1:v] setpts=PTS-STARTPTS," + vFilters[1] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 2)) / 2 + ":height=" + (vSize) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [right];" +
                        "[base][left] overlay [tmp1];" +
                        "[tmp1][right] overlay=x=" + vSize / 2,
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
                vOut
        };
        return lCommand;
    }

    /**
     * Command for the HORIZONTAL GRID MODE
     */
    public static String[] layout18Command(int vSize,                        // frame size
                                            String vPath1,                    // video path
                                            String vPath2,                    // video path
                                            String vPath3,                    // video path
                                            String vPath4,                    // video path
                                            float[] vData1,                   // coordinates of crop rect
                                            float[] vData2,                   // coordinates of crop rect
                                            float[] vData3,                   // coordinates of crop rect
                                            float[] vData4,                   // coordinates of crop rect
                                            int border,                       // border thickness
                                            String borderCol,                 // border colour
                                            float borderAlpha,                // border alpha
                                            String[] vFilters,                // flip and rotate video filters
                                            String vOut,                      // output path
                                            int val1, int val2, int val3, int val4,
                                            int duration                      // video duration
    ) {
        // Top row: two vSize/2 by vSize/3 tiles. Below them are two full-width vSize by vSize/3
        // strips at y vSize/3 and (vSize/3)*2. With 600: 300x200 at (0,0) and (300,0), then
        // 600x200 at y 200 and 400.
        if (vData1 != null) {
            cropX = Math.abs(vData1[0]);
            cropY = Math.abs(vData1[1]);
            cropSpare = Math.abs(vData1[2]);
            cropWidth = Math.abs(vData1[3]);
            cropHeight = Math.abs(vData1[4]);
            scaleFilter1 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        if (vData2 != null) {
            cropX = Math.abs(vData2[0]);
            cropY = Math.abs(vData2[1]);
            cropSpare = Math.abs(vData2[2]);
            cropWidth = Math.abs(vData2[3]);
            cropHeight = Math.abs(vData2[4]);
            scaleFilter2 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        // vData3 and vData4 feed the two full-width strips, both scaled to vSize by vSize/3.
        if (vData3 != null) {
            cropX = Math.abs(vData3[0]);
            cropY = Math.abs(vData3[1]);
            cropSpare = Math.abs(vData3[2]);
            cropWidth = Math.abs(vData3[3]);
            cropHeight = Math.abs(vData3[4]);
            scaleFilter3 = " ,scale=" + (vSize) + "x" + (vSize / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (vSize) + "x" + (vSize / 3);
        }
        if (vData4 != null) {
            cropX = Math.abs(vData4[0]);
            cropY = Math.abs(vData4[1]);
            cropSpare = Math.abs(vData4[2]);
            cropWidth = Math.abs(vData4[3]);
            cropHeight = Math.abs(vData4[4]);
            scaleFilter4 = " ,scale=" + (vSize) + "x" + (vSize / 3);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + (vSize) + "x" + (vSize / 3);
        }
        // The second box shifts left to x=-border with width (vSize+(border*2))/2, 306 for 600 and
        // 6. Both strips' boxes start at y=-border with height (vSize+(border*3))/3, 206. The
        // labels lowerleft and lowerright name the two strips.
        String lCommand[] = {
                "-y",
                "-i", vPath1,
                "-i", vPath2,
                "-i", vPath3,
                "-i", vPath4,
                "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size=" + vSize + "x" + vSize + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS," + vFilters[0] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=0" + ":width=" + (vSize / 2) + ":height=" + (vSize / 3) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [upperleft];" +
                        "[1:v] setpts=PTS-STARTPTS," + vFilters[1] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 2)) / 2 + ":height=" + (vSize / 3) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + "[upperright];" +
                        "[2:v] setpts=PTS-STARTPTS," + vFilters[2] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize) + ":height=" + (vSize + (border * 3)) / 3 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerleft];" +
                        "[3:v] setpts=PTS-STARTPTS," + vFilters[3] + cropFilter4 + scaleFilter4 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize) + ":height=" + (vSize + (border * 3)) / 3 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + "[lowerright];" +
                        "[base][upperleft] overlay [tmp1];" +
                        "[tmp1][upperright] overlay=x=" + vSize / 2 + " [tmp2];" +
                        "[tmp2][lowerleft] overlay=y=" + vSize / 3 + " [tmp3];" +
                        "[tmp3][lowerright] overlay=y=" + (vSize / 3) * 2,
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
                vOut
        };
        return lCommand;
    }

    /**
     * GRID ALT MODE
     */
    public static String[] layout19Command(int vSize,                        // frame size
                                               String vPath1,                    // video path
                                               String vPath2,                    // video path
                                               String vPath3,                    // video path
                                               String vPath4,                    // video path
                                               float[] vData1,                   // coordinates of crop rect
                                               float[] vData2,                   // coordinates of crop rect
                                               float[] vData3,                   // coordinates of crop rect
                                               float[] vData4,                   // coordinates of crop rect
                                               int border,                       // border thickness
                                               String borderCol,                 // border colour
                                               float borderAlpha,                // border alpha
                                               String[] vFilters,                // flip and rotate video filters
                                               String vOut,                      // output path
                                               int val1, int val2, int val3, int val4,
                                               int duration                      // video duration

    ) {
        // The left column holds three vSize/2 by vSize/3 tiles at y 0, vSize/3 and vSize*2/3; the
        // right half is one vSize/2 by vSize column at x vSize/2. With 600: three 300x200 tiles
        // and a 300x600 column.
        if (vData1 != null) {
            cropX = Math.abs(vData1[0]);
            cropY = Math.abs(vData1[1]);
            cropSpare = Math.abs(vData1[2]);
            cropWidth = Math.abs(vData1[3]);
            cropHeight = Math.abs(vData1[4]);
            scaleFilter1 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        if (vData2 != null) {
            cropX = Math.abs(vData2[0]);
            cropY = Math.abs(vData2[1]);
            cropSpare = Math.abs(vData2[2]);
            cropWidth = Math.abs(vData2[3]);
            cropHeight = Math.abs(vData2[4]);
            scaleFilter2 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        if (vData3 != null) {
            cropX = Math.abs(vData3[0]);
            cropY = Math.abs(vData3[1]);
            cropSpare = Math.abs(vData3[2]);
            cropWidth = Math.abs(vData3[3]);
            cropHeight = Math.abs(vData3[4]);
            scaleFilter3 = " ,scale=" + (vSize / 2) + "x" + (vSize / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (vSize / 2) + "x" + (vSize / 3);
        }
        // vData4 feeds the right column, the only input scaled to the full vSize height.
        if (vData4 != null) {
            cropX = Math.abs(vData4[0]);
            cropY = Math.abs(vData4[1]);
            cropSpare = Math.abs(vData4[2]);
            cropWidth = Math.abs(vData4[3]);
            cropHeight = Math.abs(vData4[4]);
            scaleFilter4 = " ,scale=" + (vSize / 2) + "x" + (vSize);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + (vSize / 2) + "x" + (vSize);
        }
        // The labels upperright and lowerleft name the second and third left tiles, whose boxes
        // start at y=-border with height 206 for 600 and 6. The right column's box starts at
        // x=-border and is 306 wide.
        String lCommand[] = {
                "-y",
                "-i", vPath1,
                "-i", vPath2,
                "-i", vPath3,
                "-i", vPath4,
                "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size=" + vSize + "x" + vSize + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS," + vFilters[0] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=0" + ":width=" + (vSize / 2) + ":height=" + (vSize / 3) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [upperleft];" +
                        "[1:v] setpts=PTS-STARTPTS," + vFilters[1] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize / 2) + ":height=" + (vSize + (border * 3)) / 3 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + "[upperright];" +
                        "[2:v] setpts=PTS-STARTPTS," + vFilters[2] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize / 2) + ":height=" + (vSize + (border * 3)) / 3 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerleft];" +
                        "[3:v] setpts=PTS-STARTPTS," + vFilters[3] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 2)) / 2 + ":height=" + (vSize) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerright];" +
                        "[base][upperleft] overlay [tmp1];" +
                        "[tmp1][upperright] overlay=y=" + vSize / 3 + " [tmp2];" +
                        "[tmp2][lowerleft] overlay=y=" + vSize * 2 / 3 + " [tmp3];" +
                        "[tmp3][lowerright] overlay=x=" + vSize / 2,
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
                vOut
        };
        return lCommand;
    }

    /**
     * GRID VARIANT MODE
     */
    public static String[] layout20Command(int vSize,                        // frame size
                                                   String vPath1,                    // video path
                                                   String vPath2,                    // video path
                                                   String vPath3,                    // video path
                                                   String vPath4,                    // video path
                                                   float[] vData1,                   // coordinates of crop rect
                                                   float[] vData2,                   // coordinates of crop rect
                                                   float[] vData3,                   // coordinates of crop rect
                                                   float[] vData4,                   // coordinates of crop rect
                                                   int border,                       // border thickness
                                                   String borderCol,                 // border colour
                                                   float borderAlpha,                // border alpha
                                                   String[] vFilters,                // flip and rotate video filters
                                                   String vOut,                      // output path
                                                   int val1, int val2, int val3, int val4,
                                                   int duration                      // video duration

    ) {
        // A top row of three vSize/3 by vSize/2 tiles at x 0, vSize/3 and vSize*2/3, with a
        // full-width vSize by vSize/2 strip below. With 600: 200x300 tiles and a 600x300 strip at
        // y 300.
        if (vData1 != null) {
            cropX = Math.abs(vData1[0]);
            cropY = Math.abs(vData1[1]);
            cropSpare = Math.abs(vData1[2]);
            cropWidth = Math.abs(vData1[3]);
            cropHeight = Math.abs(vData1[4]);
            scaleFilter1 = " ,scale=" + (vSize / 3) + "x" + (vSize / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (vSize / 3) + "x" + (vSize / 2);
        }
        if (vData2 != null) {
            cropX = Math.abs(vData2[0]);
            cropY = Math.abs(vData2[1]);
            cropSpare = Math.abs(vData2[2]);
            cropWidth = Math.abs(vData2[3]);
            cropHeight = Math.abs(vData2[4]);
            scaleFilter2 = " ,scale=" + (vSize / 3) + "x" + (vSize / 2);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (vSize / 3) + "x" + (vSize / 2);
        }
        if (vData3 != null) {
            cropX = Math.abs(vData3[0]);
            cropY = Math.abs(vData3[1]);
            cropSpare = Math.abs(vData3[2]);
            cropWidth = Math.abs(vData3[3]);
            cropHeight = Math.abs(vData3[4]);
            scaleFilter3 = " ,scale=" + (vSize / 3) + "x" + (vSize / 2);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (vSize / 3) + "x" + (vSize / 2);
        }
        // vData4 feeds the bottom strip, scaled to vSize by vSize/2.
        if (vData4 != null) {
            cropX = Math.abs(vData4[0]);
            cropY = Math.abs(vData4[1]);
            cropSpare = Math.abs(vData4[2]);
            cropWidth = Math.abs(vData4[3]);
            cropHeight = Math.abs(vData4[4]);
            scaleFilter4 = " ,scale=" + (vSize) + "x" + (vSize / 2);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + (vSize) + "x" + (vSize / 2);
        }
        // The second and third boxes shift left with width (vSize+(border*3))/3, 206 for 600 and
        // 6. The strip's box shifts up with height (vSize+(border*2))/2, 306.
        String lCommand[] = {
                "-y",
                "-i", vPath1,
                "-i", vPath2,
                "-i", vPath3,
                "-i", vPath4,
                "-t", "" + duration,
                "-filter_complex",
                "nullsrc=size=" + vSize + "x" + vSize + " [base];" +
                        "[0:v] setpts=PTS-STARTPTS," + vFilters[0] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=0" + ":width=" + (vSize / 3) + ":height=" + (vSize / 2) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [upperleft];" +
                        "[1:v] setpts=PTS-STARTPTS," + vFilters[1] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 3)) / 3 + ":height=" + (vSize / 2) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + "[upperright];" +
                        "[2:v] setpts=PTS-STARTPTS," + vFilters[2] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + -border + ":y=0:width=" + (vSize + (border * 3)) / 3 + ":height=" + (vSize / 2) + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerleft];" +
                        "[3:v] setpts=PTS-STARTPTS," + vFilters[3] + cropFilter4 + scaleFilter4 + ",drawbox=x=0:y=" + -border + ":width=" + (vSize) + ":height=" + (vSize + (border * 2)) / 2 + ":thickness=" + border + ":color=" + borderCol + "@" + borderAlpha + " [lowerright];" +
                        "[base][upperleft] overlay[tmp1];" +
                        "[tmp1][upperright] overlay=x=" + vSize / 3 + " [tmp2];" +
                        "[tmp2][lowerleft] overlay=x=" + vSize * 2 / 3 + " [tmp3];" +
                        "[tmp3][lowerright] overlay=y=" + vSize / 2,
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
                vOut
        };
        return lCommand;
    }


	// Builds the ffmpeg arguments that lay four videos out in one square frame, each with a drawn border.
	public static String[] layout21Command(int videoLength, String filepath1,
			String filepath2, String filepath3, String filepath4,
			float[] crop1, float[] crop2, float[] crop3, float[] crop4,
			int borderThickness, String borderColor, float transparency,
			 String[] flip1, String output,int flip2,int flip3,int flip4,int flip5, int duration) {

		// videoLength is the side of the square canvas in pixels, and duration gives -t. The
		// layout is two full-width videoLength by videoLength/3 strips at y 0 and videoLength/3,
		// then two videoLength/2 by videoLength/3 tiles at (0, 2*videoLength/3) and
		// (videoLength/2, 2*videoLength/3). flip1 holds the filter text for each input.
		String[] commandA = null;

		// crop1 feeds the top strip, scaled to videoLength by videoLength/3.
		if (crop1 != null) {

            cropX = Math.abs(crop1[0]);
            cropY= Math.abs(crop1[1]);
            cropSpare= Math.abs(crop1[2]);
            cropWidth= Math.abs(crop1[3]);
            cropHeight= Math.abs(crop1[4]);

         scaleFilter1  = " ,scale=" + videoLength + "x" + (videoLength / 3);
        cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter1 =" ";
		scaleFilter1 = " scale=" + videoLength + "x" + (videoLength / 3);
		}

		// crop2 feeds the second strip, labelled upperright in the graph.
		if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY= Math.abs(crop2[1]);
            cropSpare= Math.abs(crop2[2]);
            cropWidth= Math.abs(crop2[3]);
            cropHeight= Math.abs(crop2[4]);

            scaleFilter2 = " ,scale=" + videoLength + "x" + (videoLength / 3);
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter2 = " ";
			 scaleFilter2 = " scale=" + videoLength + "x" + (videoLength / 3);
		}

		// crop3 and crop4 feed the bottom pair, both scaled to videoLength/2 by videoLength/3.
		if (crop3 != null) {
             cropX = Math.abs(crop3[0]);
            cropY= Math.abs(crop3[1]);
            cropSpare= Math.abs(crop3[2]);
            cropWidth= Math.abs(crop3[3]);
            cropHeight= Math.abs(crop3[4]);

            scaleFilter3 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
			 cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter3 = " ";
			scaleFilter3 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY= Math.abs(crop4[1]);
            cropSpare= Math.abs(crop4[2]);
            cropWidth= Math.abs(crop4[3]);
            cropHeight= Math.abs(crop4[4]);

            scaleFilter4 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter4 = " ";
			 scaleFilter4 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		// The overlays put the second strip at y=videoLength/3 and the bottom tiles at
		// y=(2*videoLength)/3: 200 and 400 for 600, with the last tile at x=300. The last box
		// starts at (-b,-b) and is 306x206 for thickness 6.
		commandA = new String[] {
				"-y",
				"-i",
				filepath1,
				"-i",
				filepath2,
				"-i",
				filepath3,
				"-i",
				filepath4,
				"-t",
				""+duration,
				"-filter_complex",
                "nullsrc=size=" + videoLength + "x"
                        + videoLength + " [base];" +

                        "[0:v] setpts=PTS-STARTPTS," + flip1[0] +cropFilter1+scaleFilter1
                        + ",drawbox=x=0:y=0:width=" + videoLength + ":height="
                        + (videoLength / 3) + ":thickness=" + borderThickness + ":color=" + borderColor + "@"
                        + transparency + " [upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," + flip1[1] + cropFilter2 + scaleFilter2
                        + ",drawbox=x=0:y=" + (-borderThickness)
                        + ":width=" + videoLength + ":height=" + ((borderThickness * 3) + videoLength) / 3 + ":thickness="
                        + borderThickness + ":color=" + borderColor + "@" + transparency + "[upperright];" +

                        "[2:v] setpts=PTS-STARTPTS," + flip1[2] + cropFilter3+scaleFilter3
                        + ",drawbox=x=0"
                        + ":y=" + (-borderThickness) + ":width=" + (videoLength / 2) + ":height="
                        + ((videoLength + (borderThickness * 3)) / 3) + ":thickness=" + borderThickness + ":color="
                        + borderColor + "@" + transparency + " [lowerleft];" +

                        "[3:v] setpts=PTS-STARTPTS," + flip1[3] + cropFilter4+scaleFilter4
                        + ",drawbox=x=" + (-borderThickness)
                        + ":y=" + (-borderThickness) + ":width=" + ((borderThickness * 2) + videoLength) / 2
                        + ":height=" + ((borderThickness * 3) + videoLength) / 3 + ":thickness=" + borderThickness
                        + ":color=" + borderColor + "@" + transparency + " [lowerright];" +

                        "[base][upperleft] overlay [tmp1];" + "[tmp1][upperright] overlay=y="
                        + (videoLength / 3) + " [tmp2];" + "[tmp2][lowerleft] overlay=y="
                        + ((2 * videoLength) / 3) + " [tmp3];" + "[tmp3][lowerright] overlay=x="
                        + (videoLength / 2) + ":y=" + ((2 * videoLength) / 3),
				"-ar", "44100",
				"-ac", "2",
				"-ab", "128k",
				"-strict", "-2",
				"-vb", "20M",
				output};

		return commandA;
	}

	public static String[] layout22Command(int videoLength, String filepath1,
			String filepath2, String filepath3, String filepath4,
			float[] crop1, float[] crop2, float[] crop3, float[] crop4,
			int borderThickness, String borderColor, float transparency,
			 String[] flip1, String output,int flip2,int flip3,int flip4,int flip5, int duration) {
		// videoLength/3-wide columns: a full-height left column, a middle column split into two
		// videoLength/3 by videoLength/2 tiles, and a full-height right column. With 600: 200x600
		// at (0,0), 200x300 at (200,0), 200x300 at (200,300), 200x600 at (400,0).
		String[] commandB = null;

		if (crop1 != null) {

            cropX = Math.abs(crop1[0]);
            cropY= Math.abs(crop1[1]);
            cropSpare= Math.abs(crop1[2]);
            cropWidth= Math.abs(crop1[3]);
            cropHeight= Math.abs(crop1[4]);

            scaleFilter1 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength);
             cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength);
		}

		// crop2 and crop3 feed the two halves of the middle column.
		if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY= Math.abs(crop2[1]);
            cropSpare= Math.abs(crop2[2]);
            cropWidth= Math.abs(crop2[3]);
            cropHeight= Math.abs(crop2[4]);

            scaleFilter2 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter2 = " ";

            scaleFilter2 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
		}

		if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY= Math.abs(crop3[1]);
            cropSpare= Math.abs(crop3[2]);
            cropWidth= Math.abs(crop3[3]);
            cropHeight= Math.abs(crop3[4]);

             scaleFilter3 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter3 = " ";
             scaleFilter3 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
		}

		// crop4 feeds the right column, scaled to videoLength/3 by the full videoLength.
		if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY= Math.abs(crop4[1]);
            cropSpare= Math.abs(crop4[2]);
            cropWidth= Math.abs(crop4[3]);
            cropHeight= Math.abs(crop4[4]);

            scaleFilter4= " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength);
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter4 = " ";
			scaleFilter4 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength);
		}

		// The middle-bottom box starts at (-b,-b) and is ((b*3)+videoLength)/3 by
		// ((b*2)+videoLength)/2, 206x306 for 600 and 6. The middle-top and right boxes shift only
		// left. The right column goes last at x=(2*videoLength)/3.
		commandB = new String[] {
				"-y",
				"-i",
				filepath1,
				"-i",
				filepath2,
				"-i",
				filepath3,
				"-i",
				filepath4,
				"-t",
				""+duration,
				"-filter_complex",
				"nullsrc=size="
						+ videoLength
						+ "x"
						+ videoLength
						+ " [base];"

						+ "[0:v] setpts=PTS-STARTPTS,"+ flip1[0] +cropFilter1+scaleFilter1
						+ ",drawbox=x=0:y=0:width=" + (videoLength / 3)
						+ ":height=" + videoLength + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + " [upperleft];"

						+ "[1:v] setpts=PTS-STARTPTS," + flip1[1] + cropFilter2 + scaleFilter2
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=0:width="
						+ ((borderThickness * 3) + videoLength) / 3
						+ ":height=" + (videoLength / 2) + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + "[upperright];"

						+ "[2:v] setpts=PTS-STARTPTS," + flip1[2] + cropFilter3+scaleFilter3
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=" + (-borderThickness)
						+ ":width=" + ((borderThickness * 3) + videoLength)
						/ 3 + ":height=" + ((borderThickness * 2) + videoLength)
						/ 2 + ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + " [lowerleft];"

						+ "[3:v] setpts=PTS-STARTPTS," + flip1[3] + cropFilter4+scaleFilter4
						+ ",drawbox=x=" + (-borderThickness) + ":y=0:width="
						+ ((borderThickness * 3) + videoLength) / 3
						+ ":height=" + videoLength + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + " [lowerright];"

						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x=" + (videoLength / 3)
						+ " [tmp2];" + "[tmp2][lowerleft] overlay=x="
						+ (videoLength / 3) + ":y=" + (videoLength / 2)
						+ " [tmp3];" + "[tmp3][lowerright] overlay=x="
						+ ((2 * videoLength) / 3),
				"-ar", "44100",
				"-ac", "2",
				"-ab", "128k",
				"-strict", "-2",
				"-vb", "20M",
				output
		};

		return commandB;
	}

	public static String[] layout23Command(int videoLength, String filepath1,
			String filepath2, String filepath3, String filepath4,
			float[] crop1, float[] crop2, float[] crop3, float[] crop4,
			int borderThickness, String borderColor, float transparency,
			String[] flip1, String output,int flip2,int flip3,int flip4,int flip5,
			int duration) {
		// A full-height videoLength/2 column on the left and three videoLength/2 by videoLength/3
		// tiles stacked on the right at y 0, videoLength/3 and (2*videoLength)/3. With 600:
		// 300x600 plus three 300x200 tiles at x 300.
		String[] commandC = null;

		if (crop1 != null) {

            cropX = Math.abs(crop1[0]);
            cropY= Math.abs(crop1[1]);
            cropSpare= Math.abs(crop1[2]);
            cropWidth= Math.abs(crop1[3]);
            cropHeight= Math.abs(crop1[4]);

             scaleFilter1 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength);
             cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter1 = " ";
            scaleFilter1 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength);
		}

		// crop2 to crop4 feed the right-hand tiles, all scaled to videoLength/2 by videoLength/3.
		if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY= Math.abs(crop2[1]);
            cropSpare= Math.abs(crop2[2]);
            cropWidth= Math.abs(crop2[3]);
            cropHeight= Math.abs(crop2[4]);

             scaleFilter2 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY= Math.abs(crop3[1]);
            cropSpare= Math.abs(crop3[2]);
            cropWidth= Math.abs(crop3[3]);
            cropHeight= Math.abs(crop3[4]);

             scaleFilter3 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
             cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter3 = " ";
             scaleFilter3 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY= Math.abs(crop4[1]);
            cropSpare= Math.abs(crop4[2]);
            cropWidth= Math.abs(crop4[3]);
            cropHeight= Math.abs(crop4[4]);

             scaleFilter4 = " ,scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter4 = " ";
             scaleFilter4 = " scale=" + (videoLength / 2) + "x"
					+ (videoLength / 3);
		}

		// The two lower right boxes start at (-b,-b) and are 306x206 for 600 and 6. The array
		// literal ends with a comma after output; Java ignores it, so output is still the last
		// element.
		commandC = new String[] {
				"-y",
				"-i",
				filepath1,
				"-i",
				filepath2,
				"-i",
				filepath3,
				"-i",
				filepath4,
				"-t",
				""+duration,
				"-filter_complex",
				"nullsrc=size="
						+ videoLength
						+ "x"
						+ videoLength
						+ " [base];"

						+ "[0:v] setpts=PTS-STARTPTS,"+ flip1[0] +cropFilter1+scaleFilter1
						+ ",drawbox=x=0:y=0:width=" + (videoLength / 2)
						+ ":height=" + (videoLength) + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + "[upperleft];"

						+ "[1:v] setpts=PTS-STARTPTS," + flip1[1] + cropFilter2+scaleFilter2
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=0:width="
						+ ((borderThickness * 2) + videoLength) / 2
						+ ":height=" + (videoLength / 3) + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + "[upperright];"

						+ "[2:v] setpts=PTS-STARTPTS," + flip1[2] + cropFilter3 + scaleFilter3
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=" + (-borderThickness)
						+ ":width=" + ((borderThickness * 2) + videoLength)
						/ 2 + ":height=" + ((borderThickness * 3) + videoLength)
						/ 3 + ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + " [lowerleft];"

						+ "[3:v] setpts=PTS-STARTPTS," + flip1[3] +cropFilter4+ scaleFilter4
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=" + (-borderThickness)
						+ ":width=" + ((borderThickness * 2) + videoLength)
						/ 2 + ":height=" + ((borderThickness * 3) + videoLength)
						/ 3 + ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + " [lowerright];"

						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=x="
						+ (videoLength / 2) + " [tmp2];"
						+ "[tmp2][lowerleft] overlay=x=" + (videoLength / 2)
						+ ":y=" + (videoLength / 3) + " [tmp3];"
						+ "[tmp3][lowerright] overlay=x=" + (videoLength / 2)
						+ ":y=" + ((2 * videoLength) / 3),
				"-ar", "44100",
				"-ac", "2",
				"-ab", "128k",
				"-strict",
				"-2",
				"-vb",
				"20M", output, };

		return commandC;
	}

	public static String[] layout24Command(int videoLength, String filepath1,
			String filepath2, String filepath3, String filepath4,
			float[] crop1, float[] crop2, float[] crop3, float[] crop4,
			int borderThickness, String borderColor, float transparency,
			String[] flip1, String output,int flip2,int flip3,int flip4,int flip5,
			int duration) {
		// The left column holds two videoLength/3 by videoLength/2 tiles at y 0 and videoLength/2,
		// followed by two full-height videoLength/3 columns at x videoLength/3 and
		// (2*videoLength)/3. With 600: 200x300 at (0,0) and (0,300), and 200x600 at x 200 and 400.
		String[] commandD = null;
		if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY= Math.abs(crop1[1]);
            cropSpare= Math.abs(crop1[2]);
            cropWidth= Math.abs(crop1[3]);
            cropHeight= Math.abs(crop1[4]);

             scaleFilter1 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
		}

		// crop2 feeds the lower-left tile, overlaid at y=videoLength/2.
		if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY= Math.abs(crop2[1]);
            cropSpare= Math.abs(crop2[2]);
            cropWidth= Math.abs(crop2[3]);
            cropHeight= Math.abs(crop2[4]);
             scaleFilter2 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
            cropFilter2 = " ";
             scaleFilter2 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength / 2);
		}

		// crop3 and crop4 feed the two full-height columns.
		if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY= Math.abs(crop3[1]);
            cropSpare= Math.abs(crop3[2]);
            cropWidth= Math.abs(crop3[3]);
            cropHeight= Math.abs(crop3[4]);
             scaleFilter3 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength);
             cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		} else {
             cropFilter3 = " ";
            scaleFilter3 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength);
		}

		if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY= Math.abs(crop4[1]);
            cropSpare= Math.abs(crop4[2]);
            cropWidth= Math.abs(crop4[3]);
            cropHeight= Math.abs(crop4[4]);
             scaleFilter4 = " ,scale=" + (videoLength / 3) + "x"
					+ (videoLength);
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);

		} else {
            cropFilter4 = " ";
             scaleFilter4 = " scale=" + (videoLength / 3) + "x"
					+ (videoLength);
		}

		// The lower-left box starts at y=-b with height (videoLength+(b*2))/2, 306 for 600 and 6.
		// The column boxes start at x=-b with width ((b*3)+videoLength)/3, 206. The array again
		// ends with a comma that Java ignores.
		commandD = new String[] {
				"-y",
				"-i",
				filepath1,
				"-i",
				filepath2,
				"-i",
				filepath3,
				"-i",
				filepath4,
				"-t",
				""+duration,
				"-filter_complex",
				"nullsrc=size="
						+ videoLength
						+ "x"
						+ videoLength
						+ " [base];"

						+ "[0:v] setpts=PTS-STARTPTS,"+ flip1[0] +cropFilter1+scaleFilter1
						+ ",drawbox=x=0:y=0:width="
						+ (videoLength / 3) + ":height=" + (videoLength / 2)
						+ ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + " [upperleft];"

						+ "[1:v] setpts=PTS-STARTPTS," +  flip1[1] + cropFilter2 +scaleFilter2
						+ ",drawbox=x=0:y="
						+ (-borderThickness) + ":width=" + (videoLength / 3)
						+ ":height=" + ((videoLength + (borderThickness * 2)) / 2)
						+ ":thickness=" + borderThickness + ":color="
						+ borderColor + "@" + transparency + "[upperright];"

						+ "[2:v] setpts=PTS-STARTPTS," + flip1[2] + cropFilter3 +scaleFilter3
						+ ",drawbox=x=" + (-borderThickness)
						+ ":y=0:width=" + ((borderThickness * 3) + videoLength)
						/ 3 + ":height=" + videoLength + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + " [lowerleft];"

						+ "[3:v] setpts=PTS-STARTPTS," + flip1[3] +cropFilter4+scaleFilter4
						+ ",drawbox=x="
						+ (-borderThickness) + ":y=0:width="
						+ ((borderThickness * 3) + videoLength) / 3
						+ ":height=" + videoLength + ":thickness="
						+ borderThickness + ":color=" + borderColor + "@"
						+ transparency + " [lowerright];"

						+ "[base][upperleft] overlay [tmp1];"
						+ "[tmp1][upperright] overlay=y=" + (videoLength / 2)
						+ " [tmp2];" + "[tmp2][lowerleft] overlay=x="
						+ (videoLength / 3) + " [tmp3];"
						+ "[tmp3][lowerright] overlay=x=" + ((2 * videoLength) / 3),
				"-ar", "44100",
				"-ac", "2",
				"-ab", "128k",
				"-strict", "-2",
				"-vb", "20M", output, };

		return commandD;
	}


    // Two full-height thirds on the left, the right third split into a top and a bottom half.
    public static String[] layout25Command(int videoWidth, String filename1, String filename2, String filename3,
                                            String filename4, float[] cropDimenssions1, float[] cropDimenssions2, float[] cropDimenssions3, float[] cropDimenssions4, int borderSize, String borderColor
            , float borderOpacity, String[] filters, String outputFilename,
                                            int start1, int start2, int start3, int start4, int Duration) {
        // cropDimenssions1 feeds the first full-height third. Its target, ((videoWidth)/3) by
        // videoWidth, is 240x720 for 720.
        if(cropDimenssions1!=null)
        {
            cropX = Math.abs(cropDimenssions1[0]);
            cropY = Math.abs(cropDimenssions1[1]);
            cropSpare = Math.abs(cropDimenssions1[2]);
            cropWidth = Math.abs(cropDimenssions1[3]);
            cropHeight = Math.abs(cropDimenssions1[4]);
            scaleFilter1 = " ,scale=" + ((videoWidth)/3) + "x" + videoWidth;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1=" scale=" + ((videoWidth)/3) + "x" + videoWidth;
        }

         // cropDimenssions2 feeds the second full-height third at x=videoWidth/3.
         if(cropDimenssions2!=null)
         {
             cropX = Math.abs(cropDimenssions2[0]);
             cropY = Math.abs(cropDimenssions2[1]);
             cropSpare = Math.abs(cropDimenssions2[2]);
             cropWidth = Math.abs(cropDimenssions2[3]);
             cropHeight= Math.abs(cropDimenssions2[4]);
             scaleFilter2 = " ,scale=" + ((videoWidth)/3) + "x" + videoWidth;
             cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
             cropFilter2 = " ";
             scaleFilter2=" scale=" + ((videoWidth)/3) + "x" + videoWidth;
        }
        // Inputs 3 and 4 scale to videoWidth/3 by videoWidth/2, the top and bottom halves of the
        // right third.
        if(cropDimenssions3!=null)
        {
            cropX = Math.abs(cropDimenssions3[0]);
            cropY = Math.abs(cropDimenssions3[1]);
            cropSpare = Math.abs(cropDimenssions3[2]);
            cropWidth = Math.abs(cropDimenssions3[3]);
            cropHeight= Math.abs(cropDimenssions3[4]);
            scaleFilter3 = " ,scale=" + ((videoWidth)/3) + "x" + videoWidth/2;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3=" scale=" + ((videoWidth)/3) + "x" + videoWidth/2;
        }

         if(cropDimenssions4!=null)
         {
             cropX = Math.abs(cropDimenssions4[0]);
             cropY = Math.abs(cropDimenssions4[1]);
             cropSpare = Math.abs(cropDimenssions4[2]);
             cropWidth = Math.abs(cropDimenssions4[3]);
             cropHeight= Math.abs(cropDimenssions4[4]);
             scaleFilter4 = " ,scale=" + ((videoWidth)/3) + "x" + videoWidth/2;
             cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
         } else {
            cropFilter4 = " ";

            scaleFilter4=" scale=" + ((videoWidth)/3) + "x" + videoWidth/2;
         }



        // Commands.cropFilter1 and cropFilter1 name the same static field, so the qualified form
        // changes nothing. The last tile goes to ((2*videoWidth)/3, videoWidth/2), and its box
        // starts at (-borderSize, -borderSize) with size ((videoWidth+borderSize*3)/3) by
        // ((videoWidth+borderSize*2)/2): 246x366 for 720 and 6.
        String[] commandArray = new String[]{"-y"
                , "-i", filename1
               , "-i", filename2
                , "-i", filename3
                , "-i", filename4
                , "-t", "" + Duration
                , "-filter_complex"
                , "nullsrc=size=" + videoWidth+ "x"+videoWidth + " " +
                "[base];[0:v] setpts=PTS-STARTPTS," + filters[0] + Commands.cropFilter1 + Commands.scaleFilter1 + ",drawbox=x=0:y=0" +
                ":width=" + videoWidth / 3 + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [upperleft];[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*3)/3) + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + "[upperright];[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*3)/3) + ":height=" + videoWidth/2 + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [lowerleft];[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) +
                ":width=" + ((videoWidth+borderSize*3)/3) + ":height=" + ((videoWidth+borderSize*2)/2) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity + " " +
                "[lowerright];[base][upperleft] " +
                "overlay [tmp1];" +
                "[tmp1][upperright] overlay=x=" + videoWidth / 3 + " [tmp2];" +
                "[tmp2][lowerleft] overlay=x=" + (2 * videoWidth)/3 + " [tmp3];" +
                "[tmp3][lowerright] overlay=x=" + (2 * videoWidth)/3 + ":y=" + videoWidth/2
                , "-ar", "44100"
                , "-ac", "2"
                , "-ab", "128k"
                , "-strict", "-2"
                , "-vb", "20M"
                , outputFilename
        };
        return commandArray;
    }

    // Four full-height columns side by side.
    public static String[] layout26Command(int videoWidth, String filename1, String filename2, String filename3,
                                       String filename4, float[] cropDimenssions1, float[] cropDimenssions2, float[] cropDimenssions3, float[] cropDimenssions4, int borderSize, String borderColor
            , float  borderOpacity, String[] filters, String outputFilename,
                                       int start1, int start2, int start3, int start4, int Duration) {
        // Each column is videoWidth/4 wide and the full height, 180x720 for 720.
        if(cropDimenssions1!=null)
        {
            cropX = Math.abs(cropDimenssions1[0]);
            cropY = Math.abs(cropDimenssions1[1]);
            cropSpare = Math.abs(cropDimenssions1[2]);
            cropWidth = Math.abs(cropDimenssions1[3]);
            cropHeight = Math.abs(cropDimenssions1[4]);
            scaleFilter1 = " ,scale=" + ((videoWidth)/4) + "x" + videoWidth;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1=" scale=" + ((videoWidth)/4) + "x" + videoWidth;
        }

        if(cropDimenssions2!=null)
        {
            cropX = Math.abs(cropDimenssions2[0]);
            cropY = Math.abs(cropDimenssions2[1]);
            cropSpare = Math.abs(cropDimenssions2[2]);
            cropWidth = Math.abs(cropDimenssions2[3]);
            cropHeight= Math.abs(cropDimenssions2[4]);
            scaleFilter2 = " ,scale=" + ((videoWidth)/4) + "x" + videoWidth;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2=" scale=" + ((videoWidth)/4) + "x" + videoWidth;
        }
        if(cropDimenssions3!=null)
        {
            cropX = Math.abs(cropDimenssions3[0]);
            cropY = Math.abs(cropDimenssions3[1]);
            cropSpare = Math.abs(cropDimenssions3[2]);
            cropWidth = Math.abs(cropDimenssions3[3]);
            cropHeight= Math.abs(cropDimenssions3[4]);
            scaleFilter3 = " ,scale=" + ((videoWidth)/4) + "x" + videoWidth;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3=" scale=" + ((videoWidth)/4) + "x" + videoWidth;
        }

        if(cropDimenssions4!=null)
        {
            cropX = Math.abs(cropDimenssions4[0]);
            cropY = Math.abs(cropDimenssions4[1]);
            cropSpare = Math.abs(cropDimenssions4[2]);
            cropWidth = Math.abs(cropDimenssions4[3]);
            cropHeight= Math.abs(cropDimenssions4[4]);
            scaleFilter4 = " ,scale=" + ((videoWidth)/4) + "x" + videoWidth;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4=" scale=" + ((videoWidth)/4) + "x" + videoWidth;
        }



        // Columns two to four shift their boxes left by borderSize with width
        // (videoWidth+borderSize*4)/4, 186 for 720 and 6. They are overlaid at x videoWidth/4,
        // (2*videoWidth)/4 and (3*videoWidth)/4: 180, 360 and 540.
        String[] commandArray = new String[]{"-y"
                , "-i", filename1
                , "-i", filename2
                , "-i", filename3
                , "-i", filename4
                , "-t", "" + Duration
                , "-filter_complex"
                , "nullsrc=size=" + videoWidth+ "x"+videoWidth + " " +
                "[base];[0:v] setpts=PTS-STARTPTS," + filters[0] + Commands.cropFilter1 + Commands.scaleFilter1 + ",drawbox=x=0:y=0" +
                ":width=" + videoWidth / 4 + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [upperleft];[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*4)/4) + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + "[upperright];[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*4)/4) + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [lowerleft];[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" + (-borderSize) + ":y=0" +
                ":width=" + ((videoWidth+borderSize*4)/4) + ":height=" + videoWidth + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity + " " +
                "[lowerright];[base][upperleft] " +
                "overlay [tmp1];" +
                "[tmp1][upperright] overlay=x=" + videoWidth / 4 + " [tmp2];" +
                "[tmp2][lowerleft] overlay=x=" + (2 * videoWidth)/4 + " [tmp3];" +
                "[tmp3][lowerright] overlay=x=" + (3 * videoWidth)/4
                , "-ar", "44100"
                , "-ac", "2"
                , "-ab", "128k"
                , "-strict", "-2"
                , "-vb", "20M"
                , outputFilename
        };
        return commandArray;
    }

    // Four full-width rows stacked top to bottom.
    public static String[] layout27Command(int videoWidth, String filename1, String filename2, String filename3,
                                                  String filename4, float[] cropDimenssions1, float[] cropDimenssions2, float[] cropDimenssions3, float[] cropDimenssions4, int borderSize, String borderColor
            , float  borderOpacity, String[] filters, String outputFilename,
                                                  int start1, int start2, int start3, int start4, int Duration) {
        // Each input becomes a full-width row videoWidth by videoWidth/4, 720x180 for 720.
        if(cropDimenssions1!=null)
        {
            cropX = Math.abs(cropDimenssions1[0]);
            cropY = Math.abs(cropDimenssions1[1]);
            cropSpare = Math.abs(cropDimenssions1[2]);
            cropWidth = Math.abs(cropDimenssions1[3]);
            cropHeight = Math.abs(cropDimenssions1[4]);
            scaleFilter1 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/4;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1=" scale=" + ((videoWidth)) + "x" + videoWidth/4;
        }

        if(cropDimenssions2!=null)
        {
            cropX = Math.abs(cropDimenssions2[0]);
            cropY = Math.abs(cropDimenssions2[1]);
            cropSpare = Math.abs(cropDimenssions2[2]);
            cropWidth = Math.abs(cropDimenssions2[3]);
            cropHeight= Math.abs(cropDimenssions2[4]);
            scaleFilter2 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/4;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2=" scale=" + ((videoWidth)) + "x" + videoWidth/4;
        }
        if(cropDimenssions3!=null)
        {
            cropX = Math.abs(cropDimenssions3[0]);
            cropY = Math.abs(cropDimenssions3[1]);
            cropSpare = Math.abs(cropDimenssions3[2]);
            cropWidth = Math.abs(cropDimenssions3[3]);
            cropHeight= Math.abs(cropDimenssions3[4]);
            scaleFilter3 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/4;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3=" scale=" + ((videoWidth)) + "x" + videoWidth/4;
        }

        if(cropDimenssions4!=null)
        {
            cropX = Math.abs(cropDimenssions4[0]);
            cropY = Math.abs(cropDimenssions4[1]);
            cropSpare = Math.abs(cropDimenssions4[2]);
            cropWidth = Math.abs(cropDimenssions4[3]);
            cropHeight= Math.abs(cropDimenssions4[4]);
            scaleFilter4 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/4;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4=" scale=" + ((videoWidth)) + "x" + videoWidth/4;
        }



        // Rows two to four shift their boxes up by borderSize with height
        // (videoWidth+borderSize*4)/4, 186 for 720 and 6. They are overlaid at y 180, 360 and 540.
        String[] commandArray = new String[]{"-y"
                , "-i", filename1
                , "-i", filename2
                , "-i", filename3
                , "-i", filename4
                , "-t", "" + Duration
                , "-filter_complex"
                , "nullsrc=size=" + videoWidth+ "x"+videoWidth + " " +
                "[base];[0:v] setpts=PTS-STARTPTS," + filters[0] + Commands.cropFilter1 + Commands.scaleFilter1 + ",drawbox=x=0:y=0" +
                ":width=" + videoWidth+ ":height=" + videoWidth / 4 + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [upperleft];[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=0:y=" + (-borderSize) +
                ":width=" + videoWidth +":height=" + ((videoWidth+borderSize*4)/4) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + "[upperright];[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=0:y=" + (-borderSize) +
                ":width=" + videoWidth +":height=" + ((videoWidth+borderSize*4)/4) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [lowerleft];[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=0:y=" + (-borderSize) +
                ":width=" + videoWidth + ":height=" + ((videoWidth+borderSize*4)/4) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity + " " +
                "[lowerright];[base][upperleft] " +
                "overlay [tmp1];" +
                "[tmp1][upperright] overlay=y=" + videoWidth / 4 + " [tmp2];" +
                "[tmp2][lowerleft] overlay=y=" + (2 * videoWidth)/4 + " [tmp3];" +
                "[tmp3][lowerright] overlay=y=" + (3 * videoWidth)/4
                , "-ar", "44100"
                , "-ac", "2"
                , "-ab", "128k"
                , "-strict", "-2"
                , "-vb", "20M"
                , outputFilename
        };
        return commandArray;
    }

    // One full-width top half, the bottom half split into three columns.
    public static String[] layout28Command(int videoWidth, String filename1, String filename2, String filename3,
                                                   String filename4, float[] cropDimenssions1, float[] cropDimenssions2, float[] cropDimenssions3, float[] cropDimenssions4, int borderSize, String borderColor
            , float  borderOpacity, String[] filters, String outputFilename,
                                                   int start1, int start2, int start3, int start4, int Duration) {
        // cropDimenssions1 feeds the top half, scaled to videoWidth by videoWidth/2, 720x360 for
        // 720.
        if(cropDimenssions1!=null)
        {
            cropX = Math.abs(cropDimenssions1[0]);
            cropY = Math.abs(cropDimenssions1[1]);
            cropSpare = Math.abs(cropDimenssions1[2]);
            cropWidth = Math.abs(cropDimenssions1[3]);
            cropHeight = Math.abs(cropDimenssions1[4]);

            scaleFilter1 = " ,scale=" + ((videoWidth)) + "x" + videoWidth/2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1=" scale=" + ((videoWidth)) + "x" + videoWidth/2;
        }

        // Inputs 2 to 4 scale to videoWidth/3 by videoWidth/2, 240x360 at 720, forming the lower
        // row.
        if(cropDimenssions2!=null)
        {
            cropX = Math.abs(cropDimenssions2[0]);
            cropY = Math.abs(cropDimenssions2[1]);
            cropSpare = Math.abs(cropDimenssions2[2]);
            cropWidth = Math.abs(cropDimenssions2[3]);
            cropHeight= Math.abs(cropDimenssions2[4]);
            scaleFilter2 = " ,scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2=" scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
        }
        if(cropDimenssions3!=null)
        {
            cropX = Math.abs(cropDimenssions3[0]);
            cropY = Math.abs(cropDimenssions3[1]);
            cropSpare = Math.abs(cropDimenssions3[2]);
            cropWidth = Math.abs(cropDimenssions3[3]);
            cropHeight= Math.abs(cropDimenssions3[4]);
            scaleFilter3 = " ,scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3=" scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
        }

        if(cropDimenssions4!=null)
        {
            cropX = Math.abs(cropDimenssions4[0]);
            cropY = Math.abs(cropDimenssions4[1]);
            cropSpare = Math.abs(cropDimenssions4[2]);
            cropWidth = Math.abs(cropDimenssions4[3]);
            cropHeight= Math.abs(cropDimenssions4[4]);
            scaleFilter4 = " ,scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2) + ":" + (int) (cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4=" scale=" + (((videoWidth) / 3)) + "x" + videoWidth/2;
        }



        // The lower tiles are overlaid at (0, 360), (240, 360) and (480, 360) for 720. The first
        // of them shifts its box only up, with height ((videoWidth+borderSize*2)/2), 366. The
        // other two also shift left, with width ((videoWidth+borderSize*3)/3), 246.
        String[] commandArray = new String[]{"-y"
                , "-i", filename1
                , "-i", filename2
                , "-i", filename3
                , "-i", filename4
                , "-t", "" + Duration
                , "-filter_complex"
                , "nullsrc=size=" + videoWidth+ "x"+videoWidth + " " +
                "[base];[0:v] setpts=PTS-STARTPTS," + filters[0] + Commands.cropFilter1 + Commands.scaleFilter1 + ",drawbox=x=0:y=0" +
                ":width=" + videoWidth+ ":height=" + videoWidth / 2 + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [upperleft];[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=0:y=" + (-borderSize) +
                ":width=" + (videoWidth/3) +":height=" + ((videoWidth+borderSize*2)/2) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + "[upperright];[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) +
                ":width=" + ((videoWidth+borderSize*3)/3) +":height=" + ((videoWidth+borderSize*2)/2) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity
                + " [lowerleft];[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) +
                ":width=" + ((videoWidth+borderSize*3)/3) + ":height=" + ((videoWidth+borderSize*2)/2) + ":thickness=" + borderSize + ":color=" + borderColor + "@" + borderOpacity + " " +
                "[lowerright];[base][upperleft] " +
                "overlay [tmp1];" +
                "[tmp1][upperright] overlay=y=" + videoWidth / 2 + " [tmp2];" +
                "[tmp2][lowerleft] overlay=x=" + videoWidth/3 + ":" + "y=" + videoWidth/2 + " [tmp3];" +
                "[tmp3][lowerright] overlay=x=" + (2 * videoWidth)/3 + ":y=" + videoWidth/2

                , "-ar", "44100"
                , "-ac", "2"
                , "-ab", "128k"
                , "-strict", "-2"
                , "-vb", "20M"
                , outputFilename
        };
        return commandArray;
    }


    public static String[] layout29Command(int formatValue,
                                                      String streamPath1, String streamPath2, String streamPath3, String streamPath4,
                                                      float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
                                                      int borderThickness, String borderHexColor, float borderOpacity,
                                                      String[] filters, String outputPath,
                                                      int scaleFactor1, int scaleFactor2, int scaleFactor3, int scaleFactor4,
                                                      int totalDuration) {

        // Four inputs. The left column is a formatValue/2 by formatValue/3 tile over a
        // formatValue/2 by formatValue*2/3 tile; the right column is a formatValue/2 by
        // formatValue*2/3 tile over a formatValue/2 by formatValue/3 tile. With 600: 300x200 at
        // (0,0), 300x400 at (0,200), 300x400 at (300,0), 300x200 at (300,400).
        if (cropParams1 != null) {
            cropX=Math.abs(cropParams1[0]);
            cropY=Math.abs(cropParams1[1]);
            cropM=Math.abs(cropParams1[2]);
            cropWidth=Math.abs(cropParams1[3]);
            cropHeight=Math.abs(cropParams1[4]);

            scaleFilter1 = " ,scale="+(formatValue/2) + "x"+(formatValue/3);
            cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(formatValue/2) + "x"+(formatValue/3);
        }
        // cropParams2 feeds the tall lower-left tile, overlaid at y=formatValue/3.
        if (cropParams2 != null) {
            cropX=Math.abs(cropParams2[0]);
            cropY=Math.abs(cropParams2[1]);
            cropM=Math.abs(cropParams2[2]);
            cropWidth=Math.abs(cropParams2[3]);
            cropHeight=Math.abs(cropParams2[4]);

            scaleFilter2 = " ,scale="+(formatValue/2) + "x"+(formatValue*2/3);
            cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(formatValue/2) + "x"+(formatValue*2/3);
        }
        // cropParams3 feeds the tall upper-right tile at x=formatValue/2.
        if (cropParams3 != null) {
            cropX=Math.abs(cropParams3[0]);
            cropY=Math.abs(cropParams3[1]);
            cropM=Math.abs(cropParams3[2]);
            cropWidth=Math.abs(cropParams3[3]);
            cropHeight=Math.abs(cropParams3[4]);

            scaleFilter3 = " ,scale="+(formatValue/2) + "x"+(formatValue*2/3);
            cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(formatValue/2) + "x"+(formatValue*2/3);
        }
        // cropParams4 feeds the short lower-right tile at (formatValue/2, (formatValue*2)/3).
        if (cropParams4 != null) {
            cropX=Math.abs(cropParams4[0]);
            cropY=Math.abs(cropParams4[1]);
            cropM=Math.abs(cropParams4[2]);
            cropWidth=Math.abs(cropParams4[3]);
            cropHeight=Math.abs(cropParams4[4]);

            scaleFilter4 = " ,scale="+(formatValue/2) + "x"+(formatValue/3);
            cropFilter4 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale="+(formatValue/2) + "x"+(formatValue/3);
        }
        // The second box starts at y=-b with height ((formatValue*2)+(3*b))/3, 406 for 600 and 6.
        // The third shifts left with width (formatValue+(2*b))/2, 306. The fourth shifts both ways
        // and is 306x206.
        return new String[]{
                "-y", "-i", streamPath1, "-i", streamPath2, "-i", streamPath3, "-i", streamPath4, "-t", "" + totalDuration,
                "-filter_complex",
                "nullsrc=size="+formatValue+"x"+formatValue
                        + " [base];"
                        + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+(formatValue/2)+":height="+(formatValue/3)+":thickness="+borderThickness+":color=" + borderHexColor + "@" + borderOpacity + " [upperleft];"
                        + "[1:v] setpts=PTS-STARTPTS," +filters[1]+cropFilter2+scaleFilter2+ ",drawbox=x=0:y="+(-borderThickness)+":width="+(formatValue/2)+":height="+((formatValue*2)+(3*borderThickness))/3+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [upperright];"
                        + "[2:v] setpts=PTS-STARTPTS," + filters[2]+cropFilter3+scaleFilter3+ ",drawbox=x="+(-borderThickness)+":y=0:width="+(formatValue+(2*borderThickness))/2+":height="+(formatValue*2/3)+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerleft];"
                        + "[3:v] setpts=PTS-STARTPTS," + filters[3]+cropFilter4+scaleFilter4+ ",drawbox=x="+(-borderThickness)+":y="+(-borderThickness)+":width="+(formatValue+(2*borderThickness))/2+":height="+((formatValue+(3*borderThickness))/3)+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerright];"

                        + "[base][upperleft] overlay [tmp1];"
                        + "[tmp1][upperright] overlay=y=" + (formatValue/3)
                        + " [tmp2];"

                        + "[tmp2][lowerleft] overlay=x=" + (formatValue/2)
                        + " [tmp3];"
                        + "[tmp3][lowerright] overlay=x=" + (formatValue/2) + ":y=" + ((formatValue*2)/3),
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2","-vb","20M", outputPath};
    }

    public static String[] layout3Command(int formatValue,
                                                     String streamPath1, String streamPath2,
                                                     float[] cropParams1, float[] cropParams2,
                                                     int borderThickness, String borderHexColor, float borderOpacity,
                                                     String[] filters, String outputPath,
                                                     int scaleFactor1, int scaleFactor2,
                                                     int totalDuration) {

        // Two full-width formatValue by formatValue/2 strips, one above the other: 600 gives
        // 600x300 at y 0 and y 300.
        if (cropParams1 != null) {
            cropX=Math.abs(cropParams1[0]);
            cropY=Math.abs(cropParams1[1]);
            cropM=Math.abs(cropParams1[2]);
            cropWidth=Math.abs(cropParams1[3]);
            cropHeight=Math.abs(cropParams1[4]);

            scaleFilter1 = " ,scale="+(formatValue) + "x"+((formatValue)/2);
            cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(formatValue) + "x"+((formatValue)/2);
        }
        if (cropParams2 != null) {
            cropX=Math.abs(cropParams2[0]);
            cropY=Math.abs(cropParams2[1]);
            cropM=Math.abs(cropParams2[2]);
            cropWidth=Math.abs(cropParams2[3]);
            cropHeight=Math.abs(cropParams2[4]);

            scaleFilter2 = " ,scale="+(formatValue) + "x"+((formatValue)/2);
            cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter2 = " ";
            // (formatValue/2) and ((formatValue)/2) are the same value; the extra parentheses
            // change nothing.
            scaleFilter2 = " scale="+(formatValue) + "x"+(formatValue/2);
        }


        // The lower strip's box starts at y=-borderThickness with height
        // ((formatValue)+(2*borderThickness))/2, 306 for 600 and 6, so the centre seam shows one
        // border.
        return new String[]{
                "-y", "-i", streamPath1, "-i", streamPath2, "-t", ""+totalDuration,
                "-filter_complex", "nullsrc=size="+formatValue+"x"+formatValue + " [base];"
                        + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+formatValue+":height="+(formatValue/2)+":thickness="+borderThickness+":color=" + borderHexColor + "@" + borderOpacity + " [upperleft];"
                        + "[1:v] setpts=PTS-STARTPTS," + filters[1] +cropFilter2+scaleFilter2+ ",drawbox=x=0:y="+(-borderThickness)+":width="+formatValue+":height="+((formatValue)+(2*borderThickness))/2+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerleft];"
                        + "[base][upperleft] overlay [tmp1];"
                        + "[tmp1][lowerleft] overlay=y=" + (formatValue/2)
                        + "",
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2","-vb","20M", outputPath};

    }

    public static String[] layout30Command(int formatValue,
                                                         String streamPath1, String streamPath2, String streamPath3, String streamPath4,
                                                         float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
                                                         int borderThickness, String borderHexColor, float borderOpacity,
                                                         String[] filters, String outputPath,
                                                         int scaleFactor1, int scaleFactor2, int scaleFactor3, int scaleFactor4,

                                                         int totalDuration) {

        // Same column split as layout29 with the heights swapped. On the left, formatValue/2 by
        // formatValue*2/3 over formatValue/2 by formatValue/3; on the right, formatValue/3 high
        // over formatValue*2/3 high. With 600: 300x400 at (0,0), 300x200 at (0,400), 300x200 at
        // (300,0), 300x400 at (300,200).
        if (cropParams1 != null) {
            cropX=Math.abs(cropParams1[0]);
            cropY=Math.abs(cropParams1[1]);
            cropM=Math.abs(cropParams1[2]);
            cropWidth=Math.abs(cropParams1[3]);
            cropHeight=Math.abs(cropParams1[4]);

            scaleFilter1 = " ,scale="+(formatValue/2) + "x"+(formatValue*2/3);
            cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(formatValue/2) + "x"+(formatValue*2/3);
        }
        // cropParams2 feeds the short lower-left tile at y=formatValue*2/3.
        if (cropParams2 != null) {
            cropX=Math.abs(cropParams2[0]);
            cropY=Math.abs(cropParams2[1]);
            cropM=Math.abs(cropParams2[2]);
            cropWidth=Math.abs(cropParams2[3]);
            cropHeight=Math.abs(cropParams2[4]);

            scaleFilter2 = " ,scale="+(formatValue/2) + "x"+(formatValue/3);
            cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(formatValue/2) + "x"+(formatValue/3);
        }
        // cropParams3 feeds the short upper-right tile at x=formatValue/2.
        if (cropParams3 != null) {
            cropX=Math.abs(cropParams3[0]);
            cropY=Math.abs(cropParams3[1]);
            cropM=Math.abs(cropParams3[2]);
            cropWidth=Math.abs(cropParams3[3]);
            cropHeight=Math.abs(cropParams3[4]);

            scaleFilter3 = " ,scale="+(formatValue/2) + "x"+(formatValue/3);
            cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(formatValue/2) + "x"+(formatValue/3);
        }
        // cropParams4 feeds the tall lower-right tile, scaled to formatValue/2 by formatValue*2/3.
        if (cropParams4 != null) {
            cropX=Math.abs(cropParams4[0]);
            cropY=Math.abs(cropParams4[1]);
            cropM=Math.abs(cropParams4[2]);
            cropWidth=Math.abs(cropParams4[3]);
            cropHeight=Math.abs(cropParams4[4]);

            scaleFilter4 = " ,scale="+(formatValue/2) + "x"+(formatValue*2/3);
            cropFilter4 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale="+(formatValue/2) + "x"+(formatValue*2/3);
        }

        // The second box shifts up with height ((formatValue)+(3*b))/3, 206 for 600 and 6. The
        // third shifts left and is 306 wide. The fourth shifts both ways and is 306x406.
        return new String[]{
                "-y", "-i", streamPath1, "-i", streamPath2, "-i", streamPath3, "-i", streamPath4, "-t", "" + totalDuration,
                "-filter_complex",
                "nullsrc=size="+formatValue+"x"+formatValue
                        + " [base];"
                        + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+(formatValue/2)+":height="+(formatValue*2/3)+":thickness="+borderThickness+":color=" + borderHexColor + "@" + borderOpacity + " [upperleft];"
                        + "[1:v] setpts=PTS-STARTPTS," +filters[1]+cropFilter2+scaleFilter2+ ",drawbox=x=0:y="+(-borderThickness)+":width="+(formatValue/2)+":height="+((formatValue)+(3*borderThickness))/3+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [upperright];"
                        + "[2:v] setpts=PTS-STARTPTS," + filters[2]+cropFilter3+scaleFilter3+ ",drawbox=x="+(-borderThickness)+":y=0:width="+(formatValue+(2*borderThickness))/2+":height="+formatValue/3+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerleft];"
                        + "[3:v] setpts=PTS-STARTPTS," + filters[3]+cropFilter4+scaleFilter4+ ",drawbox=x="+(-borderThickness)+":y="+(-borderThickness)+":width="+(formatValue+(2*borderThickness))/2+":height="+(((formatValue*2)+(3*borderThickness))/3)+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerright];"

                        + "[base][upperleft] overlay [tmp1];"
                        + "[tmp1][upperright] overlay=y=" + (formatValue*2/3)
                        + " [tmp2];"

                        + "[tmp2][lowerleft] overlay=x=" + (formatValue/2)
                        + " [tmp3];"
                        + "[tmp3][lowerright] overlay=x=" + (formatValue/2) + ":y=" + (formatValue/3),
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2","-vb","20M" , outputPath};
    }

    public static String[] layout31Command(int formatValue,
                                                          String streamPath1, String streamPath2, String streamPath3, String streamPath4,
                                                          float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
                                                          int borderThickness, String borderHexColor, float borderOpacity,
                                                          String[] filters, String outputPath,
                                                          int scaleFactor1, int scaleFactor2, int scaleFactor3, int scaleFactor4,
                                                          int totalDuration) {

        // Top row: formatValue*2/3 by formatValue/2, then formatValue/3 by formatValue/2. Bottom
        // row: formatValue/3 by formatValue/2, then formatValue*2/3 by formatValue/2. With 600:
        // 400x300 at (0,0), 200x300 at (400,0), 200x300 at (0,300), 400x300 at (200,300).
        if (cropParams1 != null) {
            cropX=Math.abs(cropParams1[0]);
            cropY=Math.abs(cropParams1[1]);
            cropM=Math.abs(cropParams1[2]);
            cropWidth=Math.abs(cropParams1[3]);
            cropHeight=Math.abs(cropParams1[4]);

            scaleFilter1 = " ,scale="+(formatValue*2/3) + "x"+(formatValue/2);
            cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(formatValue*2/3) + "x"+(formatValue/2);
        }
        // cropParams2 and cropParams3 feed the two narrow tiles, both scaled to formatValue/3 by
        // formatValue/2.
        if (cropParams2 != null) {
            cropX=Math.abs(cropParams2[0]);
            cropY=Math.abs(cropParams2[1]);
            cropM=Math.abs(cropParams2[2]);
            cropWidth=Math.abs(cropParams2[3]);
            cropHeight=Math.abs(cropParams2[4]);

            scaleFilter2 = " ,scale="+(formatValue/3) + "x"+(formatValue/2);
            cropFilter2 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(formatValue/3) + "x"+(formatValue/2);
        }
        if (cropParams3 != null) {
            cropX=Math.abs(cropParams3[0]);
            cropY=Math.abs(cropParams3[1]);
            cropM=Math.abs(cropParams3[2]);
            cropWidth=Math.abs(cropParams3[3]);
            cropHeight=Math.abs(cropParams3[4]);

            scaleFilter3 = " ,scale="+(formatValue/3) + "x"+(formatValue/2);
            cropFilter3 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(formatValue/3) + "x"+(formatValue/2);
        }
        // cropParams4 feeds the wide bottom-right tile at (formatValue/3, formatValue/2).
        if (cropParams4 != null) {
            cropX=Math.abs(cropParams4[0]);
            cropY=Math.abs(cropParams4[1]);
            cropM=Math.abs(cropParams4[2]);
            cropWidth=Math.abs(cropParams4[3]);
            cropHeight=Math.abs(cropParams4[4]);

            scaleFilter4 = " ,scale="+(formatValue*2/3) + "x"+(formatValue/2);
            cropFilter4 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale="+(formatValue*2/3) + "x"+(formatValue/2);
        }

        // The second box shifts left with width ((formatValue)+(3*b))/3, 206 for 600 and 6. The
        // third shifts up with height (formatValue+(2*b))/2, 306. The fourth shifts both ways and
        // is ((formatValue*2)+(3*b))/3 by 306, which is 406x306.
        return new String[]{
                "-y", "-i", streamPath1, "-i", streamPath2, "-i", streamPath3, "-i", streamPath4, "-t", "" + totalDuration,
                "-filter_complex",
                "nullsrc=size="+formatValue+"x"+formatValue
                        + " [base];"
                        + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width="+(formatValue*2/3)+":height="+(formatValue/2)+":thickness="+borderThickness+":color=" + borderHexColor + "@" + borderOpacity + " [upperleft];"
                        + "[1:v] setpts=PTS-STARTPTS," +filters[1]+cropFilter2+scaleFilter2+ ",drawbox=x="+(-borderThickness)+":y=0:width="+((formatValue)+(3*borderThickness))/3+":height="+(formatValue/2)+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [upperright];"
                        + "[2:v] setpts=PTS-STARTPTS," + filters[2]+cropFilter3+scaleFilter3+ ",drawbox=x=0:y="+(-borderThickness)+":width="+(formatValue/3)+":height="+(formatValue+(2*borderThickness))/2+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerleft];"
                        + "[3:v] setpts=PTS-STARTPTS," + filters[3]+cropFilter4+scaleFilter4+ ",drawbox=x="+(-borderThickness)+":y="+(-borderThickness)+":width="+((formatValue*2)+(3*borderThickness))/3+":height="+(formatValue+(2*borderThickness))/2+":thickness="+borderThickness+":color="+borderHexColor+"@"+borderOpacity + " [lowerright];"
                        + "[base][upperleft] overlay [tmp1];"
                        + "[tmp1][upperright] overlay=x=" + (formatValue*2/3)
                        + " [tmp2];"
                        + "[tmp2][lowerleft] overlay=y=" + (formatValue/2)
                        + " [tmp3];"
                        + "[tmp3][lowerright] overlay=x=" + (formatValue/3) + ":y=" + (formatValue/2),
                "-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2","-vb","20M", outputPath};
    }

    /**
     * Repeats streamPath through buildConcatInput, taking CollageVideoActivity.clipDurationSeconds
     * as one clip's length, and stream-copies the joined input into outputPath. With totalDuration
     * 30 and a 10-second clip the input names the file five times. A clip length of 0 throws
     * ArithmeticException inside buildConcatInput.
     */
    public static String[] buildStreamCopyArgs(String streamPath, int width, int totalDuration, String outputPath) {
        return new String[]{
                "-y", "-i", buildConcatInput(streamPath, totalDuration, CollageVideoActivity.clipDurationSeconds), "-c", "copy", outputPath};
    }

    public static String formatRemainingTime(int startSeconds, int endSeconds) {
        // Returns the seconds from startSeconds to endSeconds, and 0 when the end comes first.
        // With a start of 30, an end of 45 gives 15 and an end of 20 gives 0.
        int remaining = startSeconds <= endSeconds ? endSeconds - startSeconds : 0;
        // The difference goes through formatTimestamp, so 15 becomes "00:00:15".
        return formatTimestamp(remaining);
    }

    /**
     * Takes one frame (-vframes 1), encodes it as MJPEG and drops audio (-an). The rawvideo muxer
     * writes the encoded frame data with no container around it.
     */
    public static String[] buildThumbnailArgs(String streamPath, String outputPath) {
        return new String[]{"-y", "-i", streamPath, "-vcodec", "mjpeg", "-vframes", "1", "-an", "-f", "rawvideo", outputPath};
    }

    /**
     * -loop 1 comes before the image's -i, so it applies to that input and repeats the still
     * picture. -shortest ends the output when the audio input runs out.
     */
    public static String[] buildLoopImageArgs(String imagePath, String audioPath, String outputPath) {
        return new String[]{"-loop", "1", "-y", "-i", imagePath, "-i", audioPath, "-shortest", outputPath};
    }

    /**
     * -map 0:0 and -map 1:0 take stream index 0 of each file, so the first stream of videoPath and
     * the first stream of audioPath are the tracks written. -t gets formatTimestamp(totalDuration)
     * plus ".0", so 75 gives "00:01:15.0".
     */
    public static String[] buildMergeWithDurationArgs(String videoPath, String audioPath, int totalDuration, String outputPath) {
        return new String[]{"-y", "-i", videoPath, "-i", audioPath,
                "-t", formatTimestamp(totalDuration) + ".0", "-map", "0:0", "-map", "1:0", "-ar", "44100", "-ac", "2", "-ab", "128k",
                "-strict", "-2", "-vb", "20M", outputPath};
    }

    /**
     * Only forwards to Activity.onCreate. The command builders are static and work without any
     * instance of this class.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

}
