package com.evnonex.vediocollage.views;

import android.app.Activity;

/**
 * Builds ffmpeg argument arrays for collage layouts, trimming and clip looping. Every member is
 * static, so no instance is needed to call them.
 */
public class Commands  extends Activity {


	/**
	 * These are scratch values that every builder overwrites. Each builder sets the crop and scale
	 * filters for all the tiles it uses before reading them.
	 */
	public static float cropX, cropY, cropWidth, cropHeight, cropSpare;
	public static String cropFilter1, cropFilter2, cropFilter3, cropFilter4, cropFilter5;
	public static String scaleFilter1, scaleFilter2, scaleFilter3;

	 /**
	  * Three tiles go on a dimension x dimension canvas. Input 0 fills the left half at full
	  * height, and inputs 1 and 2 stack in the right half. Each v array, when not null, needs at
	  * least five entries, and filter needs at least three. A non-empty filter entry must end with
	  * a comma, because the crop or scale filter is appended directly after it.
	  */
	 public static String[] buildCornerLayoutArgs(int dimension,
			 String input1path, String input2path, String input3path,float v1[],float v2[],float v3[], 
			 int thickness, String borderColor,float borderAlpha,String filter[], String videoOutputPath, 
			 int input1VideoDuration, int input2VideoDuration,int input3VideoDuration, int videoDuration) {

     
         // A crop array yields "crop=w:h:2x:2y" from absolute values truncated to int. For
         // example, {10, 20, _, 300, 400} gives "crop=300:400:20:40". The scale then carries a
         // leading comma so it chains after the crop. Without a crop, the blank filter leaves the
         // chain as "..., scale=".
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
         
		// With dimension 600 and thickness 4, the tiles are 300x600 at (0,0), 300x300 at (300,0)
		// and 300x300 at (300,300). Boxes on the right tiles start at -thickness and are widened
		// by thickness. Their left or top lines therefore fall outside the tile, and each shared
		// edge shows only one border. setpts resets every input to start at zero so the tiles play
		// in step. -t cuts the output to videoDuration seconds, and "-strict -2" lets ffmpeg use
		// its experimental encoders.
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
	  * Input 0 is the upper-left 1/2 x 2/3 tile and input 1 the 1/2 x 1/3 tile below it. Input 2
	  * is the full-height right half. The same preconditions on v and filter apply as for the
	  * corner layout.
	  */
	 public static String[] buildStackedLeftLayoutArgs(int dimension,
			 String input1path, String input2path, String input3path,float v1[],float v2[],float v3[], 
			 int thickness, String borderColor,float borderAlpha, String filter[],String videoOutputPath, 
			 int input1VideoDuration, int input2VideoDuration,int input3VideoDuration, int videoDuration) {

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
        
		// Thirds use integer division, so tile sizes can fall short of the canvas. With dimension
		// 640 the left column covers 426 + 213 = 639 rows, leaving one row of the nullsrc base
		// visible. With 600 it is exactly 400 + 200.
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
	  * Input 0 fills the left half. Input 1 takes the top third of the right half, and input 2 the
	  * remaining two thirds beneath it at y = dimension/3.
	  */
	 public static String[] buildDiagonalLayoutArgs(int dimension,
			 String input1path, String input2path, String input3path,float v1[],float v2[],float v3[], 
			 int thickness, String borderColor,float borderAlpha, String filter[],String videoOutputPath, 
			 int input1VideoDuration, int input2VideoDuration,int input3VideoDuration, int videoDuration) {
		 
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
		 
			// The lower-right box height (2*dimension + 3*thickness)/3 is two thirds plus one
			// thickness. For dimension 600 and thickness 4 that is (1200 + 12)/3 = 404, so
			// starting at y = -4 it ends at the tile's bottom edge, 400.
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
	  * Inputs 0 and 1 share the top half, split one third to two thirds across. Input 2 spans the
	  * full width of the bottom half at y = dimension/2.
	  */
	 public static String[] buildBottomLeftLayoutArgs(int dimension,
			 String input1path, String input2path, String input3path,float v1[],float v2[],float v3[], 
			 int thickness, String borderColor,float borderAlpha, String filter[],String videoOutputPath, 
			 int input1VideoDuration, int input2VideoDuration,int input3VideoDuration, int videoDuration) {
		 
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
	    	String input = "concat:"+ videoCache;
	    	
	    	String repeat = "|"+videoCache;
	    	// The cast applies to the difference, so this is whole-number division and Math.round
	    	// has nothing to round: 25 total and 10 single give 1. A singleTime of zero throws
	    	// ArithmeticException.
	    	int repeatNo = Math.round((long) (totalTime-singleTime) / singleTime);
	    	
	    	// At least one extra copy is kept even when the clip already covers totalTime.
	    	if(repeatNo < 1){
	    		repeatNo = 1;
	    	}
	    	
	    	// The list ends with repeatNo + 3 copies in all: the first, the one already in repeat,
	    	// and repeatNo + 1 more. With 25 and 10 that is 4 copies, "concat:c|c|c|c", covering
	    	// 40 seconds.
	    	for(int i =0; i< repeatNo+1;i++){
	    		repeat = repeat + "|"+videoCache;
	    	}
	    	
	    	input = input + repeat;
	    	
	    	return input;
	    }

	/**
	 * Turns whole seconds into HH:MM:SS, and hours do not wrap at 24. For example, 3725 gives
	 * "01:02:05" and 90000 gives "25:00:00".
	 */
	public static String formatTimestamp(int end) {

		int hour = end / 3600;
		int min = end % 3600 / 60;
		int sec = end % 60;

		return formatTwoDigits(hour) + ":" + formatTwoDigits(min) + ":" + formatTwoDigits(sec);
	}

		/**
		 * The extension test matches only all-lower or all-upper case, so "clip.Mp3" takes the
		 * last branch. mp3 copies the audio stream and m4a copies all streams without re-encoding,
		 * while other inputs are re-encoded. Because -ss comes after -i, ffmpeg decodes from the
		 * start and discards frames up to that point.
		 */
		public static String[] buildTrimArgs(String input, String targetPath,
			int startTimes, int endTimes) {

		if (input.endsWith("mp3") || input.endsWith("MP3")) {
			return new String[] { "-i", input, "-ss",
					formatTimestamp(startTimes), "-t",
					formatRemainingTime(startTimes, endTimes), "-acodec",
					"copy", targetPath };
		} else if (input.endsWith("m4a") || input.endsWith("M4A")) {
			return new String[] { "-i", input, "-ss",
					formatTimestamp(startTimes), "-t",
					formatRemainingTime(startTimes, endTimes), "-c", "copy",
					targetPath };
		}
		return new String[] { "-i", input, "-ss", formatTimestamp(startTimes),
				"-t", formatRemainingTime(startTimes, endTimes), "-strict",
				"2", targetPath };

	}
	 
	 /**
	  * One input is scaled to fill the whole square canvas, with a frame around its full edge.
	  * filter needs at least one entry, and post, when not null, at least five.
	  */
	 public static String[] buildSingleOverlayArgs(int dimension,
			 String input1path,float post[], int thickness, String borderColor,float borderAlpha, String filter[],String videoOutputPath,
			 int videoDuration) {
		 
		 if(post!=null){
	    		cropX =Math.abs(post[0]);
	    		cropY = Math.abs(post[1]);
	    		cropSpare = Math.abs(post[2]);
				cropWidth = Math.abs(post[3]);
				cropHeight = Math.abs(post[4]);
				scaleFilter1 = " ,scale="+(dimension)+"x"+dimension;
				cropFilter1 = "crop="+(int)cropWidth+":"+(int)cropHeight+":"+(int)(cropX*2)+":"+(int)(cropY*2);
	         }else{
	         	cropFilter1 = " ";
	         	scaleFilter1 = " scale="+(dimension)+"x"+(dimension);
	         }
		 
			return new String[] {"-y",

			"-i", input1path, // 0

			"-t", "" + videoDuration, "-filter_complex",
			
			"nullsrc=size=" + dimension + "x" + dimension
					+ " [base];" + "[0:v] setpts=PTS-STARTPTS,"+filter[0]+cropFilter1+scaleFilter1+",drawbox=x=0:y=0:width=" + dimension + ":height="
					+ dimension + ":thickness=" + thickness + ":color="
					+ borderColor + "@" + 1f + " [left];[base][left] overlay",
			

			"-ar", "44100", "-ac", "2", "-ab", "128k", "-strict", "-2",

			"-vb", "20M", videoOutputPath };

	}	

	// Pads a time component to two digits
	public static String formatTwoDigits(int value) {
		// Values under 10 gain a leading zero. Values of 10 and above pass unchanged, so 100 stays
		// "100".
		if (value == 0) {
			return "00";
		}
		if (value / 10 == 0) {
			return "0" + value;
		}
		return String.valueOf(value);
	}
	
}
