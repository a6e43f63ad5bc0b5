/*
 * Compares the version code saved under "fbOutDoingVersion" with the installed package's version
 * code and shows a dialog only when the saved one is larger; its Update button opens the app's
 * store page and Later just closes it.
 */
package launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Offers the store page when the version that the last check saved (preferences "user",
 * "fbOutDoingVersion") is newer than the installed one.
 */
public class LaunchManager {
    private final Activity activity;

    public LaunchManager(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        // Defaults to 0 when no check has been saved, so with an installed version code of 0 or
        // more the method returns without a dialog.
        int latest = activity.getSharedPreferences("user", Context.MODE_PRIVATE)
                .getInt("fbOutDoingVersion", 0);
        int installed;
        try {
            installed = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Without the installed version there is nothing to compare, so no dialog is shown.
            return;
        }
        if (latest <= installed) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A newer version of this app is available.")
                .setPositiveButton("Update", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton("Later", null)
                .show();
    }
}
