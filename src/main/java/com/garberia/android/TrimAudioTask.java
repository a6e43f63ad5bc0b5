/*
 * Runs ffmpeg in the background to cut the span from start to end seconds out of the media file,
 * writing into the activity's output folder under the given name with the source's three-character
 * extension. A progress dialog opens first; on KitKat and newer, ffmpeg's stderr is scanned for
 * "time=" values to drive a percentage. When it finishes, the task releases the activity's player
 * and dismisses the dialog. It then refreshes the gallery and checks the output with a
 * MediaPlayer, sets RESULT_OK with the new path or RESULT_CANCELED with the old one, and finishes
 * the activity.
 */
package com.garberia.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

class TrimAudioTask  extends AsyncTask<String, Integer, String>{

	private ProgressDialog dialog;
	private List<String> cmd = null;
	private String mediapath = null;
	private String name;
	private int start = 0;
	private int end;
	private String outPath = null;
	final TrimAudio trimAudio;
	/**
	 * If either value fails to parse, both fall back together, to 0 and 15 seconds.
	 */
	public TrimAudioTask(TrimAudio trimAudio, Context context, String startValue, String endValue, String mediaPath, String outName)
	{
		super();
		this.trimAudio = trimAudio;
		try
		{
			start = Integer.parseInt(startValue);
			end = Integer.parseInt(endValue);
		}
		catch(NumberFormatException nmbrE)
		{
			start = 0;
			end = 15;
		}
		mediapath = mediaPath;
		name = outName;
	}

	/**
	 * Reads until stderr closes, so it also drains the pipe. Each "time=hh:mm:ss.xx" match is
	 * turned into seconds, for example 00:01:02.5 becomes 62.5. A match that fails to parse is
	 * logged and skipped.
	 */
	private void processDuration(InputStream in) {
		try
		{	
			Scanner s = new Scanner(in);
			// Progress is measured against the clip length: for a 15 s clip, time=00:00:07.50 gives
			// 50.
			double duration = end - start;
			Log.e("duration pattern >>>>>>>>>>>>>>>>>>>> ",""+duration);
			Pattern timePattern = Pattern.compile("(?<=time=)[\\d:.]+");

			String match = "";
			while ((match = s.findWithinHorizon(timePattern, 0)) != null)
			{
				try
				{
					String[] timeArray = match.split(":");
					double timeSec = Integer.parseInt(timeArray[0]) * 3600 + Integer.parseInt(timeArray[1]) * 60 + Double.parseDouble(timeArray[2]);
					double currentProgress = timeSec/duration;
					Log.e("time pattern >>>>>>>>>>>>>>>>>>>> ",""+currentProgress);
					publishProgress((int)(100*currentProgress));
				}
				catch(RuntimeException parseExc)
				{
					parseExc.printStackTrace();
				}
			}
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
	}
	@Override
	protected String doInBackground(String... params)
	{
		int length = mediapath.length();
		// The extension is the last three characters, for example "song.mp3" gives "mp3".
		String ext = mediapath.substring(length - 3, length);
		outPath = trimAudio.outPutFolder + "/"+name+"."+ext;
		// The clip length is passed, not the end time: start 5 and end 20 give a 15-second clip.
		cmd = trimAudio.ffmpegAndroid.buildClipCommand(trimAudio.context, mediapath, start, end - start, outPath);
		try
		{
			ProcessBuilder pb = new ProcessBuilder().command(cmd);
			Process p = pb.start();

			if(trimAudio.currentApiVersion >= Build.VERSION_CODES.KITKAT)
			{
				processDuration(p.getErrorStream());
			}
			else
			{
				// Below KitKat, stderr is read and discarded so a full pipe cannot block ffmpeg.
				InputStream err = p.getErrorStream();
				byte[] buf = new byte[4096];
				while (err.read(buf) != -1) {}
			}
			
			// Stays 1 if waitFor throws. The code is only logged, so a non-zero exit still leaves
			// outPath set.
			int returnCode = 1;
			try
			{
				returnCode = p.waitFor();
				p.destroy();
			}
			catch (InterruptedException interruptedException)
			{
				// Interruption clears outPath, which leads onPostExecute to return
				// RESULT_CANCELED.
				outPath = null;
				Log.e("SecondActivity", "Process interrupted!", interruptedException);
			}
			catch(Exception e) {}
			trimAudio.onExit(returnCode);
		}
		catch(Exception e)
		{
			outPath = null;
			e.printStackTrace();
		}   
		
		return outPath;
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		// Releases the preview player before the activity finishes.
		trimAudio.clearMediaPlayer();
		try
		{
			dialog.dismiss();
			dialog = null;
			new ScanFile().refreshGallery(trimAudio.context, result, trimAudio.currentApiVersion);
			// Opening the output with a MediaPlayer serves as a check: any exception here,
			// including one from the dialog or the gallery refresh, nulls the result.
			MediaPlayer mp = new MediaPlayer();
			try
			{
				mp.setDataSource(result);
			}
			finally
			{
				mp.release();
			}
		}
		catch (Exception iOException) 
		{
			result = null;
		}
		if(result != null)
		{
			trimAudio.audiopath = result;
			Intent data=new Intent();
			data.putExtra("audioPath", trimAudio.audiopath);
			trimAudio.setResult(Activity.RESULT_OK,data);
		}
		else
		{
			Intent data=new Intent();
			data.putExtra("audioPath", trimAudio.audiopath);
			trimAudio.setResult(Activity.RESULT_CANCELED,data);
		}
		trimAudio.finish();		
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		dialog = new ProgressDialog(trimAudio);
		dialog.setTitle("Trimming Audio");
		// Above JELLY_BEAN_MR2, which is KitKat and newer, matching where doInBackground parses
		// progress, the dialog shows a 0–100 bar; older versions show only a message.
		if(trimAudio.currentApiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			dialog.setMax(100);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		}
		else
		{
			dialog.setMessage("Please wait...");
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setIndeterminate(false);
		dialog.setCancelable(false);
		dialog.show();		
	}
	@Override
	protected void onProgressUpdate(Integer... progress)
	{
		super.onProgressUpdate(progress);
		dialog.setProgress(progress[0]);
	}
	
	
}
