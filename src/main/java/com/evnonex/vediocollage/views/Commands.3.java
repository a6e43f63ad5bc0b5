package com.evnonex.vediocollage.views;

import android.app.Activity;

public class Commands extends Activity {
	/**
	 * These fields are shared by every call and overwritten by each build. After a call they hold
	 * whatever the last non-null crop array set.
	 */
	public static String cropFilter1,cropFilter2,cropFilter3,cropFilter4,cropFilter5;
	public static String scaleFilter1,scaleFilter2,scaleFilter3,scaleFilter4,scaleFilter5;
	public static float cropX,cropY,cropSpare,cropWidth,cropHeight;

	/**
	 * Builds ffmpeg arguments that stack three clips vertically, each a third of the output height.
	 * Each crop array holds x, y, an unused value, width and height.
	 */
	public static String[] buildThreeClipCommand(int size, String input1, String input2, String input3,
			float[] crop1, float[] crop2, float[] crop3,int borderThickness,
			String borderColour, float bColoralphaint, String[] filters,String outPut, int hStretch, int nIgnored, int nIgnored3, int outDuration) {

		if(crop1!=null){

			// Each crop array must hold at least five values. Signs are dropped, so a negative
			// value is used as its magnitude. The third value is read but never reaches the
			// filter.
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropSpare = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

			// The leading comma separates scale from the crop before it. The null branch omits it
			// because nothing precedes the scale.
			scaleFilter1 =  " ,scale="+size+"x"+(size/3);

			// The x and y offsets are doubled but width and height are not. For example {10, 5, 0,
			// 300, 200} gives "crop=300:200:20:10". Fractions are dropped by the int casts.
			cropFilter1 = "crop="+ (int) cropWidth + ":" + (int) cropHeight
					+":" + (int) (cropX*2) + ":" + (int) (cropY*2);
		}else{
			// filters[i] is joined directly before the crop or scale, so it has to be empty or end
			// in a comma. The filters array needs one entry per input.
			cropFilter1=" ";
			scaleFilter1 = " scale="+size+"x"+(size/3);
		}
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

		// For the middle and lower tiles the box starts at y=-borderThickness and is
		// (3*borderThickness+size)/3 tall, so its top edge falls outside the tile and only one
		// line shows between stacked clips. For size 720 and thickness 6 the box is 246 tall,
		// drawn from y=-6. Offsets use integer division: size 721 places tiles at 240 and 480,
		// leaving the last row of the blank base uncovered.
		String command[] = new String[]{ "-y",
				"-i", input1, "-i", input2,"-i",input3,
				"-t",""+outDuration,
				"-filter_complex","nullsrc=size=" + size + "x" + size +
				"[base];[0:v] setpts=PTS-STARTPTS,"+filters[0]+cropFilter1+scaleFilter1+",drawbox=x=" +0+ ":y=" + 0+ ":width="+ size +
				":height=" + (size/3) +":thickness="+ borderThickness +":color=" + borderColour +"@"+bColoralphaint
				+"[upperleft];" +
				"[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" +0+":y=" +(-borderThickness) + ":width="+ size +
				":height=" +(borderThickness*3 + size)/3+":thickness="+ borderThickness +":color=" + borderColour +"@"+bColoralphaint
				+"[middleleft];" +
				"[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" +0+":y=" +(-borderThickness) + ":width="+ size +
				":height=" +(borderThickness*3 + size)/3+":thickness="+ borderThickness +":color=" + borderColour +"@"+bColoralphaint
				+"[lowerleft];" +
				"[base][upperleft] overlay [tmp1];[tmp1][middleleft] overlay=y=" + size/3 + "[tmp2];[tmp2][lowerleft] overlay=y=" + (size/3)*2+"",
				"-ar", "44100", "-ac", "2",
				"-ab", "128k", "-strict", "-2",
				"-vb", "20M", outPut };

		// Arguments: -y overwrites outPut, -t limits the output to outDuration seconds, and
		// -strict -2 lets ffmpeg use its experimental encoders. The audio is 44100 Hz stereo at
		// 128k, and the video bitrate is 20M. setpts=PTS-STARTPTS restarts each clip at time zero
		// so all clips play together on the size x size base.
		return command;
		
	}

