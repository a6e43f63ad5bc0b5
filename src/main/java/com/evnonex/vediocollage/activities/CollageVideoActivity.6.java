package com.evnonex.vediocollage.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.android.Library;
import com.facebook.android.Util;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.garberia.android.R;
import com.evnonex.vediocollage.views.SandboxView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import events.ErrorEvent;
import events.ExportProgress;
import z2.f_2;
import utils.AppPaths;
import model.EditorState;
import model.FrameSource;
import listeners.CollageActionListener;
import listeners.CollageSelectionListener;
import widgets.SelectionSheet;

public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener, CollageActionListener, CollageSelectionListener {
    /**
     * The same unit id is used for loading and for the paid-event revenue report, so the two
     * always refer to one unit.
     */
    public static final String CODE = "ca-app-pub-0000000000000000/0000000000";


    public InterstitialAd mInterstitialAd;
    public int defaultSize = 200;
    public int photoOptionId = 1;
    public int audioRequestCode = 2;
    public boolean isCancelled = false;
    public String mimeType;
    public String lastPath;
    public String mediaTitle;
    public d.b_2<d.f_2> activityLauncher;
    public static int galleryRequestCode;
    public static int cameraRequestCode;

    public int aspectX;
    public int aspectY = 1;
    public int seekProgress = 1;
    public int flag = 0;
    public int backgroundColor = -525574;
    public byte[] previewByteArray = null;
    public String[] mediaPaths = new String[5];
    public String currentFilePath = null;
    public String firstVideoPath = null, secondVideoPath = null, thirdVideoPath = null, fourthVideoPath = null, fifthVideoPath = null;

    public Bitmap previewBitmap;
    public String[] chooserOptions;

    public static int frameRate;
    public static int clipDurationSeconds;
    public String dialogMessage;
    public int collageMode;
    public int currentButton;
    public boolean adsEnabled = false;
    public FrameSource dimensions;
    public androidx.appcompat.app.b_2 progressDialog2;
    public List<Integer> imageIndices = new ArrayList<>();

    public byte[] firstBitmap = null, frameBytes2 = null, frameBytes3 = null, fourthBitmap = null, fifthBitmap = null;
    public String lastInsertedUri;
    public boolean actionPending = false;
    public boolean firstLaunch = true;

    public SandboxView sandboxView;
    public LinearLayout cellOne;
    public LinearLayout cellTwo;
    public LinearLayout cellThree;
    public LinearLayout cellFour;
    public LinearLayout cellFive;
    public static int outputWidth;
    public static int cropRequestCode;
    public Context appContext;
    public Library fbUtils;
    public LayoutInflater layoutInflater;
    public FrameLayout adPlaceholder;
    public LinearLayout contentLayout;
    public SharedPreferences sharedPreferences;
    public View anchorView;
    public EditorState editorState;
    public ExportProgress exportProgress;
    public SelectionSheet actionSheet;
    public f_2 progressDialog;
    public boolean galleryPending = false, cameraPending = false;
    public FileHandlerActivity fileHandler;

    public final String baseName;
    public final Handler handler;
    public final Queue<Callable> taskQueue;
    public final Runnable delayedRunnable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.SHOW_OPEN_AD = true;
        // Removes every pending post of delayedRunnable, however many times scheduleDelayedRun()
        // queued it, so none runs after destruction.
        handler.removeCallbacks(delayedRunnable);
        // Failures in view and cache cleanup are swallowed so the storage cleanup below still
        // runs.
        try {
            clearCache();
            clearViews(findViewById(R.id.RelativeLayout1));
            System.gc();
        } catch (Exception e) {
        }

        // From Android Q (scoped storage) only the single inserted MediaStore entry is deleted
        // through the ContentResolver; older versions delete the working directories under
        // AppPaths.rootPath and the temp path directly.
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
                fileHandler.deleteDirectory(AppPaths.rootPath + "Video Collage Music");
                fileHandler.deleteDirectory(AppPaths.rootPath + "Video Collage Movies");
                fileHandler.deleteDirectory(AppPaths.rootPath + "Video Collage");
                deleteRecursively(new File(AppPaths.tempPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                // An empty grantResults means the request was interrupted, and it is handled as a
                // denial. Only the first permission's result is checked.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showStoragePermissionDialog(this);
                } else {
                    // Gallery takes precedence when both the gallery and camera flags are set.
                    if (this.galleryPending) {
                        overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                        launchPicker();
                    } else if (cameraPending) {
                        launchImagePicker();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Missing keys read back as 0 for the ints and null for the strings and byte arrays,
            // so restoreSlots() must cope with all-empty slots.
            this.collageMode = savedInstanceState.getInt("mainvalues");
            this.firstVideoPath = savedInstanceState.getString("input1");
            this.secondVideoPath = savedInstanceState.getString("input2");
            this.thirdVideoPath = savedInstanceState.getString("input3");
            this.fourthVideoPath = savedInstanceState.getString("input4");
            this.fifthVideoPath = savedInstanceState.getString("input5");
            this.firstBitmap = savedInstanceState.getByteArray("bitmap1");
            this.frameBytes2 = savedInstanceState.getByteArray("bitmap2");
            this.frameBytes3 = savedInstanceState.getByteArray("bitmap3");
            this.fourthBitmap = savedInstanceState.getByteArray("bitmap4");
            this.fifthBitmap = savedInstanceState.getByteArray("bitmap5");
            this.currentButton = savedInstanceState.getInt("currentbtn");
            restoreSlots();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mainvalues", this.collageMode);
        outState.putString("input1", this.firstVideoPath);
        outState.putString("input2", this.secondVideoPath);
        outState.putString("input3", this.thirdVideoPath);
        outState.putString("input4", this.fourthVideoPath);
        outState.putString("input5", this.fifthVideoPath);
        outState.putByteArray("bitmap1", this.firstBitmap);
        outState.putByteArray("bitmap2", this.frameBytes2);
        outState.putByteArray("bitmap3", this.frameBytes3);
        outState.putByteArray("bitmap4", this.fourthBitmap);
        outState.putByteArray("bitmap5", this.fifthBitmap);
        outState.putInt("currentbtn", this.currentButton);
        // Everything written above is removed again here, so the saved-state Bundle carries none
        // of these keys when it is later restored.
        outState.clear();
    }

    public final void setAdmodAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), CODE, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", loadAdError.getMessage());
                mInterstitialAd = null;
                Util.FULL_SCREEN_AD_SHOWNing = false;
                // Starts a new load at once after a failure, with no delay or retry limit, and
                // clears the full-screen flag so other ad code does not think an ad is on screen.
                setAdmodAds();
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Kept only until it is shown. Both the dismiss and show-failure callbacks null it
                // and load the next one.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        fbUtils.Paid_Ad_Impression(adValue, CODE);
                        fbUtils.Daily_Ads_Revenue(adValue);
                    }
                });
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // An InterstitialAd object can be shown only once, so a fresh one is
                        // requested for the next display.
                        mInterstitialAd = null;
                        setAdmodAds();
                        Util.FULL_SCREEN_AD_SHOWNing = false;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        setAdmodAds();
                        Util.FULL_SCREEN_AD_SHOWNing = false;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                        // Set only while the ad covers the screen. Both the dismiss and
                        // show-failure paths reset it.
                        Util.FULL_SCREEN_AD_SHOWNing = true;
                    }
                });
            }
        });

    }

    /**
     * Re-enables the content layout before the dialog appears. Confirming dismisses the dialog,
     * resets the project, then finishes the activity.
     */
    public final void showExitDialog(String msg) {
        contentLayout.setEnabled(true);

        new f_2.d_2(this)
                .a(appContext.getResources().getColor(R.color.white))
                .s(msg)
                .t(appContext.getResources().getColor(R.color.textColorSecondary))
                .p(R.string.exit)
                .n(appContext.getResources().getColor(R.color.textBackgroundSecondary))
                .m(new f_2.l_2() {
                    @Override
                    public void a(@NonNull f_2 materialDialog, @NonNull z2.b_2 dialogAction) {
                        materialDialog.dismiss();
                        resetProject();
                        finish();
                    }
                }).r();
    }

    /**
     * True only for the Downloads documents provider. A null authority compares unequal, but a
     * null uri throws.
     */
    public static boolean p1(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * True only for the external-storage documents provider.
     */
    public static boolean q1(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * True only for the media documents provider.
     */
    public static boolean r1(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static void logError(ErrorEvent error) {

        Log.d("", error.getMessage());

    }

    /**
     * Only enqueues the task. Nothing here runs it.
     */
    public void queueTask(Callable task) {
        taskQueue.add(task);
    }

    public void scheduleDelayedRun() {
        // Each call posts another run 250 ms later. Earlier posts are not cancelled, so rapid
        // calls run the runnable several times.
        handler.postDelayed(delayedRunnable, 250L);
    }


}
