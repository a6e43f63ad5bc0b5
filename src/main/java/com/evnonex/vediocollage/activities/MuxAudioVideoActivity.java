/*
 * Shows the collage made by the editor, lets the user attach music and saves the result into the
 * app's output folder. onCreate records the incoming path, copies a content Uri into the cache and
 * picks an image or looping video preview. The music button starts a two-step chain in
 * onActivityResult: an audio picker, then AudioTrimActivity, whose result sets or clears
 * audioPath. save() then picks one of four outputs from isImage and audioPath. Three of them run
 * an asynchronous ffmpeg command behind a modal dialog, and every path ends in onSaved, which
 * scans the file and closes the screen.
 */
package com.evnonex.vediocollage.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.evnonex.vediocollage.views.Commands;
import com.garberia.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import common.AppPaths;
import ffmpeg.CommandCallback;
import ffmpeg.Execution;
import ffmpeg.ExecutionResult;
import ffmpeg.FFmpeg;

/**
 * Shows the collage made by the editor, lets the user add music (picked, then trimmed in
 * AudioTrimActivity) and saves the collage, with the music if any, into the app's output folder.
 */
public class MuxAudioVideoActivity extends FileHandlerActivity implements View.OnClickListener {

    // The collage this screen has taken over; while it is set the editor removes its own render.
    public static String cachedPath;
    /**
     * Request codes that tell onActivityResult whether an answer came from the audio picker or
     * from the trim screen.
     */
    private static final int PICK_AUDIO = 1, TRIM_AUDIO = 2;
    /**
     * filePath is always a plain file path after onCreate; audioPath is the trimmed music, and
     * null means no music.
     */
    private String filePath, audioPath;
    private boolean isImage;
    /**
     * Kept in a field so that the ffmpeg callback can dismiss the dialog that save() opened.
     */
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muxaudiovideo);

        filePath = getIntent().getStringExtra("filepath");
        // Stored before the content Uri is replaced by its cache copy, so cachedPath keeps the
        // value the editor passed in.
        cachedPath = filePath;
        // A photo-only collage arrives as a JPEG path or, from API 29, as its media-store Uri.
        isImage = !filePath.endsWith(".mp4");
        if (filePath.startsWith("content:")) {
            // The cache copy is always named collage.jpg, so each new collage overwrites the
            // previous one.
            filePath = copy(Uri.parse(filePath), new File(getCacheDir(), "collage.jpg"));
        }
        if (isImage) {
            ImageView preview = (ImageView) findViewById(R.id.imagePreview);
            preview.setImageURI(Uri.parse(filePath));
            preview.setVisibility(View.VISIBLE);
        } else {
            VideoView preview = (VideoView) findViewById(R.id.videoView);
            preview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Loops the preview so that a short collage keeps playing while the user
                    // decides.
                    mp.setLooping(true);
                }
            });
            preview.setVideoPath(filePath);
            preview.setVisibility(View.VISIBLE);
            preview.start();
        }
        findViewById(R.id.addMusicButton).setOnClickListener(this);
        findViewById(R.id.saveButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addMusicButton) {
            // GET_CONTENT may return a Uri from any provider, which is why the answer is copied to
            // a file before trimming.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), PICK_AUDIO);
        } else if (v.getId() == R.id.saveButton) {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_AUDIO && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, AudioTrimActivity.class);
            // The picked audio always lands in the same cache file "music", overwriting any
            // earlier pick.
            intent.putExtra("audioPath", copy(data.getData(), new File(getCacheDir(), "music")));
            startActivityForResult(intent, TRIM_AUDIO);
        } else if (requestCode == TRIM_AUDIO) {
            // Cancel ("noaudio") removes the music.
            audioPath = resultCode == RESULT_OK ? data.getStringExtra("audioPath") : null;
            ((TextView) findViewById(R.id.addMusicButton)).setText(audioPath == null ? R.string.add_music : R.string.music_added);
        }
    }

    /**
     * Copies a picked or media-store file to a path that ffmpeg can read; returns null when it
     * cannot be read.
     */
    private String copy(Uri uri, File file) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int read;
            while ((read = in.read(buf)) != -1) {
                out.write(buf, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    private void save() {
        // Selects one of four outputs. A photo without music is copied as a .jpg into the photo
        // folder. Every other case becomes an .mp4 in the video folder: a video alone goes to
        // buildStreamCopyArgs, a photo with music to buildLoopImageArgs, and a video with music to
        // buildMergeWithDurationArgs.
        boolean photo = isImage && audioPath == null;
        File dir = new File(photo ? AppPaths.photoOutputDir : AppPaths.videoOutputDir);
        dir.mkdirs();
        // A millisecond timestamp makes each save a new file, for example
        // videoOutputDir/collage<millis>.mp4.
        final String outputPath = dir + "/collage" + System.currentTimeMillis() + (photo ? ".jpg" : ".mp4");
        String[] command;
        if (photo) {
            // No ffmpeg pass here: the image bytes are copied as they are and the method returns
            // without opening a dialog.
            onSaved(copy(Uri.fromFile(new File(filePath)), new File(outputPath)));
            return;
        } else if (audioPath == null) {
            // Passes the screen width and the editor's static clip length to the command builder.
            command = Commands.buildStreamCopyArgs(filePath, screenWidth, CollageVideoActivity.clipDurationSeconds, outputPath);
        } else if (isImage) {
            command = Commands.buildLoopImageArgs(filePath, audioPath, outputPath);
        } else {
            command = Commands.buildMergeWithDurationArgs(filePath, audioPath, CollageVideoActivity.clipDurationSeconds, outputPath);
        }
        // The dialog cannot be cancelled, so the buttons cannot start a second save while ffmpeg
        // runs.
        progressDialog = new AlertDialog.Builder(this).setView(R.layout.progress_dialog_layout).setCancelable(false).show();
        ((TextView) progressDialog.findViewById(R.id.progressDialogText)).setText("Saving collage...");
        FFmpeg.executeAsync(command, new CommandCallback() {
            @Override
            public void onComplete(Execution execution) {
                // The result is read in the callback, and the dialog and toast are touched only
                // inside runOnUiThread.
                final boolean success = ExecutionResult.isSuccess(execution.getResult());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (success) {
                            onSaved(outputPath);
                        } else {
                            Toast.makeText(getApplicationContext(), "Problem while processing", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, null, null);
    }

    private void onSaved(String path) {
        // The media scan makes the new file visible to the gallery before the screen closes.
        scanMediaFile(path);
        Toast.makeText(getApplicationContext(), "Saved: " + path, Toast.LENGTH_LONG).show();
        finish();
    }
}
