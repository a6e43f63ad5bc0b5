/*
 * Runs the app's home screen and drives its first-launch and ad flow. onCreate starts a consent
 * update; once consent allows ads, initializeAds starts the ads SDK and calls loadAds at most
 * once, guarded by an atomic flag, while consent failures call loadAds directly. loadAds shows a
 * terms dialog on first launch, otherwise a launch interstitial that races a backup interstitial
 * and a countdown, and afterAdClosed then opens a one-time language list or hides the loading
 * overlay. Preferences, static Util flags and the interstitial fields are shared across these
 * callbacks; the start button opens grid selection and FCM intents open a promotion dialog.
 */
package com.evnonex.vediocollage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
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
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.android.AdListener;
import com.facebook.android.AdmobAds;
import com.facebook.android.Library;
import com.facebook.android.Util;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.garberia.android.R;
import com.evnonex.vediocollage.activities.FileHandlerActivity;
import com.evnonex.vediocollage.activities.GridSelectionActivity;
import com.evnonex.vediocollage.fcm.AppInstalledReciever;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import permissions.PermissionListener;
import permissions.PermissionManager;

import api.VersionApi;
import api.VersionResponse;

import launch.LaunchManager;

import helpers.AppInitializer;
import helpers.InterstitialListener;
import helpers.PopupAdapter;

import language.LanguageAdapter;

import common.AppPaths;
import common.PopupItem;

import imageloader.CacheStrategy;
import imageloader.ImageCallback;
import imageloader.ImageLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the start button through View.OnClickListener and receives native-ad callbacks from the
 * AdmobAds instances, which are given this activity as their AdListener.
 */
public class MainActivity extends FileHandlerActivity implements View.OnClickListener, AdListener {

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters, two for each of the 16 digest bytes; if the MD5 algorithm is unavailable the
     * catch falls through and an empty string is returned.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a negative byte into its unsigned value, so byte -1
                // becomes 255 and prints as "ff" rather than a sign-extended "ffffffff".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // toHexString drops leading zeros, so byte 0x0A yields "a", which this loop pads
                // to "0a" so every byte takes exactly two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    /**
     * Stays true for one second after a start-button tap, so repeated taps in that window open
     * grid selection only once.
     */
    public boolean clickLocked = false;

