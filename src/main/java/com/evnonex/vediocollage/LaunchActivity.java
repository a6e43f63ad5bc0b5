/*
 * Runs the launch screen of the collage app. On creation it saves a server-reported version number
 * into preferences, sizes the button area from the screen height, loads native and exit-dialog
 * ads, and registers a receiver for package installs. It also covers the screen with a loading
 * layout while an interstitial ad loads. When that ad is dismissed, fails to show or fails to
 * load, readFcmExtras checks the launch intent for a package name and image URL and may open a
 * full-screen promo dialog; onNewIntent does the same for later intents. The start button asks for
 * storage permission and opens GridSelectionActivity once it is granted.
 */
package com.evnonex.vediocollage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.android.AdmobAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garberia.android.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.evnonex.vediocollage.activities.FileHandlerActivity;
import com.evnonex.vediocollage.activities.GridSelectionActivity;
import com.evnonex.vediocollage.fcm.AppInstalledReciever;

import api.VersionApi;
import api.VersionResponse;

import common.AppPaths;

import imageloader.CacheStrategy;
import imageloader.ImageCallback;
import imageloader.ImageLoader;
import imageloader.RequestBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends FileHandlerActivity, whose inherited screenHeight, screenWidth and storagePermissions
 * are used here, and handles its own start button click through onClick.
 */
