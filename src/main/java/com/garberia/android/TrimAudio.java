/*
 * A full-screen activity that lets the user choose a start and end point within the audio file
 * passed in the "audioPath" intent extra, and then trims that file. The audio plays through the
 * `mp` field while a bundled clip, copied from raw resources to external storage, loops in the
 * VideoView alongside it. The first time the video is prepared, its callback starts both players
 * and builds the range seek bar from the audio's duration. Moving the range pauses both players
 * and seeks the audio to the new start. Trim hands the whole-second start and end values to
 * TrimAudioTask, which finishes the activity; Back and Cancel return RESULT_CANCELED with the
 * original path.
 */
package com.garberia.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.example.androidffmpeg.FfmpegAndroid;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TrimAudio extends Activity implements View.OnClickListener,View.OnTouchListener{

	Context context ;
	TextView start,end,startValue,endValue;
	private LinearLayout trimButton,cancelButton;
	private TextView txtTrim,txtTitle,txtCancel;
	int min,max;
	RangeSeekBar<Integer> seekBar;
	MediaPlayer mp;
	Utilities utils;
	Button btnPlay;
	VideoView videoView;
	FfmpegAndroid ffmpegAndroid;
	/**
	 * Output folder for trimmed files: onCreate creates it if absent, and TrimAudioTask builds its
	 * output path from it.
	 */
	String outPutFolder = Environment.getExternalStorageDirectory()+"/VideoCollage/temp";
	/**
	 * Display size in pixels, set in onCreate before copyRawToSDcard runs, which uses it to pick
	 * the raw clip.
	 */
	int width,height;
	int seekvalue;
	/**
	 * audiopath holds the intent's path until TrimAudioTask replaces it with the trimmed file's
	 * path; every result intent returns it.
	 */
	String audiopath,videoPath = null;
	int currentApiVersion;
	/**
	 * Set once the video path exists, and cleared after the first prepare, so later prepares
	 * (onTouch sets the path again) don't add a second seek bar.
	 */
	boolean selected = false;

	/**
	 * Stops and releases the audio player and nulls it. Any exception is swallowed, including the
	 * one from a null `mp`, so a second call does nothing; handlers that use `mp` afterwards will
	 * throw.
	 */
	final void clearMediaPlayer()
	{
		try
		{
			mp.stop();
			mp.release();
			mp = null;
		}catch(Exception e){}
	}

	/**
	 * Picks the raw clip by screen size: a display of at most 320x480 gets R.raw.jay, anything
	 * larger (for example 480x800) gets backgroundaudio. It copies the clip in 1 KB chunks to the
	 * storage root and returns that absolute path; copy errors are only logged and the path is
	 * still returned.
	 */
	private String copyRawToSDcard()
	{
		File appDir = null;
		InputStream in = null;
		if(width<=320 && height<=480)
		{
			appDir = new File(Environment.getExternalStorageDirectory(),"jay.mp4");
			in = getResources().openRawResource(R.raw.jay);
		}
		else
		{
			appDir = new File(Environment.getExternalStorageDirectory(),"backgroundAudio.mp4");
			in = getResources().openRawResource(R.raw.backgroundaudio);
		}

		try {
			FileOutputStream out = new FileOutputStream(appDir.getAbsolutePath());
			byte[] buff = new byte[1024];
			int read = 0;

			try
			{
				// read returns -1 at end of stream, which also ends the loop.
				while ((read = in.read(buff)) > 0)
				{
					out.write(buff, 0, read);
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					in.close();
					out.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			// The output stream was never opened here, so only the input is closed.
			try
			{
				in.close();
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
			}
		}
		return appDir.getAbsolutePath();
	}
	/**
	 * Called from TrimAudioTask's background thread with ffmpeg's exit code; it only logs the
	 * code.
	 */
	final void onExit(int resultCode)
	{
		Log.i("exit code >>>>>>>>..", ""+resultCode);
	}

	/**
	 * Builds a seek bar over [min, max] in milliseconds and adds it to the R.id.hori layout; each
	 * call adds another bar.
	 */
	final void setRangeViewSeekBar(int min,int max)
	{
		seekBar = new RangeSeekBar<Integer>(min, max, context);

		seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>()
		{
			@Override
			public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) 
			{
				// Visible labels show m:ss. The hidden start/end views hold whole seconds for
				// TrimAudioTask, so 12,750 ms becomes "12".
				startValue.setText(""+utils.milliSecondsToTimer(minValue));
				endValue.setText(""+utils.milliSecondsToTimer(maxValue));

				start.setText(""+minValue/1000);
				end.setText(""+maxValue/1000);

				seekBar.setSelectedMinValue(minValue);
				seekBar.setSelectedMaxValue(maxValue);
				// Seeks the audio to the new start and pauses both players, so the play button
				// resumes playback from the chosen start.
				mp.seekTo(minValue);
				videoView.pause();
				mp.pause();         
				btnPlay.setVisibility(View.VISIBLE);
			}
		});

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.hori);
		layout.addView(seekBar);
	}
	/**
	 * Prepares synchronously and restarts the audio on completion so it loops; errors are only
	 * logged, leaving `mp` unprepared.
	 */
	private void setUpMediaPlayer(String sdCardPath)
	{
		try
		{
			mp.setDataSource(sdCardPath);
			mp.prepare();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{

				@Override
				public void onCompletion(MediaPlayer mp) 
				{
					mp.start();
				}
			});
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed()
	{
		try
		{
			// Any exception skips the result, but super.onBackPressed still runs.
			videoView.stopPlayback();
			mp.stop();
			mp.release();
			mp = null;
			Intent data=new Intent();
			data.putExtra("audioPath", audiopath);
			setResult(RESULT_CANCELED, data);
			finish();
		}catch(Exception e){}
		super.onBackPressed();
	}
/**
 * Debounce flag: after an accepted Trim or Cancel tap, further taps on either are ignored until
 * the posted runnable clears the flag one second later.
 */
boolean isClicked = false;
	// Handles trim, play and cancel clicks
	@Override
	public void onClick(View view)
	{
		if (view == trimButton)
		{
			if(isClicked){
				return;
			}
			isClicked = true;
			view.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					isClicked = false;
				}
			},1000);

			try
			{	

				mp.pause();
				videoView.pause();
				btnPlay.setVisibility(View.VISIBLE);
				// The output name is the current epoch time in seconds, so each trim writes a new
				// file.
				new TrimAudioTask(TrimAudio.this,context, start.getText().toString(), end.getText().toString(), audiopath,System.currentTimeMillis() / 1000+"").execute();
			}
			catch(Exception e)
			{
				// If pausing or reading the labels throws, the task still runs with a fixed 0–15
				// second range.
				new TrimAudioTask(TrimAudio.this,context, "0","15", audiopath,System.currentTimeMillis() / 1000+"").execute();
			}
		}
		if(view == btnPlay){
			mp.start();
			videoView.start();
			btnPlay.setVisibility(View.GONE);
		}
		if (view == cancelButton)
		{
			if(isClicked){
				return;
			}
			isClicked = true;
			view.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					isClicked = false;
				}
			},1000);
			clearMediaPlayer();
			Intent data=new Intent();
			data.putExtra("audioPath", audiopath);
			setResult(RESULT_CANCELED, data);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.trim);

		// TrimAudioTask reads this field to choose the progress style and how it handles ffmpeg's
		// output.
		currentApiVersion = android.os.Build.VERSION.SDK_INT;
		context = this;
		ffmpegAndroid=new FfmpegAndroid();
		// The ffmpeg binary is extracted here, before any trim can run.
		ffmpegAndroid.extractFfmpegBinary(context);
		mp=new MediaPlayer();

		utils=new Utilities();
		DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height=metrics.heightPixels;
		width=metrics.widthPixels;
		Intent intent = getIntent();
		if(intent != null)
		{
			try
			{

				audiopath = intent.getStringExtra("audioPath");
				// Exceptions are swallowed, so a bad file leaves audiopath set while `mp` stays
				// unprepared.
				setUpMediaPlayer(audiopath);
			}
			catch(Exception e)
			{

			}
		}

		// If invalid audio file then finish the activity
		if (audiopath == null)
		{
			Toast.makeText(TrimAudio.this, "Invalid audio file.", Toast.LENGTH_SHORT).show();
			finish();
		}
		else
		{




			// Makes sure the output folder exists before TrimAudioTask writes into it.
			File folder = new File(outPutFolder);
			if( !folder.exists())
			{
				folder.mkdirs();
			}

			trimButton = (LinearLayout) findViewById(R.id.btnTrim);
			cancelButton = (LinearLayout) findViewById(R.id.btnCancel);

			Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
			txtTitle = (TextView) findViewById(R.id.txtTitle);
			txtTitle.setTypeface(typeFace);
			txtTrim = (TextView) findViewById(R.id.txtTrim);
			txtTrim.setTypeface(typeFace);
			txtCancel = (TextView) findViewById(R.id.txtCancel);
			txtCancel.setTypeface(typeFace);

			btnPlay = (Button) findViewById(R.id.btnPlay);
			btnPlay.setVisibility(View.GONE);
			startValue = (TextView)findViewById(R.id.startvalue);
			endValue = (TextView)findViewById(R.id.endvalue);
			// These views are never added to a layout; they only carry the second values.
			start = new TextView(context);
			end = new TextView(context);
			videoView = (VideoView)findViewById(R.id.vview);
			
			trimButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			// The play button shares the touch handler with the video, so tapping it toggles
			// playback.
			btnPlay.setOnTouchListener(this);
			videoPath = copyRawToSDcard();
			if(videoPath != null){
			selected = true;
			}
			videoView.setVideoPath(videoPath);

			// Each prepare starts both players together. Only on the first does it read the range:
			// `min` is the current position, normally 0 just after start, and `max` is the audio's
			// duration in ms.
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer player) {
				
					mp.start();
					videoView.start();
					if(selected){
					min = mp.getCurrentPosition();
					max = mp.getDuration();
					startValue.setText(""+utils.milliSecondsToTimer(min));
					endValue.setText(""+utils.milliSecondsToTimer(max));

					start.setText(""+min/1000);
					end.setText(""+max/1000);
					try
					{
						setRangeViewSeekBar(min, max);
					}
					catch(Exception e)
					{

					}
					selected = false;
					}
				}
			});

			videoView.setOnTouchListener(this);

			// The parameter here is the video's player, shadowing the field, so this loops the
			// video only.
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
			{

				@Override
				public void onCompletion(MediaPlayer mp)
				{
					mp.start(); 
				}
			});

			}

		}

		/**
		 * Resume playing on opening the app
		 * */
		private boolean isPaused = false;
		/**
		 * Records whether the audio was playing, so onResume restarts it only in that case.
		 */
		@Override
		protected void onPause() 
		{
			super.onPause();
			try
			{
				if(mp.isPlaying())
				{
					mp.pause();
					isPaused = true;
				}
			}catch(Exception e){}

		}

		@Override
		protected void onResume() {
			super.onResume();
			try
			{
				if (isPaused == true)
				{
					mp.start();
					isPaused = false;
				}
				else
				{
					// In the else branch, prepare errors are only logged.
					mp.prepare();
				}
			}
			catch (IllegalStateException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// Toggles audio and video playback on touch
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			// Acts only on ACTION_DOWN and consumes it. Resuming resets the video path, so the
			// video restarts from its beginning while the audio continues from its current
			// position.
			boolean status = false;
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if(mp.isPlaying())
				{
					videoView.pause(); 
					mp.pause();
					btnPlay.setVisibility(View.VISIBLE);
				}
				else
				{
					videoView.setVideoPath(videoPath);
					videoView.setBackgroundColor(Color.TRANSPARENT);
					videoView.start();
					mp.start();
					btnPlay.setVisibility(View.GONE);
				}				
				status = true;
			}
			return status;
		}

	}
