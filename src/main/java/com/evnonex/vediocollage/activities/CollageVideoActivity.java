/*
 * Fills the cells of one of 45 collage layouts with picked videos or images and exports them. A
 * cell click stores its slot in currentButton and opens the picker sheet. MediaPrepareTask turns
 * the picked Uri into a local path; videos then get a preview frame and a rotation filter in
 * extractPreviewFrame, while images pass through CropActivity to setSlotImage. Export needs a path
 * in every slot the layout uses, then either runs the ffmpeg command built in renderVideo or
 * snapshots rootLayout. Render results wait on taskQueue, which delayedRunnable drains on the main
 * thread every 250 ms.
 */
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
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import popup.SelectionSheet;
import ffmpeg.CommandCallback;
import ffmpeg.ErrorEvent;
import ffmpeg.ErrorListener;
import ffmpeg.Execution;
import ffmpeg.ExecutionResult;
import ffmpeg.ExportProgress;
import ffmpeg.FFmpeg;
import ffmpeg.FFprobe;
import ffmpeg.ProgressListener;
import yuku.ambilwarna.AmbilWarnaDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import com.evnonex.vediocollage.views.Commands;
import com.evnonex.vediocollage.views.PanZoomView;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Objects;
import java.util.UUID;
import android.annotation.SuppressLint;
import android.app.Service;
import android.widget.TextView;
import com.garberia.android.CropActivity;
import com.garberia.android.R;
import java.math.BigDecimal;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.view.Window;
import android.view.WindowManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import java.io.InputStream;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.os.AsyncTask;
import java.net.URL;

/**
 * Activity that builds one of 45 collage layouts inside rootLayout and reports export progress
 * as a percentage. In the usual pattern, a cell click sets currentButton to the cell's 1-based
 * index and then passes the clicked view to measureView.
 * <p>
 * This activity holds up to five cell containers and a numeric collage mode. applyMargins reads
 * the mode to decide how many cells get margins and which helper applies them to each cell. The
 * same instance is also the click, collage action and collage selection listener, so those
 * callbacks reach this object's state.
 * <p>
 * Collage editor for up to five video slots. Each slot n uses transpose filter index n - 1, its
 * own input path and its own bar view.
 * <p>
 * Activity that turns picked videos or images into local file paths for the collage and starts
 * thumbnail extraction for videos.
 */
