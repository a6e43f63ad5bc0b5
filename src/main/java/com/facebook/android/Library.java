package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Ad revenue reporting to analytics, and small helpers for preferences and connectivity.
 */
public class Library {
    private final Context context;
    private final FirebaseAnalytics analytics;

    public Library(Context context) {
        this.context = context;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /** Reports the revenue of one paid ad event, with the ad unit it came from. */
    public void Paid_Ad_Impression(AdValue adValue, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        params.putDouble("value", adValue.getValueMicros() / 1000000.0);
        params.putString("currency", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        analytics.logEvent("Paid_Ad_Impression", params);
    }

    /** Adds a paid event to today's total, kept in the default preferences, and reports the total. */
    public void Daily_Ads_Revenue(AdValue adValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = "ads_revenue_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        long totalMicros = prefs.getLong(key, 0) + adValue.getValueMicros();
        prefs.edit().putLong(key, totalMicros).apply();
        Bundle params = new Bundle();
        params.putDouble("value", totalMicros / 1000000.0);
        params.putString("currency", adValue.getCurrencyCode());
        analytics.logEvent("Daily_Ads_Revenue", params);
    }

    /** Writes to the default preferences, where the screens read these keys. */
    public void saveBoolean(String key, boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /** True when any network is connected. */
    public boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo network : info) {
                    if (network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
