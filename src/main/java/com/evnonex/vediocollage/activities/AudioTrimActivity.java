/*
 * Lets the user pick a start and end point in an audio file on a range bar, previews that audio
 * alongside a bundled clip looping in a VideoView, and on trim runs an FFmpeg command that writes
 * an mp3 to a temp directory and returns its path as the activity result. onCreate prepares the
 * MediaPlayer with the chosen audio, copies the bundled clip to disk, starts the UI pump and loads
 * the clip; the clip's first prepare builds the range bar from the audio's duration. Thumb moves
 * write whole seconds into two hidden TextViews, and onClick parses them to build the trim
 * command. FFmpeg completion arrives off the main thread and is queued in uiActions, which a
 * Handler drains every 250 ms.
 */
package com.evnonex.vediocollage.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import androidx.appcompat.app.AlertDialog;
import com.garberia.android.R;
import com.evnonex.vediocollage.utils.RangeSeekBar;
import com.evnonex.vediocollage.views.Commands;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

import common.AppPaths;
import common.TimeFormatter;

import ffmpeg.CommandCallback;
import ffmpeg.ErrorEvent;
import ffmpeg.ErrorListener;
import ffmpeg.Execution;
import ffmpeg.ExecutionResult;
import ffmpeg.ExportProgress;
import ffmpeg.FFmpeg;
import ffmpeg.ProgressListener;

/**
 * Acts as click listener for the trim and cancel buttons, and as touch listener for the play
 * button and the video surface, where a press toggles playback.
 */