public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener, ImagePickerCallback, VideoPickerCallback {


    public static int outputWidth;
    public static int galleryRequestCode;
    public static int cropRequestCode;
    public static int frameRate;
    public static int outputHeight;
    /**
     * Target output length in seconds. Every layout command receives it, and updateProgressText
     * divides by it. It is static, so all instances share it and it outlives the activity. Each
     * video pick sets it from FFprobe. At export it is overwritten with 15, or with the largest
     * entry in clipDurations. A value of 0 would make the BigDecimal division in
     * updateProgressText throw ArithmeticException.
     */
    public static int clipDurationSeconds;

    /**
     * The order of entries matters. showLengthDialog maps choice 0 to the longest picked clip and
     * choice 1 to a fixed 15 seconds, and it preselects index 1, so the default entry must stay
     * second.
     */
    public String[] durationOptions = {"Full Length Video", "Default(15sec)"};
    /**
     * Collage background as an ARGB color int. exportCollage keeps only its low 24 bits for the
     * ffmpeg hex color, so the alpha byte never reaches the command. showColorPicker replaces the
     * value with the color the user picks.
     */
    public int backgroundColor = -525574;
    /**
     * Log tag used when a task run by delayedRunnable throws.
     */
    public final String TAG = "mobile-ffmpeg-test";
    /**
     * Render results waiting to run on the handler's thread. queueTask adds to it and
     * delayedRunnable polls it. ConcurrentLinkedQueue lets the adding and polling sides work
     * without a lock. The value each Callable returns is ignored.
     */
    public final Queue<Callable> taskQueue = new ConcurrentLinkedQueue<>();


    public LinearLayout ll1;

    /**
     * Parent that receives each inflated collage. inflateLayout reads its LayoutParams to size the
     * collage, so rootLayout must already have LayoutParams before that call, or
     * getLayoutParams returns null and the call throws.
     */
    public RelativeLayout rootLayout;

    public LinearLayout ll2;

    /**
     * Slot index, 1 to 5, of the cell clicked last. setSlotImage, extractPreviewFrame's completion
     * and its UI runnables read it only when the crop or thumbnail result arrives, so the slot
     * that gets filled is the one current at that moment. Any other value fills nothing. It is
     * saved with the instance state and restored with it.
     */
    public int currentButton;
    /**
     * Cell size in pixels, captured by measureView and passed to CropActivity as aspectY (the
     * height) and aspectX (the width). A 540 by 270 cell therefore asks for a 2:1 crop. Both
     * fields start at 1, a square ratio, until a cell has been measured.
     */
    public int aspectY = 1;
    public int aspectX = 1;
    /**
     * Border width in pixels, chosen in showSeekBarDialog. applyMargins writes it into the cell
     * LayoutParams, and exportCollage passes it to renderVideo as the progress argument of the
     * layout command. It starts at 1. Once a drag ends, the dialog never leaves it at 0.
     */
    public int seekProgress = 1;
    /**
     * Selects the collage layout, 1 to 45. Any other value makes inflateLayout do nothing, so
     * flag, layout and the cell fields keep their earlier values.
     * applyMargins only acts on values 1 through 45. Any other value returns without changing any
     * cell, including the field's default of 0 before it is assigned.
     */
    public int collageMode;

    public LayoutInflater layoutInflater;

    /**
     * Output video file of the current render. exportCollage creates it before renderVideo runs.
     * onRenderFinished sets it to null when the file cannot be opened as media, which routes the
     * flow to the error dialog. Picking a new background color also clears it.
     */
    public String currentFilePath = null;
    /**
     * Paths for slots 2 to 5; slot 1 uses firstVideoPath. setSlotImage fills a slot with a cropped
     * image path, and extractPreviewFrame fills it with a video path. Null means the slot is
     * empty, which is what hasRequiredSelections checks. At export an image path is replaced by a
     * snapshot file of its cell.
     */
    public String secondVideoPath = null;
    public String thirdVideoPath = null;
    public String fourthVideoPath = null;
    /**
     * PNG bytes of a slot's preview. onSaveInstanceState saves them and restoreSlot turns them
     * back into a view. Null means that slot has nothing to restore.
     */
    public byte[] frameBytes4 = null;

    public String fifthVideoPath = null;
    public byte[] frameBytes5 = null;
    /**
     * When true, startCollage, the color and border buttons and onClick return at once.
     * onBackPressed sets it back to false when it hides layoutContainer. The shown code never sets
     * it to true.
     */
    public boolean adsEnabled = false;
    /**
     * One-second tap guard shared by the Next, color and border buttons. The first tap sets it and
     * posts a reset 1000 ms later, and any tap on those buttons in between is ignored. Taps at 0
     * ms and 600 ms therefore act once, and a tap at 1100 ms acts again.
     */
    public boolean actionPending = false;

    public String blankLabel = " ";

    /**
     * Hidden in onCreate. While it is visible, a back press clears adPlaceholder, hides it and
     * consumes the press.
     */
    public LinearLayout layoutContainer;
    /**
     * cellOne to cellFive hold cells by position 1 to 5. A branch assigns only as many as its
     * layout wires; the rest keep what an earlier call stored, or stay null. Check flag before
     * relying on cellTwo to cellFive.
     * These fields are public and are not assigned in applyMargins. applyMargins only dereferences
     * a cell in the modes that list it. So cellFive may be null below mode 39, cellFour below mode
     * 16, cellThree below mode 4, and cellTwo in mode 1. A mode that lists a cell still holding
     * null throws NullPointerException.
     */
    public LinearLayout cellOne;
    public LinearLayout cellTwo;
    public LinearLayout cellThree;
    public LinearLayout cellFour;
    public LinearLayout cellFive;
    /**
     * Built once in setupOptionsMenu. onCreate calls that before inflateLayout wires the cells, so
     * measureView finds the sheet already created whenever a cell is clicked.
     */
    public SelectionSheet actionSheet;

    public int gridHeightPx = 200;

    public View anchorView;

    /**
     * Number of slots the current layout needs, 1 to 5, set by inflateLayout;
     * hasRequiredSelections compares against it. It stays 0 when no layout was inflated, and then
     * every export or border request is refused.
     */
    public int flag = 0;

    /**
     * Action ids that onItemClick compares the clicked item against. The two must differ, or a
     * photo tap would be handled as a video tap.
     */
    public int photoOptionId = 1;
    public int videoOptionId = 2;
    /**
     * Path for slot 1, following the same rules as secondVideoPath. renderVideo hands these
     * fields, not its own arguments, to the command builders.
     */
    public String firstVideoPath = null;

    /**
     * The image view most recently created by setSlotImage; every image placed creates a new one.
     */
    public SandboxView sandboxView;

    /**
     * Export mode, and it sticks. It becomes "videopick" as soon as any video is picked and stays
     * so through later image picks; otherwise an image pick makes it "imagepick". exportCollage
     * renders with ffmpeg only for "videopick" and saves a still snapshot for anything else. It
     * must never be null, because equals is called on it.
     */
    public String pickMode = "";


    /**
     * Request code for CropActivity. onActivityResult handles both RESULT_OK and RESULT_CANCELED
     * under this code.
     */
    public int cropRequestCode2 = 300;
    /**
     * Limits the finger-gesture tip to the first cropped image placed in this activity instance.
     */
    public boolean firstLaunch = true;
    /**
     * The sheet sets exactly one of these two flags. They decide whether the GetContent result
     * goes to handlePickedImage or to loadVideoFromUri, and which picker
     * onRequestPermissionsResult relaunches after a grant.
     */
    public boolean imagePickPending = false;
    public boolean videoPickPending = false;
    /**
     * Duration in whole seconds of each picked video, appended in MediaPrepareTask.onPostExecute;
     * it is 0 when the duration can't be read. The full-length choice in showLengthDialog uses the
     * largest entry.
     */
    public List<Integer> clipDurations = new ArrayList<>();
    public byte[] frameBytes1 = null;
    /**
     * Default shared preferences. onCreate loads an interstitial only when "inter_video_collage"
     * reads "1", and a missing key counts as "1".
     */
    public SharedPreferences preferences;
    public ImagePicker imagePicker;
    /**
     * Receives the paid-event reports of the interstitial loaded in setAdmodAds.
     */
    public Library facebookLibrary;
    public FrameLayout adPlaceholder;
    public MaterialDialog infoDialog;
    /**
     * Latest statistics from the ffmpeg progress callback, stored on the UI thread by
     * setRenderProgress. It stays null until the first report arrives, and until then
     * updateProgressText does nothing.
     */
    public ExportProgress renderProgress;
    public String outputFolder;
    public String outputFileName;
    public int selectedIndex;
    /**
     * Set once a video has been picked. From then on startCollage asks for the output length
     * instead of fixing it at 15 seconds. Nothing shown sets it back to false.
     */
    public boolean videoPicked = false;
    /**
     * A Handler created with no Looper argument binds to the thread that constructs the activity,
     * which is the main thread. delayedRunnable and every queued render task therefore run there.
     */
    public final Handler handler = new Handler();
    /**
     * Frame decoded from lastPath after the thumbnail command finishes. The runnables posted in
     * extractPreviewFrame read it when they run on the UI thread.
     */
    public Bitmap previewBitmap = null;

    /**
     * Polling loop that runs queued render tasks on the handler's thread. scheduleDelayedRun
     * starts it in onCreate and onDestroy removes it. Between those it runs every 250 ms, so a
     * result queued just after a pass can wait about 250 ms.
     */
    public final Runnable delayedRunnable = new Runnable() {

        @Override
        public void run() {

            // Handle next set of callables until all is empty
            Callable nextCallable;
            // Keeps polling until the queue is empty, so tasks added while the queue is being
            // drained still run in this pass.
            do {
                nextCallable = taskQueue.poll();
                if (nextCallable != null) {
                    // A task that throws is only logged. The loop goes on with the next task, and
                    // the polling continues.
                    try {
                        nextCallable.call();
                    } catch (Exception e) {
                        Log.e(TAG, "Running UI action received error.", e);
                    }
                }
            } while (nextCallable != null);

            // Reposting after each drain keeps the loop alive. Without it, queued tasks would run
            // in a single pass and the loop would stop.
            handler.postDelayed(this, 250);
        }


    };
    /**
     * Where the last image export went: a MediaStore content Uri string on API 29 and later, or a
     * file path on older versions. onBackPressed and onDestroy delete it through the
     * ContentResolver, but only on API 29 and later.
     */
    public String lastInsertedUri;

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. launchImagePicker and launchVideoPicker pass it a MIME
     * type.
     */
    public ActivityResultLauncher<String> activityLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri result) {
                    // GetContent returns null when nothing was chosen. The toast then says "image"
                    // even after a video pick.
                    if (result == null) {
                        Toast.makeText(CollageVideoActivity.this, "No image Selected", Toast.LENGTH_SHORT).show();
                    } else {
                        // The sheet sets one flag and clears the other, so only one of these two
                        // branches runs for any result.
                        if (imagePickPending) {
                            handlePickedImage(result);
                        }
                        if (videoPickPending) {
                            loadVideoFromUri(result);
                        }
                    }


                }
            });


    /**
     * Opens this app's system details screen through a package: Uri. Request code 101 matches no
     * branch in onActivityResult, so its result only reaches super.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * onRequestPermissionsResult shows this when the first storage permission is refused. The
     * positive button leads to openAppSettings.
     */
    public static void showStoragePermissionDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("GarbeRia needs to access to storage\n");
        builder.setMessage("1. Open Settings\n2. Tap permissions\n3. Turn on Storage ");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

                openAppSettings(activity);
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
     * Queries the DATA column and returns its value from the first matching row. It returns null
     * when there is no cursor or no rows. The cursor is closed on every path, and any failure,
     * such as getColumnIndexOrThrow finding no DATA column, is rethrown after closing.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{MediaStore.MediaColumns.DATA};
            cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                cursor.close();
                return path;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable t) {
            if (cursor != null) {
                cursor.close();
            }
            throw t;
        }
    }


    /**
     * Click handler of the Next button. SHOW_OPEN_AD is set before any guard, so even a blocked
     * tap changes it. Exceptions from the check or the export are only printed.
     */
    private void startCollage(View view) {
        Util.SHOW_OPEN_AD = true;
        if (this.adsEnabled) {
            return;
        }
        if (this.actionPending) {
            return;
        }
        this.actionPending = true;
        view.postDelayed(new ClearFlagRunnable(this), 1000);
        try {
            // Export starts only when every slot the layout needs holds a path. Otherwise a toast
            // asks the user to fill the grid.
            if (hasRequiredSelections()) {
                // When videoPicked is true the user picks the length. Otherwise the clip is fixed
                // at 15 seconds before export.
                if (videoPicked) {
                    showLengthDialog();
                } else {
                    clipDurationSeconds = 15;
                    exportCollage();
                }
            } else {
                Toast.makeText(this.appContext, "Please fill all the grids..", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same effect as the inline cell listeners: the index is set before measureView runs. Only
     * mode 12 uses it, for cell 1.
     */
    private  void applyDefaultMode(View view){

        currentButton = 1;
        measureView(view);

    }

    /**
     * Identical to applyDefaultMode. Only mode 17 uses it, for cell 1.
     */
    private  void applyAlternateMode(View view){

        currentButton = 1;

        measureView(view);

    }


    /**
     * Anchors the picker sheet to the clicked cell and records the cell's current pixel size for
     * the crop ratio. It does not read currentButton. Callers set that first so that the later
     * pick result lands in the clicked slot.
     */
    public void measureView(View selectedImage) {
        this.actionSheet.show(selectedImage);
        this.actionSheet.setAnimStyle(SelectionSheet.ANIM_REFLECT);
        this.aspectY = selectedImage.getHeight();
        this.aspectX = selectedImage.getWidth();
    }


    /**
     * Builds the two-item picker sheet, video item first, together with its click and dismiss
     * listeners. onCreate calls this before inflateLayout, so the sheet exists before any cell can
     * be clicked.
     */
    public final void setupOptionsMenu() {
        SelectionItem videoOption = new SelectionItem(videoOptionId, "Select Video", getResources().getDrawable(com.garberia.android.R.drawable.video));
        SelectionItem photoOption = new SelectionItem(photoOptionId, "Select Photo", getResources().getDrawable(com.garberia.android.R.drawable.image));
        setTitle(com.garberia.android.R.string.instructions);
        photoOption.setSticky(true);
        videoOption.setSticky(true);
        this.actionSheet = new SelectionSheet(this, LinearLayout.VERTICAL);
        this.actionSheet.addItem(videoOption);
        this.actionSheet.addItem(photoOption);
        this.actionSheet.setOnItemClickListener(new SelectionSheet.ItemClickListener() {
            @Override
            public void onItemClick(SelectionSheet source, int pos, int actionId) {
                CollageVideoActivity activity = CollageVideoActivity.this;
                // Cleared while the user leaves for a picker. startCollage and onDestroy set it
                // back to true.
                Util.SHOW_OPEN_AD = false;
                SelectionItem option = activity.actionSheet.getItem(pos);
                // The item is found by its position and then matched by action id, so reordering
                // the sheet items does not change what happens here.
                if (option.getActionId() == activity.videoOptionId) {
                    activity.imagePickPending = false;
                    activity.videoPickPending = true;
                    // From API 29, which includes 33 and up, the picker launches without a storage
                    // check. Below API 29 both storagePermissions entries must be granted.
                    // Otherwise both are requested with code 1, and onRequestPermissionsResult
                    // relaunches the picker after a grant. Example: on API 28 with only the first
                    // permission granted, both are requested.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.launchVideoPicker();
                    }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.launchVideoPicker();
                    }else if (activity.hasPermission(FileHandlerActivity.storagePermissions[0])
                            && activity.hasPermission(FileHandlerActivity.storagePermissions[1])) {
                        activity.launchVideoPicker();
                    }else {
                        ActivityCompat.requestPermissions(activity, FileHandlerActivity.storagePermissions, 1);
                    }

                    // The sheet is dismissed whichever path ran above, including when a permission
                    // request is still pending.
                    if (activity.actionSheet != null) {
                        activity.actionSheet.dismiss();
                    }
                    overridePendingTransition(com.garberia.android.R.anim.slide_in_right, com.garberia.android.R.anim.slide_out_left);
                } else if (option.getActionId() == activity.photoOptionId) {

                    overridePendingTransition(com.garberia.android.R.anim.slide_in_right, com.garberia.android.R.anim.slide_out_left);
                    // The flags are set before the launch so that both the result callback and the
                    // permission handler see an image pick.
                    activity.imagePickPending = true;
                    activity.videoPickPending = false;
                    try {
                        // Same API-level split as in the video branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.launchImagePicker();
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            activity.launchImagePicker();
                        }else if (activity.hasPermission(FileHandlerActivity.storagePermissions[0])
                                && activity.hasPermission(FileHandlerActivity.storagePermissions[1])) {
                            activity.launchImagePicker();
                        }else {
                            ActivityCompat.requestPermissions(activity, FileHandlerActivity.storagePermissions, 1);
                        }

                        if (activity.actionSheet != null) {
                            activity.actionSheet.dismiss();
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
                actionSheet.dismiss();
            }
        });
    }

    /**
     * True only when each of the first flag slot paths is non-null. Example: flag 3 with slots 1
     * and 3 set but slot 2 null gives false. Flag 0 or any value above 5 always gives false, and
     * paths beyond flag are not checked.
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



    /**
     * Border dialog. The seek bar's maximum is 15 on narrow screens and 20 otherwise. screenWidth
     * has already been cut by a fifth in onCreate, so a 600 px screen counts as 480, which is not
     * below 480, and gets 20.
     */
    public void showSeekBarDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.garberia.android.R.layout.border_layout);
        SeekBar seekBar = (SeekBar) dialog.findViewById(com.garberia.android.R.id.seekBar1);
        // A stored value above the maximum opens the bar at 1. Example: screenWidth 400 with
        // seekProgress 18 gives a maximum of 15 and a starting position of 1, while seekProgress
        // itself stays 18 until a drag.
        if (screenWidth < 480) {
            seekBar.setMax(15);
            if (seekProgress <= 15) {
                seekBar.setProgress(seekProgress);
            } else {
                seekBar.setProgress(1);
            }
        } else {
            seekBar.setMax(20);
            if (seekProgress <= 20) {
                seekBar.setProgress(seekProgress);
            } else {
                seekBar.setProgress(1);
            }
        }
        // onProgressChanged records every step in seekProgress. The margins are applied only once
        // the finger lifts.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes the recorded value back to the bar, turns 0 into 1 so cells always keep
                // some margin, applies the margin and closes the dialog after the first drag.
                seekBar.setProgress(seekProgress);
                if (seekProgress == 0) {
                    seekProgress = 1;
                    applyMargins(seekProgress);
                } else {
                    applyMargins(seekProgress);
                }
                dialog.dismiss();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress;
            }
        });
        dialog.show();
    }


    /**
     * Runs on the main thread from taskQueue after ffmpeg finishes. On success it scans the
     * output, cleans temp files, confirms the output opens as media and then opens
     * MuxAudioVideoActivity. Any failure shows a message instead. It returns null only because it
     * is used as a Callable.
     */
    private Object onRenderFinished(ExecutionResult result) throws Exception {
        // runCommands showed progressDialog2 before the run, so it exists here.
        if (ExecutionResult.isSuccess(result)) {
            progressDialog2.dismiss();


            try {


                // Errors from the media scan and the temp cleanup are only printed, so they cannot
                // stop the result handling that follows.
                scanMediaFile(currentFilePath);
                File file = new File(AppPaths.tempDir);
                if (file.exists()) {
                    file.delete();
                    deleteImageFiles(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Opening the output with MediaMetadataRetriever is the readability check. If it
            // throws, currentFilePath becomes null and the flow goes to the error branch. release
            // runs in finally, so the retriever is freed either way.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {
                retriever.setDataSource(currentFilePath);
            } catch (Exception e) {

                currentFilePath = null;
            } finally {
                retriever.release();
            }

            if (currentFilePath != null) {
                // Only a readable output reaches the mux screen. The dialog runnable and the
                // success toast follow.
                openMuxActivity(currentFilePath);

                runOnUiThread(new ShowDialogRunnable(this));
                Toast.makeText(getApplicationContext(), "SUCESS", Toast.LENGTH_LONG).show();

            } else {
                // The appContext field must be an Activity or this cast throws. The dialog is shown
                // only while the activity is not finishing; otherwise a toast is used.
                if (!((Activity) appContext).isFinishing()) {

                    // Reached when the finished file could not be opened as media.
                    showExitDialog("Sorry!,Problem while Rendering Collage.");
                } else {
                    Toast.makeText(getApplicationContext(), "Problem while making collage..", Toast.LENGTH_SHORT).show();

                }
            }


        } else {


            // A failed ffmpeg run skips the cleanup and the readability check, so currentFilePath
            // still holds the path of the unfinished file.
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
            Toast.makeText(getApplicationContext(), "Problem while processing.Please choose other Video", Toast.LENGTH_SHORT).show();
        }

        return null;
    }


    /**
     * Called from the ffmpeg completion callback. The result is read now into a final local, and
     * the handling is deferred to taskQueue so that onRenderFinished runs on the main thread,
     * where dialogs and toasts can be used.
     */
    private void onRenderTaskDone(Execution execution) {

        final ExecutionResult result = execution.getResult();

        queueTask(() -> onRenderFinished(result));
    }

    /**
     * Stores the task before updating the text, so the update sees the new renderProgress.
     */
    private void setRenderProgress(ExportProgress progress) {
        renderProgress = progress;
        updateProgressText();
    }

    /**
     * Each margin helper edits the given LayoutParams in place and returns the same object. Sides
     * a helper does not touch keep their XML or earlier values. This one sets only the bottom and
     * right margins.
     */
    public final LinearLayout.LayoutParams setBottomRightMargins(LinearLayout.LayoutParams elParams, int margin) {
        elParams.bottomMargin = margin;
        elParams.rightMargin = margin;

        return elParams;
    }
    /**
     * Sets the left, top and right margins and keeps the bottom. Only mode 7 uses it, for cell 1.
     */
    public final LinearLayout.LayoutParams setLeftTopRightMargins(LinearLayout.LayoutParams elParams, int margin) {
        elParams.leftMargin = margin;
        elParams.topMargin = margin;
        elParams.rightMargin = margin;

        return elParams;
    }

    /**
     * Sets the top, bottom and right margins and keeps the left.
     */
    public final LinearLayout.LayoutParams setTopBottomRightMargins(LinearLayout.LayoutParams elParams, int margin) {
        elParams.topMargin = margin;
        elParams.bottomMargin = margin;
        elParams.rightMargin = margin;

        return elParams;
    }
    /**
     * Sets only the left, bottom and right margins; the top margin is left unchanged.
     */
    public final LinearLayout.LayoutParams setAllMargins(LinearLayout.LayoutParams elParams, int margin) {
        elParams.leftMargin = margin;
        elParams.bottomMargin = margin;
        elParams.rightMargin = margin;

        return elParams;
    }

    public final void launchVideoPicker() {
        activityLauncher.launch("video/*");
    }


    /**
     * Per-slot clip lengths in seconds, passed to the layout commands from mode 3 upward. Being
     * static, they are shared by every instance and survive the activity.
     */
    public static int firstClipDuration;
    public static int secondClipDuration;
    public static int thirdClipDuration;
    public static int fourthClipDuration;
    public static int fifthClipDuration;

    /**
     * Holds the R.id.progressDialogText view that updateProgressText fills. It must be non-null by
     * the time positive progress arrives with renderProgress set, because it is dereferenced without
     * a check.
     */
    public AlertDialog progressDialog2;
    /**
     * onCreate sets this to the activity itself, which is why onRenderFinished can cast it to
     * Activity.
     */
    public Context appContext;
    /**
     * ffmpeg filter prefix for each slot, at index slot - 1, each either empty or ending in a
     * comma. onCreate sets all five to empty strings, so no command ever contains "null".
     * extractPreviewFrame sets one entry per video pick.
     */
    public String[] rotationFilters = new String[5];


    /**
     * The Next button. It is re-enabled after a render exception and when the exit dialog appears.
     */
    public LinearLayout contentLayout;
    /**
     * Non-cancelable import dialog created by showProgressDialog; dismissDialog closes it.
     */
    public MaterialDialog progressDialog;
    public VideoPicker videoPicker;


    /**
     * PNG preview bytes for slots 2 and 3, with the same rules as frameBytes1.
     */
    public byte[] frameBytes2 = null, frameBytes3 = null;

    // Builds the ffmpeg arguments for the current layout and runs them.
    public void renderVideo(String firstPath, String secondPath, String thirdPath, String fourthPath, String fifthPath,
                            int progress, String hexColor, Float scale) {
        // Crop data is built only for slots whose path is a video file. exportCollage has already
        // turned image slots into cell snapshots, so they get null. Each crop is read from the
        // last child of the matching cell, so a video slot's cell must end with a PanZoomView.
        try {
            // The arguments only decide which slots get crop data; the command builders read the
            // path fields. exportCollage passes those same fields, so the two always agree.
            float[] firstCrop = firstPath != null && isVideoFile(firstPath) ? getCropDetails(cellOne, firstPath) : null;
            float[] secondCrop = secondPath != null && isVideoFile(secondPath) ? getCropDetails(cellTwo, secondPath) : null;
            float[] thirdCrop = thirdPath != null && isVideoFile(thirdPath) ? getCropDetails(cellThree, thirdPath) : null;
            float[] fourthCrop = fourthPath != null && isVideoFile(fourthPath) ? getCropDetails(cellFour, fourthPath) : null;
            float[] fifthCrop = fifthPath != null && isVideoFile(fifthPath) ? getCropDetails(cellFive, fifthPath) : null;

            // A mode outside 1 to 45 runs no command, so the progress dialog never shows and no
            // result arrives.
            int mode = collageMode;
            if (mode == 1) {
                // Mode 1 has a single slot and passes no per-slot durations, so
                // clipDurationSeconds alone sets the length. Every mode passes a scale of 1.0f.
                runCommands(Commands.layout1Command(screenWidth, firstVideoPath, firstCrop, progress, hexColor, 1.0f,
                        rotationFilters, currentFilePath, clipDurationSeconds));
            } else if (mode == 2) {
                // Mode 2 passes two paths and two crops but, like mode 1, no per-slot durations.
                runCommands(Commands.layout2Command(screenWidth, firstVideoPath, secondVideoPath, firstCrop, secondCrop,
                        progress, hexColor, 1.0f, rotationFilters, currentFilePath, clipDurationSeconds));
            } else if (mode == 3) {
                // Mode 3 uses the same two slots as mode 2 and also passes firstClipDuration and
                // secondClipDuration.
                runCommands(Commands.layout3Command(screenWidth, firstVideoPath, secondVideoPath, firstCrop, secondCrop,
                        progress, hexColor, 1.0f, rotationFilters, currentFilePath, firstClipDuration, secondClipDuration,
                        clipDurationSeconds));
            } else if (mode == 4) {
                // Modes 4 to 15 share one argument shape, three paths, three crops and three
                // durations; only the builder method differs.
                runCommands(Commands.layout4Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 5) {
                runCommands(Commands.layout5Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 6) {
                runCommands(Commands.layout6Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 7) {
                runCommands(Commands.layout7Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 8) {
                runCommands(Commands.layout8Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 9) {
                runCommands(Commands.layout9Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 10) {
                runCommands(Commands.layout10Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 11) {
                runCommands(Commands.layout11Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 12) {
                runCommands(Commands.layout12Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 13) {
                runCommands(Commands.layout13Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 14) {
                runCommands(Commands.layout14Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 15) {
                runCommands(Commands.layout15Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, rotationFilters, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 16) {
                // Modes 16 to 38 add the fourth path, crop and duration.
                runCommands(Commands.layout16Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 17) {
                runCommands(Commands.layout17Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 18) {
                runCommands(Commands.layout18Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 19) {
                runCommands(Commands.layout19Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 20) {
                runCommands(Commands.layout20Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 21) {
                runCommands(Commands.layout21Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 22) {
                runCommands(Commands.layout22Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 23) {
                runCommands(Commands.layout23Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 24) {
                runCommands(Commands.layout24Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 25) {
                runCommands(Commands.layout25Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 26) {
                runCommands(Commands.layout26Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 27) {
                runCommands(Commands.layout27Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 28) {
                runCommands(Commands.layout28Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 29) {
                runCommands(Commands.layout29Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 30) {
                runCommands(Commands.layout30Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 31) {
                runCommands(Commands.layout31Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 32) {
                runCommands(Commands.layout32Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 33) {
                runCommands(Commands.layout33Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 34) {
                runCommands(Commands.layout34Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 35) {
                runCommands(Commands.layout35Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 36) {
                runCommands(Commands.layout36Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 37) {
                runCommands(Commands.layout37Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 38) {
                runCommands(Commands.layout38Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, rotationFilters,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 39) {
                // Modes 39 to 45 pass all five slots with their crops and durations.
                runCommands(Commands.layout39Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, rotationFilters, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 40) {
                runCommands(Commands.layout40Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, rotationFilters, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 41) {
                runCommands(Commands.layout41Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, rotationFilters, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 42) {
                runCommands(Commands.layout42Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, rotationFilters, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 43) {
                runCommands(Commands.layout43Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, rotationFilters, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 44) {
                runCommands(Commands.layout44Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, rotationFilters, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 45) {
                runCommands(Commands.layout45Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, rotationFilters, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Rebuilds slot views from saved PNG bytes after a restore. Slots without bytes are skipped,
     * and a cell whose slot has bytes must be non-null.
     */
    public final void restoreSlots() {
        restoreSlot(cellOne, firstVideoPath, frameBytes1);
        restoreSlot(cellTwo, secondVideoPath, frameBytes2);
        restoreSlot(cellThree, thirdVideoPath, frameBytes3);
        restoreSlot(cellFour, fourthVideoPath, frameBytes4);
        restoreSlot(cellFive, fifthVideoPath, frameBytes5);
    }

    /**
     * Video exports render through ffmpeg into currentFilePath. Any other pickMode flattens
     * rootLayout into a single image instead. pickMode must be non-null.
     */
    public void exportCollage() {

        // pickMode decides the whole export. "videopick" renders a video through ffmpeg, and
        // anything else saves a still image of rootLayout.
        if (pickMode.equals("videopick")) {
            // On API 29 and later the output is a new temp file in the cache dir, named with
            // "videocollage", a random number and ".mp4". If creating it fails, currentFilePath
            // keeps its earlier value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File file = appContext.getCacheDir();
                try {
                    currentFilePath = File.createTempFile("videocollage", ".mp4", file).getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {

                // Older versions write to videoOutputDir with the current time in milliseconds in
                // the file name, so each export gets its own file.
                File file = new File(AppPaths.videoOutputDir);
                if (!file.exists())
                    file.mkdirs();
                currentFilePath = file.toString() + "/" + "output" + System.currentTimeMillis() + ".mp4";
            }

            // The mask keeps the RGB bits and drops alpha, so the color 0xFF00FF00 becomes
            // "#00FF00". %06X always pads to six upper-case hex digits.
            String hex = String.format("#%06X", (0xFFFFFF & backgroundColor));

            // Each image slot is replaced by a JPEG of its cell as it appears on screen, including
            // the user's pan and zoom, saved as s1.jpg to s5.jpg. Video slots keep their paths.
            if (!(firstVideoPath == null)) {
                // The suffix check matches all-lower or all-upper extensions only, so a path
                // ending in ".Jpg" is left unchanged here.
                if (((firstVideoPath.endsWith(".png") || firstVideoPath.endsWith(".jpg")) || (firstVideoPath.endsWith(".jpeg") || firstVideoPath.endsWith(".bmp"))) || firstVideoPath.endsWith(".PNG") || firstVideoPath.endsWith(".JPG") || firstVideoPath.endsWith(".JPEG") || firstVideoPath.endsWith(".BMP")) {

                    cellOne.setDrawingCacheEnabled(true);
                    // saveBitmapToFile recycles the drawing-cache bitmap it is given.
                    // destroyDrawingCache then drops the cache itself.
                    firstVideoPath = saveBitmapToFile(cellOne.getDrawingCache(), "s1.jpg");
                    cellOne.destroyDrawingCache();
                }
            }
            if (!(secondVideoPath == null)) {
                if (((secondVideoPath.endsWith(".png") || secondVideoPath.endsWith(".jpg")) || (secondVideoPath.endsWith(".jpeg") || secondVideoPath.endsWith(".bmp"))) || secondVideoPath.endsWith(".PNG") || secondVideoPath.endsWith(".JPG") || secondVideoPath.endsWith(".JPEG") || secondVideoPath.endsWith(".BMP")) {

                    cellTwo.setDrawingCacheEnabled(true);
                    secondVideoPath = saveBitmapToFile(cellTwo.getDrawingCache(), "s2.jpg");
                    cellTwo.destroyDrawingCache();
                }
            }
            if (!(thirdVideoPath == null)) {
                if (((thirdVideoPath.endsWith(".png") || thirdVideoPath.endsWith(".jpg")) || (thirdVideoPath.endsWith(".jpeg") || thirdVideoPath.endsWith(".bmp"))) || thirdVideoPath.endsWith(".PNG") || thirdVideoPath.endsWith(".JPG") || thirdVideoPath.endsWith(".JPEG") || thirdVideoPath.endsWith(".BMP")) {

                    cellThree.setDrawingCacheEnabled(true);
                    thirdVideoPath = saveBitmapToFile(cellThree.getDrawingCache(), "s3.jpg");
                    cellThree.destroyDrawingCache();
                }
            }
            if (!(fourthVideoPath == null)) {
                if (((fourthVideoPath.endsWith(".png") || fourthVideoPath.endsWith(".jpg")) || (fourthVideoPath.endsWith(".jpeg") || fourthVideoPath.endsWith(".bmp"))) || fourthVideoPath.endsWith(".PNG") || fourthVideoPath.endsWith(".JPG") || fourthVideoPath.endsWith(".JPEG") || fourthVideoPath.endsWith(".BMP")) {

                    cellFour.setDrawingCacheEnabled(true);
                    fourthVideoPath = saveBitmapToFile(cellFour.getDrawingCache(), "s4.jpg");
                    cellFour.destroyDrawingCache();
                }
            }
            if (!(fifthVideoPath == null)) {

                if (((fifthVideoPath.endsWith(".png") || fifthVideoPath.endsWith(".jpg")) || (fifthVideoPath.endsWith(".jpeg") || fifthVideoPath.endsWith(".bmp")))
                        || fifthVideoPath.endsWith(".PNG") || fifthVideoPath.endsWith(".JPG") || fifthVideoPath.endsWith(".JPEG") || fifthVideoPath.endsWith(".BMP")) {

                    cellFive.setDrawingCacheEnabled(true);
                    fifthVideoPath = saveBitmapToFile(cellFive.getDrawingCache(), "s5.jpg");
                    cellFive.destroyDrawingCache();
                }
            }

            //start the ffmpeg command
            try {
                // seekProgress becomes the border width in the command, and hex the background
                // color.
                renderVideo(
                        firstVideoPath, secondVideoPath, thirdVideoPath, fourthVideoPath, fifthVideoPath, seekProgress, hex, 1f);
            } catch (Exception e2) {
                // Any exception while building or starting the command re-enables Next and shows
                // the storage toast.
                contentLayout.setEnabled(true);
                Toast.makeText(appContext, "no space available ", Toast.LENGTH_SHORT).show();
            }

        } else {

            // Image-only export: the whole collage is captured from rootLayout's drawing cache.
            rootLayout.setDrawingCacheEnabled(true);

            Bitmap b = rootLayout.getDrawingCache();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and up the whole layout snapshot is inserted into MediaStore under
                // Pictures/Garberia with a random UUID name, so exports never collide.
                Uri myUri = saveBitmapToMediaStore("Garberia", b, UUID.randomUUID().toString());

                // String.valueOf turns a null Uri into the text "null", and that text is what
                // openMuxActivity then receives.
                lastInsertedUri = String.valueOf(myUri);
            } else {
                // Older versions overwrite the same view.jpg on every export.
                String fileName = "view.jpg";
                lastInsertedUri = saveBitmapToFile(b, fileName);
            }


            // The cache is switched off again before the user moves to the mux screen.
            rootLayout.setDrawingCacheEnabled(false);
            openMuxActivity(lastInsertedUri);

            // The interstitial appears only if one has finished loading.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(CollageVideoActivity.this);
            }

        }


    }

    /**
     * Inserts a JPEG row named name plus ".jpg" under Pictures/foldername and writes bmp into it
     * at quality 100. Below API 29 nothing happens and null is returned. If the insert yields
     * null, requireNonNull throws inside the try, the error is printed and null is returned.
     */
    public final Uri saveBitmapToMediaStore(String foldername, Bitmap bmp, String name){
        FileOutputStream fOut;
        Uri myUri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + foldername);

                myUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Objects.requireNonNull(myUri);
                fOut = (FileOutputStream) resolver.openOutputStream(myUri);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                Objects.requireNonNull(fOut);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return myUri;
    }

    /**
     * Writes bitmap as a JPEG at quality 100 under a fixed name and returns the path, even when
     * the write failed. An existing file with the same name is overwritten. The bitmap is recycled
     * afterwards, so callers must not draw it again.
     */
    public final String saveBitmapToFile(Bitmap bitmap, String name) {

        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29 and later use a folder in the app cache dir; older versions use
            // AppPaths.imageOutputDir.
            path = appContext.getCacheDir() + "/Video Collage/";
        } else {
            path = AppPaths.imageOutputDir;
        }
        File dir = new File(path);
        if (!dir.exists())
            dir.mkdirs();
        path = dir + File.separator + name;
        try {
            File externalFile = new File(path);
            externalFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(externalFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bitmap.recycle();
        return path;
    }

    /**
     * Sets all four sides. Every mode except 7 uses it for cell 1.
     */
    public final LinearLayout.LayoutParams setMargins(LinearLayout.LayoutParams lp, int margin) {
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        return lp;
    }

    /**
     * Decodes the saved PNG bytes and adds a fresh view to cell: a SandboxView for an image path,
     * a PanZoomView for a video path. A path with any other extension adds nothing, and bytes
     * paired with a null path throw inside isImageFile.
     */
    public final void restoreSlot(LinearLayout cell, String path, byte[] bytes) {
        if (bytes == null) return;
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (this.isImageFile(path)) {
            SandboxView v = new SandboxView(appContext, b);
            cell.setBackgroundColor(Color.WHITE);
            cell.addView(v);
        } else if (this.isVideoFile(path)) {
            PanZoomView v = new PanZoomView(appContext);
            v.setImageBitmap(b);
            cell.setBackgroundColor(Color.WHITE);
            cell.addView(v);
        }
    }

    /**
     * Starts CropActivity for an existing image file, passing the last measured cell width and
     * height as aspectX and aspectY. The result comes back under cropRequestCode2.
     */
    public final void cropImage(String imagePath) {
        // The import dialog closes first, whether or not the crop starts.
        dismissDialog();
        try {
            // A missing file ends in the toast; this includes a message string that copyUriToFile
            // returned in place of a path. A null path throws inside File and ends in the same
            // toast through the catch.
            if ((new File(imagePath)).exists()) {
                // Any pickMode other than "videopick" becomes "imagepick". A null pickMode throws
                // here and ends in the "Unsupported file." toast.
                if (pickMode.equals("videopick")) {
                    pickMode = "videopick";
                } else {
                    pickMode = "imagepick";
                }

                Intent i = new Intent(appContext, CropActivity.class);
                i.putExtra("imagePath", imagePath);
                i.putExtra("aspectX", aspectX);
                i.putExtra("aspectY", aspectY);

                startActivityForResult(i, cropRequestCode2);
                overridePendingTransition(com.garberia.android.R.anim.slide_in_right, com.garberia.android.R.anim.slide_out_left);
            } else {
                Toast.makeText(appContext, "Unsupported file.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(appContext, "Unsupported file.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown while a picker result is being processed. Cancel and outside touches are disabled, so
     * only dismissDialog closes it.
     */
    public final void showProgressDialog() {
        progressDialog = new MaterialDialog.Builder(this)
                .title("Downloading file")
                .backgroundColor(appContext.getResources().getColor(com.garberia.android.R.color.white))
                .titleColor(appContext.getResources().getColor(com.garberia.android.R.color.textColorSecondary))
                .content(com.garberia.android.R.string.please_wait)
                .contentColor(appContext.getResources().getColor(com.garberia.android.R.color.textColorSecondary))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * Asks for the output length after a video pick. Choosing an item closes the dialog and
     * exports at once. Outside touches are ignored, but the back key still cancels the dialog
     * without exporting.
     */
    public final void showLengthDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Video Length");
        // Index 1, the fixed 15 seconds, starts checked.
        builder.setSingleChoiceItems(durationOptions, 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Full length: clips of 8, 14 and 11 seconds give 14.
                    case 0:
                        dialog.dismiss();

                        // The longest value returned by clipDurations becomes the clip
                        // length. With a null comparator Collections.max uses natural ordering,
                        // and it throws on an empty collection. The elements must be Integers for
                        // the cast.
                        clipDurationSeconds = Collections.max(clipDurations, null);

                        exportCollage();
                        break;
                    // Default choice: 15 seconds, whatever the clip lengths.
                    case 1:
                        dialog.dismiss();

                        clipDurationSeconds = 15;

                        exportCollage();
                        break;
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Places a cropped image in the clicked slot. loadBitmap receives (int)(screenWidth / 1.1f) as
     * its size, so 864 gives 785. The bitmap is wrapped in a SandboxView and also kept as PNG
     * bytes for restoring the instance state.
     */
    public void setSlotImage(String selectedImagePath) {

        Bitmap bitmap = loadBitmap(selectedImagePath, (int) (screenWidth / 1.1f));
        sandboxView = new SandboxView(this.getApplicationContext(), bitmap);

        byte[] frameBytes = null;

        // If compressing fails the bytes stay null, and this slot is not rebuilt after a restore.
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            frameBytes = stream.toByteArray();
        } catch (Exception e) {
        }

        // The new view is added on top of whatever the cell already holds; nothing is removed. A
        // currentButton outside 1 to 5 attaches nothing and stores no path.
        if (currentButton == 1) {
            cellOne.setBackgroundColor(Color.WHITE);
            cellOne.addView(sandboxView);
            firstVideoPath = selectedImagePath;
            frameBytes1 = frameBytes;
        } else if (currentButton == 2) {
            cellTwo.setBackgroundColor(Color.WHITE);
            cellTwo.addView(sandboxView);
            secondVideoPath = selectedImagePath;
            frameBytes2 = frameBytes;
        } else if (currentButton == 3) {
            cellThree.setBackgroundColor(Color.WHITE);
            cellThree.addView(sandboxView);
            thirdVideoPath = selectedImagePath;
            frameBytes3 = frameBytes;
        } else if (currentButton == 4) {
            cellFour.setBackgroundColor(Color.WHITE);
            cellFour.addView(sandboxView);
            fourthVideoPath = selectedImagePath;
            frameBytes4 = frameBytes;
        } else if (currentButton == 5) {
            cellFive.setBackgroundColor(Color.WHITE);
            cellFive.addView(sandboxView);
            fifthVideoPath = selectedImagePath;
            frameBytes5 = frameBytes;
        }
    }

    /**
     * Shows progressDialog2 before starting, so it must already be created. Completion goes to
     * onRenderTaskDone, log lines to logError and statistics to setRenderProgress on the UI thread.
     */
    public final void runCommands(String[] cmd) {
        progressDialog2.show();

        FFmpeg.executeAsync( cmd, (execution) -> {
            onRenderTaskDone(execution);

        }, (entry) -> {
            logError(entry);

        }, (progress) -> {

            // Statistics are posted to the UI thread because setRenderProgress ends up changing a
            // TextView.
            runOnUiThread(() -> setRenderProgress(progress));
        });
    }

    /**
     * Breaks view references before teardown. Each background drawable's callback is cleared, the
     * children of a ViewGroup are handled first, and then the group is emptied. A null view
     * throws, and both callers, resetProject and onDestroy, swallow that.
     */
    public final void clearViews(View object) {
        if (object.getBackground() != null) object.getBackground().setCallback(null);
        if (object instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) object).getChildCount(); i++)
                clearViews(((ViewGroup) object).getChildAt(i));
            ((ViewGroup) object).removeAllViews();
        }
    }
    public LinearLayout menuLayout;
    public View layout;
    public LayoutInflater inflater;
    public FrameLayout fr1;

    // Inflates the collage layout for the current mode and wires its cells to selection.
    public final void inflateLayout() {
        // Every branch runs the same steps in order: set flag, get the inflater, inflate with no
        // parent, look up and wire each cell, then add the layout to rootLayout. With a null
        // parent the root layout_width and layout_height in the XML are not applied. The size
        // therefore comes only from the LayoutParams passed to addView.
        if (this.collageMode == 1) {
            // Mode 1 has one cell, R.id.imageone, whose id does not follow the name_one pattern of
            // the other layouts. renderVideo sends it to layout1Command.
            this.flag = 1;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.one, null);
                this.cellOne = (LinearLayout) this.layout.findViewById(R.id.imageone);
                this.cellOne.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                         // The index is the cell's 1-based position, the same count that flag
                         // records. For each click currentButton is always set before
                         // measureView.
                         currentButton = 1;
                         measureView(arg0);
                    }
                });
              // The collage takes rootLayout's own width and height, which may be pixel sizes
              // or the MATCH_PARENT and WRAP_CONTENT constants. Each call adds one more child. An
              // earlier collage stays in rootLayout unless it is removed before this method
              // runs.
              this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 2) {
            // Two cells, two_one and two_two, so hasRequiredSelections waits for slots 1 and 2.
            // renderVideo uses layout2Command.
            this.flag = 2;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.two, null);

            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.two_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.two_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 3) {
            // Mode 3 also has two cells, so flag is 2 as in mode 2. Only the layout, the margins
            // and the command, layout3Command, differ.
            this.flag = 2;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.three, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.three_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.three_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 4) {
            // From here through mode 15 every layout has three cells and flag 3, so export waits
            // for the first three paths. This mode inflates R.layout.four and exports through
            // layout4Command.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.four, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.four_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.four_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.four_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 5) {
            // Three cells from R.layout.five. Export goes through layout5Command with three paths,
            // crops and clip durations.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.five, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.five_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.five_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.five_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 6) {
            // Three cells from R.layout.six, wired to slots 1 to 3 in id order, six_one to
            // six_three.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.six, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.six_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.six_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.six_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 7) {
            // Three cells from R.layout.seven, exported through layout7Command. It is the only
            // mode whose cell 1 margins come from setLeftTopRightMargins.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.seven, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.seven_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.seven_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.seven_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 8) {
            // Three cells from R.layout.eight, exported through layout8Command.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.eight, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.eight_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.eight_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.eight_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 9) {
            // Three cells from R.layout.nine, exported through layout9Command.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.nine, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.nine_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.nine_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.nine_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 10) {
            // Three cells from R.layout.ten, exported through layout10Command.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.ten, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.ten_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.ten_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.ten_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 11) {
            // Three cells from R.layout.eleven, exported through layout11Command.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.eleven, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.eleven_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.eleven_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.eleven_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 12) {
            // Three cells from R.layout.twelve. Cell 1 is wired through applyDefaultMode instead
            // of an inline listener, with the same result.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twelve, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twelve_one);
            // In mode 12, cell 1's click goes to applyDefaultMode with the clicked view, which sets
            // currentButton to 1 and calls measureView. Cells 2 and 3 use the usual pattern.
            this.cellOne.setOnClickListener(view -> applyDefaultMode(view));
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twelve_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twelve_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 13) {
            // Three cells from R.layout.thirteen, exported through layout13Command.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 14) {
            // Three cells from R.layout.fourteen, exported through layout14Command.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 15) {
            // Last three-cell layout, R.layout.fifteen; mode 16 moves on to four cells.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fifteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fifteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fifteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fifteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 16) {
            // Modes 16 to 38 have four cells and flag 4, so the fourth path must be set before an
            // export or a border change. The cells here are sixteen_one to sixteen_four, and they
            // feed layout16Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.sixteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.sixteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.sixteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                     currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.sixteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.sixteen_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 17) {
            // Four cells from R.layout.seventeen. Cell 1 goes through applyAlternateMode, with the
            // same result as the inline listeners.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.seventeen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.seventeen_one);
            // In mode 17, cell 1's click goes to applyAlternateMode with the clicked view, which sets
            // currentButton to 1 and calls measureView. Cells 2 to 4 use the usual pattern.
            this.cellOne.setOnClickListener(view -> applyAlternateMode(view));
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.seventeen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.seventeen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.seventeen_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 18) {
            // Four cells. The layout and its ids are spelled "eightteen", and that spelling must
            // match the resource names.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.eightteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.eightteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.eightteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.eightteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.eightteen_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 19) {
            // Four cells from R.layout.nineteen, exported through layout19Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.nineteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.nineteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.nineteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.nineteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.nineteen_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 20) {
            // Four cells from R.layout.twenty, exported through layout20Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twenty, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twenty_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twenty_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twenty_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twenty_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 21) {
            // Four cells. The layout resource is named twenty_one, while its ids use the
            // twentyone_ prefix without an underscore.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twenty_one, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyone_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyone_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyone_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyone_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 22) {
            // Four cells. The resource is twenty_two, and the ids run from twentytwo_one to
            // twentytwo_four.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twenty_two, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentytwo_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentytwo_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentytwo_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentytwo_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 23) {
            // Four cells. The resource is twenty_three, and the ids use the twentythree_ prefix.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twenty_three, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentythree_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentythree_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentythree_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentythree_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 24) {
            // Four cells. From here on the resource names drop the underscore, as in twentyfour.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentyfour, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyfour_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyfour_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyfour_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyfour_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 25) {
            // Four cells from R.layout.twentyfive, exported through layout25Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentyfive, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyfive_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyfive_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyfive_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyfive_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 26) {
            // Four cells from R.layout.twentysix, exported through layout26Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentysix, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentysix_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentysix_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentysix_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentysix_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 27) {
            // Four cells from R.layout.twentyseven, exported through layout27Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentyseven, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyseven_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyseven_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyseven_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyseven_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 28) {
            // Four cells from R.layout.twentyeight, exported through layout28Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentyeight, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyeight_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyeight_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyeight_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyeight_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 29) {
            // Four cells from R.layout.twentynine, exported through layout29Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentynine, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentynine_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentynine_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentynine_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentynine_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 30) {
            // Four cells from R.layout.thirty, exported through layout30Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirty, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirty_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirty_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirty_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirty_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 31) {
            // Four cells from R.layout.thirtyone, exported through layout31Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyone, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyone_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyone_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyone_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyone_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 32) {
            // Four cells from R.layout.thirtytwo, exported through layout32Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtytwo, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtytwo_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtytwo_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtytwo_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtytwo_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 33) {
            // Four cells from R.layout.thirtythree, exported through layout33Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtythree, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtythree_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtythree_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtythree_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtythree_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 34) {
            // Four cells from R.layout.thirtyfour, exported through layout34Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyfour, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyfour_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyfour_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyfour_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyfour_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 35) {
            // Four cells from R.layout.thirtyfive, exported through layout35Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyfive, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyfive_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyfive_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyfive_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyfive_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 36) {
            // Four cells from R.layout.thirtysix, exported through layout36Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtysix, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtysix_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtysix_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtysix_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtysix_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 37) {
            // Four cells from R.layout.thirtyseven, exported through layout37Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyseven, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyseven_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyseven_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyseven_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyseven_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 38) {
            // Last four-cell layout, R.layout.thirtyeight, exported through layout38Command.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyeight, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyeight_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyeight_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyeight_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyeight_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 39) {
            // Modes 39 to 45 have five cells and flag 5, so exports and border changes need all
            // five paths. renderVideo passes five paths, crops and durations for them.
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtynine, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtynine_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtynine_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtynine_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtynine_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.thirtynine_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 5;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 40) {
            // Five cells. This resource and its ids are spelled "fourty".
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourty, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourty_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourty_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourty_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourty_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourty_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 5;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 41) {
            // Five cells from R.layout.fourtyone, exported through layout41Command.
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtyone, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtyone_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtyone_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtyone_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtyone_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtyone_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 5;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 42) {
            // Five cells from R.layout.fourtytwo, exported through layout42Command.
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtytwo, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 5;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 43) {
            // Five cells from R.layout.fourtythree, exported through layout43Command.
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtythree, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtythree_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtythree_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });

            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtythree_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });

            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtythree_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });

            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtythree_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 5;
                    measureView(arg0);
                }
            });

            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 44) {
            // Five cells from R.layout.fourtyfour, exported through layout44Command.
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtyfour, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });

            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 5;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.collageMode == 45) {
            // Five cells from R.layout.fourtyfive, the highest mode. Any larger collageMode
            // inflates nothing.
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtyfive, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 1;
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 2;
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 3;
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 4;
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    currentButton = 5;
                    measureView(arg0);
                }
            });
            this.rootLayout.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        }
    }
    
    
	// Shows the export progress as a percentage of the total clip duration.
	@SuppressLint("SetTextI18n")
    public void updateProgressText(){
		// Nothing is shown until the first statistics arrive.
		if(renderProgress == null){
			 return;
		 }
		int progressMs = renderProgress.getProgress();
		// Zero progress is skipped, so the dialog keeps its starting "Preparing Collage  " text
		// until ffmpeg reports a positive time.
		if((progressMs > 0)){
           // percent = progressMs * 100 / (clipDurationSeconds * 1000), rounded half up to a whole number.
           // Example: progressMs = 4530 with clipDurationSeconds = 12 gives 453000 / 12000 = 37.75, shown
           // as "38". progressMs = 60 with 12 gives 0.5, shown as "1". The result has no upper cap, so
           // progress past the full duration shows more than 100. With scale 0, toString prints a
           // plain integer with no decimal point.
           String percent = (new BigDecimal(progressMs)).multiply(new BigDecimal(100)).divide(new BigDecimal(clipDurationSeconds * 1000), 0, BigDecimal.ROUND_HALF_UP).toString();
		       // Looked up on every update. The null check covers a dialog whose content view does
		       // not exist yet.
		       TextView textView = (TextView) progressDialog2.findViewById(R.id.progressDialogText);
		              if (textView != null) {
		            	  textView.setText("Preparing collage: "+percent+"%");
		              }
		       }
		  }


    // Applies the given margin to every cell of the current collage layout.
    public void applyMargins(int margin) {
        if (collageMode == 1)
        {
            // Each cell's LayoutParams are cast to LinearLayout.LayoutParams, so every cell's
            // parent must be a LinearLayout. Margins are in pixels, and setLayoutParams makes the
            // cell lay out again. In mode 1 a margin of 4 gives the only cell 4 px on every side.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));
        }
        else if (collageMode == 2)
        {
            // Mode 2: cell 1 gets the margin on all sides, and cell 2 on top, bottom and right,
            // keeping its XML left margin.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));
        }
        else if (collageMode == 3)
        {
            // Mode 3: cell 1 gets all sides, and cell 2 gets left, bottom and right, keeping its
            // XML top margin.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));
        }
        else if (collageMode == 4)
        {
            // Mode 4: cell 1 gets all sides, and cells 2 and 3 get left, bottom and right. With
            // margin 3, cell 3 ends up with 3 px left, bottom and right plus its XML top.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));
        }
        else if (collageMode == 5)
        {
            // Mode 5: cell 1 gets all sides, and cells 2 and 3 get top, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 6)
        {
            // Mode 6: cell 1 gets all sides, cell 2 gets top, bottom and right, and cell 3 gets
            // left, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));
        }
        else if (collageMode == 7)
        {
            // Mode 7 is the only mode whose cell 1 gets left, top and right, so cell 1 keeps its
            // XML bottom margin. Cell 2 gets all sides, and cell 3 gets top, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setLeftTopRightMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 8)
        {
            // Mode 8: cell 1 gets all sides, cell 2 gets left, bottom and right, and cell 3 gets
            // top, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 9)
        {
            // Mode 9: cell 1 gets all sides, cell 2 gets top, bottom and right, and cell 3 gets
            // only bottom and right. With margin 5, cell 3 gets 5 px below and to the right and
            // keeps its XML top and left.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 10)
        {
            // Mode 10 uses the same helpers as mode 8.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 11)
        {
            // Mode 11 uses the same helpers as mode 9.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 12)
        {
            // Mode 12 uses the same helpers as mode 6.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));
        }
        else if (collageMode == 13)
        {
            // Mode 13: cell 1 gets all sides, cell 2 gets left, bottom and right, and cell 3 gets
            // bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 14)
        {
            // Mode 14 uses the same helpers as modes 9 and 11.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 15)
        {
            // Mode 15 uses the same helpers as modes 8 and 10.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 16)
        {
            // Mode 16: cell 1 gets all sides, cell 2 top, bottom and right, cell 3 left, bottom
            // and right, and cell 4 bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 17)
        {
            // Mode 17: cell 1 gets all sides, cells 2 and 4 get left, bottom and right, and cell 3
            // gets bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 18)
        {
            // Mode 18: cell 1 gets all sides, cell 2 gets top, bottom and right, and cells 3 and 4
            // get left, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 19)
        {
            // Mode 19: cell 1 gets all sides, cells 2 and 3 get left, bottom and right, and cell 4
            // gets top, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 20)
        {
            // Mode 20: cell 1 gets all sides, cells 2 and 3 get top, bottom and right, and cell 4
            // gets left, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 21)
        {
            // Mode 21: cell 1 gets all sides, cells 2 and 3 get left, bottom and right, and cell 4
            // gets bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 22)
        {
            // Mode 22: cell 1 gets all sides, cells 2 and 4 get top, bottom and right, and cell 3
            // gets bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 23)
        {
            // Mode 23: cell 1 gets all sides, cell 2 gets top, bottom and right, and cells 3 and 4
            // get only bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 24)
        {
            // Mode 24: cell 1 gets all sides, cell 2 gets left, bottom and right, and cells 3 and
            // 4 get top, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 25)
        {
            // Mode 25: cell 1 gets all sides, cells 2 and 3 get top, bottom and right, and cell 4
            // gets bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 26)
        {
            // Mode 26: cell 1 gets all sides and cells 2 to 4 get top, bottom and right, so none
            // of those three has its left margin changed.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 27)
        {
            // Mode 27: cell 1 gets all sides and cells 2 to 4 get left, bottom and right, so none
            // of those three has its top margin changed.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 28)
        {
            // Mode 28: cell 1 gets all sides, cell 2 gets left, bottom and right, and cells 3 and
            // 4 get bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 29)
        {
            // Mode 29: cell 1 gets all sides, cell 2 left, bottom and right, cell 3 top, bottom
            // and right, and cell 4 bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 30)
        {
            // Mode 30 uses the same helpers as mode 29.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 31)
        {
            // Mode 31 uses the same helpers as mode 16: all sides, then top-bottom-right,
            // left-bottom-right and bottom-right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 32)
        {
            // Mode 32 uses the same helpers as modes 16 and 31.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 33)
        {
            // Mode 33 uses the same helpers as mode 22: cells 2 and 4 get top, bottom and right,
            // and cell 3 gets bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 34)
        {
            // Mode 34 uses the same helpers as modes 22 and 33.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 35)
        {
            // Mode 35 uses the same helpers as mode 28.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 36)
        {
            // Mode 36: cell 1 gets all sides, cell 2 top, bottom and right, cell 3 bottom and
            // right, and cell 4 left, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 37)
        {
            // Mode 37 uses the same helpers as mode 19.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 38)
        {
            // Mode 38 uses the same helpers as mode 21.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 39)
        {
            // Mode 39, the first five-cell pattern: cell 1 gets all sides, cells 2 and 3 top,
            // bottom and right, cell 4 left, bottom and right, and cell 5 bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 40)
        {
            // Mode 40: cell 1 gets all sides, cells 2 and 3 left, bottom and right, cell 4 top,
            // bottom and right, and cell 5 bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 41)
        {
            // Mode 41: cell 1 gets all sides, cell 2 top, bottom and right, cell 3 left, bottom
            // and right, and cells 4 and 5 bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 42)
        {
            // Mode 42 uses the same helpers as mode 39.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 43)
        {
            // Mode 43: cell 1 gets all sides, cell 2 top, bottom and right, cells 3 and 4 left,
            // bottom and right, and cell 5 bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 44)
        {
            // Mode 44: cell 1 gets all sides, cell 2 left, bottom and right, cells 3 and 4 bottom
            // and right, and cell 5 left, bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setAllMargins(cellFiveParams, margin));
        }
        else if (collageMode == 45)
        {
            // Mode 45: cell 1 gets all sides, cell 2 left, bottom and right, cell 3 top, bottom
            // and right, and cells 4 and 5 bottom and right.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }

    }
    public static int collageCellIndex;
    public LinearLayout popupButton;

    public FileHandlerActivity fileHandler;

    public String dialogMessage;
    public String optionClicked;

    /**
     * Opens the next screen. After a successful render it gets the rendered video path; after an
     * image export it gets the saved image's Uri string or file path. Either one travels in the
     * "filepath" extra.
     */
    public final void openMuxActivity(String path) {
        Intent intent = new Intent(appContext, MuxAudioVideoActivity.class);
        intent.putExtra("Optionclickd", optionClicked);
        intent.putExtra("filepath", path);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * True for .jpeg, .jpg, .png and .bmp, in all-lower or all-upper case only, so "a.Png" gives
     * false. A null path throws.
     */
    public boolean isImageFile(String path) {
        if (path.endsWith(".jpeg") || path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".bmp") ||
                path.endsWith(".JPEG") || path.endsWith(".JPG") || path.endsWith(".PNG") || path.endsWith(".BMP"))
            return true;
        return false;
    }

    /**
     * Same rule for .mp4, .avi, .3gp and .mkv. A path ending in .mov or .webm gives false, so
     * renderVideo builds no crop for it.
     */
    public boolean isVideoFile(String path) {
        if (path.endsWith(".mp4") || path.endsWith(".avi") || path.endsWith(".3gp") || path.endsWith(".mkv") ||
                path.endsWith(".MP4") || path.endsWith(".AVI") || path.endsWith(".3GP") || path.endsWith(".MKV"))
            return true;
        return false;
    }


    /**
     * Deletes the working directory, clears slot paths and temp files through clearCache, and
     * empties the view tree under R.id.RelativeLayout1. Errors after the directory delete are
     * swallowed. The exit dialog's button calls this before finishing.
     */
    public final void resetProject(){
        File fileUri = new File(AppPaths.workDir);
        deleteRecursively(fileUri);
        try {
            clearCache();
            View parentLayout = findViewById(R.id.RelativeLayout1);
            clearViews(parentLayout);
        } catch (Exception e) {
        }
    }

    //clears cache
    public final void clearCache() {
        // Clears all five slot paths, then cleans up. When MuxAudioVideoActivity.cachedPath is
        // set, the current output is removed from MediaStore and rescanned, and any error there is
        // swallowed. The temp directory is then emptied and deleted.
        if (firstVideoPath != null)
            firstVideoPath = null;
        if (secondVideoPath != null)
            secondVideoPath = null;
        if (thirdVideoPath != null)
            thirdVideoPath = null;
        if (fourthVideoPath != null)
            fourthVideoPath = null;
        if (fifthVideoPath != null)
            fifthVideoPath = null;
        try {
            if (MuxAudioVideoActivity.cachedPath != null) {
                deleteVideoFromMediaStore(currentFilePath, "video");
                scanMediaFile(currentFilePath);
            }
        } catch (Exception e) {

        }
        // Audio entries, matched by the suffixes mp3, aac, m4a or wav, are deleted as plain files.
        // Every other entry goes through deleteImageFromMediaStore. Each entry is rescanned
        // afterwards.
        File dir = new File(AppPaths.tempDir);
        if (dir.exists()) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    File currentFile = new File(dir, children[i]);
                    String path = currentFile.getAbsolutePath();
                    if (path.endsWith("mp3") || path.endsWith("aac") || path.endsWith("m4a") || path.endsWith("wav")) {
                        currentFile.delete();
                        scanMediaFile(currentFile.getAbsolutePath());
                    } else {
                        deleteImageFromMediaStore(path);
                        scanMediaFile(path);
                    }
                }
            }
            // The directory itself is deleted last, after its entries.
            dir.delete();
        }
    }
    /**
     * Only the first chosen image is used, so the list must not be empty: get(0) runs outside the
     * try. On Q and later the image goes through MediaPrepareTask; earlier versions crop the file
     * path directly. GIFs are rejected.
     */
    @Override

    public void onImagesChosen(List < ChosenImage > images) {
        // The library's query Uri is what MediaPrepareTask receives on API 29 and later.
        Uri image = Uri.parse(images.get(0).getQueryUri());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaPrepareTask task = new MediaPrepareTask(image, "imagePick");
                task.execute();
            } else {
                dismissDialog();
                String realPath = images.get(0).getOriginalPath();
                if (realPath.endsWith(".gif") || realPath.endsWith(".GIF")) {
                    Toast.makeText(getApplicationContext(), "Unsupported file.",
                            Toast.LENGTH_SHORT).show();
                } else {
                    cropImage(realPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Unsupported file." , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a color picker that always starts at green, not at the current color. OK stores the
     * color for the next export's ffmpeg background, paints R.id.layoutone with it and clears
     * currentFilePath. Cancel changes nothing.
     */
    public void showColorPicker() {
        new AmbilWarnaDialog(CollageVideoActivity.this,
                Color.GREEN, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                backgroundColor = color;
                LinearLayout collageLayout = findViewById(R.id.layoutone);
                collageLayout.setBackgroundColor(color);
                currentFilePath = null;
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }

    /**
     * Copies the content behind uri into the app's files dir, in subfolder dir unless dir is
     * empty, under the provider's display name. It returns the new file path on success. It
     * returns null when the query fails or the name escapes the folder. When the copy itself fails
     * it returns a user message, which callers then treat like a path.
     */
    public final String copyUriToFile(Uri uri, String dir) {
        Cursor returnCursor;
        try {
            returnCursor = getContentResolver().query(uri, new String[]{
                    OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        // Only the first row is read. The display name is cut to its last path segment, so
        // "a/b.mp4" becomes "b.mp4".
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        if (name != null)
            name = new File(name).getName();
        Long.toString(returnCursor.getLong(sizeIndex));
        File file;
        if (!dir.equals("")) {
            File createdDir = new File(getFilesDir() + "/" + dir);
            // mkdir creates a single level, which is enough because getFilesDir already exists.
            if (!createdDir.exists())
                createdDir.mkdir();
            file = new File(getFilesDir() + "/" + dir + "/" + name);
        } else
            file = new File(getFilesDir() + "/" + name);
        try {
            // The copy is refused with null unless the canonical parent equals the target folder.
            // A name such as ".." resolves one level up and is rejected.
            File canonicalParent = file.getCanonicalFile().getParentFile();
            if (canonicalParent == null || !canonicalParent.equals(file.getParentFile().getCanonicalFile()))
                return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);

            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;

            // Copies in 1 KB chunks until read returns -1.
            final byte[] buffers = new byte[1024];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The failure message depends on connectivity. With any network connected the file is
            // called unsupported; otherwise the user is asked to check the connection.
            if (isConnectedToInternet())
                return "Video Not Supported";
            else
                return "Please check Internet Connection";
        }
        return file.getPath();
    }


    /**
     * Only the first chosen video is used. It always goes through MediaPrepareTask, whatever the OS
     * version.
     */
    @Override
    public void onVideosChosen(List < ChosenVideo > videos) {
        // Logs how many videos came back; only the first one is used.
        Log.d("Video_Collage_tree", "onVideosChosen: " + videos.size());

        Uri videoUri = Uri.parse(videos.get(0).getQueryUri());
        MediaPrepareTask task = new MediaPrepareTask(videoUri, "videoPick");
        task.execute();
    }

    /**
     * Builds the non-cancelable render dialog from progress_dialog_layout with a fixed starting
     * text. onCreate creates it once, runCommands shows it, and updateProgressText fills it.
     */
    public AlertDialog createProgressDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CollageVideoActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);
            builder.setView(dialogView);
            TextView progressDialogText = dialogView.findViewById(R.id.progressDialogText);
            if (progressDialogText != null) {
                progressDialogText.setText("Preparing Collage  ");
            }
        }
        builder.setCancelable(false);
        return builder.create();
    }
	
    /**
     * Closes the import dialog if one exists. Errors from dismiss, such as a window that is
     * already gone, are swallowed.
     */
    public final void dismissDialog() {

        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            } else {
                Log.d("Video_Collage_tree ", "dialog is null: ");
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns {posX, posY, scale, width, height} for a video cell: the pan and zoom of the cell's
     * last child plus the visible source size. Width and height start from the video metadata. If
     * the metadata fails, they become the view size divided by scale. In both cases they are then
     * capped at that size.
     */
    public final float[] getCropDetails(LinearLayout vidLayout, String path){
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        int h=0;
        int w=0;
        try{
            metaRetriever.setDataSource(path);
            w = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            h = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int duration = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))/1000;
            Log.d("SizeCheck", "video path= "+ path);
            Log.d("SizeCheck", "video duration = "+ duration);
            metaRetriever.release();
        }catch (Exception e){
            try {
                metaRetriever.release();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            w = 0;
            h = 0;
        }

        float cropDetails[] = new float[5];
        PanZoomView currentView = null;
        // Picks add views without removing older ones, so the last child is the newest preview.
        // The cell must hold at least one child, and the last child must be a PanZoomView.
        for(int i=0; i<vidLayout.getChildCount();i++){
            currentView = (PanZoomView) vidLayout.getChildAt(i);
        }
        cropDetails[0] = currentView.getPosX();
        cropDetails[1] = currentView.getPosY();
        cropDetails[2] = currentView.getScaleFactor();
        Log.d("panZoomXandY", "getCropDetails: "+ currentView.getPosX()+" "+ currentView.getPosY());
        Log.d("mobile-ffmpeg-testtest", "getCropDetails: "+w+" and PanzoomWidth "+ currentView.getViewWidth()/cropDetails[2]+" and PanzoomHeigth "+ currentView.getViewHeight()/cropDetails[2]+" "+h);
        // Fallback used when the metadata could not be read.
        if(w==0){
            w=(int)(currentView.getViewWidth()/cropDetails[2]);
        }
        if(h==0){
            h=(int)(currentView.getViewHeight()/cropDetails[2]);
        }
        // Caps the width at the visible width, and the height likewise. A 1920 by 1080 video in a
        // 540 by 540 view at scale 2 gives 270 and 270, and at scale 1 it gives 540 and 540. A 320
        // by 240 video at scale 1 keeps 320 and 240.
        if(w>= currentView.getViewWidth()/cropDetails[2]){
            cropDetails[3] = (currentView.getViewWidth()/cropDetails[2]);
        }else {
            cropDetails[3] = w;
        }
        if(h>= currentView.getViewHeight()/cropDetails[2]){
            cropDetails[4] = (currentView.getViewHeight()/cropDetails[2]);
        }else {
            cropDetails[4] = h;
        }
        try {
            metaRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cropDetails;
    }

    /**
     * Duration in whole seconds, truncated, so 14999 ms gives 14. Returns 0 when the file can't be
     * opened or the value can't be parsed.
     */
    public final int getVideoDuration(String path){
        int duration = 0;
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try{
            metaRetriever.setDataSource(path);
            duration = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))/1000;
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            metaRetriever.release();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return duration;
    }

    /**
     * Turns a picked Uri into a file path on older versions. Document Uris are resolved by their
     * provider authority, content Uris by a DATA query, and file Uris directly. Anything else
     * gives null, including a non-primary storage volume.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        if (DocumentsContract.isDocumentUri(context, contentUri)) {
            if (isExternalStorageDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                // Document ids have the form "type:rest". For example, "primary:DCIM/a.mp4"
                // becomes the external storage directory followed by "/DCIM/a.mp4".
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            else if (isDownloadsDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                // A "raw:" id already holds the path. Any other id must be numeric, or
                // Long.valueOf throws to the caller.
                if(id.startsWith("raw")) {
                    return id.replaceFirst("raw:", "");
                }
                Uri contentUri2 = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                // Delegates to the static four-argument query with no selection.
                return getRealPathFromUri(context, contentUri2, null, null);
            }
            else if (isMediaDocument(contentUri)) {
                // A media id such as "video:42" selects the video table and then queries the row
                // with _id 42.
                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(":");
                String type = split[0];

                Uri data = null;
                if ("image".equals(type)) {
                    data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    data = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    data = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};

                return getRealPathFromUri(context, data, selection, selectionArgs);
            }

        }
        else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            return getRealPathFromUri(context, contentUri, null, null);
        }
        else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }


    /**
     * Returns true as soon as any network reports CONNECTED. Returns false when the service is
     * missing or the lookup throws.
     */
    public final boolean isConnectedToInternet() {
        boolean status = false;
        ConnectivityManager cm;
        try {
            cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] info = cm.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo network : info) {
                        if (network.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return status;
    }

    /**
     * Returns the rotation metadata as text, such as "90". It can be null when the file has no
     * rotation tag, and callers then fail in Integer.parseInt, which their catch blocks handle.
     */
    public final String getVideoRotation(String inputFilePath) throws IOException {
        String rotation = "0";

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(inputFilePath);

        rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        retriever.release();

        return rotation;
    }

    /**
     * On API 29 and later the image is copied through MediaPrepareTask. Older versions resolve the
     * real path and crop it directly. A null path throws into the catch and ends in the toast.
     */
    public final void handlePickedImage(Uri imageUri) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaPrepareTask task = new MediaPrepareTask(imageUri, "imagePick");
                task.execute();
            } else {
                dismissDialog();
                String realPath = getRealPathFromUri(appContext, imageUri);
                if (realPath.endsWith(".gif") || realPath.endsWith(".GIF")) {
                    Toast.makeText(getApplicationContext(), "Unsupported file.",
                            Toast.LENGTH_SHORT).show();
                } else {
                    cropImage(realPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Unsupported file." , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Below API 23 every permission counts as granted.
     */
    public final boolean hasPermission(String permission) {
        return !supportsRuntimePermissions() || (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
    }

    public final void launchImagePicker() {
        activityLauncher.launch("image/*");
    }

    /**
     * Handles results from the picker library (codes 5333 and 3111) and from CropActivity. An
     * error inside a crop branch returns before super is called; every other path ends in super.
     */
    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Video picker library result: the import dialog goes up, and the library calls
        // onVideosChosen.
        if(requestCode==5333 && resultCode == Activity.RESULT_OK) {
            try {
                showProgressDialog();
                videoPicker.setVideoPickerCallback(this);
                videoPicker.submit(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Image picker library result: the import dialog goes up, and the library later calls
        // onImagesChosen.
        if(resultCode==Activity.RESULT_OK && requestCode == 3111){
            showProgressDialog();
            // imagePicker is created lazily here in case it was not set up in onCreate.
            if(imagePicker ==null){
                imagePicker = new ImagePicker(this);
                imagePicker.setImagePickerCallback(this);
            }
            imagePicker.submit(data);

        }

        // A successful crop places the returned image path in the current slot, and the gesture
        // tip appears the first time.
        if (resultCode == Activity.RESULT_OK && requestCode == cropRequestCode2) {
            String imagePath = null;
            if (data != null) {
                try {
                    imagePath = data.getStringExtra("imagePath");
                } catch (Exception e) {
                    return;
                }
            }
            if (imagePath == null) {
                Toast.makeText(appContext, "Unsupported file." ,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                setSlotImage(imagePath);
                if (firstLaunch) {
                    Toast.makeText(appContext,
                            "Rotate,Zoom and Position your image by using finger touch.",
                            Toast.LENGTH_LONG).show();
                    firstLaunch = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(appContext,
                        "problem while loading cropped image file.",
                        Toast.LENGTH_SHORT).show();

                return;
            }
        }

        // A canceled crop still places the image when CropActivity returned an imagePath. A
        // canceled result with no data throws when data is read and returns quietly.
        if (requestCode == cropRequestCode2) {
            String path = null;
            if ((Activity.RESULT_CANCELED == resultCode)) {
                try {
                    path = data.getStringExtra("imagePath");
                } catch (Exception e) {
                    return;
                }
                if (path == null) {
                    Toast.makeText(appContext, "Unsupported file." ,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    setSlotImage(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(appContext,
                            "problem while loading cropped image file.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets up the editor in this order: content view and fields, ads and the polling loop, the
     * picker sheet, a square rootLayout, then the layout for the intent's grid number with 1 px
     * margins, and finally the button listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is in front, which includes long renders.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_collagevideo);

        // appContext is this activity, so later casts of it to Activity hold.
        appContext = CollageVideoActivity.this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        facebookLibrary = new Library(appContext);
        // All five filters start as empty strings, so a command built before any video pick
        // contains no "null".
        rotationFilters[0] = "";
        rotationFilters[1] = "";
        rotationFilters[2] = "";
        rotationFilters[3] = "";
        rotationFilters[4] = "";
        // The working width is four fifths of the screen in integer math: 1080 gives 864, and 1000
        // gives 800. It sizes rootLayout, sets the border range and feeds image loading.
        this.screenWidth = this.screenWidth - this.screenWidth / 5;

        // The interstitial loads only when the preference reads "1", which is also the default.
        if (preferences.getString("inter_video_collage", "1").equals("1"))
            setAdmodAds();

        // Starts the 250 ms task loop before any render can queue a result.
        scheduleDelayedRun();

        // Initializes the ads SDK. The empty callback means nothing waits for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        setupOptionsMenu();

        // rootLayout must be found before the sizing below and before inflateLayout.
        rootLayout = findViewById(R.id.screen);

        // The four toolbar labels share one asset font. Each id must exist in
        // activity_collagevideo, or setTypeface throws.
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Light.ttf");
        TextView t = findViewById(R.id.titleCollageText);
        t.setTypeface(tf);
        TextView t2 =findViewById(R.id.textBorder);
        t2.setTypeface(tf);
        TextView t3= findViewById(R.id.textColor);
        t3.setTypeface(tf);
        TextView t4=findViewById(R.id.textCollageDone);
        t4.setTypeface(tf);


        dialogMessage = "Importing...";
        // The render dialog is created once, here, before runCommands can show it.
        progressDialog2 = createProgressDialog("Importing...");
        // onBackPressed and onDestroy use this instance for deleteDirectory.
        fileHandler = new FileHandlerActivity();

        // rootLayout becomes a square of the working width, and its parent must be a
        // RelativeLayout for this cast. This has to happen before inflateLayout, which copies
        // these width and height values into the collage's LayoutParams.
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        relParams.width = screenWidth;
        relParams.height = screenWidth;
        this.rootLayout.setLayoutParams(relParams);
        // Temp folder for each API level: cache/temp on 29 and later, AppPaths.tempDir before
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            String dirPath = appContext.getCacheDir() + "/temp/";
            File dir = new File(dirPath);
            if(!dir.exists())
                dir.mkdirs();
        } else {
            File tempDir = new File(AppPaths.tempDir);

            if(!tempDir.exists())
                tempDir.mkdirs();
        }

        // gridNum chooses the layout. A missing extra gives 0, which leaves rootLayout empty.
        collageMode = getIntent().getIntExtra("gridNum", 0);
        this.inflateLayout();
        applyMargins(1);

        // No output exists yet.
        currentFilePath = null;

        LinearLayout color_layout = findViewById(R.id.color_btn);

        // Color button: skipped while adsEnabled is set, debounced for one second, then opens the
        // picker.
        color_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (adsEnabled) {
                    return;
                }else if (actionPending){
                    return;
                }else{
                    actionPending = true;
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actionPending = false;
                        }
                    },1000);
                }
                showColorPicker();

            }
        });

        contentLayout = findViewById(R.id.Next_btn);
        // The Next button runs startCollage.
        contentLayout.setOnClickListener(CollageVideoActivity.this::startCollage);

        //to adjust the border between the collage cells
        LinearLayout btn_border = findViewById(R.id.border_btn);
        // Border button: the same two guards, then the seek dialog opens only when every needed
        // slot has a path.
        btn_border.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (adsEnabled) {
                    return;
                }else if (actionPending){
                    return;
                }else{
                    actionPending = true;
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actionPending = false;
                        }
                    },1000);
                }
               if (hasRequiredSelections())
                    showSeekBarDialog();
                else
                    Toast.makeText(appContext, "Please fill all the grids to adjust borders..", Toast.LENGTH_SHORT).show();
            }

        });


        popupButton = findViewById(R.id.popupButton);
        adPlaceholder = findViewById(R.id.popup_adplaceholder);
        layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.width =(int)( bm.getWidth() * 0.8);
        params.height = (int)( bm.getWidth() * 0.8);
        // The container starts hidden, and a back press hides it again.
        layoutContainer.setVisibility(View.INVISIBLE);
        popupButton.setOnClickListener(this);

        // The library image picker is set up without metadata or thumbnail generation. Its results
        // come back through onActivityResult under code 3111.
        imagePicker = new ImagePicker(this);
        imagePicker.shouldGenerateMetadata(false);
        imagePicker.shouldGenerateThumbnails(false);
        imagePicker.setImagePickerCallback(this);

        // Removes AppPaths.tempDir if it exists. File.delete removes a directory only when it is
        // empty.
        try {
            File file = new File(AppPaths.tempDir);
            if (file.exists())
                file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On API 29 and later this deletes the last exported image row; before 29 it deletes the
     * collage folders and the work dir. Cleanup runs before the container check, so it also
     * happens when the press only closes the container.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if (lastInsertedUri != null)
                getContentResolver().delete(Uri.parse(lastInsertedUri), null, null);
        } else {
            try {
                fileHandler.deleteDirectory(AppPaths.rootDir + "Video Collage Music");
                fileHandler.deleteDirectory(AppPaths.rootDir + "Video Collage Movies");
                fileHandler.deleteDirectory(AppPaths.rootDir + "Video Collage");

                File fileUri = new File(AppPaths.workDir);
                deleteRecursively(fileUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A visible container takes the back press: ads are cleared, the container is hidden,
        // adsEnabled is reset, and the activity stays open.
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            adPlaceholder.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            adsEnabled = false;
            return;
        }
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        if (adsEnabled) {
            return;
        }
        switch (v.getId()) {

        }
    }

    /**
     * Ad unit id passed to InterstitialAd.load and reported with each paid event.
     */
    public static final String CODE = "ca-app-pub-0000000000000000/0000000000";


    /**
     * Null until an ad loads, and null again after the ad is dismissed or fails to show.
     * exportCollage shows it only when it is non-null.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Where the thumbnail command writes its frame and where the preview bitmap is decoded from.
     * It is set in onPostExecute before extractPreviewFrame runs.
     */
    public String lastPath;
    public String mediaTitle;
    public static int cameraRequestCode;

    /**
     * PNG bytes of the latest video preview, stored in the slot's frameBytes field by the UI
     * runnable.
     */
    public byte[] previewByteArray = null;






    /**
     * After super, this stops the task loop, so no queued render result runs after destruction. It
     * then clears slot state and views and removes exported files according to the API level.
     * Errors in the first cleanup step are swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.SHOW_OPEN_AD = true;
        handler.removeCallbacks(delayedRunnable);
        try {
            clearCache();
            clearViews(findViewById(R.id.RelativeLayout1));
            System.gc();
        } catch (Exception e) {
        }

        // From Android Q (scoped storage) only the single inserted MediaStore entry is deleted
        // through the ContentResolver; older versions delete the working directories under
        // AppPaths.rootDir and the temp path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (lastInsertedUri != null) {
                try {
                    getContentResolver().delete(Uri.parse(lastInsertedUri), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                fileHandler.deleteDirectory(AppPaths.rootDir + "Video Collage Music");
                fileHandler.deleteDirectory(AppPaths.rootDir + "Video Collage Movies");
                fileHandler.deleteDirectory(AppPaths.rootDir + "Video Collage");
                deleteRecursively(new File(AppPaths.tempDir));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only request code 1, from the picker sheet, is handled, and only the first grant result is
     * checked. A refusal opens the settings dialog; a grant relaunches whichever picker was
     * pending.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showStoragePermissionDialog(this);
                } else {
                    if (this.imagePickPending) {
                        overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                        launchImagePicker();
                    } else if (videoPickPending) {
                        launchVideoPicker();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Reads back slot paths, preview bytes, mode and clicked slot, then rebuilds the slot views
     * into the cells that inflateLayout created in onCreate.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            this.collageMode = savedInstanceState.getInt("mainvalues");
            this.firstVideoPath = savedInstanceState.getString("input1");
            this.secondVideoPath = savedInstanceState.getString("input2");
            this.thirdVideoPath = savedInstanceState.getString("input3");
            this.fourthVideoPath = savedInstanceState.getString("input4");
            this.fifthVideoPath = savedInstanceState.getString("input5");
            this.frameBytes1 = savedInstanceState.getByteArray("bitmap1");
            this.frameBytes2 = savedInstanceState.getByteArray("bitmap2");
            this.frameBytes3 = savedInstanceState.getByteArray("bitmap3");
            this.frameBytes4 = savedInstanceState.getByteArray("bitmap4");
            this.frameBytes5 = savedInstanceState.getByteArray("bitmap5");
            this.currentButton = savedInstanceState.getInt("currentbtn");
            restoreSlots();
        }
    }

    /**
     * Every key written here must match the one onRestoreInstanceState reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mainvalues", this.collageMode);
        outState.putString("input1", this.firstVideoPath);
        outState.putString("input2", this.secondVideoPath);
        outState.putString("input3", this.thirdVideoPath);
        outState.putString("input4", this.fourthVideoPath);
        outState.putString("input5", this.fifthVideoPath);
        outState.putByteArray("bitmap1", this.frameBytes1);
        outState.putByteArray("bitmap2", this.frameBytes2);
        outState.putByteArray("bitmap3", this.frameBytes3);
        outState.putByteArray("bitmap4", this.frameBytes4);
        outState.putByteArray("bitmap5", this.frameBytes5);
        outState.putInt("currentbtn", this.currentButton);
        outState.clear();
    }

    /**
     * Loads one interstitial unless the activity is destroyed. A failed load clears the reference
     * and starts a new load. After the ad is dismissed or fails to show, a fresh one is loaded for
     * the next export. FULL_SCREEN_AD_SHOWING is set true here when the ad shows, and false on
     * dismissal, show failure or load failure.
     */
    public final void setAdmodAds() {
        if (isDestroyed())
            return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), CODE, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", loadAdError.getMessage());
                mInterstitialAd = null;
                Util.FULL_SCREEN_AD_SHOWING = false;
                setAdmodAds();
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        facebookLibrary.Paid_Ad_Impression(adValue, CODE);
                        facebookLibrary.Daily_Ads_Revenue(adValue);
                    }
                });
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        setAdmodAds();
                        Util.FULL_SCREEN_AD_SHOWING = false;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        setAdmodAds();
                        Util.FULL_SCREEN_AD_SHOWING = false;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                        Util.FULL_SCREEN_AD_SHOWING = true;
                    }
                });
            }
        });

    }

    /**
     * Re-enables Next and shows a single-button dialog. Its exit button resets the project and
     * finishes the activity.
     */
    public final void showExitDialog(String msg) {
        contentLayout.setEnabled(true);

        new MaterialDialog.Builder(this)
                .backgroundColor(appContext.getResources().getColor(R.color.white))
                .title(msg)
                .titleColor(appContext.getResources().getColor(R.color.textColorSecondary))
                .positiveText(R.string.exit)
                .positiveColor(appContext.getResources().getColor(R.color.textBackgroundSecondary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                        resetProject();
                        finish();
                    }
                }).show();
    }

    /**
     * Authority checks that getRealPathFromUri uses to decide how a document id is resolved.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Sink for ffmpeg log lines during a render; it logs with an empty tag.
     */
    public static void logError(ErrorEvent error) {

        Log.d("", error.getMessage());

    }

    /**
     * onRenderTaskDone uses this. The task runs on the next pass of delayedRunnable.
     */
    public void queueTask(Callable task) {
        taskQueue.add(task);
    }

    /**
     * The first pass runs 250 ms after this call, and every pass reposts itself.
     */
    public void scheduleDelayedRun() {
        handler.postDelayed(delayedRunnable, 250L);
    }






    /**
     * Source path of the last picked video, set in onPostExecute. When the thumbnail succeeds it
     * becomes the clicked slot's path.
     */
    public String outputPath;










    /**
     * Runs the thumbnail command, which must write lastPath. On completion the frame is decoded,
     * the clicked slot takes outputPath and a rotation filter, and a PanZoomView showing the frame
     * is added to that cell on the UI thread. Any state other than COMPLETED shows an encoding
     * error instead.
     */
    public final void extractPreviewFrame(String[] commandLine) {
        // Runs the command asynchronously and handles its result
        FFmpeg.executeAsync(commandLine, new CommandCallback() {
            @Override
            public void onComplete(Execution execution) {
                // The import dialog closes for both outcomes.
                dismissDialog();
                // Success is judged by the state's name, compared without regard to case.
                if (execution.getState().name().equalsIgnoreCase("COMPLETED")) {
                    // Get Preview of Edited Video to Load Into ImageView
                    previewBitmap = BitmapFactory.decodeFile(lastPath);
                    // The frame's shape decides which rotation rules run: portrait when height is
                    // greater than width, landscape when width is greater than height. A square
                    // frame matches neither, so the slot's filter stays empty.
                    int width = previewBitmap.getWidth();
                    int height = previewBitmap.getHeight();
                    if (currentButton == 1) {
                        //For Getting Properly Rotated Video Frames
                        rotationFilters[0] = "";
                        // The slot path is set before the rotation lookup, because the lookup
                        // reads the rotation from this path.
                        firstVideoPath = outputPath;
                        // Portrait frame. If the rotation cannot be read, the filter falls back to
                        // one clockwise turn.
                        if (height > width) {
                            // Below API 17 the rotation is decided by comparing image
                            // widths. From API 17 the rotation number is read through
                            // getVideoRotation instead. The landscape check below uses the same cut-off
                            // of 17, so both must change together.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                // Path for older APIs: compares the frame width with a bounds-only
                                // decode of the same file, then deletes the frame file.
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(lastPath, options);
                                    if (width == options.outWidth) {
                                        rotationFilters[0] = "";
                                    } else {
                                        rotationFilters[0] = "transpose=1,";
                                    }
                                    File file = new File(lastPath);
                                    file.delete();
                                } catch (Exception ignored) {
                                    rotationFilters[0] = "transpose=1,";
                                }
                            } else {
                                try {
                                    // Rotation of the source video in degrees
                                    String rotation = getVideoRotation(
                                            firstVideoPath);
                                    // Maps metadata rotation to ffmpeg's transpose filter.
                                    // transpose=1 turns a frame 90 degrees clockwise, so 90 gives
                                    // one turn and 270 gives three; 180 gives two transpose=2
                                    // turns. Any other value, 0 included, leaves the empty string
                                    // set above.
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[0] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[0] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[0] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    // An unreadable rotation on a portrait frame defaults to one
                                    // clockwise turn.
                                    rotationFilters[0] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            // Landscape frame on API 17 and later: same mapping, but a failure
                            // leaves the filter empty.
                            if (width > height) {
                                try {
                                    String rotation = getVideoRotation(
                                            firstVideoPath);
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[0] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[0] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[0] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    rotationFilters[0] = "";
                                }
                            }
                        }
                    } else if (currentButton == 2) {
                        //For Getting Properly Rotated Video Frames
                        rotationFilters[1] = "";
                        // Slot 2 follows slot 1's rules, using rotationFilters[1] and
                        // secondVideoPath.
                        secondVideoPath = outputPath;
                        if (height > width) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(lastPath, options);
                                    if (width == options.outWidth) {
                                        rotationFilters[1] = "";
                                    } else {
                                        rotationFilters[1] = "transpose=1,";
                                    }
                                    File file = new File(lastPath);
                                    file.delete();
                                } catch (Exception ignored) {
                                    rotationFilters[1] = "transpose=1,";
                                }
                            } else {
                                try {
                                    String rotation = getVideoRotation(
                                            secondVideoPath);
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[1] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[1] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[1] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    // Portrait fallback for slot 2, matching slot 1.
                                    rotationFilters[1] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (width > height) {
                                try {
                                    String rotation = getVideoRotation(
                                            secondVideoPath);
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[1] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[1] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[1] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    rotationFilters[1] = "";
                                }
                            }
                        }
                    } else if (currentButton == 3) {
                        //For Getting Properly Rotated Video Frames
                        rotationFilters[2] = "";
                        // Slot 3 follows the same rules with rotationFilters[2] and
                        // thirdVideoPath.
                        thirdVideoPath = outputPath;
                        if (height > width) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(lastPath, options);
                                    if (width == options.outWidth) {
                                        rotationFilters[2] = "";
                                    } else {
                                        rotationFilters[2] = "transpose=1,";
                                    }
                                    File file = new File(lastPath);
                                    file.delete();
                                } catch (Exception ignored) {
                                    rotationFilters[2] = "transpose=1,";
                                }
                            } else {
                                try {
                                    String rotation = getVideoRotation(
                                            thirdVideoPath);
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[2] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[2] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[2] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    // Portrait fallback for slot 3.
                                    rotationFilters[2] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (width > height) {
                                try {
                                    String rotation = getVideoRotation(
                                            thirdVideoPath);
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[2] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[2] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[2] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    rotationFilters[2] = "";
                                }
                            }
                        }
                    } else if (currentButton == 4) {
                        //For Getting Properly Rotated Video Frames
                        rotationFilters[3] = "";
                        // Slot 4 follows the same rules with rotationFilters[3] and
                        // fourthVideoPath.
                        fourthVideoPath = outputPath;
                        if (height > width) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(lastPath, options);
                                    if (width == options.outWidth) {
                                        rotationFilters[3] = "";
                                    } else {
                                        rotationFilters[3] = "transpose=1,";
                                    }
                                    File file = new File(lastPath);
                                    file.delete();
                                } catch (Exception ignored) {
                                    rotationFilters[3] = "transpose=1,";
                                }
                            } else {
                                try {
                                    String rotation = getVideoRotation(
                                            fourthVideoPath);
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[3] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[3] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[3] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    // Portrait fallback for slot 4.
                                    rotationFilters[3] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (width > height) {
                                try {
                                    String rotation = getVideoRotation(
                                            fourthVideoPath);
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[3] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[3] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[3] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    rotationFilters[3] = "";
                                }
                            }
                        }
                    } else if (currentButton == 5) {
                        //For Getting Properly Rotated Video Frames
                        rotationFilters[4] = "";
                        // Slot 5 follows the same rules with rotationFilters[4] and
                        // fifthVideoPath.
                        fifthVideoPath = outputPath;
                        if (height > width) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(lastPath, options);
                                    if (width == options.outWidth) {
                                        rotationFilters[4] = "";
                                    } else {
                                        rotationFilters[4] = "transpose=1,";
                                    }
                                    File file = new File(lastPath);
                                    file.delete();
                                } catch (Exception ignored) {
                                    rotationFilters[4] = "transpose=1,";
                                }
                            } else {
                                try {
                                    String rotation = getVideoRotation(
                                            fifthVideoPath);
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[4] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[4] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[4] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    // Portrait fallback for slot 5.
                                    rotationFilters[4] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (width > height) {
                                try {
                                    String rotation = getVideoRotation(
                                            fifthVideoPath);
                                    if (Integer.parseInt(rotation) == 90) {
                                        rotationFilters[4] = "transpose=1,";
                                    } else if (Integer.parseInt(rotation) == 180) {
                                        rotationFilters[4] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(rotation) == 270) {
                                        rotationFilters[4] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    rotationFilters[4] = "";
                                }
                            }
                        }
                    }
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    // The bytes are built once here, before any runnable is posted. If compressing
                    // fails, previewByteArray is not set and the earlier preview bytes stay as
                    // they were.
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        previewByteArray = stream.toByteArray();
                    } catch (Exception ignored) {
                    }
                    // currentButton is read here to choose the runnable; previewBitmap and
                    // previewByteArray are read later, when the runnable runs on the UI thread.
                    if (currentButton == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cellOne.setBackgroundColor(Color.WHITE);
                                PanZoomView pz = new PanZoomView(appContext);
                                pz.setImageBitmap(previewBitmap);
                                cellOne.addView(pz);
                                // The bytes are stored in the same runnable, right after the view
                                // is attached.
                                frameBytes1 = previewByteArray;
                            }
                        });
                    } else if (currentButton == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cellTwo.setBackgroundColor(Color.WHITE);
                                PanZoomView pz = new PanZoomView(appContext);
                                pz.setImageBitmap(previewBitmap);
                                cellTwo.addView(pz);
                                frameBytes2 = previewByteArray;
                            }
                        });
                    } else if (currentButton == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Slot 3 draws into cellThree, slot 4 into cellFour.
                                cellThree.setBackgroundColor(Color.WHITE);
                                PanZoomView pz = new PanZoomView(appContext);
                                pz.setImageBitmap(previewBitmap);
                                cellThree.addView(pz);
                                frameBytes3 = previewByteArray;
                            }
                        });
                    } else if (currentButton == 4) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Slots 4 and 5 set the background after creating the view; the
                                // result is the same as for the other slots.
                                PanZoomView pz = new PanZoomView(appContext);
                                pz.setImageBitmap(previewBitmap);
                                cellFour.setBackgroundColor(Color.WHITE);
                                cellFour.addView(pz);
                                frameBytes4 = previewByteArray;
                            }
                        });
                    } else if (currentButton == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PanZoomView pz = new PanZoomView(appContext);
                                pz.setImageBitmap(previewBitmap);
                                cellFive.setBackgroundColor(Color.WHITE);
                                cellFive.addView(pz);
                                frameBytes5 = previewByteArray;
                            }
                        });
                    }
                } else {
                    // Failed run: no slot path, filter or view changes.
                    dismissDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CollageVideoActivity.this.getApplicationContext(), "Problem While Encoding",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }, new ErrorListener() {
            // Log lines and progress from the thumbnail run are ignored.
            @Override
            public void onError(ErrorEvent errorEvent) {
            }
        }, new ProgressListener() {
            @Override
            public void onProgress(ExportProgress progress) {
            }
        });
    }

    /**
     * Starts the background copy or path lookup for a picked video.
     */
    public final void loadVideoFromUri(Uri uri) {
        MediaPrepareTask videoPickTask = new MediaPrepareTask(uri, "videoPick");
        videoPickTask.execute();
    }

    /**
     * True from API 23 on, when runtime permissions apply.
     */
    public final boolean supportsRuntimePermissions() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }



    /**
     * Background step that turns a picked Uri into a local path, then continues on the UI thread:
     * videos go on to thumbnail extraction and images to cropping. pickType is "videoPick" or
     * "imagePick", spelled differently from the pickMode values it sets.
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

        /**
         * Runs off the UI thread. Returns the local path, a copy-failure message, or null for a
         * null Uri or an unknown pickType.
         */
        @Override
        public String doInBackground(URL... urls) {
            if (sourceUri != null) {
                if (pickType.equals("videoPick")) {
                    // A video pick always switches the export to video mode.
                    pickMode = "videopick";
                    // API 29 and later resolve through copyUriToFile; older versions look up the
                    // real path from the Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Copies into the instavideoeditor subfolder of the files dir.
                        outputPath = copyUriToFile(sourceUri, "instavideoeditor");
                        Log.d("Video_Collage_tree", "format: " + outputPath);
                    } else {
                        final String selectedVideoFilePath = getRealPathFromUri(appContext, sourceUri);
                        outputPath = selectedVideoFilePath;
                    }
                } else if (pickType.equals("imagePick")) {
                    // A previously picked video keeps the mode at "videopick"
                    if (pickMode.equals("videopick")) {
                        pickMode = "videopick";

                    } else pickMode = "imagepick";

                    // Images always go through copyUriToFile, whatever the API level.
                    outputPath = copyUriToFile(sourceUri, "instavideoeditor");
                }
                return outputPath;
            }
            return null;
        }

        /**
         * Runs on the UI thread with doInBackground's result. The import dialog closes first.
         */
        @Override
        public void onPostExecute(String videoOriginalPath) {
            super.onPostExecute(videoOriginalPath);
            Log.d("Video_Collage_tree", "dismiss: post exute " + videoOriginalPath);
            dismissDialog();
            // Video branch: records the clip's duration, points lastPath at videoFrame.png in a
            // temp folder and runs the thumbnail command. Any failure in these steps, such as an
            // unparsable duration, shows the corrupted-video toast.
            if (pickType.equals("videoPick")) {
                try {
                    pickMode = "videopick";
                    File thumbnailTempSetFolder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // API 29 and later use a cache subfolder; older versions use
                        // AppPaths.tempDir.
                        thumbnailTempSetFolder = new File(getApplicationContext().getCacheDir() + "/Video Collage/temp/");
                    } else {
                        thumbnailTempSetFolder = new File(AppPaths.tempDir);
                    }
                    if (!thumbnailTempSetFolder.exists()) {
                        thumbnailTempSetFolder.mkdirs();
                    }
                    lastPath = thumbnailTempSetFolder + "/videoFrame.png";
                    CollageVideoActivity.this.outputPath = videoOriginalPath;
                    // The unqualified outputPath here is the task's own field, which holds the
                    // same path as videoOriginalPath.
                    clipDurations.add(getVideoDuration(outputPath));
                    String[] thumbnailArgs = Commands.buildThumbnailArgs(videoOriginalPath, lastPath);
                    // FFprobe's duration text is cut to whole seconds, so "12.48" gives 12, and
                    // becomes the current clip length.
                    clipDurationSeconds = (int) Double.parseDouble(FFprobe.getMediaInformation(videoOriginalPath).getDuration());
                    videoPicked = true;
                    extractPreviewFrame(thumbnailArgs);
                } catch (Exception e) {
                    Toast.makeText(appContext, "Corrupted video Please choose other video", Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }

            } else if (videoOriginalPath != null) {
                // Image branch: a non-null result goes to cropping, where a copy-failure message
                // fails the file-exists check.
                cropImage(videoOriginalPath);
            } else {
                Toast.makeText(CollageVideoActivity.this.getApplicationContext(), "Unsupported file.", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
