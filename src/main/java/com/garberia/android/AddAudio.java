package com.garberia.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.androidffmpeg.FfmpegAndroid;
import com.facebook.android.VideoWithNativeAd;

import java.io.File;
import java.io.InputStream;

/**
 * Adds music to the rendered collage, which arrives in the "filepath" extra. The picked audio is
 * trimmed in TrimAudio and merged with the collage; the result, or the collage itself without
 * music, goes on to VideoWithNativeAd.
 */
public class AddAudio extends Activity implements View.OnClickListener {

	/**
	 * Path of the collage with music, once this screen has made one. The editor then drops the
	 * silent collage from the gallery when it closes.
	 */
	public static String tempVideoPath = null;
	/** Length of the collage in whole seconds, rounded up: the merged video keeps it. */
	public static int audioDuration;

	static final int PICK_AUDIO = 1;
	static final int TRIM_AUDIO = 2;
	Context context;
	String videoPath;
	FfmpegAndroid ffmpegAndroid;
	int currentApiVersion;
	private Button btnAddMusic, btnNoMusic;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_audio);
		context = this;
		currentApiVersion = android.os.Build.VERSION.SDK_INT;
		videoPath = getIntent().getStringExtra("filepath");
		// A new collage has no music yet.
		tempVideoPath = null;
		ffmpegAndroid = new FfmpegAndroid();
		ffmpegAndroid.extractFfmpegBinary(context);

		btnAddMusic = (Button) findViewById(R.id.btnAddMusic);
		btnNoMusic = (Button) findViewById(R.id.btnNoMusic);
		btnAddMusic.setOnClickListener(this);
		btnNoMusic.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		if (view == btnAddMusic)
		{
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), PICK_AUDIO);
		}
		if (view == btnNoMusic)
		{
			openVideo(videoPath);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_AUDIO && resultCode == RESULT_OK && data != null)
		{
			String audioPath = getAudioPath(data.getData());
			if (audioPath == null)
			{
				Toast.makeText(context, "Unsupported audio file.", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(context, TrimAudio.class);
			intent.putExtra("audioPath", audioPath);
			startActivityForResult(intent, TRIM_AUDIO);
		}
		// A cancelled trim leaves the collage without music.
		if (requestCode == TRIM_AUDIO && resultCode == RESULT_OK)
		{
			new MergeTask().execute(data.getStringExtra("audioPath"));
		}
	}

	/** Reads the file path of a picked MediaStore audio from its "_data" column; null if none. */
	private String getAudioPath(Uri uri)
	{
		try
		{
			String[] proj = { MediaStore.Audio.Media.DATA };
			Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
			try
			{
				cursor.moveToFirst();
				return cursor.getString(cursor.getColumnIndex(proj[0]));
			}
			finally
			{
				cursor.close();
			}
		}
		catch (Exception e)
		{
			return null;
		}
	}

	void openVideo(String path)
	{
		Intent intent = new Intent(context, VideoWithNativeAd.class);
		intent.putExtra("filepath", path);
		startActivity(intent);
	}

	/**
	 * Lays the trimmed audio under the collage with ffmpeg, next to the collage. The result is the
	 * new video's path, or null when ffmpeg fails.
	 */
	class MergeTask extends AsyncTask<String, Integer, String>
	{
		private ProgressDialog dialog;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog = new ProgressDialog(context);
			dialog.setTitle("Adding Music");
			dialog.setMessage("Please wait...");
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... audioPath)
		{
			try
			{
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever.setDataSource(videoPath);
				audioDuration = (Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) + 999) / 1000;
				retriever.release();
				String outPath = new File(videoPath).getParent() + "/" + System.currentTimeMillis() + ".mp4";
				Process process = new ProcessBuilder(ffmpegAndroid.buildAudioMergeCommand(context, audioPath[0], audioDuration, videoPath, outPath)).redirectErrorStream(true).start();
				// ffmpeg's log is read to the end, so the process never blocks on a full pipe.
				InputStream in = process.getInputStream();
				while (in.read() != -1) {
				}
				return process.waitFor() == 0 ? outPath : null;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(String path)
		{
			super.onPostExecute(path);
			dialog.dismiss();
			if (path == null)
			{
				Toast.makeText(context, "Problem while adding music.", Toast.LENGTH_SHORT).show();
				return;
			}
			new ScanFile().refreshGallery(context, path, currentApiVersion);
			tempVideoPath = path;
			openVideo(path);
		}
	}
}
