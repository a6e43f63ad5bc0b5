/*
 * Loads native ads through the Google Mobile Ads AdLoader and binds their headline, body,
 * call-to-action, icon and media into inflated NativeAdView layouts. Three load methods keep
 * separate state. refreshAd fills the main container and keeps its ad in nativeAd.
 * refreshAd_dialog stores an ad that displayAdmobAdOnLoad_Dialog shows later. refreshAdLangScreen
 * fills one of three named slots for a language screen, where a backup ad is shown once the
 * original has failed. Each loaded ad gets a paid-event listener that reports its value through
 * Library. refreshAd, showOriginalAd and the click callback need the four-argument constructor,
 * the only one that sets the container and the listener.
 */
package com.facebook.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garberia.android.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdmobAds {

    private Library library;
    private Context context;
    private LinearLayout nativeAdContainer;
    /**
     * Set together by a successful "onclick_refresh" load in refreshAdLangScreen and read by
     * displayAdmobAdOnLoad_Lang; the earlier ad is destroyed when it is replaced.
     */
    public NativeAdView onclick_langAdview;
    public NativeAd onclick_refresh;
    public String ADMOB_AD_UNIT_ID;
    public AdListener adListener;

    public NativeAd originalAd;
    public NativeAd adBackUpLoaded;
    /**
     * Static, so every instance shares it. The only value set here is "onadfailed", written when
     * an "original" load fails, and it lets a later "backup" load show itself at once.
     */
    public static String originalAdStatus;

    private NativeAd nativeAdObject_dialog;
    /**
     * Set true by a dialog load and false by a dialog failure; refreshAd_dialog returns it.
     */
    private boolean admobAdLoaded_dialog;

    /**
     * Ad currently shown in nativeAdContainer; destroyAdObject releases it before each
     * replacement.
     */
    public NativeAd nativeAd;

    public AdmobAds(Context context, LinearLayout nativeAdContainer, String ADMOB_AD_UNIT_ID, AdListener adListener) {
        this.context = context;
        this.nativeAdContainer = nativeAdContainer;
        this.ADMOB_AD_UNIT_ID = ADMOB_AD_UNIT_ID;
        library = new Library(context);
        this.adListener = adListener;
    }

    /**
     * Leaves nativeAdContainer and adListener null, so with this constructor only the dialog path
     * and the "onclick_refresh" slot avoid touching them, since their display methods take their
     * own parent layout.
     */
    public AdmobAds(Context context, String ADMOB_AD_UNIT_ID) {
        this.context = context;
        this.ADMOB_AD_UNIT_ID = ADMOB_AD_UNIT_ID;
        library = new Library(context);
    }

    /**
     * Destroys the ad held in nativeAd before storing the given one, so the previous ad is
     * released first. The container is cleared before the new view is added.
     */
    private void showOriginalAd(NativeAd ad, NativeAdView adview) {
        destroyAdObject();
        nativeAd = ad;
        Log.e("TAG", nativeAd + " after " + nativeAd);
        populateUnifiedNativeAdView(nativeAd, adview);
        nativeAdContainer.setVisibility(View.VISIBLE);
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(adview);
    }

    public void destroyAdObject() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Needs refreshAd_dialog to have stored an ad first, because the stored ad is bound without a
     * null check. parent_dialog is not cleared, so each call appends another ad view.
     */
    public void displayAdmobAdOnLoad_Dialog(LinearLayout parent_dialog) {
        parent_dialog.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified_dialog, null);
        populateUnifiedNativeAdView_dialog(nativeAdObject_dialog, adView);
        parent_dialog.addView(adView);

    }

    /**
     * Does nothing until an "onclick_refresh" load has stored both an ad and its view. On each
     * call that same view is rebound and moved into parent_lang.
     */
    public void displayAdmobAdOnLoad_Lang(LinearLayout parent_lang, int shapeDrawable) {
        if (onclick_refresh != null) {
            populateUnifiedNativeAdView(onclick_refresh, onclick_langAdview);
            parent_lang.setVisibility(View.VISIBLE);
            parent_lang.setBackgroundResource(shapeDrawable);
            parent_lang.removeAllViews();
            parent_lang.addView(onclick_langAdview);
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A missing service, a null array or
     * any exception yields false.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }


    /**
     * Binds into the main layout's ids. The media view is sized to a quarter of the screen height,
     * so 2400 px gives 600 px. The close button is made invisible but keeps its space. setNativeAd
     * comes last, after every asset view is registered and filled.
     */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int requiredHeight = (int) (screenHeight / 4f);
        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = requiredHeight;
        mediaView.setLayoutParams(layoutParams);

        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        View call_to_action_btn = adView.findViewById(R.id.popup_appinstall_call_to_action);
        adView.setCallToActionView(call_to_action_btn);
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
        adView.findViewById(R.id.close_ad_popup).setVisibility(View.INVISIBLE);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Hide the icon view when the ad has no icon.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon()
                    .getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Same binding as populateUnifiedNativeAdView, but against the dialog layout's ids and with no
     * close button to hide. The media height is a third of the screen height, so 2400 px gives 800
     * px.
     */
    public void populateUnifiedNativeAdView_dialog(NativeAd nativeAd, NativeAdView adView) {
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int requiredHeight = (int) (screenHeight / 3f);
        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image_dialog);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = requiredHeight;
        mediaView.setLayoutParams(layoutParams);

        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline_dialog));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body_dialog));
        View call_to_action_btn = adView.findViewById(R.id.popup_appinstall_call_to_action_dialog);
        adView.setCallToActionView(call_to_action_btn);
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon_dialog));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Hide the icon view when the ad has no icon.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon()
                    .getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    public void refreshAd() {
        // When offline the method returns without a request. This check also ends the retry loop
        // that onAdFailedToLoad starts once the connection drops.
        if (!isConnectedToInternet()) return;
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
        // Each loaded ad replaces the container contents with a freshly inflated view. This path
        // destroys the previous ad held in nativeAd and stores the new one there.
        builder.forNativeAd(nativeAd -> {
            destroyAdObject();
            AdmobAds.this.nativeAd = nativeAd;
            NativeAdView adView;
            adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
            populateUnifiedNativeAdView(nativeAd, adView);
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAdContainer.setBackgroundResource(R.drawable.shape_roundedwhite);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
            // The listener is attached to each ad, so every paid impression reports its value to
            // Library under this unit id.
            nativeAd.setOnPaidEventListener(adValue -> {
                library.Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                library.Daily_Ads_Revenue(adValue);
            });
        });

        // Video ads start muted; all three load methods build these same options.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Each failure requests again at once, with no delay and no limit other than the
                // connectivity check at the top.
                refreshAd();
            }

            @Override
            public void onAdClicked() {
                // Relies on adListener, which only the four-argument constructor sets.
                adListener.onAdClicked();
                super.onAdClicked();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * One view is inflated per call and shared by the load and failure callbacks. The slot
     * is "original", "backup" or "onclick_refresh". Any other value only attaches
     * the paid listener, and null makes the switch throw.
     */
    public void refreshAdLangScreen(int adLayout, String slot) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(adLayout, null);
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
        builder.forNativeAd(nativeAd -> {
            // Unlike refreshAd, there is no connectivity check here. A "backup" ad that loads
            // before the original has failed is only stored in adBackUpLoaded. An "original" load
            // replaces whatever the container shows, including a backup.
            switch (slot) {
                case "original":
                    originalAd = nativeAd;
                    Log.e("TAG", "onNativeAdLoaded if refreshAd_language ids: " + ADMOB_AD_UNIT_ID + " " + slot);
                    showOriginalAd(originalAd, adView);
                    break;

                case "backup":
                    Log.e("TAG", "onNativeAdLoaded if refreshAd_language ids: " + ADMOB_AD_UNIT_ID + " " + slot);
                    adBackUpLoaded = nativeAd;
                    // The null check covers the case where no "original" load has failed yet.
                    if (originalAdStatus != null) {
                        if (originalAdStatus.equals("onadfailed")) {
                            showOriginalAd(adBackUpLoaded, adView);
                        }
                    }
                    break;

                case "onclick_refresh":
                    if (onclick_refresh != null) {
                        // The old slot ad is destroyed before it is replaced, and its view is
                        // replaced too.
                        onclick_refresh.destroy();
                    }
                    onclick_refresh = nativeAd;
                    onclick_langAdview = adView;
                    break;
            }


            nativeAd.setOnPaidEventListener(adValue -> {
                library.Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                library.Daily_Ads_Revenue(adValue);
            });
        });


        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                switch (slot) {
                    case "original":
                        Log.e("TAG", "onAdFailedToLoad refreshAd_language " + slot);
                        // Only records the failure and shows nothing. The flag stays set for later
                        // backup loads on every instance.
                        originalAdStatus = "onadfailed";
                        break;

                    case "backup":
                        Log.e("TAG", "onAdFailedToLoad refreshAd_language " + slot);
                        // Here nativeAd is the field, not a lambda parameter. A backup stored by
                        // an earlier load is shown only when it is not already the current ad, and
                        // it goes into the view inflated for this failed call.
                        if (adBackUpLoaded != null && adBackUpLoaded != nativeAd) {
                            showOriginalAd(adBackUpLoaded, adView);
                        }
                        break;

                    case "onclick_refresh":
                        break;

                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public boolean refreshAd_dialog() {
        // When offline, the current flag is returned without a request.
        if (!isConnectedToInternet()) return admobAdLoaded_dialog;

        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
        builder.forNativeAd(nativeAd -> {
            admobAdLoaded_dialog = true;
            // The previous dialog ad is destroyed before the new one is kept, so at most one is
            // held.
            if (nativeAdObject_dialog != null) {
                nativeAdObject_dialog.destroy();
            }
            nativeAdObject_dialog = nativeAd;
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    library.Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                    library.Daily_Ads_Revenue(adValue);
                }
            });
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                admobAdLoaded_dialog = false;
                // A failure clears the flag and retries at once; the retry returns early when
                // offline.
                refreshAd_dialog();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        // Returned right after the request is sent, before its callbacks run, so the value
        // reflects earlier loads. It is false on the first call and true after any success until a
        // failure.
        return admobAdLoaded_dialog;
    }

}
