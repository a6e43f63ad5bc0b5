/*
 * When an installed package matches the name saved under "appPackageNameFromFCM", logs one
 * analytics select_content event and then deletes that preference.
 */
package com.evnonex.vediocollage.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.AppPaths;

/**
 * Tells analytics when the app that a promotion message offered ("appPackageNameFromFCM") gets
 * installed, then forgets it.
 */
public class AppInstalledReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without data carry no package name, so they are ignored.
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // For a package Uri such as "package:a.b.c", the scheme-specific part is the bare package
        // name "a.b.c".
        String installed = data.getSchemeSpecificPart();
        SharedPreferences prefs = context.getSharedPreferences(AppPaths.PREFS_NAME, Context.MODE_PRIVATE);
        // Calling equals on the installed name means a missing preference (null) just fails the
        // match.
        if (installed.equals(prefs.getString("appPackageNameFromFCM", null))) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, installed);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "installed");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            // Removing the key means later installs of the same package are not logged again.
            prefs.edit().remove("appPackageNameFromFCM").apply();
        }
    }
}
