package com.facebook.android;

/** Told when the user taps a native ad that AdmobAds shows. */
public interface AdListener {
    void onAdClicked();
}
