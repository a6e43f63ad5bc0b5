package com.evnonex.vediocollage.activities;

/**
 * Run after the Mux screen has been started: shows the interstitial if one has been loaded.
 */
public class ShowDialogRunnable implements Runnable {
    public final CollageVideoActivity activity;

    public ShowDialogRunnable(CollageVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mInterstitialAd != null) {
            activity.mInterstitialAd.show(activity);
        }
    }
}
