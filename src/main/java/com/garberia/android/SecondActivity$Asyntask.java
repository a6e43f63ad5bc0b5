/*
 * Renders a video collage off the UI thread. The worker reads the pan and zoom state of each
 * filled slot, asks activity.ffmpeg for the command list that matches activity.mainValues, runs
 * that command as a process, and turns its stderr into progress updates. onPreExecute creates the
 * activity's pDialog, onProgressUpdate moves its bar, and onPostExecute dismisses it, checks the
 * output file, then opens AddAudio or reports a failure. State is shared through the activity:
 * collageVideo holds the output path, and every failure path sets it to null. onPostExecute acts
 * on that null.
 */
package com.garberia.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

class SecondActivity$Asyntask
  extends AsyncTask<String, Integer, String>
{
  final SecondActivity activity;
  String colorvalue;
  /**
   * Command list built by the chosen layout builder and read back when the process starts. It
   * stays null if no builder ran.
   */
  List<String> cmd = null;
  /**
   * Border thickness copied from activity.progress when the task is built, so later changes to
   * progress do not affect a render that is already running.
   */
  int thinkness;
  /**
   * Always 1.0 here. Most layout builders receive the unboxed float, while layouts 28 to 38
   * receive the boxed Float.
   */
  Float opacity;
  /**
   * Input paths for up to five slots. A null path leaves the slot out and gives it no crop array.
   */
  private String video1 = null;
  private String video2 = null;
  private String video3 = null;
  private String video4 = null;
  private String video5 = null;
  
  public SecondActivity$Asyntask(SecondActivity activity, int i, String video1, String video2, String video3, String video4, String video5, String colorvalue)
  {
    this.activity = activity;
    this.thinkness = this.activity.progress;
    this.opacity = Float.valueOf(1.0F);
    this.video1 = video1;
    this.video2 = video2;
    this.video3 = video3;
    this.video4 = video4;
    this.video5 = video5;
    this.colorvalue = colorvalue;
  }
  
  /**
   * Returns pan x, pan y, scale, and visible width and height for the PanZoomView in a slot's
   * layout. When the layout has several children, the last one wins. Visible size is view size
   * divided by scale, so a 600 by 400 view at scale 2.0 gives 300 by 200. Each child is cast to
   * PanZoomView, so any other view type throws ClassCastException, which doInBackground catches.
   */
  private float[] getCropDetails(LinearLayout layout)
  {
    PanZoomView view = null;
    float[] cropDetails = new float[5];
    for (int i = 0; i < layout.getChildCount(); i++) {
      view = (PanZoomView)layout.getChildAt(i);
    }
    cropDetails[0] = view.getPosX();
    cropDetails[1] = view.getPosY();
    cropDetails[2] = view.getScaleFactor();
    cropDetails[3] = (view.getViewWidth() / cropDetails[2]);
    cropDetails[4] = (view.getViewHeight() / cropDetails[2]);
    return cropDetails;
  }
  
  /**
   * Only logs the exit code. Success is judged later, in onPostExecute, by opening the output
   * file.
   */
  private void onExit(int exitCode)
  {
    Log.i("exit code >>>>>>>>..", exitCode + "");
  }
  
  // Reads ffmpeg's "time=" output and publishes it as a percentage of a 15 second clip.
  private void processDuration(InputStream stream)
  {
    try
    {
      // A horizon of 0 makes findWithinHorizon scan without a limit. It blocks on the stream until
      // it finds a match or reaches end of input, and null means the process closed stderr.
      Scanner scanner = new Scanner(stream);
      // The lookbehind keeps only the value after time=, so a line containing time=00:00:07.50
      // yields 00:00:07.50.
      Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]+");
      for (;;)
      {
        String time = scanner.findWithinHorizon(pattern, 0);
        if (time == null) {
          return;
        }
        // Expects hh:mm:ss.ss. For example, "00:00:07.50" gives 0 + 7.5 seconds, and 7.5 / 15
        // gives 50 percent. A match without two colons throws and is skipped, so reading goes on.
        // Clips longer than 15 seconds report values above 100.
        String[] parts = time.split(":");
        try
        {
          double wholeSeconds = 3600 * Integer.parseInt(parts[0]) + 60 * Integer.parseInt(parts[1]);
          double seconds = Double.parseDouble(parts[2]);
          publishProgress((int)(100.0D * ((wholeSeconds + seconds) / 15.0D)));
        }
        catch (RuntimeException parseException) {}
      }
    }
    catch (Exception exception)
    {
      // A Scanner failure only ends progress reporting. doInBackground then goes on to waitFor.
      exception.printStackTrace();
    }
  }
  
  // Builds the ffmpeg command for the selected collage layout and runs it.
  protected String doInBackground(String... params)
  {
    // Crop arrays stay null for empty or rejected slots, and the layout builders receive null in
    // those positions.
    float[] crop1 = null;
    float[] crop2 = null;
    float[] crop3 = null;
    float[] crop4 = null;
    float[] crop5 = null;
    try
    {
      // A crop is read only when the path is set and passes checkVideo. If checkVideo fails, the
      // crop stays null but the path is still handed to the builder.
      if ((this.video1 != null) && (this.activity.checkVideo(this.video1))) {
        crop1 = getCropDetails(this.activity.one);
      }
      if ((this.video2 != null) && (this.activity.checkVideo(this.video2))) {
        crop2 = getCropDetails(this.activity.two);
      }
      if ((this.video3 != null) && (this.activity.checkVideo(this.video3))) {
        crop3 = getCropDetails(this.activity.three);
      }
      if ((this.video4 != null) && (this.activity.checkVideo(this.video4))) {
        crop4 = getCropDetails(this.activity.four);
      }
      if ((this.video5 != null) && (this.activity.checkVideo(this.video5))) {
        crop5 = getCropDetails(this.activity.five);
      }
      // mainValues selects one of 45 builders, and the number of video slots passed grows with it.
      // Layout 1 gets one slot, layouts 2 and 3 get two, layouts 4 to 15 get three, layouts 16 to
      // 38 get four, and layouts 39 to 45 get five. If no branch matches, cmd stays null and
      // starting the process below fails into the null-result path.
      if (this.activity.mainValues == 1) {
        this.cmd = this.activity.ffmpeg.layout1Command(this.activity.context, this.activity.width, this.video1, crop1, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 2) {
        this.cmd = this.activity.ffmpeg.layout2Command(this.activity.context, this.activity.width, this.video1, this.video2, crop1, crop2, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 3) {
        this.cmd = this.activity.ffmpeg.layout3Command(this.activity.context, this.activity.width, this.video1, this.video2, crop1, crop2, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 4) {
        this.cmd = this.activity.ffmpeg.layout4Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 5) {
        this.cmd = this.activity.ffmpeg.layout5Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 6) {
        this.cmd = this.activity.ffmpeg.layout6Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 7) {
        this.cmd = this.activity.ffmpeg.layout7Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 8) {
        this.cmd = this.activity.ffmpeg.layout8Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 9) {
        this.cmd = this.activity.ffmpeg.layout9Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 10) {
        this.cmd = this.activity.ffmpeg.layout10Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 11) {
        this.cmd = this.activity.ffmpeg.layout11Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 12) {
        this.cmd = this.activity.ffmpeg.layout12Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 13) {
        this.cmd = this.activity.ffmpeg.layout13Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 14) {
        this.cmd = this.activity.ffmpeg.layout14Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 15) {
        this.cmd = this.activity.ffmpeg.layout15Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, crop1, crop2, crop3, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 16) {
        this.cmd = this.activity.ffmpeg.layout16Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 17) {
        this.cmd = this.activity.ffmpeg.layout17Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 18) {
        this.cmd = this.activity.ffmpeg.layout18Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 19) {
        this.cmd = this.activity.ffmpeg.layout19Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 20) {
        this.cmd = this.activity.ffmpeg.layout20Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 21) {
        this.cmd = this.activity.ffmpeg.layout21Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 22) {
        this.cmd = this.activity.ffmpeg.layout22Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 23) {
        this.cmd = this.activity.ffmpeg.layout23Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 24) {
        this.cmd = this.activity.ffmpeg.layout24Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 25) {
        this.cmd = this.activity.ffmpeg.layout25Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 26) {
        this.cmd = this.activity.ffmpeg.layout26Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 27) {
        this.cmd = this.activity.ffmpeg.layout27Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 28) {
        this.cmd = this.activity.ffmpeg.layout28Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 29) {
        this.cmd = this.activity.ffmpeg.layout29Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 30) {
        this.cmd = this.activity.ffmpeg.layout30Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 31) {
        this.cmd = this.activity.ffmpeg.layout31Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 32) {
        this.cmd = this.activity.ffmpeg.layout32Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 33) {
        this.cmd = this.activity.ffmpeg.layout33Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 34) {
        this.cmd = this.activity.ffmpeg.layout34Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 35) {
        this.cmd = this.activity.ffmpeg.layout35Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 36) {
        this.cmd = this.activity.ffmpeg.layout36Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 37) {
        this.cmd = this.activity.ffmpeg.layout37Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 38) {
        this.cmd = this.activity.ffmpeg.layout38Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, crop1, crop2, crop3, crop4, this.thinkness, this.colorvalue, this.opacity, this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 39) {
        this.cmd = this.activity.ffmpeg.layout39Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, this.video5, crop1, crop2, crop3, crop4, crop5, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 40) {
        this.cmd = this.activity.ffmpeg.layout40Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, this.video5, crop1, crop2, crop3, crop4, crop5, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 41) {
        this.cmd = this.activity.ffmpeg.layout41Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, this.video5, crop1, crop2, crop3, crop4, crop5, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 42) {
        this.cmd = this.activity.ffmpeg.layout42Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, this.video5, crop1, crop2, crop3, crop4, crop5, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 43) {
        this.cmd = this.activity.ffmpeg.layout43Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, this.video5, crop1, crop2, crop3, crop4, crop5, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 44) {
        this.cmd = this.activity.ffmpeg.layout44Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, this.video5, crop1, crop2, crop3, crop4, crop5, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      } else if (this.activity.mainValues == 45) {
        this.cmd = this.activity.ffmpeg.layout45Command(this.activity.context, this.activity.width, this.video1, this.video2, this.video3, this.video4, this.video5, crop1, crop2, crop3, crop4, crop5, this.thinkness, this.colorvalue, this.opacity.floatValue(), this.activity.Roratearray, this.activity.collageVideo);
      }
    }
    catch (Exception commandException)
    {
      // Clearing collageVideo makes onPostExecute treat the run as failed. The alert has to go
      // through runOnUiThread because this code runs on the worker thread. Execution still falls
      // through to the process step with whatever cmd holds.
      this.activity.collageVideo = null;
      this.activity.runOnUiThread(new SecondActivity$Asyntask$1(this));
    }
    try
    {
      // ProcessBuilder treats cmd as the program followed by its arguments. A null or empty list
      // throws here, and the catch below handles it.
      Process process = new ProcessBuilder(this.cmd).start();
      // Progress is parsed only from API 19 up, matching the horizontal dialog set up in
      // onPreExecute; below that stderr is only drained. Reading stderr until it closes means
      // waitFor below normally returns straight after.
      if (this.activity.currentApiVersion >= Build.VERSION_CODES.KITKAT) {
        processDuration(process.getErrorStream());
      } else {
        // Reading stderr in 1024-byte chunks until end of stream stops ffmpeg from stalling on a
        // full pipe when progress is not parsed.
        InputStream errorStream = process.getErrorStream();
        byte[] buffer = new byte[1024];
        while (errorStream.read(buffer) != -1) {}
      }
      // Starts at 1 so that a failed wait is logged as a non-zero code.
      int exitCode = 1;
      try
      {
        exitCode = process.waitFor();
      }
      catch (InterruptedException interruptedException)
      {
        // An interrupted wait marks the render as failed. Any other wait error leaves the output
        // path in place.
        this.activity.collageVideo = null;
      }
      catch (Exception waitException) {}
      onExit(exitCode);
    }
    catch (Exception processException)
    {
      // Any failure to start the process or read its output marks the render as failed.
      this.activity.collageVideo = null;
      processException.printStackTrace();
    }
    // Returns the activity's shared output path, or null after any failure above. onPostExecute
    // receives this value on the UI thread.
    return this.activity.collageVideo;
  }
  
  protected void onPostExecute(String path)
  {
    super.onPostExecute(path);
    // Dismissed first so the dialog is gone before another activity or alert appears.
    this.activity.pDialog.dismiss();
    try
    {
      // Gallery scan errors, including those caused by a null path, are ignored so they cannot
      // stop the checks below.
      new ScanFile().refreshGallery(this.activity.context, path, this.activity.currentApiVersion);
    }
    catch (Exception scanException) {}
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try
    {
      // Opening the file is the success check. A null or unreadable path throws here, and the path
      // is set to null so the failure branch runs.
      retriever.setDataSource(path);
    }
    catch (Exception retrieverException)
    {
      path = null;
    }
    finally
    {
      try
      {
        // Release runs on both paths to free the retriever's native resources, and any error it
        // throws is ignored.
        retriever.release();
      }
      catch (Exception releaseException) {}
    }
    if (path != null)
    {
      // Success hands the rendered file's path to AddAudio under the filepath extra.
      Intent intent = new Intent(this.activity.context, AddAudio.class);
      intent.putExtra("filepath", path);
      this.activity.startActivity(intent);
    }
    else if (!((Activity)this.activity.context).isFinishing())
    {
      // Shown as a dialog only while the activity is not finishing. Once it is finishing, the
      // toast below uses the application context instead, because a dialog needs a live window.
      this.activity.launchAlertDilaog("Sorry!,Problem while Rendering Collage.");
    }
    else
    {
      Toast.makeText(this.activity.getApplicationContext(), "Problem while making collage..", Toast.LENGTH_SHORT).show();
    }
    // Shown after success and failure alike, whenever the interstitial has finished loading.
    if (this.activity.interstitial.isLoaded()) {
      this.activity.interstitial.show();
    }
  }
  
  /**
   * Runs on the UI thread before doInBackground and creates the dialog that the other callbacks
   * update and dismiss.
   */
  protected void onPreExecute()
  {
    super.onPreExecute();
    this.activity.pDialog = new ProgressDialog(this.activity);
    this.activity.pDialog.setTitle("Rendering Video");
    // Above API 18, which means API 19 and up and matches the KITKAT check in doInBackground, the
    // dialog gets a 0 to 100 bar fed by processDuration. Older versions get a plain message
    // because no progress is published for them.
    if (this.activity.currentApiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2)
    {
      this.activity.pDialog.setMax(100);
      this.activity.pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }
    else
    {
      this.activity.pDialog.setMessage("Please wait...");
    }
    this.activity.pDialog.setCanceledOnTouchOutside(false);
    this.activity.pDialog.setIndeterminate(false);
    // Not cancelable, so the user cannot dismiss it while the render runs. Only onPostExecute
    // closes it.
    this.activity.pDialog.setCancelable(false);
    this.activity.pDialog.show();
  }
  
  protected void onProgressUpdate(Integer... values)
  {
    super.onProgressUpdate(values);
    // values[0] is the percentage computed by processDuration. For clips longer than 15 seconds it
    // can exceed the maximum of 100.
    this.activity.pDialog.setProgress(values[0].intValue());
  }
}
