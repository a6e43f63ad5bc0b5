package com.evnonex.vediocollage.activities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evnonex.vediocollage.views.Commands;
import com.evnonex.vediocollage.views.PanZoomView;
import com.evnonex.vediocollage.views.SandboxView;
import k7.EditorState;
import l7.CollageActionListener;
import l7.CollageSelectionListener;
import v7.AppPaths;
import z2.f_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Objects;
import java.util.UUID;

public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener, CollageActionListener, CollageSelectionListener {

    /**
     * These per-clip lengths are static, so every instance of this activity shares them. Modes 1
     * and 2 use only clipDurationSeconds.
     */
    public static int firstClipDuration;
    public static int secondClipDuration;
    public static int thirdClipDuration;
    public static int fourthClipDuration;
    public static int fifthClipDuration;
    public static int clipDurationSeconds;

    public String currentFilePath = null;
    public String mimeType, lastInsertedUri;
    public AlertDialog progressDialog2;
    public Context appContext;
    public RelativeLayout rootLayout;
    /**
     * Holds one entry per slot, five in all, matching the five cells. It is passed unchanged to
     * every layout command.
     */
    public String[] gridPaths = new String[5];

    public SandboxView sandboxView;

    public LinearLayout contentLayout;
    public LinearLayout cellOne, cellTwo, cellThree, cellFour, cellFive;
    public f_2 progressDialog;
    public InterstitialAd interstitialAd;
    public int cropRequestCode2 = 300, aspectY = 1, aspectX = 1;
    public String[] durationOptions;
    public int seekProgress = 1;
    public EditorState chooserAdapter;
    public int currentButton, collageMode;
    public int flag = 0;

    public int backgroundColor = -525574;

    public String firstVideoPath = null, secondVideoPath = null, thirdVideoPath = null, fourthVideoPath = null, fifthVideoPath = null;
    public byte[] firstBitmap = null, frameBytes2 = null, frameBytes3 = null, fourthBitmap = null, fifthBitmap = null;

    // Builds the ffmpeg arguments for the current layout and runs them.
    public void renderVideo(String firstPath, String secondPath, String thirdPath, String fourthPath, String fifthPath,
                            int progress, String hexColor, Float scale) {
        try {
            // A crop is computed only for a slot whose path is a video. Image slots get null
            // because exportCollage has already replaced them with a flattened snapshot of the
            // cell. The layout commands below read the path fields, not these parameters, so the
            // parameters only choose which crops exist. Callers pass the same fields.
            float[] firstCrop = firstPath != null && isVideoFile(firstPath) ? getCropDetails(cellOne, firstPath) : null;
            float[] secondCrop = secondPath != null && isVideoFile(secondPath) ? getCropDetails(cellTwo, secondPath) : null;
            float[] thirdCrop = thirdPath != null && isVideoFile(thirdPath) ? getCropDetails(cellThree, thirdPath) : null;
            float[] fourthCrop = fourthPath != null && isVideoFile(fourthPath) ? getCropDetails(cellFour, fourthPath) : null;
            float[] fifthCrop = fifthPath != null && isVideoFile(fifthPath) ? getCropDetails(cellFive, fifthPath) : null;

            // The layout number fixes how many slots feed ffmpeg. Mode 1 takes one clip, 2 and 3
            // take two, 4–15 take three, 16–38 take four and 39–45 take five. Any other value runs
            // nothing, so the progress dialog is never shown.
            int mode = collageMode;
            if (mode == 1) {
                // A single-slot layout uses no per-clip length, only clipDurationSeconds.
                runCommands(Commands.layout1Command(screenWidth, firstVideoPath, firstCrop, progress, hexColor, 1.0f,
                        gridPaths, currentFilePath, clipDurationSeconds));
            } else if (mode == 2) {
                runCommands(Commands.layout2Command(screenWidth, firstVideoPath, secondVideoPath, firstCrop, secondCrop,
                        progress, hexColor, 1.0f, gridPaths, currentFilePath, clipDurationSeconds));
            } else if (mode == 3) {
                // Mode 3 also takes two clips, but unlike mode 2 it passes each clip's own length.
                runCommands(Commands.layout3Command(screenWidth, firstVideoPath, secondVideoPath, firstCrop, secondCrop,
                        progress, hexColor, 1.0f, gridPaths, currentFilePath, firstClipDuration, secondClipDuration,
                        clipDurationSeconds));
            } else if (mode == 4) {
                runCommands(Commands.layout4Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 5) {
                runCommands(Commands.layout5Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 6) {
                runCommands(Commands.layout6Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 7) {
                runCommands(Commands.layout7Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 8) {
                runCommands(Commands.layout8Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 9) {
                runCommands(Commands.layout9Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 10) {
                runCommands(Commands.layout10Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 11) {
                runCommands(Commands.layout11Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 12) {
                runCommands(Commands.layout12Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 13) {
                runCommands(Commands.layout13Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 14) {
                runCommands(Commands.layout14Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 15) {
                runCommands(Commands.layout15Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        firstCrop, secondCrop, thirdCrop, progress, hexColor, 1.0f, gridPaths, currentFilePath,
                        firstClipDuration, secondClipDuration, thirdClipDuration, clipDurationSeconds));
            } else if (mode == 16) {
                // From mode 16 on, the fourth path, crop and length are included.
                runCommands(Commands.layout16Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 17) {
                runCommands(Commands.layout17Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 18) {
                runCommands(Commands.layout18Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 19) {
                runCommands(Commands.layout19Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 20) {
                runCommands(Commands.layout20Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 21) {
                runCommands(Commands.layout21Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 22) {
                runCommands(Commands.layout22Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 23) {
                runCommands(Commands.layout23Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 24) {
                runCommands(Commands.layout24Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 25) {
                runCommands(Commands.layout25Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 26) {
                runCommands(Commands.layout26Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 27) {
                runCommands(Commands.layout27Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 28) {
                runCommands(Commands.layout28Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 29) {
                runCommands(Commands.layout29Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 30) {
                runCommands(Commands.layout30Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 31) {
                runCommands(Commands.layout31Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 32) {
                runCommands(Commands.layout32Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 33) {
                runCommands(Commands.layout33Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 34) {
                runCommands(Commands.layout34Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 35) {
                runCommands(Commands.layout35Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 36) {
                runCommands(Commands.layout36Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 37) {
                runCommands(Commands.layout37Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 38) {
                runCommands(Commands.layout38Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, progress, hexColor, 1.0f, gridPaths,
                        currentFilePath, firstClipDuration, secondClipDuration, thirdClipDuration, fourthClipDuration,
                        clipDurationSeconds));
            } else if (mode == 39) {
                // Modes 39–45 are the only ones that use the fifth slot.
                runCommands(Commands.layout39Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, gridPaths, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 40) {
                runCommands(Commands.layout40Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, gridPaths, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 41) {
                runCommands(Commands.layout41Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, gridPaths, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 42) {
                runCommands(Commands.layout42Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, gridPaths, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 43) {
                runCommands(Commands.layout43Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, gridPaths, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 44) {
                runCommands(Commands.layout44Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, gridPaths, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            } else if (mode == 45) {
                runCommands(Commands.layout45Command(screenWidth, firstVideoPath, secondVideoPath, thirdVideoPath,
                        fourthVideoPath, fifthVideoPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, progress,
                        hexColor, 1.0f, gridPaths, currentFilePath, firstClipDuration, secondClipDuration,
                        thirdClipDuration, fourthClipDuration, fifthClipDuration, clipDurationSeconds));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each cell is paired with its own path and frame-bytes fields. Keep this pairing in step with
     * setSlotImage.
     */
    public final void restoreSlots() {
        restoreSlot(cellOne, firstVideoPath, firstBitmap);
        restoreSlot(cellTwo, secondVideoPath, frameBytes2);
        restoreSlot(cellThree, thirdVideoPath, frameBytes3);
        restoreSlot(cellFour, fourthVideoPath, fourthBitmap);
        restoreSlot(cellFive, fifthVideoPath, fifthBitmap);
    }

    /**
     * Video exports render through ffmpeg into currentFilePath. Any other mimeType flattens
     * rootLayout into a single image instead. mimeType must be non-null.
     */
    public void exportCollage() {

        if (mimeType.equals("videopick")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File file = appContext.getCacheDir();
                try {
                    // On API 29 and up the output goes to a uniquely named temp file in the app
                    // cache. If creation throws, currentFilePath keeps its previous value, which
                    // may be null.
                    currentFilePath = File.createTempFile("videocollage", ".mp4", file).getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {

                File file = new File(AppPaths.videoOutputDir);
                if (!file.exists())
                    file.mkdirs();
                // Below API 29 the name is made unique by the millisecond timestamp, e.g.
                // output1700000000000.mp4.
                currentFilePath = file.toString() + "/" + "output" + System.currentTimeMillis() + ".mp4";
            }

            // The mask drops the alpha byte and keeps RGB as six hex digits. For the default
            // -525574 (0xFFF7FAFA) this gives "#F7FAFA".
            String hex = String.format("#%06X", (0xFFFFFF & backgroundColor));

            if (!(firstVideoPath == null)) {
                // The check matches only all-lowercase or all-uppercase .png, .jpg, .jpeg and .bmp
                // suffixes. Any other path in the slot is passed on as a video.
                if (((firstVideoPath.endsWith(".png") || firstVideoPath.endsWith(".jpg")) || (firstVideoPath.endsWith(".jpeg") || firstVideoPath.endsWith(".bmp"))) || firstVideoPath.endsWith(".PNG") || firstVideoPath.endsWith(".JPG") || firstVideoPath.endsWith(".JPEG") || firstVideoPath.endsWith(".BMP")) {

                    // The bitmap comes from the view's drawing cache. It must be saved before
                    // destroyDrawingCache releases the cache.
                    cellOne.setDrawingCacheEnabled(true);
                    // The path field is overwritten with a JPEG of the cell as currently drawn, so
                    // ffmpeg receives what the user sees rather than the source file. The name is
                    // fixed per slot, so each export overwrites the last s1.jpg. Because it still
                    // ends in .jpg, a later export snapshots the cell again.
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
                renderVideo(
                        firstVideoPath, secondVideoPath, thirdVideoPath, fourthVideoPath, fifthVideoPath, seekProgress, hex, 1f);
            } catch (Exception e2) {
                contentLayout.setEnabled(true);
                Toast.makeText(appContext, "no space available ", Toast.LENGTH_SHORT).show();
            }

        } else {

            rootLayout.setDrawingCacheEnabled(true);

            Bitmap b = rootLayout.getDrawingCache();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and up the whole layout snapshot is inserted into MediaStore under
                // Pictures/Garberia with a random UUID name, so exports never collide.
                Uri myUri = saveBitmapToMediaStore("Garberia", b, UUID.randomUUID().toString());

                // String.valueOf turns a null Uri into the text "null", and that text is what
                // startMuxActivity then receives.
                lastInsertedUri = String.valueOf(myUri);
            } else {
                // Below API 29 the snapshot always goes to the same view.jpg, so each export
                // replaces the previous one.
                String fileName = "view.jpg";
                lastInsertedUri = saveBitmapToFile(b, fileName);
            }


            // The drawing cache is switched off only after the bitmap has been written out.
            rootLayout.setDrawingCacheEnabled(false);
            startMuxActivity(lastInsertedUri);

            // The interstitial is shown only if one has been loaded, and only after the next
            // activity has been started.
            if (interstitialAd != null) {
                interstitialAd.show(CollageVideoActivity.this);
            }

        }


    }

    /**
     * Writes only on API 29 and up. On older versions it returns null without saving. Exceptions
     * are printed and the Uri, possibly null, is still returned.
     */
    public final Uri saveBitmapToMediaStore(String foldername, Bitmap bmp, String name){
        FileOutputStream fOut;
        Uri myUri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + foldername);

                // The MediaStore row is created before any bytes are written. If compressing
                // fails, the row stays and its Uri is still returned.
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
     * Always recycles the given bitmap, even when writing fails, so the caller must not draw or
     * reuse it afterwards. The returned path is the intended location whether or not the write
     * succeeded.
     */
    public final String saveBitmapToFile(Bitmap bitmap, String name) {

        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and up images stay in the app cache. Below that they go to the shared
            // image directory from AppPaths.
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
            // createNewFile does nothing if the file already exists. FileOutputStream then
            // truncates it, so a same-named file is replaced.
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
     * Changes the given params in place, setting all four margins to the same value, and returns
     * the same object so the call can be chained.
     */
    public final LinearLayout.LayoutParams setMargins(LinearLayout.LayoutParams lp, int margin) {
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        return lp;
    }

    /**
     * Rebuilds one cell from the stored frame bytes. A slot with no bytes is skipped. Existing
     * children of the cell are kept, and the new view is added after them.
     */
    public final void restoreSlot(LinearLayout cell, String path, byte[] bytes) {
        if (bytes == null) return;
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The stored path, not the bytes, decides the view type: a SandboxView for images and a
        // PanZoomView for videos. A path that is neither gets decoded but never attached.
        if (this.isImageFile2(path)) {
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

    public final void cropImage(String imagePath) {
        // Any open dialog is dismissed before the file check, so it closes even when the file
        // turns out to be missing.
        dismissDialog();
        try {
            if ((new File(imagePath)).exists()) {
                // Any mimeType other than "videopick" becomes "imagepick". A null mimeType throws
                // here and ends in the "Unsupported file." toast.
                if (mimeType.equals("videopick")) {
                    mimeType = "videopick";
                } else {
                    mimeType = "imagepick";
                }

                Intent i = new Intent(appContext, CropImageActivity.class);
                i.putExtra("imagePath", imagePath);
                i.putExtra("aspectX", aspectX);
                i.putExtra("aspectY", aspectY);

                // The result comes back with cropRequestCode2 (300 by default). The aspect extras
                // come from aspectX and aspectY, both 1 by default.
                startActivityForResult(i, cropRequestCode2);
                overridePendingTransition(com.garberia.android.R.anim.slide_in_right, com.garberia.android.R.anim.slide_out_left);
            } else {
                Toast.makeText(appContext, "Unsupported file.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(appContext, "Unsupported file.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showProgressDialog() {
        progressDialog = new f_2.d_2(this)
                .s("Downloading file")
                .a(appContext.getResources().getColor(com.garberia.android.R.color.white))
                .t(appContext.getResources().getColor(com.garberia.android.R.color.textColorSecondary))
                .f(com.garberia.android.R.string.please_wait)
                .i(appContext.getResources().getColor(com.garberia.android.R.color.textColorSecondary))
                .d(false)
                .c(false)
                .r();
    }

    public final void showLengthDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Video Length");
        // Item 1 is preselected. Tapping an item exports straight away, with no confirm button.
        // Indexes other than 0 and 1 do nothing and leave the dialog open.
        builder.setSingleChoiceItems(durationOptions, 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        dialog.dismiss();

                        // The longest value returned by getSelectedIndexes becomes the clip
                        // length. With a null comparator Collections.max uses natural ordering,
                        // and it throws on an empty collection. The elements must be Integers for
                        // the cast.
                        clipDurationSeconds = (Integer) Collections.max(getSelectedIndexes(CollageVideoActivity.this), null);

                        exportCollage();
                        break;
                    case 1:
                        dialog.dismiss();

                        // The second option fixes the length at 15 seconds whatever clips are
                        // loaded.
                        clipDurationSeconds = 15;

                        exportCollage();
                        break;
                }
            }
        });

        AlertDialog dialog = builder.create();
        // Only outside touches are blocked. The back key can still cancel the dialog, and then no
        // export happens.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void setSlotImage(String selectedImagePath) {

        // The image is loaded for a target of screen width divided by 1.1, truncated to int. For a
        // 1080 px screen that is 981 px.
        Bitmap bitmap = loadBitmap(selectedImagePath, (int) (screenWidth / 1.1f));
        sandboxView = new SandboxView(this.getApplicationContext(), bitmap);

        byte[] frameBytes = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Lossless PNG bytes are kept so restoreSlots can rebuild the cell later. If
            // compressing throws, the bytes stay null and restoreSlot skips that slot.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            frameBytes = stream.toByteArray();
        } catch (Exception e) {
        }

        // currentButton chooses the cell. Any value outside 1–5 builds the view but attaches and
        // stores nothing. The image path goes into the same field as a video would, and
        // exportCollage tells the two apart by file extension.
        if (currentButton == 1) {
            cellOne.setBackgroundColor(Color.WHITE);
            cellOne.addView(sandboxView);
            firstVideoPath = selectedImagePath;
            firstBitmap = frameBytes;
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
            fourthBitmap = frameBytes;
        } else if (currentButton == 5) {
            cellFive.setBackgroundColor(Color.WHITE);
            cellFive.addView(sandboxView);
            fifthVideoPath = selectedImagePath;
            fifthBitmap = frameBytes;
        }
    }

    /**
     * Shows progressDialog2 before starting, so it must already be created. Completion goes to
     * onRenderTaskDone, log lines to logMessage and statistics to setRenderTask.
     */
    public final void runCommands(String[] cmd) {
        progressDialog2.show();

        w3.e_2.b( cmd, (session) -> {
            onRenderTaskDone(session);

        }, (entry) -> {
            logMessage(entry);

        }, (stats1) -> {

            setRenderTask(stats1);
        });
    }

    /**
     * Walks the tree depth-first. It unhooks each background drawable's callback so the drawable
     * no longer refers back to the view, then empties every group. The view passed in is not
     * removed from its own parent.
     */
    public final void clearViews(View object) {
        if (object.getBackground() != null) object.getBackground().setCallback(null);
        if (object instanceof ViewGroup) {
            // Children are cleared before removeAllViews, so every descendant is visited while
            // still attached.
            for (int i = 0; i < ((ViewGroup) object).getChildCount(); i++)
                clearViews(((ViewGroup) object).getChildAt(i));
            ((ViewGroup) object).removeAllViews();
        }
    }
}