    /**
     * Chosen when the instance is created: the image media permission on API 33 and above, the
     * legacy external storage read permission below that.
     */
    public String mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES
            : Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Handles intents delivered to the running instance. A "type" extra equal to "test type" shows
     * its "message" extra as a toast; when both the package name and image URL extras are present,
     * the package is saved in the app's named preferences and the promotion dialog opens.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                if (bundle.getString("type").equals("test type")) {
                    Toast.makeText(this, bundle.getString("message"), Toast.LENGTH_SHORT).show();
                }
            }

            // Both fields are read later by showFcmDialog and by its image click handler, so they
            // must be set before the dialog is built.
            fcmPackageName = intent.getStringExtra(AppPaths.EXTRA_PACKAGE_NAME);
            fcmImageUrl = intent.getStringExtra(AppPaths.EXTRA_IMAGE_URL);
            if (fcmPackageName != null && fcmImageUrl != null) {
                SharedPreferences.Editor editor = getApplicationContext()
                        .getSharedPreferences(AppPaths.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor.putString("appPackageNameFromFCM", fcmPackageName);
                editor.apply();
                showFcmDialog();
            }
        }
    }

    /**
     * Builds a full-screen, transparent promotion dialog showing the image at fcmImageUrl; tapping
     * the image opens the store page for fcmPackageName, dismisses the dialog and logs a
     * select-content analytics event.
     */
    public void showFcmDialog() {
        final Dialog gsdialog;
        gsdialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        gsdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gsdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        gsdialog.getWindow().getAttributes().windowAnimations = R.style.FCMDialogAnimation;

        gsdialog.setContentView(R.layout.launch_fcm_dialog);
        // The second setCancelable call below overrides this one, so the dialog ends up
        // cancelable.
        gsdialog.setCancelable(false);
        gsdialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        gsdialog.setCancelable(true);
        ImageView adclose;
        adclose = (ImageView) gsdialog.findViewById(R.id.ad_close);
        // The close icon dismisses the dialog; dismissDialog ignores the clicked view.
        adclose.setOnClickListener(v -> dismissDialog(gsdialog, v));
        FrameLayout mainlay = (FrameLayout) gsdialog.findViewById(R.id.layoutContainer_dialog);
        mainlay.setVisibility(View.VISIBLE);
        final ImageView image = mainlay.findViewById(R.id.image);


        // The image is nine tenths of the inherited screenWidth wide and a full screenWidth tall;
        // for a 1080-pixel screen that is 1080 - 108 = 972 by 1080 pixels, and the loader is asked
        // for the same size.
        image.getLayoutParams().width = (screenWidth - (screenWidth / 10));
        image.getLayoutParams().height = screenWidth;
        try {

            if (fcmImageUrl != null) {
                // Loaded with neither cache reads nor stores, with a progress placeholder and an
                // error drawable; the close icon is made visible once loading finishes, whether it
                // succeeded or failed.
                ImageLoader.with(this)
                        .load(fcmImageUrl)
                        .override(screenWidth - (screenWidth / 10), screenWidth)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.error)
                        .cacheStrategy(CacheStrategy.NO_CACHE, CacheStrategy.NO_STORE)
                        .into(image, new ImageCallback() {
                            @Override
                            public void onSuccess() {
                                adclose.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                                adclose.setVisibility(View.VISIBLE);
                            }
                        });
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the store listing through the market scheme; if no app can handle
                        // it the exception is only printed and the dialog is still dismissed
                        // below.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(
                                        "market://details?id="
                                                + fcmPackageName)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                    gsdialog.dismiss();
                    // Records the click as a select-content event with the package as item id; any
                    // exception here is printed and swallowed.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, fcmPackageName);
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "clicked");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        gsdialog.show();
    }

    /**
     * Static so it can serve as a click lambda; the view argument is not used.
     */
    public static void dismissDialog(Dialog gsdialog, View v) {
        gsdialog.dismiss();
    }

    /**
     * Set from onNewIntent extras and null until a promotion intent arrives.
     */
    public String fcmPackageName = null;
    public String fcmImageUrl = null;
    public AppBarLayout appBar;
    public RelativeLayout settingsLayout;
    public String selectedLanguage;
    public SharedPreferences prefs, notificationPrefs;
    public RelativeLayout adLoadingLayout;
    public Dialog loadingDialog;
    /**
     * admobAds holds whichever AdmobAds instance was created last by loadNativeAd, loadAds or
     * onBackPressed, and onBackPressed asks it for the exit-dialog ad; langAds is handed to the
     * language adapter.
     */
    public AdmobAds admobAds = null, langAds = null;
    public LinearLayout langLayout;
    public Context appContext;
    public boolean languageShown;
    /**
     * Opened by the exit dialog's Yes button through actionView.
     */
    public String marketUrl = "http://market.android.com/search?q=pub:Example+Publisher";
    public FrameLayout bannerContainer;
    public ShimmerFrameLayout bannerShimmer;
    public AdView bannerAdView;

    // ==================== Consent Manager ====================
    public ConsentInformation consentInfo;
    /**
     * Becomes true on the first initializeAds call; initializeAds checks it so the SDK start and
     * loadAds run once, and the consent failure paths check it before calling loadAds themselves.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public LaunchManager launchManager;

    //============= Inter ================//
    public InterstitialAd interstitialAd;
    /**
     * Backup interstitial from loadInterstitial2, kept so it can be shown if the first
     * interstitial fails to load.
     */
    public InterstitialAd interstitial2 = null;
    /**
     * Set true when the first interstitial loads, when the backup fails, or when an ad is about to
     * be shown; the countdown's onTick cancels the timer once it is true, so onFinish no longer
     * runs.
     */
    public boolean interstitialLoaded = false;
    /**
     * Countdown started by startLoadingTimer and cancelled in onDestroy.
     */
    public CountDownTimer loadingTimer;
    /**
     * Becomes true when the countdown finishes; after that a late first interstitial neither shows
     * the loading dialog nor displays itself.
     */
    public boolean loadingTimeout = false;
    /**
     * Null until the backup interstitial reports, then "inter2AdLoaded" or "inter2AdFailed"; the
     * first interstitial's failure handler branches on it.
     */
    public String interstitialStatus;
    /**
     * Set when the first interstitial fails before the backup has reported, so the backup's
     * onAdLoaded shows it as soon as it arrives.
     */
    public boolean pendingInterstitial = false;

    public Library library;
    public String launchAdMode;
    public AlertDialog termsDialog;
    //==============Adapter Interface===============//
    public InterstitialListener interstitialListener;
    /**
     * Read from the launching intent's "dontShowSplash" extra; when true the launch interstitial
     * is skipped and the loading overlay hidden.
     */
    public Boolean dontShowSplash;
    public LinearLayout nativeAdContainer;
    /**
     * Registered in onCreate for package added and install broadcasts, unregistered in onDestroy.
     */
    public AppInstalledReciever installReceiver;

    @Override
    public void onAdClicked() {

    }

    /**
     * Runs after a launch ad shows, fails or times out. While "languageOnce" reads true, its
     * default, the language list is shown, and showLanguageScreen asks library to store it as
     * false; once it reads false, this dismisses the loading dialog and hides the loading overlay
     * instead.
     */
    public void afterAdClosed() {
        languageShown = prefs.getBoolean("languageOnce", true);
        Log.d("setLangOnAdClosedProb", "setLanguageOnAdClosed: " + languageShown);
        if (languageShown) {
            showLanguageScreen();
            Log.d("LANG_SHOWN", "setLanguageOnAdClosed: 1 ");
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            adLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Key listener for the terms dialog: returning true for the back key's release consumes it,
     * and with setCancelable(false) as well, back cannot close the dialog; every other key returns
     * false and is handled normally.
     */
    public static boolean isBackKeyUp(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }

    /**
     * Order matters here: the layout is set before any findViewById, and the banner and
     * LaunchManager start before the task-root check, so an instance that finishes early has still
     * run them. The interstitial listener is assigned last.
     */
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.main_activity);
        appContext = MainActivity.this;

        notificationPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Turned off during startup; loadAds sets it back to true.
        Util.SHOW_OPEN_AD = false;
        // Fires an asynchronous request whose result lands in the "user" preferences; nothing here
        // waits for it.
        saveRemoteVersion();
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        launchManager = new LaunchManager(this);
        launchManager.start();

        // Banner ads
        if (prefs.getString("banner_splash", "1").equals("1")) {
            setupBanner();
        }

        // When the activity was started above others in its task it finishes at once, without
        // registering the receiver or starting ads; onDestroy's catch covers the missing receiver
        // registration.
        if (!MainActivity.this.isTaskRoot()) {
            finish();
            return;
        }

        // Only logs whether the instance id request succeeded; analytics is assigned right after,
        // before any promotion click can use it.
        initFirebaseToken();
        analytics = FirebaseAnalytics.getInstance(this);

        dontShowSplash = getIntent().getBooleanExtra("dontShowSplash", false);
        Log.d("dontShowSplash", "onCreate: " + dontShowSplash);

        // Installs a VM policy built with no detections, replacing any VM policy set earlier in
        // the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        nativeAdContainer = (LinearLayout) findViewById(R.id.nativeAdContainer);
        adLoadingLayout = (RelativeLayout) findViewById(R.id.ad_loading_layout);
        settingsLayout = (RelativeLayout) findViewById(R.id.rl_setting);
        appBar = findViewById(R.id.appBarLayout);

        AppInitializer appInitializer = new AppInitializer(appContext);
        appInitializer.initialize();

        library = new Library(appContext);

        //test devices admob
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The uppercase MD5 of the device's ANDROID_ID is the form the Mobile Ads SDK uses for
        // test device ids; here it is only logged, not added to any request.
        String deviceId = md5(android_id).toUpperCase();
        Log.v("HASH_ID", "is Admob Test Device ? " + deviceId);


        // Set tag for under age of consent. Here false means people are not under age of
        // consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // Consent information is read right away so canRequestAds below can reflect consent stored
        // in an earlier session.
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        Util.SHOW_OPEN_AD = false;

        // On success the consent form is loaded if required. On failure ads are loaded directly,
        // without going through initializeAds, unless initializeAds already loaded them.
        consentInfo.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    requestConsentForm();
                }, formError -> onConsentUpdateFailed(formError));

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInfo.canRequestAds()) {
            // If earlier consent already allows ads, initializeAds runs now in parallel with the
            // update; the atomic flag stops the later form callback from starting ads a second
            // time.
            Log.e("TAGGDP", "error making initializeMobileAdsSdk2");
            initializeAds();
        }

        // Starts the frame animation set as the collapsing toolbar's background; any failure, such
        // as the background not being an AnimationDrawable, is ignored.
        try {
            Drawable anim_background;
            CollapsingToolbarLayout mActionBar = (CollapsingToolbarLayout) findViewById(R.id.collapsingLayout);
            mActionBar.setBackgroundResource(R.drawable.animationscreen);
            anim_background = mActionBar.getBackground();
            ((AnimationDrawable) anim_background).start();
        } catch (Exception ignored) {
        }

        // Must run after settingsLayout is found above, since the popup's click listener is
        // attached to it.
        setupPopupMenu();
        findViewById(R.id.start_btn).setOnClickListener(this);

        //=============receiver install==========//
        installReceiver = new AppInstalledReciever();
        // Receives package added and install broadcasts for package data URIs; the matching
        // unregister is in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_INSTALL");
        filter.addDataScheme("package");
        registerReceiver(installReceiver, filter);

        //===============Interface variable init=============//

        interstitialListener = result -> {
            // Reacts only to "onInter1AdFailed". A loaded backup is shown at once; if the backup
            // has not reported, pendingInterstitial makes its load callback show it; if it already
            // failed, nothing happens here, as its own failure handler already called
            // afterAdClosed. Ad load callbacks arrive on the main thread after onCreate returns,
            // so this listener is assigned before any of them.
            switch (result) {
                // condition of inter1 status
                case "onInter1AdFailed":
                    Log.e("TAG", "setResultInterAd " + result + interstitialStatus);
                    if (interstitialStatus != null) {
                        switch (interstitialStatus) {
                            case "inter2AdLoaded":
                                if (interstitial2 != null) {
                                    Log.e("TAG", "setResultInterAd if: " + interstitialStatus);
                                    showInterstitialAd(interstitial2);
                                } else {
                                    Log.e("TAG", "setResultInterAd else: " + interstitialStatus);
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    interstitialLoaded = true;
                                    afterAdClosed();
                                    adLoadingLayout.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        pendingInterstitial = true;
                        Log.e("TAG", "setResultInterAd " + "else main: " + interstitialStatus);

                    }
                default:
                    break;
            }
        };


    }


    /**
     * Cancels the timer so onFinish cannot touch views after destruction, drops the interstitial
     * reference, unregisters the install receiver and detaches the toolbar's animated background;
     * the unregister throws if onCreate finished before registering, and that is caught.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        //inter ad destory
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        try {
            unregisterReceiver(installReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            releaseViews(findViewById(R.id.collapsingLayout));
            System.gc();
        } catch (Exception ignored) {
        }
    }


    /**
     * Walks the tree depth first, clearing each background drawable's callback so a running
     * animation no longer holds the view, then removes each group's children after they have been
     * visited.
     */
    public final void releaseViews(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                releaseViews(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }


    /**
     * Replaces admobAds with a new native ad bound to the given container and starts its load,
     * with this activity receiving the ad callbacks.
     */
    public final void loadNativeAd(LinearLayout nativeAdLayout, String adUnitId) {
        admobAds = new AdmobAds(appContext, nativeAdLayout, adUnitId, this);
        admobAds.refreshAd();
    }

    /**
     * Starts every ad and first-run screen once consent handling allows it. On first launch the
     * terms dialog comes first and its accept button leads to the launch ad; afterwards the launch
     * ad starts directly unless dontShowSplash is set. Native ads for home, exit dialog and
     * language list load alongside, each gated by its own preference.
     */
    public final void loadAds() {

        Util.SHOW_OPEN_AD = true;


        // "termsncondonce" defaults to true and is set false only when the terms are accepted, so
        // the dialog reappears on every launch until then.
        if (prefs.getBoolean("termsncondonce", true)) {
            showTermsDialog();

        } else {
            if (!dontShowSplash) {
                showLaunchAd();
            } else {
                adLoadingLayout.setVisibility(View.GONE);
            }
        }


        if (prefs.getString("native_home", "1").equalsIgnoreCase("1")) {
            loadNativeAd((LinearLayout) findViewById(R.id.nativeAdContainermain), AppPaths.NATIVE_HOME_AD_UNIT);
        }


        // This replaces the admobAds set by the home native ad just above, so onBackPressed later
        // works with the exit-dialog instance.
        if (prefs.getString("native_exit_dialog", "0").equalsIgnoreCase("1")) {
            admobAds = new AdmobAds(appContext, "YOUR_EXIT_DIALOG_NATIVE_AD_UNIT_ID");
            admobAds.refreshAd_dialog();
        }


        // Runs only on API 33 and above, where posting notifications needs a runtime permission; a
        // stored "notification_req" of true means the request is not repeated.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (!notificationPrefs.getBoolean("notification_req", false)) {
                reqestPermissions();
            }

        }

        LinearLayout langnativeAdContainer = (LinearLayout) findViewById(R.id.nativeAdContainerlang);
        // Language ads load only while the one-time language list is still due and the
        // "languageselection" preference is "1".
        boolean isLangAvailable = prefs.getBoolean("languageOnce", true);
        String is_native_ok = prefs.getString("languageselection", "1");
        Log.d("native_lang", "loadAdsWithTimer: "+is_native_ok);
        if (isLangAvailable && is_native_ok.equals("1"))
            loadLanguageAds(langnativeAdContainer);
    }

    /**
     * "launchad" "0" skips the ad and goes straight to afterAdClosed; "1" loads both interstitials
     * in parallel and starts the timeout; any other value does nothing, leaving the overlay as it
     * is.
     */
    public final void showLaunchAd() {
        launchAdMode = prefs.getString("launchad", "1");
        Log.d("launchad", "IntestitialAdWithTimer:  " + launchAdMode);

        switch (launchAdMode) {
            case "0":
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                afterAdClosed();
                break;
            case "1":
                if (!dontShowSplash) {
                    loadInterstitial1("InterstitialAd");
                    loadInterstitial2("Inter1_Fails_ShowInter2");
                    startLoadingTimer();
                } else {
                    adLoadingLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The "loadingad" preference gives the timeout in milliseconds, 20000 by default, ticking each
     * second; a value that is not an integer makes parseInt throw. With 20000, about 20 ticks pass
     * before onFinish unless an ad loads first.
     */
    public final void startLoadingTimer() {
        int loadingtime = Integer.parseInt(prefs.getString("loadingad", "20000"));

        Log.e("TAG", "loadingTime---" + loadingtime);
        loadingTimer = new CountDownTimer(loadingtime, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e("TAG", "onTick " + interstitialLoaded);
                // Cancelling from inside onTick stops the countdown, so onFinish does not run once
                // an ad has loaded.
                if (interstitialLoaded) {
                    Log.e("TAG", "adloaded inside: tick countdowm " + interstitialLoaded);
                    loadingTimer.cancel();
                }
                Log.e("TAG", "inter milisec: " + millisUntilFinished + " sec: " + millisUntilFinished / 1000);
            }

            // On timeout the flag stops a late first interstitial from showing, and the screen
            // moves on through afterAdClosed as if the ad had closed.
            public void onFinish() {
                Log.e("TAG", "OnFinish");
                loadingTimeout = true;
                afterAdClosed();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                interstitialLoaded = false;


            }
        }.start();
    }

    /**
     * Loads the primary interstitial. menu tags the caller; both known tags report a load failure
     * to interstitialListener and show the loading dialog on success, but only "InterstitialAd"
     * displays the ad, one second after loading and only if the timeout has not passed.
     */
    public final void loadInterstitial1(final String menu) {
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID_1", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                switch (menu) {
                    case "InterstitialAd":
                    case "Inter1_Fails_ShowInter2":
                        interstitialListener.onEvent("onInter1AdFailed");
                        interstitialAd = null;
                        break;
                    default:
                        break;
                }
                Log.d("onAdFailedToLoad", "primary: " + "Error failed to load");
                Log.d("TAG", "onAdFailedToLoad: " + loadAdError.getMessage());

            }

            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                Log.e("TAG", "privacy_start_clicked :" + prefs.getBoolean("privacy_start_clicked", false));
                switch (menu) {
                    case "InterstitialAd":
                    case "Inter1_Fails_ShowInter2":
                        // privacy_start_clicked is true right after the terms are accepted, a path
                        // where showTermsDialog may already have shown a loading dialog; after a
                        // timeout the dialog is skipped too.
                        if (!prefs.getBoolean("privacy_start_clicked", false) && !loadingTimeout) {
                            showLoadingDialog();
                        }
                        break;
                    default:
                        break;
                }
                interstitialAd = ad;
                Log.e("TAG", "cross onAdLoaded");
                // Each paid impression is passed to library with this ad unit and to the daily
                // revenue tally.
                interstitialAd.setOnPaidEventListener(adValue -> {

                    library.Paid_Ad_Impression(adValue, "YOUR_INTERSTITIAL_AD_UNIT_ID_1");
                    library.Daily_Ads_Revenue(adValue);

                });

                interstitialLoaded = true;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Called when fullscreen content is dismissed.
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        interstitialAd = null;
                        // Both Util fields are static, so these values are seen by any other code
                        // that reads them.
                        Util.FULL_SCREEN_AD_SHOWING = false;
                        Util.SHOW_OPEN_AD = true;


                        // Asks library to clear privacy_start_clicked, the marker set when the
                        // terms are accepted.
                        library.saveBoolean("privacy_start_clicked", false, appContext);
                        Log.e("TAG1", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        adLoadingLayout.setVisibility(View.GONE);
                        afterAdClosed();

                        interstitialAd = null;
                        Util.FULL_SCREEN_AD_SHOWING = false;
                        Util.SHOW_OPEN_AD = true;

                        library.saveBoolean("privacy_start_clicked", false, appContext);
                        Log.e("TAG1", "The inter ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.

                        new Handler().postDelayed(this::hideAdLayout, 500);
                        // afterAdClosed runs while the ad is on screen, so the language list or
                        // the cleared home screen is already in place behind it when it closes;
                        // the overlay is hidden half a second later.
                        afterAdClosed();

                        Log.e("TAG1", "The inter ad was shown.");
                        Util.FULL_SCREEN_AD_SHOWING = true;
                        Util.SHOW_OPEN_AD = true;
                    }

                    // Hide the Ad Loading
                    private void hideAdLayout() {
                        adLoadingLayout.setVisibility(View.GONE);
                    }
                });

                // Shown one second after loading, after the loading dialog; loadingTimeout is
                // checked again here because the countdown may have finished during the delay.
                new Handler().postDelayed(() -> {
                    switch (menu) {
                        case "InterstitialAd":
                            Log.e("TAG", "InterstitialAd setadmobads");

                            if (interstitialAd != null && !loadingTimeout) {
                                interstitialAd.show(MainActivity.this);
                            }
                            break;
                        default:
                            break;
                    }
                }, 1000);
            }
        });
    }

    /**
     * Loads the backup interstitial in parallel with the first. Its outcome is recorded in
     * interstitialStatus for the first ad's failure handler, and it is shown at once only when
     * pendingInterstitial says the first already failed. menu is not read.
     */
    public final void loadInterstitial2(final String menu) {
        Log.e("TAG", "interstitial ads 2 method called");
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID_2", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A backup failure ends the wait on its own: it dismisses the loading dialog,
                // marks loading done so the timer stops, calls afterAdClosed and hides the
                // overlay, whether or not the first interstitial is still loading.
                interstitialStatus = "inter2AdFailed";
                Util.FULL_SCREEN_AD_SHOWING = false;
                Util.SHOW_OPEN_AD = true;
                interstitial2 = null;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                interstitialLoaded = true;
                afterAdClosed();


                Log.d("LANG_SHOWN", "setLanguageOnAdClosed: 2 ");
                adLoadingLayout.setVisibility(View.GONE);
                Log.e("TAG", "interstitial ads 2 onAdFailedToLoad");
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);

                interstitialStatus = "inter2AdLoaded";
                Util.FULL_SCREEN_AD_SHOWING = false;
                Util.SHOW_OPEN_AD = true;
                interstitial2 = ad;

                // Covers the order in which the first interstitial failed before this one arrived.
                if (pendingInterstitial == true) {
                    Log.e("TAG", "interstitial ads 2 onadloaded: inside" + pendingInterstitial);
                    showInterstitialAd(interstitial2);

                }
                Log.e("TAG", "interstitial ads 2 onadloaded: ");

            }

        });
    }

    /**
     * Shows the given interstitial one second after attaching paid-event and full-screen
     * callbacks, with the loading dialog first unless privacy_start_clicked is set. Used for the
     * backup ad in both load orders.
     */
    public final void showInterstitialAd(InterstitialAd interstitialAd) {
        if (!prefs.getBoolean("privacy_start_clicked", false)) {
            showLoadingDialog();
        }
        interstitialAd.setOnPaidEventListener(adValue -> {

            library.Paid_Ad_Impression(adValue, "YOUR_INTERSTITIAL_AD_UNIT_ID_2");
            library.Daily_Ads_Revenue(adValue);

        });
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Util.FULL_SCREEN_AD_SHOWING = false;
                Util.SHOW_OPEN_AD = true;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                library.saveBoolean("privacy_start_clicked", false, appContext);
                Log.e("TAG", "onAdDismissedFullScreenContent");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Util.FULL_SCREEN_AD_SHOWING = false;
                Util.SHOW_OPEN_AD = true;
                // Code to be invoked when an ad request failed to show.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                library.saveBoolean("privacy_start_clicked", false, appContext);
                adLoadingLayout.setVisibility(View.GONE);
                // A failed show moves on the same way a timeout does, hiding the overlay and
                // running afterAdClosed.
                afterAdClosed();

                Log.e("TAG", "onAdFailedToShowFullScreenContent");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Util.FULL_SCREEN_AD_SHOWING = true;
                Util.SHOW_OPEN_AD = true;
                Log.e("TAG", "onAdShowedFullScreenContent");
                // As with the first ad, afterAdClosed runs as soon as the ad appears.
                afterAdClosed();
                Log.d("TAG", "The ad was shown.");
            }
        });
        new Handler().postDelayed(() -> showInterstitial(interstitialAd), 1000);
    }


    /**
     * Setting interstitialLoaded here stops the countdown at its next tick even when the backup ad
     * is the one being shown.
     */
    private void showInterstitial(InterstitialAd interstitialAd) {
        interstitialLoaded = true;
        interstitialAd.show(this);
    }

    /**
     * Builds the banner in code: the shimmer placeholder shows only while online, the AdView is
     * added to its container before its size is set and the ad loaded, and paid impressions are
     * reported to library.
     */
    public final void setupBanner() {

        bannerShimmer = findViewById(R.id.banner_shimmer);
        if (isConnectedToInternet()) {
            bannerShimmer.setVisibility(View.VISIBLE);
            bannerShimmer.startShimmer();
        } else {
            bannerShimmer.setVisibility(View.GONE);
        }
        bannerAdView = new AdView(this);

        bannerContainer = findViewById(R.id.adView);

        bannerContainer.addView(bannerAdView);
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        loadBannerAd();
        bannerAdView.setOnPaidEventListener(adValue -> {

            library.Paid_Ad_Impression(adValue, "YOUR_BANNER_AD_UNIT_ID");
            library.Daily_Ads_Revenue(adValue);

        });
    }

    /**
     * The size is set before loadAd, as the Mobile Ads SDK requires; the listener only stops and
     * hides the shimmer when an ad arrives, so a failed load leaves the shimmer running.
     */
    public final void loadBannerAd() {
        AdSize adSize = getAdaptiveBannerSize();
        bannerAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerShimmer.stopShimmer();
                bannerShimmer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Converts the width available for the banner from pixels to density-independent pixels for an
     * anchored adaptive size. Called from setupBanner before layout, the view's width is 0, so the
     * screen width is used: 1080 pixels at density 2.75 gives 392 dp after truncation.
     */
    public final AdSize getAdaptiveBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = bannerAdView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Stores that the terms were accepted so the dialog does not return, marks
     * privacy_start_clicked so the next interstitial skips its loading dialog, closes the dialog
     * and starts the launch ad.
     */
    private void onTermsAccepted(View v) {
        prefs.edit().putBoolean("termsncondonce", false).apply();
        prefs.edit().putBoolean("privacy_start_clicked", true).apply();

        if (termsDialog != null && termsDialog.isShowing()) {
            termsDialog.dismiss();
        }

        showLaunchAd();
    }

    /**
     * Online with the launch ad enabled, a loading dialog is shown beneath the terms; offline, the
     * language list is shown beneath them once, keyed by "LANG_SHOWN" rather than "languageOnce".
     * The terms dialog is full screen and cannot be dismissed with back.
     */
    public final void showTermsDialog() {
        if (isConnectedToInternet()) {
            if (prefs.getString("launchad", "1").equals("1")) {
                showLoadingDialog();
            }
        } else {
            languageShown = prefs.getBoolean("LANG_SHOWN", true);
            if (languageShown) {
                showLanguageScreen();
                Log.d("LANG_SHOWN", "setLanguageOnAdClosed: 3 ");
                prefs.edit().putBoolean("LANG_SHOWN", false).apply();

            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View diaView = getLayoutInflater().inflate(R.layout.terms_condition_layout, null);
        builder.setView(diaView);
        termsDialog = builder.create();
        termsDialog.setOnKeyListener(MainActivity::isBackKeyUp);
        termsDialog.setCancelable(false);
        CardView button_start = diaView.findViewById(R.id.button_start);
        button_start.setOnClickListener(this::onTermsAccepted);
        TextView termstext = diaView.findViewById(R.id.termstext);

        setTermsText(termstext);

        termsDialog.show();
    }

    /**
     * Builds the consent sentence in white with two clickable links, each opening its page in a
     * browser if one exists and otherwise showing a toast.
     */
    public final void setTermsText(TextView termstext) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("By Continuing, you accept our ");
        ssb.append("Term of services");
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE),
                0, ssb.length(), 0);
        // The link span starts at the current length minus the link text's length, so it covers
        // exactly "Term of services", characters 30 to 46.
        ssb.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            // SHOW_OPEN_AD is turned off before leaving for the browser; these
                            // links use startActivity, so the 906 branch of onActivityResult that
                            // turns it back on does not apply to them.
                            Util.SHOW_OPEN_AD = false;

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/terms-and-conditions.html"));
                            if (intent.resolveActivity(appContext.getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                Toast.makeText(appContext, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, ssb.length() - "Term of services".length(),
                ssb.length(), 0);
        ssb.append(" and acknowledge of our");
        // 46 is where the appended text starts: "By Continuing, you accept our " is 30 characters
        // and "Term of services" 16 more. Changing either string shifts this offset.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE),
                46, ssb.length(), 0);
        ssb.append(" Privacy Policy");
        // Link span over the last 15 characters, " Privacy Policy" including its leading space.
        ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Util.SHOW_OPEN_AD = false;

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/privacy-policy.html"));
                            if (intent.resolveActivity(appContext.getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                Toast.makeText(appContext, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, ssb.length() - " Privacy Policy".length(),
                ssb.length(), 0);
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        termstext.setMovementMethod(LinkMovementMethod.getInstance());
        termstext.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Each call builds a new full-screen dialog and replaces the loadingDialog reference, so the
     * dismiss checks elsewhere reach only the most recent one. It is cancelable, so back can close
     * it.
     */
    public void showLoadingDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingDialog = new Dialog(appContext, R.style.Ad_Loading_Theme);
        try {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.setContentView(R.layout.loading_ad);
        TextView textloading = loadingDialog.findViewById(R.id.textloading);
        textloading.setText("Loading ad");
        loadingDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /**
     * The popup is half the inherited screenWidth wide; the order of items fixes the positions
     * onPopupItemSelected switches on, 0 for the privacy policy and 1 for the terms.
     */
    public final void setupPopupMenu() {
        ListPopupWindow popupMenu = new ListPopupWindow(getApplicationContext());

        popupMenu.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_toolabr)));
        popupMenu.setWidth(screenWidth / 2);
        popupMenu.setHeight(LayoutParams.WRAP_CONTENT);
        List<PopupItem> popupList = new ArrayList<PopupItem>();

        popupList.add(new PopupItem("Privacy Policy", R.drawable.ic_policy));
        popupList.add(new PopupItem("Terms & Conditions", R.drawable.ic_terms_condition));
        ListAdapter adapter = new PopupAdapter(this, popupList);
        settingsLayout.setOnClickListener(anchor -> showPopupMenu(popupMenu, adapter, anchor));
    }

    private void showPopupMenu(ListPopupWindow popupMenu, ListAdapter adapter, View anchor) {
        popupMenu.setAnchorView(anchor);
        popupMenu.setAdapter(adapter);
        popupMenu.setOnItemClickListener((parent, view, position, id) -> onPopupItemSelected(popupMenu, parent, view, position, id));
        popupMenu.show();
    }

    /**
     * Closes the popup, then opens the chosen page with request code 906 so onActivityResult turns
     * SHOW_OPEN_AD back on one second after return; without a browser only a toast shows and the
     * flag is left unchanged.
     */
    private void onPopupItemSelected(ListPopupWindow popupMenu, AdapterView parent, View view, int position, long id) {
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
        Intent intent;
        // Handle  click events for menu items
        switch (position) {
            case 0:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/privacy-policy.html"));
                if (intent.resolveActivity(appContext.getPackageManager()) != null) {
                    Util.SHOW_OPEN_AD = false;
                    startActivityForResult(intent, 906);
                } else {
                    Toast.makeText(appContext, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/terms-and-conditions.html"));
                if (intent.resolveActivity(appContext.getPackageManager()) != null) {
                    Util.SHOW_OPEN_AD = false;
                    startActivityForResult(intent, 906);
                } else {
                    Toast.makeText(appContext, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


    // RequestCode for Permission
    private static final int REQUEST_CODE_PERMISSION = 103;
    /**
     * Request code for GridSelectionActivity; on return onActivityResult reloads the home native
     * ad.
     */
    private static final int GRID_SELECTION_REQ_CODE = 203;//from grid sel called in filehandler


    /**
     * Only the start button is handled; the lock and its one-second delayed reset drop repeat
     * taps, so a double tap cannot start grid selection twice.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start_btn) {
            if (clickLocked) return;
            clickLocked = true;
            view.postDelayed(() -> clickLocked = false, 1000);
            openGridSelection();
        }
    }


    /**
     * Registered as a field initializer, which is before the activity starts, as the Activity
     * Result API requires. Its callback only reports, on API 30 and above, whether all-files
     * access was granted.
     */
    public ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // abhi karna kutch nahi hai
                    Log.d("hello", "onActivityResult: Manage External Storage Permissions Granted");
                } else {
                    Toast.makeText(MainActivity.this, "Storage Permissions Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

    /**
     * Starts grid selection for a result and plays the slide-in-from-right transition.
     */
    public final void openGridSelection() {
        startActivityForResult(new Intent(MainActivity.this, GridSelectionActivity.class), GRID_SELECTION_REQ_CODE);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    // ---------------------------------------------------------------------------------------------------------------------
    public RadioButton selectedRadio = null;

    /**
     * Shows the one-time language list. It first asks library to store "languageOnce" as false,
     * reloads prefs, fills the list from the name and flag arrays, leaves bottom room for the
     * native ad when online, and locks the app bar against dragging until onLanguageDone unlocks
     * it.
     */
    public void showLanguageScreen() {

        library.saveBoolean("languageOnce", false, appContext);

        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        selectedLanguage = prefs.getString("languageToLoad", "en");
        ImageView donelang = findViewById(R.id.donelang);

        langLayout = (LinearLayout) findViewById(R.id.langLay);
        langLayout.setVisibility(View.VISIBLE);
        String[] stringArray;

        RecyclerView recyclerView = findViewById(R.id.recycler_language);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
        stringArray = appContext.getResources().getStringArray(R.array.languagenames);
        TypedArray flags = getResources().obtainTypedArray(R.array.languageflags);

        LinearLayout nativeAdContainerlang = (LinearLayout) findViewById(R.id.nativeAdContainerlang);
        // When reached from showTermsDialog, this runs before loadAds gets to loadLanguageAds, so
        // langAds may still be null here.
        LanguageAdapter languageAdapter = new LanguageAdapter(stringArray, flags, appContext, nativeAdContainerlang, langAds);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(languageAdapter);
        if (library.isConnectedToInternet(appContext)) {
            Log.e("internet", "internet connected");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(recyclerView.getLayoutParams());
            // The bottom margin is applied only online, when a native ad may fill the space below
            // the list.
            params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen450));
            recyclerView.setLayoutParams(params);

        }

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior != null) {
            // Returning false from canDrag stops the user dragging the app bar while the list is
            // open.
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }

        donelang.setOnClickListener(this::onLanguageDone);

    }

    /**
     * This method handles loading of Native Ad
     * for language screen
     *
     * @param langnativeAd
     */

    public final void loadLanguageAds(LinearLayout langnativeAd) {
        // Starts three native loads into the same container, tagged original, backup and
        // onclick_refresh; only the refresh instance is kept in langAds for the adapter.
        Log.d("LANGCHECK", "displayLanguageNativeAd:" + "Inside show lang ");

        AdmobAds langOriginalAds = new AdmobAds(appContext, langnativeAd, "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID", this);
        langOriginalAds.refreshAdLangScreen(R.layout.ad_unified, "original");
        // The backup request uses its own object, so admobAds keeps the exit dialog ad. langAds,
        // created next, is passed to the adapter for refreshing the ad on click.
        AdmobAds langBackupAds = new AdmobAds(appContext, langnativeAd, "YOUR_LANGUAGE_BACKUP_NATIVE_AD_UNIT_ID", this);
        langBackupAds.refreshAdLangScreen(R.layout.ad_unified, "backup");

        langAds = new AdmobAds(appContext, langnativeAd, "YOUR_LANGUAGE_REFRESH_NATIVE_AD_UNIT_ID", this);
        langAds.refreshAdLangScreen(R.layout.ad_unified, "onclick_refresh");

    }

    /**
     * selectedIndex is static on LanguageAdapter, with -1 meaning no language chosen; without a
     * choice a toast asks for one and the list stays open. The saved "json_string" is only read
     * and logged.
     */
    private void onLanguageDone(View view) {
        if (LanguageAdapter.selectedIndex != -1) {
            langLayout.setVisibility(View.INVISIBLE);
            adLoadingLayout.setVisibility(View.GONE);
        } else {
            Toast.makeText(MainActivity.this, "please select language", Toast.LENGTH_SHORT).show();
        }
        String json = appContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("json_string", "");
        Log.d("getSavedCrossPrmtListaa", "getSavedCrossPrmtList:  " + json);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // Clearing the drag callback restores the default dragging of AppBarLayout.Behavior.
        if (behavior != null && LanguageAdapter.selectedIndex != -1) {
            // Dragging is allowed again once the language list is closed.
            behavior.setDragCallback(null);
        }
    }

    /**
     * While the loading overlay is visible, back only drops the interstitial reference; when it is
     * gone the exit dialog opens, with a native ad if "native_exit_dialog" is "1". An invisible
     * overlay consumes back silently, and default back handling runs only when adLoadingLayout is
     * null.
     */
    @Override
    public void onBackPressed() {
        if (adLoadingLayout != null) {
            if (adLoadingLayout.getVisibility() == View.VISIBLE) {
                // Prevent the back button from closing the ad
                interstitialAd = null;
            } else if (adLoadingLayout.getVisibility() == View.GONE) {
                if (prefs.getString("native_exit_dialog", "0").equals("1")) {
                    // refreshAd_dialog's boolean result tells showExitDialog whether to place the
                    // ad; a new exit-dialog instance is made first when none exists.
                    if (admobAds != null) {
                        showExitDialog(admobAds.refreshAd_dialog());
                    } else {
                        admobAds = new AdmobAds(appContext, "YOUR_EXIT_DIALOG_NATIVE_AD_UNIT_ID");
                        showExitDialog(admobAds.refreshAd_dialog());
                    }
                } else {
                    showExitDialog(false);
                }
            }

        } else {
            // The ad layout is hidden, handle the back button press as usual
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Shows the exit confirmation near the top of the screen. Yes opens marketUrl then finishes;
     * No finishes and ends the process. When adloaded is true the admobAds instance draws its
     * native ad into the dialog's container.
     */
    public final void showExitDialog(boolean adloaded) {

        final Dialog dialog = (new Dialog(appContext, R.style.Theme_Dialog));
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_confirm_dialog_layout);

        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.gravity = Gravity.TOP;
        // 80 dp converted to pixels for the current display, so at density 3 the dialog sits 240
        // pixels below the top.
        windowParams.y = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                        getResources().getDisplayMetrics());
        dialog.getWindow().setAttributes(windowParams);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        TextView apptext = dialog.findViewById(R.id.progressDialogHeadingText);
        apptext.setTypeface(typeface);
        (dialog.findViewById(R.id.btnYes))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionView(marketUrl);
                        dialog.dismiss();
                        finish();
                    }
                });

        (dialog.findViewById(R.id.btnNo))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                        // System.exit ends the whole process right after finish, not only this
                        // activity.
                        System.exit(0);
                    }
                });

        LinearLayout nativeAdContainer = dialog.findViewById(R.id.layoutContainer_dialog);
        if (adloaded) {
            admobAds.displayAdmobAdOnLoad_Dialog(nativeAdContainer);
        }


        dialog.show();
    }

    /**
     * Opens the URL with a view intent only when online; any failure to start it, such as no
     * matching app, shows a toast instead.
     */
    public final void actionView(String urlid) {
        if (isConnectedToInternet()) {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlid));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(appContext, "No browser found ", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MainActivity.this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    // is connected with internet
    public boolean isConnectedToInternet() {

        // Uses the active NetworkInfo; no active network, a disconnected one or any exception all
        // give false.
        try {
            ConnectivityManager connect = null;
            connect = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connect.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    /**
     * Three request codes are handled: the all-files access screen opens grid selection if access
     * was granted, a return from grid selection reloads the home native ad, and 906 restores
     * SHOW_OPEN_AD one second after returning from a browser page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PERMISSION) {
            // CHECKING RESULT AFTER MANAGING EXTERNAL ALL FILE ACCESS PERMISSION DIALOG
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Log.d("HELLO", "checkPermission:4 ");
                if (Environment.isExternalStorageManager()) {
                    openGridSelection();
                } else {
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == GRID_SELECTION_REQ_CODE) {
            Log.d("HELLO", "checkPermission:4 " + GRID_SELECTION_REQ_CODE);
            if (prefs.getString("native_home", "1").equalsIgnoreCase("1")) {
                loadNativeAd((LinearLayout) findViewById(R.id.nativeAdContainermain), AppPaths.NATIVE_HOME_AD_UNIT);
            }
        } else if (requestCode == 906) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Util.SHOW_OPEN_AD = true;
                    Log.d("showopwn", "run: " + Util.SHOW_OPEN_AD);
                }
            }, 1000);
        }


    }

    /**
     * For request code 1 on API 33 and above, at least three results are needed and the first
     * three must all be granted; below that only the first is checked. Anything else opens the
     * settings prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    openGridSelection();

                } else {
                    showPermissionDialog(this);
                }
            } else {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGridSelection();

                } else {
                    showPermissionDialog(this);
                }

            }
        }

    }

    /**
     * Offers a shortcut to the app's system settings page so permissions can be granted there;
     * Cancel only closes the dialog.
     */
    public static void showPermissionDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permissions to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openAppSettings(context);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    public static void openAppSettings(Activity context) {
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Uses request code 101, which no branch of onActivityResult matches, so returning from
        // settings triggers nothing here.
        context.startActivityForResult(i, 101);
    }

    /**
     * Fetches the remote version asynchronously; a null body and failures are ignored, and a
     * version is stored as an int under "fbOutDoingVersion" in the "user" preferences.
     */
    public final void saveRemoteVersion() {
        VersionApi.getInstance()
                .getVersion()
                .enqueue(new Callback<VersionResponse>() {
                    @Override
                    public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                        if (response.body() == null) {
                            return;
                        }
                        SharedPreferences sp = appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("fbOutDoingVersion", response.body().getVersion());
                        // commit writes synchronously, unlike the apply calls used elsewhere.
                        editor.commit();
                    }

                    @Override
                    public void onFailure(Call<VersionResponse> call, Throwable t) {

                    }
                });

    }

    /**
     * Asks for notification permission. "notification_req" is stored true when granted in full or
     * denied without "don't ask again", which stops loadAds asking again; denial with "don't ask
     * again" stores false, so the request repeats on each later loadAds.
     */
    public final void reqestPermissions() {
        PermissionManager.with(this)
                .permission(Manifest.permission.POST_NOTIFICATIONS)
                .request(new PermissionListener() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        SharedPreferences.Editor editor = notificationPrefs.edit();
                        if (doNotAskAgain) {
                            editor.putBoolean("notification_req", false);
                            editor.apply();
                        } else {
                            editor.putBoolean("notification_req", true);
                            editor.apply();
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // A partial grant leaves the stored flag untouched.
                        if (!allGranted) {
                            return;
                        }
                        SharedPreferences.Editor editor = notificationPrefs.edit();
                        editor.putBoolean("notification_req", true);
                        editor.apply();
                    }
                });
    }


    public FirebaseAnalytics analytics;

    /**
     * Requests the Firebase instance id and only logs whether it succeeded; the id itself is not
     * used.
     */
    public final void initFirebaseToken() {

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.d("getFirebaseToken", "failed");

                } else {

                    Log.d("getFirebaseToken", "Successful");
                }
            }
        });

    }

    /**
     * Loads the consent form and shows it only if the consent status requires it; the result,
     * error or not, goes to onConsentFormResult.
     */
    private void requestConsentForm() {
        Log.e("TAGGDP", UserMessagingPlatform.getConsentInformation(this) + " infor");
        Log.e("TAGGDP", consentInfo.getConsentStatus() + " consentstatus");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> onConsentFormResult(formError));


    }

    private void onConsentFormResult(FormError formError) {
        // A form error still loads ads. If consent allows ads, initializeAds below runs loadAds;
        // otherwise ads are loaded directly unless they were already started.
        if (formError != null) {
            Log.e("TAGGDP", "error making");
            // Consent gathering failed.
            Log.e("TAGGDP", String.format("%s: %s",
                    formError.getErrorCode(),
                    formError.getMessage()));
            Log.d("CHECKTAG", "onCreate: LOADS AD CAALED1");
            if (!consentInfo.canRequestAds() && !adsInitialized.get()) {
                loadAds();
            }
        }

        // Consent has been gathered.
        if (consentInfo.canRequestAds()) {
            Log.e("TAGGDP", "error making initializeMobileAdsSdk1");
            initializeAds();
        }
    }

    /**
     * The consent update failed, so loadAds is called directly unless initializeAds has already
     * started ads.
     */
    private void onConsentUpdateFailed(FormError formError) {
        Log.e("TAGGDP", "error making updatefailure");
        Log.e("TAGGDP", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        Log.d("CHECKTAG", "onCreate: LOADS AD CAALED2");
        if (!adsInitialized.get()) {
            loadAds();
        }
    }

    /**
     * getAndSet returns the previous value, so only the first call initializes the Mobile Ads SDK
     * and calls loadAds; any later call from onCreate or the form result returns at once.
     */
    public final void initializeAds() {

        Log.e("TAGGDP", " initializeMobileAdsSdk");
        if (adsInitialized.getAndSet(true)) {
            Log.e("TAGGDP", " getAndSet");
            Log.d("CHECKTAG", "onCreate: LOADS AD CAALED3");
            return;
        }

        // loadAds is called right after initialize, without waiting for its completion callback.
        MobileAds.initialize(this);
        Log.e("TAGGDP", " load Ads");
        Log.d("CHECKTAG", "onCreate: LOADS AD CAALED4");
        loadAds();
    }

}