public class LaunchActivity extends FileHandlerActivity implements OnClickListener {
    /**
     * Debounce flag for the start button: onClick sets it and a runnable posted on the button
     * clears it 1000 ms later.
     */
    public boolean startClickLocked = false;
    public Context appContext;
    public LinearLayout nativeAdContainer;
    public RelativeLayout adLoadingLayout;
    /**
     * Holds the loaded interstitial only between onAdLoaded and its dismissal or failure; back
     * press and onDestroy also drop it.
     */
    public InterstitialAd interstitialAd;
    public AppInstalledReciever installReceiver;
    /**
     * Promo target shared by readFcmExtras, onNewIntent and showFcmDialog; the dialog is opened
     * only when this and pendingImageUrl are both non-null.
     */
    public String pendingPackageName = null;
    public String pendingImageUrl = null;
    /**
     * nativeAds fills nativeAdContainer; dialogAds is created in onCreate and later used by
     * onBackPressed and showExitDialog.
     */
    public AdmobAds nativeAds = null, dialogAds = null;

    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launch);
        // Must be set before fetchAndSaveVersion and isNetworkConnected run, because both read
        // appContext.
        appContext = this;

        fetchAndSaveVersion(); // fetch the version and keep it in preferences.
        // finish duplicate instances that are not the task root
        if(!isTaskRoot()) {
            // Returning here skips all ad, receiver and layout setup, so onDestroy must tolerate a
            // receiver that was never registered.
            finish();
            return;
        }
        // Example at density 2.0 with screenHeight 1920: addHeight 100, addMargin 50, topHeight
        // 640, reservedHeight 640+100+50+15=805, so the button area is 1920-805=1115 px tall.
        int addHeight = dpToPx(50), addMargin = addHeight / 2;
        int topHeight = (screenHeight / 3);
        int reservedHeight = topHeight + addHeight + addMargin + (15);
        // The layout's own height is overwritten so the buttons fill whatever the top third and
        // the ad strip leave over.
        LinearLayout btnLayout = (LinearLayout) findViewById(R.id.btnLayout);
        ViewGroup.LayoutParams C_LParam = btnLayout.getLayoutParams();
        C_LParam.height = screenHeight - reservedHeight;
        btnLayout.setLayoutParams(C_LParam);

        // Installs a VM policy built with no detect options, which replaces whatever VM policy was
        // active before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        nativeAdContainer = (LinearLayout) findViewById(R.id.nativeAdContainer);
        // Makes the full-screen loading layout visible; it stays up until one of the ad callbacks
        // hides it.
        loadInterstitialAd();

        // The native ad is only requested when a network is active at creation time; it is not
        // retried later.
        if(isNetworkConnected()) {
            loadNativeAd();
        }

        // The cast fails if the drawable resource is not an animation list; the catch keeps
        // onCreate running and leaves the background static.
        try {
            RelativeLayout relativeLayout = findViewById(R.id.relativeLayout);
            relativeLayout.setBackgroundResource(R.drawable.animationscreen);

            AnimationDrawable animationDrawable = (AnimationDrawable) relativeLayout.getBackground();
            animationDrawable.start();
        } catch(Exception e) {
        }
        // Clicks are dispatched to onClick, which filters them by view id.
        findViewById(R.id.start_btn).setOnClickListener(this);

        analytics = FirebaseAnalytics.getInstance(LaunchActivity.this);

        // Receiver for newly installed packages
        installReceiver = new AppInstalledReciever();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        intentFilter.addDataScheme("package");
        registerReceiver(installReceiver, intentFilter);
        // Created unconditionally so that onBackPressed can call refreshAd_dialog on it once the
        // loading layout is gone.
        dialogAds = new AdmobAds(appContext, "YOUR_EXIT_DIALOG_AD_UNIT_ID");
        dialogAds.refreshAd_dialog();
    }

    /**
     * Asynchronous version lookup. A failed call or a non-2xx response with no body writes
     * nothing, so any previously stored value is kept.
     */
    public final void fetchAndSaveVersion() {
        VersionApi.getInstance().getVersion().enqueue(new Callback<VersionResponse>() {
            @Override
            public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                if(!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // commit writes before returning.
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stored in the "user" preferences file, which is separate from the
                // AppPaths.PREFS_NAME file used for the FCM package name.
                editor.putInt("fbOutDoingVersion", response.body().getVersion());
                editor.commit();
            }

            @Override
            public void onFailure(Call<VersionResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras arriving without a bundle are ignored entirely, and the pending promo fields keep
        // their old values.
        Bundle bundle = intent.getExtras();
        if(bundle != null) {

            if(bundle.containsKey("type") && bundle.getString("type").equals("test type")) {
                // Shows the bundle's "message" extra as a toast only for intents whose "type"
                // extra is exactly "test type".
                Toast.makeText(this, bundle.getString("message"), Toast.LENGTH_SHORT).show();
            }
            // Both fields are overwritten even when an extra is absent, so a new intent missing
            // one of them clears the earlier promo.
            pendingPackageName = intent.getStringExtra(AppPaths.EXTRA_PACKAGE_NAME);
            pendingImageUrl = intent.getStringExtra(AppPaths.EXTRA_IMAGE_URL);
            if(pendingPackageName != null && pendingImageUrl != null) {
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(AppPaths.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("appPackageNameFromFCM", pendingPackageName);
                editor.apply();
                // Here the package name is saved before the dialog opens; readFcmExtras does the
                // same two steps in the opposite order.
                showFcmDialog();
            }
        }
    }

    public final void loadNativeAd() {
        // The empty lambda means nothing is done when the ad finishes; refreshAd starts the
        // request that fills nativeAdContainer.
        nativeAds = new AdmobAds(appContext, nativeAdContainer, "YOUR_NATIVE_AD_UNIT_ID", () -> { });
        if(nativeAds != null) {
            nativeAds.refreshAd();
        }
    }

    /**
     * Rounds to the nearest pixel: 33 dp at density 1.5 gives 49.5 + 0.5 = 50.0, which becomes 50
     * px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Without a connection it shows a toast instead. With one, any exception from parsing or
     * starting the view intent, such as no matching app, is swallowed.
     */
    public final void openUrlFor(String url) {
        if(isNetworkConnected()) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch(Exception e) {
            }
        } else {
            Toast.makeText(LaunchActivity.this, "Please Check Internet Connection..", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Opened by the exit dialog's Yes button just before the activity finishes.
     */
    public String marketUrl = "http://market.android.com/search?q=pub:Example+Publisher";

    /**
     * Both buttons finish the activity: Yes opens marketUrl first, No just closes. adLoaded
     * decides whether the exit-dialog ad is placed into the dialog's container.
     */
    public final void showExitDialog(boolean adLoaded) {

        final Dialog dialog = new Dialog(appContext, R.style.Theme_Dialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(drawable);
        dialog.setContentView(R.layout.exit_confirm_dialog_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // The font is loaded from assets again each time the dialog is built.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        TextView exitText = (TextView) dialog.findViewById(R.id.progressDialogHeadingText);
        exitText.setTypeface(font);

        TextView yesBtn = (TextView) dialog.findViewById(R.id.btnYes);
        yesBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started before finish() so the view intent is launched while the activity is
                // still alive.
                openUrlFor(marketUrl);
                dialog.dismiss();
                LaunchActivity.this.finish();
            }
        });

        TextView noBtn = (TextView) dialog.findViewById(R.id.btnNo);
        noBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LaunchActivity.this.finish();
            }
        });

        // admob...
        LinearLayout dialogAdContainer = (LinearLayout) dialog.findViewById(R.id.layoutContainer_dialog);
        if(adLoaded) {
            dialogAds.displayAdmobAdOnLoad_Dialog(dialogAdContainer);
        }
        dialog.show();
    }

    /**
     * Called from each of the interstitial callbacks, so the promo dialog waits until the ad flow
     * has ended. It reads the original launch intent rather than the most recent one.
     */
    public void readFcmExtras() {
        Intent launchIntent = getIntent();
        if(launchIntent != null) {

            pendingPackageName = launchIntent.getStringExtra(AppPaths.EXTRA_PACKAGE_NAME);
            pendingImageUrl = launchIntent.getStringExtra(AppPaths.EXTRA_IMAGE_URL);
            if(pendingPackageName != null && pendingImageUrl != null) {
                // The dialog is opened before the package name is saved; both steps happen only
                // when the package name and the image URL are both present.
                showFcmDialog();
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(AppPaths.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("appPackageNameFromFCM", pendingPackageName);
                editor.apply();
            }
        }
    }

    public final boolean isPermissionGranted(String permission) {
        // Below API 23 it returns true without checking, because permissions there are granted at
        // install time.
        return !needsRuntimePermission() || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean needsRuntimePermission() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 onward, when runtime permission
        // checks apply.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Any exception, such as a missing connectivity service, is reported as no connection.
     */
    public final boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected();
        } catch(Exception e) {
        }
        return false;
    }

    public void showFcmDialog() {
        final Dialog fcmDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        fcmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Drawable colDrawable = new ColorDrawable(Color.TRANSPARENT);
        fcmDialog.getWindow().setBackgroundDrawable(colDrawable);
        fcmDialog.getWindow().getAttributes().windowAnimations = R.style.FCMDialogAnimation;
        fcmDialog.setContentView(R.layout.launch_fcm_dialog);
        // The later setCancelable(true) takes effect, so back or an outside touch can still
        // dismiss the dialog.
        fcmDialog.setCancelable(false);
        fcmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fcmDialog.setCancelable(true);

        // for close button
        final ImageView closeImg = (ImageView) fcmDialog.findViewById(R.id.ad_close);
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fcmDialog.dismiss();
            }
        });
        FrameLayout imgLayout = (FrameLayout) fcmDialog.findViewById(R.id.layoutContainer_dialog);
        imgLayout.setVisibility(View.VISIBLE);
        final ImageView img = (ImageView) imgLayout.findViewById(R.id.image);
        // With screenWidth 1080 the image is 1080 - 108 = 972 px wide and 1080 px tall; the load
        // request below uses the same override size.
        img.getLayoutParams().width = screenWidth - screenWidth / 10;
        img.getLayoutParams().height = screenWidth;

        try {
            // Without an image URL the image stays empty and the close button's visibility is not
            // changed here.
            if(pendingImageUrl != null) {

                RequestBuilder requestCreator = ImageLoader.with(LaunchActivity.this)
                        .load(pendingImageUrl);
                requestCreator.override(screenWidth - screenWidth / 10, screenWidth);
                requestCreator.placeholder(R.drawable.progress_animation);
                requestCreator.error(R.drawable.error);
                requestCreator.cacheStrategy(CacheStrategy.NO_CACHE, CacheStrategy.NO_STORE);
                requestCreator.into(img, new ImageCallback() {
                    @Override
                    public void onSuccess() {
                        // The close button is made visible only once loading ends, whether it
                        // succeeds or fails.
                        closeImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        closeImg.setVisibility(View.VISIBLE);

                    }
                });

            }

            img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the store page for the pending package. Without a store app the
                        // exception is printed, and the dialog is still dismissed and the event
                        // still logged.
                        LaunchActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pendingPackageName)));
                    } catch(ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    fcmDialog.dismiss();

                    try {
                        // Logs a SELECT_CONTENT event with the package name as item id, so promo
                        // taps can be counted per package.
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, pendingPackageName);
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "clicked");
                        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }


        fcmDialog.show();

    }

    /**
     * Dexter reports the outcome through callbacks: granted opens the grid screen, a permanent
     * denial offers the settings dialog, and a rationale request shows the explanation dialog. The
     * one-element array lets the anonymous listener write a flag that the enclosing method can
     * read.
     */
    public boolean requestStoragePermission(final Activity activity, String writePermission) {
        final boolean granted[] = {false};

        Dexter.withActivity(activity).withPermission(writePermission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        granted[0] = true;
                        openGridSelection();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if(response.isPermanentlyDenied())
                            showPermissionSettingsDialog(activity);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        showRationaleDialog(activity, token);
                    }
                }).check();
        return granted[0];
    }

    @Override
    public void onBackPressed() {
        // adLoadingLayout is only null when onCreate returned early for a non-root instance, which
        // falls back to normal back handling.
        if(adLoadingLayout != null) {

            // The first back press during ad loading drops the ad reference and hides the overlay;
            // a later press, with the overlay gone, opens the exit dialog. An INVISIBLE overlay
            // does nothing.
            if(adLoadingLayout.getVisibility() == View.VISIBLE) {
                interstitialAd = null;
                adLoadingLayout.setVisibility(View.GONE);
            } else if(adLoadingLayout.getVisibility() == View.GONE) {

                // The boolean from refreshAd_dialog becomes adLoaded, which decides whether the
                // dialog shows the ad.
                showExitDialog(dialogAds.refreshAd_dialog());
            }


        } else {
            super.onBackPressed();
            // slide animation for finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @SuppressLint("ResourceType")
    public static void showRationaleDialog(final Activity activity, final PermissionToken token) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.MSG_ASK_PERMISSION);
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                token.cancelPermissionRequest();
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                token.continuePermissionRequest();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                token.cancelPermissionRequest();
            }
        });
        builder.show();
    }

    /**
     * Offered only after a permanent denial, when the system will no longer show its own prompt;
     * Cancel just closes the dialog.
     */
    public static void showPermissionSettingsDialog(final Activity activity) {
        String message = "This app needs permissions to use this feature. You can grant them in app settings.", title = "Need Permissions";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                openAppSettings(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        builder.show();

    }

    public static void openAppSettings(final Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from this app's package name, so the settings screen opens on this
        // app's details page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Started for a result with request code 101.
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.start_btn) {

            // Example: a tap at 0 ms locks the button, a tap at 400 ms returns here, and a tap
            // after 1000 ms goes through.
            if(startClickLocked)
                return;

            startClickLocked = true;
            view.postDelayed(new Runnable() {

                @Override
                public void run() {
                    startClickLocked = false;
                }
            }, 1000);

            int sdkInt = Build.VERSION.SDK_INT;
            // From API 29 only READ_EXTERNAL_STORAGE is requested, through Dexter. Older versions
            // check both storagePermissions entries and ask for them with request code 1, which
            // onRequestPermissionsResult handles.
            if(sdkInt >= Build.VERSION_CODES.Q) {
                requestStoragePermission(LaunchActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                // Both entries of the inherited storagePermissions array must already be granted
                // to skip the request.
                if(isPermissionGranted(storagePermissions[0]) && isPermissionGranted(storagePermissions[1])) {
                    openGridSelection();
                } else {
                    ActivityCompat.requestPermissions(this, storagePermissions, 1);
                }
            }
        }
    }

    /**
     * Used by the pre-Q path and by the Dexter granted callback; both slide in from the right.
     */
    public final void openGridSelection() {
        Intent intent = new Intent(LaunchActivity.this, GridSelectionActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // Only request code 1 from the pre-Q branch of onClick is handled; other codes are
        // ignored.
        switch(requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(LaunchActivity.this, GridSelectionActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //ad for interstitial
        if(interstitialAd != null) {
            interstitialAd = null;
        }

        try {
            // unregisterReceiver throws if the receiver was never registered, as on the
            // early-finish path; the catch keeps onDestroy going.
            unregisterReceiver(installReceiver);
        } catch(Exception e) {
            e.printStackTrace();
        }
        // releasing bitmap to save memory..
        try {
            // Detaches drawable callbacks and empties the view tree under the root layout, then
            // asks the runtime for a garbage collection.
            recycleViewTree(findViewById(R.id.relativeLayout));
            System.gc();
        } catch(Exception e) {
        }
    }

    public final void loadInterstitialAd() {
        // The overlay is stretched to the full inherited screenHeight so it covers the whole
        // screen while the ad loads.
        adLoadingLayout = findViewById(R.id.ad_loading_layout);
        adLoadingLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams C_LParam = adLoadingLayout.getLayoutParams();
        C_LParam.height = screenHeight;
        adLoadingLayout.setLayoutParams(C_LParam); //Setting the above dimensions
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load uses the application context, while show() below is given this activity, which
        // is what the ad needs to display.
        InterstitialAd.load(getApplicationContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                // The ad is shown as soon as it loads, with no further user action.
                LaunchActivity.this.interstitialAd = ad;
                if(interstitialAd != null) {
                    interstitialAd.show(LaunchActivity.this);
                }
                // Dismissal and failure to show share the same cleanup: clear the reference, hide
                // the overlay and check for a pending promo.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        LaunchActivity.this.interstitialAd = null;
                        adLoadingLayout.setVisibility(View.GONE);
                        readFcmExtras();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        LaunchActivity.this.interstitialAd = null;
                        adLoadingLayout.setVisibility(View.GONE);
                        readFcmExtras();

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A load failure takes the same cleanup path, so the overlay still goes away and
                // the promo dialog can still appear.
                LaunchActivity.this.interstitialAd = null;
                adLoadingLayout.setVisibility(View.GONE);
                readFcmExtras();
            }
        });
    }


    /**
     * Depth-first walk: each view's background drawable loses its callback so it no longer refers
     * back to the view, and every group is emptied after its children have been visited. For a
     * layout holding one button, the button is handled first and then the layout's children are
     * removed.
     */
    public final void recycleViewTree(View v) {
        if(v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        if(v instanceof ViewGroup) {
            for(int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                recycleViewTree(((ViewGroup) v).getChildAt(i));
            }

            ((ViewGroup) v).removeAllViews();
        }
    }
}