	/**
	 * Builds ffmpeg arguments for three clips stacked on the left half and two square clips on the right half.
	 */
	public static String[] buildFiveClipGridCommand(int size, String input1, String input2, String input3,
			String input4, String input5,
			float[] crop1, float[] crop2, float[] crop3,
			float[] crop4, float[] crop5, 
			int borderThickness, String borderColour,
			float bColoralphaint, String[] filters,
			String outPut, int hstrech1, int hStretch, int nIgnored3, int nIgnored4, int nIgnored5, int outDuration) {

		if(crop1!=null){

			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropSpare = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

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


		// Left tiles are size/2 by size/3 at y 0, size/3 and 2*(size/3). Right squares are size/2
		// on a side, at x size/2 with y 0 and size/2. Right boxes start at x=-borderThickness so
		// their left edge is clipped where it meets the left column. The lower-right box also
		// clips its top edge.
		String command[] = new String[]{ "-y",
				"-i", input1, "-i", input2,"-i",input3,"-i",input4,"-i",input5,
				"-t",""+outDuration,
				"-filter_complex","nullsrc=size="+size+"x"+size+"[base];" +
				"[0:v] setpts=PTS-STARTPTS,"+filters[0]+cropFilter1+scaleFilter1+",drawbox=x=" +0+ ":y=" +0+ ":width="+ (size/2) +
				":height=" +(size/3)+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint +
				"[upperleft];" +
				"[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" +0+":y=" +(-borderThickness)+ ":width="+ (size/2) +
				":height=" +(borderThickness*3+ size)/3+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint
				+"[middleleft];" +
				"[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" +0+":y=" +(-borderThickness) + ":width="+ (size/2) +
				":height=" +(borderThickness*3+ size)/3+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint
				+"[lowerleft];" +
				"[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" +(-borderThickness)+ ":y=" +0+ ":width="+ (borderThickness*2+ size)/2 +
				":height=" +(size/2)+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint
				+"[upperright];" +
				"[4:v] setpts=PTS-STARTPTS,"+filters[4]+cropFilter5+scaleFilter5+",drawbox=x=" +(-borderThickness)+ ":y=" +(-borderThickness) +":width="+ (borderThickness*2+ size)/2 +
				":height=" +(borderThickness*2+ size)/2+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint +"[lowerright];" +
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
	public static String[] buildFiveClipMixedCommand(int size, String input1, String input2,
			String input3, String input4, String input5, 
			float[] crop1, float[] crop2, float[] crop3,
			float[] crop4, float[] crop5,
			int borderThickness, String borderColour, float bColoralphaint,
			String[] filters, String outPut, int nIgnored, int nIgnored2, int nIgnored3, int nIgnored4,int nIgnored5,
			int outDuration) {

		if(crop1!=null){

			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropSpare = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math.abs(crop1[4]);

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

			// The bottom three clips are scaled to a third of the width by half the height, unlike
			// the square top pair.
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

		// For size 720 the top squares are 360x360 at x 0 and 360. The bottom tiles are 240x360 at
		// x 0, 240 and 480, with y 360. Every box except the first shifts by -borderThickness on
		// its shared edges so neighbours show a single line.
		String command[] = new String[]{ "-y",
				"-i", input1, "-i", input2,"-i",input3,"-i",input4,"-i",input5,
				"-t",""+outDuration,
				"-filter_complex","nullsrc=size="+size+"x"+size+"[base];" +
				"[0:v] setpts=PTS-STARTPTS,"+filters[0]+cropFilter1+scaleFilter1+ ",drawbox=x=" +0+ ":y=" +0+ ":width="+ (size/2) +
				":height=" +(size/2)+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint +
				"[upperleft];" +
				"[1:v] setpts=PTS-STARTPTS,"+filters[1]+cropFilter2+scaleFilter2+",drawbox=x=" +(-borderThickness)+":y=" +0+ ":width="+(borderThickness*2+ size)/2 +
				":height=" +(size/2)+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint
				+"[upperright];" +
				"[2:v] setpts=PTS-STARTPTS,"+filters[2]+cropFilter3+scaleFilter3+",drawbox=x=" +0+":y=" +(-borderThickness) + ":width="+ (size/3) +
				":height=" +(borderThickness*2+ size)/2+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint
				+"[lowerleft];" +
				"[3:v] setpts=PTS-STARTPTS,"+filters[3]+cropFilter4+scaleFilter4+",drawbox=x=" +(-borderThickness)+ ":y=" +(-borderThickness)+ ":width="+ (borderThickness*3+ size)/3 +
				":height=" +(borderThickness*2+ size)/2+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint
				+"[middleright];" +
				"[4:v] setpts=PTS-STARTPTS,"+filters[4]+cropFilter5+scaleFilter5+",drawbox=x=" +(-borderThickness)+ ":y=" +(-borderThickness) +":width="+ (borderThickness*3+ size)/3 +
				":height=" +(borderThickness*2+ size)/2+":thickness="+ borderThickness +":color=" +borderColour +"@"+bColoralphaint +"[lowerright];" +
				"[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + size/2 + "[tmp2];[tmp2][lowerleft] overlay=y=" + size/2 + "[tmp3];" +
				"[tmp3][middleright]overlay=x="+size/3+":y="+size/2+"[tmp4];[tmp4][lowerright]overlay=x="+size*2/3+":y="+size/2,	

				"-ar", "44100", "-ac", "2",
				"-ab", "128k", "-strict", "-2",
				"-vb", "20M", outPut };

		return command;
	}
}
