package com.evnonex.vediocollage.activities;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import com.facebook.android.Library;
import com.facebook.android.Util;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evnonex.vediocollage.views.SandboxView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

import common.AppPaths;
import common.SelectionItem;
import editor.EditorState;
import editor.FrameSource;
import listeners.CollageActionListener;
import listeners.CollageSelectionListener;
import popup.SelectionSheet;
import w3.r_2;
import w3.s_2;
import w3.u_2;

import z2.f_2;

public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener, CollageActionListener, CollageSelectionListener {

    public static int outputWidth;
    public static int galleryRequestCode;
    public static int cropRequestCode;
    public static int frameRate;
    public static int outputHeight;
    public static int clipDurationSeconds;

    public String[] durationOptions = {"Full Length Video", "Default(15sec)"};
    public int backgroundColor = -525574;
    public byte[] secondFT = null;
    public final String TAG = "mobile-ffmpeg-test";
    /**
     * A concurrent queue, so any thread can add tasks while delayedRunnable drains them.
     */
    public final Queue<Callable> taskQueue = new ConcurrentLinkedQueue<>();

    public Context context;

    public LinearLayout ll1;

    public RelativeLayout rootLayout;

    public LinearLayout ll2;

    public int currentButton;
    public int aspectY = 1;
    public int aspectX = 1;
    public int seekProgress = 1;
    public int collageMode;

    public LayoutInflater layoutInflater;

    public String currentFilePath = null;
    public String secondVideoPath = null;
    public String thirdVideoPath = null;
    public String fourthVideoPath = null;
    public byte[] fourthBitmap = null;

    public String fifthVideoPath = null;
    public byte[] fifthBitmap = null;
    public boolean adsEnabled = false;
    public boolean actionPending = false;

    public String blankLabel = " ";

    public LinearLayout layoutContainer;
    public LinearLayout cellOne;
    public LinearLayout cellTwo;
    public LinearLayout cellThree;
    public LinearLayout cellFour;
    public LinearLayout cellFive;
    public SelectionSheet actionSheet;
    public AlertDialog progressDialog;

    public int gridHeightPx = 200;

    public View anchorView;

    public int flag = 0;

    public int photoOptionId = 1;
    public int audioRequestCode = 2;
    public String firstVideoPath = null;

    public SandboxView sandboxView;

    public String mimeType = "";

    public EditorState editor;

    public int cropRequestCode2 = 300;
    public boolean firstLaunch = true;
    public boolean galleryPending = false;
    public boolean cameraPending = false;
    public List<Integer> imageIndices = new ArrayList<>();
    public byte[] firstBitmap = null;
    public byte[] secondBitmap = null;
    public byte[] thirdBitmap = null;
    /**
     * Five slots, matching the largest cell count that hasRequiredSelections accepts.
     */
    public String[] videoPaths = new String[5];
    public SharedPreferences preferences;
    public FrameSource frameSource;
    public Library facebookLibrary;
    public FileHandlerActivity fileHandlerActivity;
    public FrameLayout adPlaceholder;
    public InterstitialAd interstitialAd;
    public f_2 infoDialog;
    public u_2 adController;
    public String outputFolder;
    public String outputFileName;
    public int selectedIndex;
    public boolean isCancelled = false;
    public final Handler handler = new Handler();
    public Bitmap previewBitmap = null;

    /**
     * Polls taskQueue on the handler's looper, which is the thread that created the activity. Work
     * queued from any thread therefore runs here, 250 ms at most after it is added.
     */
    public final Runnable delayedRunnable = new Runnable() {

        @Override
        public void run() {

            // Handle next set of callables until all is empty
            Callable nextCallable;
            // Drains until poll returns null, so tasks added during the drain also run in this
            // pass.
            do {
                nextCallable = taskQueue.poll();
                if (nextCallable != null) {
                    try {
                        nextCallable.call();
                    } catch (Exception e) {
                        // The exception is logged and not rethrown, so one failing task cannot
                        // skip later tasks or stop the re-post below.
                        Log.e(TAG, "Running UI action received error.", e);
                    }
                }
            } while (nextCallable != null);

            // Re-posts itself whether or not anything ran, so the loop keeps going until it is
            // removed from the handler.
            handler.postDelayed(this, 250);
        }


    };
    public String lastInsertedUri;

    /**
     * A null result means nothing was picked. The two pending flags are checked separately, and
     * setupOptionsMenu always sets them opposite each other, so only one handler runs.
     */
    public d.b_2<d.f_2> activityLauncher =
            registerForActivityResult(new e.c_2(), new d.a_2<Uri>() {
                @Override
                public void a(Uri result) {
                    if (result == null) {
                        Toast.makeText(CollageVideoActivity.this, "No image Selected", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isGalleryPending(CollageVideoActivity.this)) {
                            processUri(CollageVideoActivity.this, result);
                        }
                        if (isCameraPending(CollageVideoActivity.this)) {
                            loadImage(CollageVideoActivity.this, result);
                        }
                    }


                }
            });


    /**
     * Opens this app's system details page with request code 101.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

    public static void showStoragePermissionDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("GarbeRia needs to access to storage\n");
        builder.setMessage("1. Open Settings\n2. Tap permissions\n3. Turn on Storage ");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The dialog is cancelled before moving on to settings.
                dialog.cancel();

                openSettingsScreen(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Reads the "_data" column of the first row. Returns null when the query gives no cursor or no
     * rows. getColumnIndexOrThrow throws if the column is absent. The cursor is closed on every
     * path, including the rethrow.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String str2 = "_data";
        try {
            String[] strArr = new String[]{str2};
            cursor = context.getContentResolver().query(contentUri, strArr, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow(str2));
                cursor.close();
                return string;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }


    /**
     * Util.SHOW_OPEN_AD is set before the early returns, so it is set even when nothing else
     * happens.
     */
    private void startCollage(View view) {
        Util.SHOW_OPEN_AD = true;
        if (this.adsEnabled) {
            return;
        }
        if (this.actionPending) {
            return;
        }
        // actionPending makes taps within the next second return early. ClearFlagRunnable is
        // posted for 1000 ms later.
        this.actionPending = true;
        view.postDelayed(new ClearFlagRunnable(this), 1000);
        try {
            if (hasRequiredSelections()) {
                // When isCancelled is true the user picks the length. Otherwise the clip is fixed
                // at 15 seconds before export.
                if (isCancelled) {
                    showLengthDialog();
                } else {
                    clipDurationSeconds = 15;
                    exportCollage();
                }
            } else {
                Toast.makeText(this.context, "Please fill all the grids..", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private  void applyDefaultMode(View view){

        currentButton = 1;
        measureView(view);

    }

    private  void applyAlternateMode(View view){

        currentButton = 1;

        measureView(view);

    }


    /**
     * The sheet is shown before the size is read. A view that has not been laid out yet reports 0
     * for both values.
     */
    public void measureView(View selectedImage) {
        this.actionSheet.show(selectedImage);
        this.actionSheet.setAnimStyle(4);
        this.aspectY = selectedImage.getHeight();
        this.aspectX = selectedImage.getWidth();
    }


    public final void setupOptionsMenu() {
        SelectionItem photoOption = new SelectionItem(audioRequestCode, "Select Video", getResources().getDrawable(com.garberia.android.R.drawable.video));
        SelectionItem audioOption = new SelectionItem(photoOptionId, "Select Photo", getResources().getDrawable(com.garberia.android.R.drawable.image));
        setTitle(com.garberia.android.R.string.instructions);
        audioOption.setSticky(true);
        photoOption.setSticky(true);
        this.actionSheet = new SelectionSheet((Context) this, 1);
        this.actionSheet.addItem(photoOption);
        this.actionSheet.addItem(audioOption);
        // Each branch sets the pending flags before launching, because the launcher callback
        // routes its result by those flags.
        this.actionSheet.setOnItemClickListener(new SelectionSheet.ItemClickListener() {
            @Override
            public void onItemClick(SelectionSheet selectionSheet, int i, int w) {
                CollageVideoActivity activity = CollageVideoActivity.this;
                Util.SHOW_OPEN_AD = false;
                SelectionItem option = getEditor(activity).getItem(i);
                if (option.getActionId() == getAudioRequestCode(activity)) {
                    setGalleryPending(activity, false);
                    setCameraPending(activity, true);
                    // From API 29 no storage permission is checked. Below that, both
                    // storagePermissions must be held. Otherwise they are requested with code 1
                    // and nothing opens on this tap.
                    if (Build.VERSION.SDK_INT >= 33) {
                        openCamera(activity);
                    }else if (Build.VERSION.SDK_INT >= 29) {
                        openCamera(activity);
                    }else if (hasPermission(activity, FileHandlerActivity.storagePermissions[0])
                            && hasPermission(activity, FileHandlerActivity.storagePermissions[1])) {
                        openCamera(activity);
                    }else {
                        f0.b_2.w(activity, FileHandlerActivity.storagePermissions, 1);
                    }

                    // Null-checked before dismiss. The dismiss listener below calls it without a
                    // check.
                    if (getEditor(activity) != null) {
                        getEditor(activity).dismiss();
                    }
                    overridePendingTransition(com.garberia.android.R.anim.slide_in_right, com.garberia.android.R.anim.slide_out_left);
                } else if (option.getActionId() == getVideoRequestCode(activity)) {

                    overridePendingTransition(com.garberia.android.R.anim.slide_in_right, com.garberia.android.R.anim.slide_out_left);
                    setGalleryPending(activity, true);
                    setCameraPending(activity, false);
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            openVideoCamera(activity);
                        }else if (Build.VERSION.SDK_INT >= 29) {
                            openVideoCamera(activity);
                        }else if (hasPermission(activity, FileHandlerActivity.storagePermissions[0])
                                && hasPermission(activity, FileHandlerActivity.storagePermissions[1])) {
                            openVideoCamera(activity);
                        }else {
                            f0.b_2.w(activity, FileHandlerActivity.storagePermissions, 1);
                        }

                        if (getEditor(activity) != null) {
                            getEditor(activity).dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        this.actionSheet.setOnDismissListener(new SelectionSheet.DismissListener() {
            @Override
            public void onDismiss() {
                overridePendingTransition(com.garberia.android.R.anim.slide_in_right, com.garberia.android.R.anim.slide_out_left);
                getEditor(CollageVideoActivity.this).dismiss();
            }
        });
    }

    /**
     * flag works as the cell count: flag N needs the first N video paths set, e.g. flag 3 needs
     * first, second and third. Any other flag value, including the default 0, returns false.
     */
    public final boolean hasRequiredSelections() {

        if (this.flag == 1 && firstVideoPath != null) {
            return true;
        } else if (this.flag == 2) {

            if (firstVideoPath != null && secondVideoPath != null) {
                return true;
            }
        } else if (this.flag == 3) {

            if (firstVideoPath != null && secondVideoPath != null && thirdVideoPath != null) {

                return true;
            }
        } else if (this.flag == 4) {
            if (firstVideoPath != null && secondVideoPath != null && thirdVideoPath != null && fourthVideoPath != null) {
                return true;
            }
        } else if (this.flag == 5) {

            if (!(firstVideoPath == null || secondVideoPath == null || thirdVideoPath == null || fourthVideoPath == null || fifthVideoPath == null)) {
                return true;
            }
        }
        return false;

    }



    public void showSeekBarDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(com.garberia.android.R.layout.border_layout);
        SeekBar seekBar = (SeekBar) dialog.findViewById(com.garberia.android.R.id.seekBar1);
        // The limit is 15 below 480 and 20 otherwise. A saved seekProgress above the limit starts
        // the bar at 1.
        if (screenWidth < 480) {
            seekBar.setMax(15);
            int i = this.seekProgress;
            if (i <= 15) {
                seekBar.setProgress(i);
            } else {
                seekBar.setProgress(1);
                seekBar.setProgress(1);
            }
        } else {
            seekBar.setMax(20);
            int i2 = this.seekProgress;
            if (i2 <= 20) {
                seekBar.setProgress(i2);
            } else {
                seekBar.setProgress(1);
            }
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // onProgressChanged stores every value while dragging. On release, 0 is raised to
                // 1, so applyMargins always gets at least 1.
                seekBar.setProgress(getSelectedMode(CollageVideoActivity.this));
                if (getSelectedMode(CollageVideoActivity.this) == 0) {
                    setSelectedMode(CollageVideoActivity.this, 1);
                    applyMargins(getSelectedMode(CollageVideoActivity.this));
                } else {
                    applyMargins(getSelectedMode(CollageVideoActivity.this));
                }
                dialog.dismiss();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                setSelectedMode(CollageVideoActivity.this, i);
            }
        });
        dialog.show();
    }


    /**
     * Returns null only to satisfy Callable, since it is run through taskQueue.
     */
    private Object onRenderFinished(r_2 result) throws Exception {
        if (r_2.c(result)) {
            progressDialog.dismiss();


            try {


                scanMediaFile(currentFilePath);
                // The temp folder is removed only after the output path has been passed to
                // scanMediaFile.
                File file = new File(AppPaths.tempFolder);
                if (file.exists()) {
                    file.delete();
                    deleteImageFiles(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Opening the output with MediaMetadataRetriever checks that it is readable. If
            // setDataSource throws, the path is cleared and the render is treated as failed.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {
                retriever.setDataSource(currentFilePath);
            } catch (Exception e) {

                currentFilePath = null;
            } finally {
                // Released in finally so the retriever is freed on both outcomes.
                retriever.release();
            }

            if (currentFilePath != null) {
                startMuxActivity(currentFilePath);

                runOnUiThread(new ShowDialogRunnable(this));

            } else {
                // The context field must be an Activity or this cast throws. The dialog is shown
                // only while the activity is not finishing; otherwise a toast is used.
                if (!((Activity) context).isFinishing()) {

                    showExitDialog("Sorry!,Problem while Rendering Collage.");
                } else {
                    Toast.makeText(getApplicationContext(), "Problem while making collage..", Toast.LENGTH_SHORT).show();

                }
            }
            Toast.makeText(getApplicationContext(), "SUCESS", Toast.LENGTH_LONG).show();


        } else {


            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "Problem while processing.Please choose other Video", Toast.LENGTH_SHORT).show();
        }

        return null;
    }


    private void onRenderTaskDone(s_2 execution) {

        // The result is read here and captured for the lambda, so onRenderFinished runs on the
        // handler's thread during the next drain.
        final r_2 result = execution.e();

        queueTask(() -> onRenderFinished(result));
    }

    /**
     * Stores the task before updating the text, so the update sees the new adController.
     */
    private void setRenderTask(u_2 task) {
        adController = task;
        updateProgressText();
    }

    /**
     * These helpers change the given params in place and return the same object for chaining.
     * Sides they do not set keep their earlier values.
     */
    public final LinearLayout.LayoutParams setBottomRightMargins(LinearLayout.LayoutParams elParams, int margin) {
        elParams.bottomMargin = margin;
        elParams.rightMargin = margin;

        return elParams;
    }
    public final LinearLayout.LayoutParams setLeftTopRightMargins(LinearLayout.LayoutParams elParams, int margin) {
        elParams.leftMargin = margin;
        elParams.topMargin = margin;
        elParams.rightMargin = margin;

        return elParams;
    }

    public final LinearLayout.LayoutParams setTopBottomRightMargins(LinearLayout.LayoutParams elParams, int margin) {
        elParams.topMargin = margin;
        elParams.bottomMargin = margin;
        elParams.rightMargin = margin;

        return elParams;
    }
    public final LinearLayout.LayoutParams setAllMargins(LinearLayout.LayoutParams elParams, int margin) {
        elParams.leftMargin = margin;
        elParams.bottomMargin = margin;
        elParams.rightMargin = margin;

        return elParams;
    }

    /**
     * The pick is delivered to the activityLauncher callback above.
     */
    public final void launchImagePicker() {
        activityLauncher.a(new d.f_2
                .a_2().b(e.c_2.e_2.a).a());
    }

}
