package com.evnonex.vediocollage.activities;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import com.evnonex.vediocollage.views.Commands;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import w3.g_2;

/**
 * Activity that turns picked videos or images into local file paths for the collage and starts
 * thumbnail extraction for videos.
 */
public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener, l7.CollageActionListener, l7.CollageSelectionListener {

    public static int outputWidth, cameraRequestCode, clipDurationSeconds;
    public String dialogMessage;
    public k7.EditorState chooserAdapter;
    public int aspectY = 1;
    public List<Integer> imageIndices = new ArrayList<>();
    public boolean isCancelled;
    public String lastInsertedUri;
    public d.b_2<d.f_2> activityLauncher;
    public String mimeType;

    /**
     * Resolves the picked Uri off the UI thread, then prepares the thumbnail on the UI thread in
     * onPostExecute.
     */
    public class MediaPrepareTask extends AsyncTask<URL, Integer, String> {
        public String pickType, outputPath;
        public Uri sourceUri;

        public MediaPrepareTask(Uri sourceUri, String pickType) {
            this.sourceUri = sourceUri;
            this.pickType = pickType;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(URL... urls) {
            // A null Uri yields null, which onPostExecute handles as an unsupported file unless a
            // video was picked.
            if (sourceUri != null) {
                // Pick types are matched case-sensitively; any other value leaves outputPath
                // unset.
                if (pickType.equals("videoPick")) {
                    mimeType = "videopick";
                    // API 29 and later resolve through resolveFilePath; older versions look up the
                    // real path from the Uri.
                    if (Build.VERSION.SDK_INT >= 29) {
                        outputPath = resolveFilePath(CollageVideoActivity.this, sourceUri, "instavideoeditor");
                        Log.d("Video_Collage_tree", "format: " + outputPath);
                    } else {
                        final String selectedVideoFilePath = getRealPathFromUri(getAppContext(CollageVideoActivity.this), sourceUri);
                        outputPath = selectedVideoFilePath;
                    }
                } else if (pickType.equals("imagePick")) {
                    // A previously picked video keeps the mode at "videopick"
                    if (mimeType.equals("videopick")) {
                        mimeType = "videopick";

                    } else mimeType = "imagepick";

                    // Images always go through resolveFilePath, whatever the API level.
                    outputPath = resolveFilePath(CollageVideoActivity.this, sourceUri, "instavideoeditor");
                }
                return outputPath;
            }
            return null;
        }

        @Override
        public void onPostExecute(String videoOriginalPath) {
            super.onPostExecute(videoOriginalPath);
            Log.d("Video_Collage_tree", "dismiss: post exute " + videoOriginalPath);
            refreshList(CollageVideoActivity.this);
            // Runs even if the path is null; any failure below ends in the corrupted-video toast.
            if (pickType.equals("videoPick")) {
                try {
                    mimeType = "videopick";
                    File thumbnailTempSetFolder;
                    if (Build.VERSION.SDK_INT >= 29) {
                        // API 29 and later keep the frame in the app cache; older versions use the
                        // shared temp directory.
                        thumbnailTempSetFolder = new File(getApplicationContext().getCacheDir() + "/Video Collage/temp/");
                    } else {
                        thumbnailTempSetFolder = new File(v7.AppPaths.tempDirectory);
                    }
                    if (!thumbnailTempSetFolder.exists()) {
                        thumbnailTempSetFolder.mkdirs();
                    }
                    setTempPath(CollageVideoActivity.this, thumbnailTempSetFolder + "/videoFrame.png");
                    setOutputPath(CollageVideoActivity.this, videoOriginalPath);
                    getSelectedIndexes(CollageVideoActivity.this).add(Integer.valueOf(findIndexOf(CollageVideoActivity.this, getOutputPath(CollageVideoActivity.this))));
                    String[] thumbnailArgs = Commands.buildThumbnailArgs(videoOriginalPath, getTempPath(CollageVideoActivity.this));
                    // The duration is parsed as a double and truncated, so "12.9" gives 12
                    // seconds.
                    clipDurationSeconds = (int) Double.valueOf(g_2.a(videoOriginalPath).p().a()).doubleValue();
                    isCancelled = true;
                    requestPermissions(CollageVideoActivity.this, thumbnailArgs);
                } catch (Exception e) {
                    Toast.makeText(getAppContext(CollageVideoActivity.this), "Corrupted video Please choose other video", Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }

            } else if (videoOriginalPath != null) {
                showError(CollageVideoActivity.this, videoOriginalPath);
            } else {
                Toast.makeText(CollageVideoActivity.this.getApplicationContext(), "Unsupported file.", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