public class AudioTrimActivity extends FileHandlerActivity
        implements OnClickListener, OnTouchListener {
    /**
     * videoPath is the copied bundled clip shown in the VideoView, not the audio; audioPath is the
     * input audio and, after a successful trim, the output file.
     */
    private String videoPath = null, audioPath;
    /**
     * All four are milliseconds read from the audio MediaPlayer.
     */
    private int videoPositionMs, videoDurationMs, audioPositionMs, audioDurationMs;
    /**
     * startText and endText show formatted times; startSecondsText and endSecondsText are never
     * added to the layout and only carry whole seconds as text for onClick to parse.
     */
    private TextView startText, endText, startSecondsText, endSecondsText;
    private RangeSeekBar<Integer> rangeSeekBar;
    private FrameLayout adContainer;
    private Context context;
    /**
     * Set in onPause when audio was playing at that moment.
     */
    private boolean pausedWhilePlaying;
    private MediaPlayer mediaPlayer;
    private VideoView videoView;
    private ImageView playButton;
    /**
     * Target file of the current trim; it is set to null when the finished output cannot be opened
     * as a data source.
     */
    protected String outputPath;
    private final String LOG_TAG = "AudioTrimActivity";
    /**
     * needsRangeSetup asks the next clip prepare to build the range bar; actionInProgress blocks
     * repeat trim or cancel taps for one second; while clicksLocked is true onClick ignores every
     * click.
     */
    boolean needsRangeSetup = false, actionInProgress = false, clicksLocked = false;
    private AlertDialog progressDialog;
    /**
     * Latest progress report from FFmpeg, read on the main thread by updateProgressText.
     */
    protected ExportProgress processingJob;
    /**
     * Length of the chosen range in milliseconds, used as the divisor for the progress percentage.
     */
    private int trimDurationMs;

    /**
     * Thread-safe queue, so FFmpeg's thread can add actions while the main-thread pump removes
     * them.
     */
    private final Queue<Callable> uiActions = new ConcurrentLinkedQueue<>();
    private final Handler uiHandler = new Handler();
    /**
     * Drains every queued action in one tick, logging and skipping any that throw so the rest
     * still run, then reschedules itself.
     */
    private final Runnable uiActionPump = new Runnable() {
        @Override
        public void run() {
            Callable action;
            do {
                action = uiActions.poll();
                if (action != null) {
                    try {
                        action.call();
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Running UI action received error.", e);
                    }
                }
            } while (action != null);

            // The pump keeps running every 250 ms until onDestroy removes it.
            uiHandler.postDelayed(this, 250);
        }
    };


    /**
     * Any exception, including a null player from an earlier release, is swallowed, so calling
     * this twice does no harm.
     */
    private void releasePlayer() {
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e1) {
            // ignored
        }
    }

    /**
     * Copies a raw resource into the temp directory in 1 KB chunks and returns the destination
     * path, even when the copy failed. On Android Q and later it also sets outputPath to the
     * directory path.
     */
    public String copyBundledAudio() {
        File rootDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            outputPath = context.getCacheDir() + "/Video Collage/temp/";
            rootDir = new File(outputPath);
        } else {
            rootDir = new File(AppPaths.tempDir);
        }
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        File outFile;
        InputStream source;
        // Both dimensions must be within the limits: a 320 by 480 screen gets the sizedvideo
        // resource, while 480 by 800 gets default_equalizer.
        if (screenWidth <= 320 && screenHeight <= 480) {
            outFile = new File(rootDir, "jay.mp4");
            source = getResources().openRawResource(R.raw.sizedvideo);
        } else {
            outFile = new File(rootDir, "backgroundAudio.mp4");
            source = getResources().openRawResource(R.raw.default_equalizer);
        }
        try {
            // If the destination cannot be opened, the catch below closes only the source.
            FileOutputStream destination = new FileOutputStream(outFile.getAbsolutePath());
            byte[] buf = new byte[1024];
            int read;
            try {
                // read returns -1 at end of stream; the loop also stops on a zero-length read.
                while ((read = source.read(buf)) > 0) {
                    destination.write(buf, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    source.close();
                    destination.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            try {
                source.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outFile.getAbsolutePath();
    }

    /**
     * The dialog cannot be cancelled by the user; runFfmpegCommand dismisses it.
     * updateProgressText later writes into the same progressDialogText view.
     */
    public AlertDialog createProgressDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);
            builder.setView(dialogView);
            TextView messageView = (TextView) dialogView.findViewById(R.id.progressDialogText);
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        builder.setCancelable(false);

        return builder.create();
    }

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, each passed through
     * padTwoDigits and joined with colons.
     */
    private String formatTime(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return (Commands.padTwoDigits(hours)
                + ":" + Commands.padTwoDigits(minutes)
                + ":" + Commands.padTwoDigits(seconds));
    }

    /**
     * Called from onResume. Once prepared, it swaps in fresh hidden seconds views, shows the
     * audio's position and duration, and adds a range bar over that span. Only an IOException
     * closes the activity; other failures are just logged.
     */
    void prepareAudioAsync(String path) {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The range listener reads these fields on each change, so it writes to
                    // whichever views were created last.
                    startSecondsText = new TextView(context);
                    endSecondsText = new TextView(context);
                    audioPositionMs = mp.getCurrentPosition();
                    audioDurationMs = mp.getDuration();
                    startText.setText(TimeFormatter.format(audioPositionMs));
                    endText.setText(TimeFormatter.format(audioDurationMs));
                    startSecondsText.setText(String.valueOf(audioPositionMs / 1000));
                    endSecondsText.setText(String.valueOf(audioDurationMs / 1000));

                    // addView places a new bar in rangeView next to any bar already there.
                    setupRangeSeekBar(audioPositionMs, audioDurationMs);
                }
            });


        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();

            Toast.makeText(getApplicationContext(), "Corrupted audio file. Please choose other audio", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Thumb values are milliseconds; a left thumb at 45,500 shows 45 in the hidden start field
     * because of integer division. Each move seeks the audio to the left thumb and pauses both
     * players, so the play button reappears.
     */
    private void setupRangeSeekBar(int minMs, int maxMs) {
        rangeSeekBar = new RangeSeekBar<>(minMs, maxMs, context);

        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeChangeListener<Integer>() {
            @Override
            public void onRangeChanged(RangeSeekBar<?> bar, Integer leftThumb, Integer rightThumb) {
                startText.setText(TimeFormatter.format(leftThumb));
                endText.setText(TimeFormatter.format(rightThumb));
                startSecondsText.setText(String.valueOf(leftThumb / 1000));
                endSecondsText.setText(String.valueOf(rightThumb / 1000));
                rangeSeekBar.setSelectedMinValue(leftThumb);
                rangeSeekBar.setSelectedMaxValue(rightThumb);
                mediaPlayer.seekTo(leftThumb);
                videoView.pause();
                mediaPlayer.pause();
                playButton.setVisibility(View.VISIBLE);
            }
        });
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rangeView);
        layout.addView(rangeSeekBar);
        // add RangeSeekBar to pre-defined layout
    }

    /**
     * Prepares synchronously during onCreate, and the completion listener restarts playback so the
     * audio loops. Failures are only logged, leaving the activity open with an unprepared player.
     */
    void prepareLoopingAudio(String path) {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();

            mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.start();

                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the progress dialog and runs the command asynchronously. Completion work is queued
     * through postUiAction, so it runs on the main thread within about 250 ms; progress updates
     * use runOnUiThread directly.
     */
    private void runFfmpegCommand(String[] command) {
        progressDialog.show();
        CommandCallback callback = new CommandCallback() {
            @Override
            public void onComplete(Execution execution) {
                final ExecutionResult result = execution.getResult();
                postUiAction(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        // On success the preview player is released, and a throwaway MediaPlayer
                        // checks that the output can be opened; if setting the data source throws,
                        // outputPath becomes null and the result is a cancel that keeps the old
                        // audioPath.
                        if (ExecutionResult.isSuccess(result)) {
                            progressDialog.dismiss();
                            releasePlayer();
                            MediaPlayer mpp = new MediaPlayer();
                            try {
                                scanMediaFile(outputPath);
                                mpp.setDataSource(outputPath);
                            } catch (Exception e) {
                                outputPath = null;
                            } finally {
                                try {

                                    mpp.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The caller receives the path in "audioPath" and "audio" or "noaudio"
                            // in "audiocliked".
                            if (outputPath != null) {
                                audioPath = outputPath;
                                Intent data = new Intent();
                                data.putExtra("audioPath", audioPath);
                                data.putExtra("audiocliked", "audio");
                                AudioTrimActivity.this.setResult(RESULT_OK, data);
                            } else {
                                Intent data = new Intent();
                                data.putExtra("audioPath", audioPath);
                                data.putExtra("audiocliked", "noaudio");
                                AudioTrimActivity.this.setResult(RESULT_CANCELED, data);
                            }
                            finish();
                        } else {
                            // On failure the activity stays open with the range unchanged, so the
                            // user can try again.
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Problem while processing", Toast.LENGTH_SHORT).show();


                        }
                        return null;
                    }
                });
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(ErrorEvent error) {
                // FFmpeg errors are only logged; the dialog stays until the completion callback
                // runs.
                Log.e("125", error.getMessage());
            }
        };

        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(ExportProgress progress) {
                // Only the latest report is kept; updateProgressText reads it on the main thread.
                processingJob = progress;
                runOnUiThread(AudioTrimActivity.this::updateProgressText);
            }
        };

        FFmpeg.executeAsync(command, callback, errorListener, progressListener);
    }

    /**
     * Does nothing until a report with a positive progress value has arrived.
     */
    protected void updateProgressText() {
        if (processingJob == null) {
            return;
        }
        int processed = processingJob.getProgress();
        String percentText = null;
        if (processed > 0) {
            // Percentage is processed * 100 / the trim length, rounded half up to a whole number;
            // for a 30 s trim, 15,000 gives 50. Values above 100 are computed but not shown.
            BigDecimal percent = new BigDecimal(processed);
            percent = percent.multiply(new BigDecimal(100));
            // Math.max stops a division by zero when start equals end: with trimDurationMs 0 and
            // progress 5000 the result is 500000, which is then not shown.
            percent = percent.divide(new BigDecimal(Math.max(1, trimDurationMs)), 0, BigDecimal.ROUND_HALF_UP);
            percentText = percent.toString();

            TextView progressText = (TextView) progressDialog.findViewById(R.id.progressDialogText);
            if (Integer.parseInt(percentText) <= 100) {
                Log.e("123", "Processing: " + Integer.parseInt(percentText) + "%");
                if (progressText != null) {
                    progressText.setText("Trimming audio : " + percentText + "%");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes; any exception skips the rest silently.
        try {
            videoView.stopPlayback();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            Intent data = new Intent();
            data.putExtra("audioPath", audioPath);
            setResult(RESULT_CANCELED, data);
            finish();
        } catch (Exception e) {
            // ignored
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // When clicksLocked is true, every click is dropped before any work.
        if (clicksLocked) {
            return;
        }
        Intent data;
        switch (v.getId()) {
            case R.id.trimButton:
                // The file name is the current Unix time in seconds plus .mp3; two trims in the
                // same second get the same name, and the -y flag lets FFmpeg overwrite it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    outputPath = context.getCacheDir() + "/Video Collage/temp/" + System.currentTimeMillis() / 1000 + ".mp3";
                } else {
                    outputPath = AppPaths.tempDir + System.currentTimeMillis() / 1000 + ".mp3";
                }
                int startTime;
                int endTime = 15;
                try {
                    // If either field fails to parse, startTime becomes 0 and endTime keeps any
                    // value already parsed or its default of 15; an unparsable start gives the
                    // range 0 to 15 seconds.
                    startTime = Integer.parseInt(startSecondsText.getText().toString());
                    endTime = Integer.parseInt(endSecondsText.getText().toString());
                } catch (NumberFormatException e) {
                    startTime = 0;
                }
                // For a start of 10 and an end of 40 this is 30,000 ms; an end before the start
                // gives a negative value.
                trimDurationMs = (endTime - startTime) * 1000;
                // m4a input gets a fresh .mp3 name as well.
                if (audioPath.endsWith("m4a") || audioPath.endsWith("M4A")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        outputPath = context.getCacheDir() + "/Video Collage/temp/" + System.currentTimeMillis() / 1000 + ".mp3";
                    } else {
                        outputPath = AppPaths.tempDir + System.currentTimeMillis() / 1000 + ".mp3";
                    }
                }
                // The first tap passes and sets the flag, which clears one second later; taps in
                // between return here, after outputPath and trimDurationMs have already been
                // updated.
                if (!actionInProgress) {
                    actionInProgress = true;
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actionInProgress = false;
                        }
                    }, 1000);
                } else {
                    return;
                }
                try {
                    mediaPlayer.pause();
                    videoView.pause();
                    playButton.setVisibility(View.VISIBLE);


                    // Both branches seek to the start and limit the length, encode the audio with
                    // libmp3lame, and overwrite the output. For a start of 75 and an end of 130
                    // the arguments are -ss 00:01:15 and -t 00:00:55.
                    if (audioPath.endsWith("m4a") || audioPath.endsWith("M4A")) {
                        runFfmpegCommand(new String[]{"-y", "-i", audioPath, "-ss", formatTime(startTime), "-t",
                                formatRangeDuration(startTime, endTime), "-c", "copy", "-c:a", "libmp3lame", outputPath});
                    } else {
                        runFfmpegCommand(new String[]{"-y", "-i", audioPath, "-ss", formatTime(startTime), "-t",
                                formatRangeDuration(startTime, endTime), "-c", "copy", "-c:a", "libmp3lame", outputPath});
                    }
                } catch (Exception e) {
                    // Used when any step in the try block throws, passing the raw start and end
                    // seconds to Commands.buildTrimArgs.
                    runFfmpegCommand(Commands.buildTrimArgs(audioPath, outputPath, startTime, endTime));
                }
                break;
            // Cancel releases the player and returns a "noaudio" cancel result, under the same
            // one-second guard as trim.
            case R.id.cancelButton:
                if (!actionInProgress) {
                    actionInProgress = true;
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actionInProgress = false;
                        }
                    }, 1000);
                } else {
                    return;
                }
                releasePlayer();
                data = new Intent();
                data.putExtra("audioPath", audioPath);
                data.putExtra("audiocliked", "noaudio");
                AudioTrimActivity.this.setResult(RESULT_CANCELED, data);
                finish();
                break;
            // The play button does nothing on click; its touch listener handles playback.
            case R.id.btnPlay:
                break;
            // Any other view routed here starts both players together.
            default:
                mediaPlayer.start();
                videoView.start();
                playButton.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Audio is loaded before any view is looked up, and the activity ends early when no audio path
     * arrived. The text views are looked up before the clip loads because its prepared callback
     * writes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_audiotrim);

        context = this;
        // Starts the mobile ads SDK; the completion callback does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mediaPlayer = new MediaPlayer();

        Intent intent = getIntent();
        if (intent != null) {

            try {
                audioPath = intent.getStringExtra("audioPath");
                prepareLoopingAudio(audioPath);
            } catch (Exception e) {
                // ignored
            }

        }
        // Catches a missing extra; a failed prepare does not clear audioPath, so it does not end
        // up here.
        if (audioPath == null) {
            Toast.makeText(this, "Invalid audio file.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        File rootDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This local variable hides the field and creates <cache>/temp/, while trim output
            // goes to <cache>/Video Collage/temp/, which copyBundledAudio creates.
            String outputPath = context.getCacheDir() + "/temp/";
            rootDir = new File(outputPath);
        } else {
            rootDir = new File(AppPaths.tempDir);
        }
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        findViewById(R.id.trimButton).setOnClickListener(this);
        findViewById(R.id.cancelButton).setOnClickListener(this);

        Typeface filtertypeface = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Light.ttf");
        TextView trim_header = (TextView) findViewById(R.id.titleTrim);
        trim_header.setTypeface(filtertypeface);
        TextView trim = (TextView) findViewById(R.id.textTrim);
        trim.setTypeface(filtertypeface);
        TextView cncl = (TextView) findViewById(R.id.textCancel);
        cncl.setTypeface(filtertypeface);


        playButton = (ImageView) findViewById(R.id.btnPlay);
        playButton.setVisibility(View.GONE);
        startText = (TextView) findViewById(R.id.editText1);
        endText = (TextView) findViewById(R.id.editText2);
        // Placeholders until prepareAudioAsync replaces them.
        startSecondsText = new TextView(context);
        endSecondsText = new TextView(context);

        videoView = (VideoView) findViewById(R.id.videoView);
        playButton.setOnTouchListener(this);

        // copyBundledAudio returns a path whenever it returns, so this always sets
        // needsRangeSetup.
        videoPath = copyBundledAudio();
        if (null != videoPath) {
            needsRangeSetup = true;
        }
        logVideoTabActivated();

        progressDialog = createProgressDialog("Trimming audio...");


        // The pump must be running before a trim so that completion actions are drained.
        startUiPump();

        // Loading the clip here triggers the prepared listener below, which starts the audio with
        // it.
        videoView.setVideoPath(videoPath);

        videoView.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                videoView.start();
                playButton.setVisibility(View.GONE);
                // needsRangeSetup is cleared after the first setup so later prepares, such as the
                // one each play tap starts, keep the chosen range and do not add more bars.
                if (needsRangeSetup) {
                    // Position and duration come from the audio MediaPlayer, not the clip, so the
                    // bar spans the audio's length.
                    videoPositionMs = mediaPlayer.getCurrentPosition();
                    videoDurationMs = mediaPlayer.getDuration();
                    startText.setText(TimeFormatter.format(videoPositionMs));
                    endText.setText(TimeFormatter.format(videoDurationMs));
                    startSecondsText.setText(String.valueOf(videoPositionMs / 1000));
                    endSecondsText.setText(String.valueOf(videoDurationMs / 1000));
                    try {
                        setupRangeSeekBar(videoPositionMs, videoDurationMs);
                    } catch (Exception e) {
                        // ignored
                    }
                    needsRangeSetup = false;
                }
                // Keeps the audio paused whenever the clip did not start, so the two stay in step.
                if (!videoView.isPlaying()) {
                    mediaPlayer.pause();
                }

            }
        });
        videoView.setOnTouchListener(this); // to play / pause the media
        // Restarts the clip on completion so it loops like the audio.
        videoView.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
            }

        });
        // On a playback error the clip is reloaded and both players restart. Returning true marks
        // the error as handled, so the VideoView does not show its own error dialog.
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoView.setVideoPath(videoPath);
                mediaPlayer.start();

                videoView.start();
                videoPositionMs = mediaPlayer.getCurrentPosition();
                videoDurationMs = mediaPlayer.getDuration();
                startText.setText(TimeFormatter.format(videoPositionMs));
                endText.setText(TimeFormatter.format(videoDurationMs));
                startSecondsText.setText(String.valueOf(videoPositionMs / 1000));
                endSecondsText.setText(String.valueOf(videoDurationMs / 1000));
                if (needsRangeSetup) {
                    try {
                        setupRangeSeekBar(videoPositionMs, videoDurationMs);
                    } catch (Exception e) {
                        // ignored
                    }
                    needsRangeSetup = false;
                }

                return true;
            }


        });
        adContainer = (FrameLayout) findViewById(R.id.popup_adplaceholder);

        Bitmap close = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_action_ads);
        LinearLayout.LayoutParams adIconParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sizes the icon at 80 percent of the bitmap width on both sides: a 100 px wide bitmap
        // gives 80 by 80.
        adIconParams.width = (int) (close.getWidth() * 0.8);
        adIconParams.height = (int) (close.getWidth() * 0.8);


    }

    @Override
    protected void onDestroy() {
        // Stopping the pump first means no queued action can run after the activity is destroyed.
        uiHandler.removeCallbacks(uiActionPump);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Player errors, such as one that was already released, are ignored here.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                pausedWhilePlaying = true;
            }
        } catch (Exception e) {
            // ignored
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Also runs on the first start, right after onCreate, so the audio's range bar is set
            // up here as well.
            prepareAudioAsync(audioPath);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Corrupted audio file.Please choose other audio", Toast.LENGTH_SHORT)
                    .show();
            finish();
        }
    }

    /**
     * Only ACTION_DOWN is handled and consumed. Pausing stops both players; resuming reloads the
     * clip path, which fires the VideoView's prepared listener again before playback starts.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mediaPlayer.isPlaying()) {
                videoView.pause();
                mediaPlayer.pause();
                playButton.setVisibility(View.VISIBLE);
            } else {
                if (videoPath != null) {
                    videoView.setVideoPath(videoPath);
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    videoView.start();
                    mediaPlayer.start();
                    playButton.setVisibility(View.GONE);

                } else {
                    Toast.makeText(getApplicationContext(), "video path not found please try again", Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
            }
            return true;
        }
        return false;


    }

    /**
     * Can be called from any thread; the action runs on the main thread at the next pump tick.
     */
    protected void postUiAction(Callable action) {
        uiActions.add(action);
    }

    /**
     * Clamps a reversed range to zero: a start of 40 and an end of 10 give the duration 0, passed
     * to formatTime.
     */
    private String formatRangeDuration(int startSeconds, int endSeconds) {
        int duration = startSeconds <= endSeconds ? endSeconds - startSeconds : 0;
        return formatTime(duration);
    }

    protected void logVideoTabActivated() {
        Log.i("TAG", "Video Tab Activated");
    }

    protected void startUiPump() {
        // The first tick comes 250 ms after this call, and each tick schedules the next.
        uiHandler.postDelayed(uiActionPump, 250);
    }
}
