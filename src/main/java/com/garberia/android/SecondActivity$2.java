/*
 * Click handler that drops taps arriving within 1000 ms of an accepted one through the activity's
 * isClicked flag, then calls save only when IsVideosFilled returns true and otherwise asks the
 * user to fill all grids.
 */
package com.garberia.android;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class SecondActivity$2 implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivity$2(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    public void onClick(View view) {
        if (!this.activity.isClicked) {
            this.activity.isClicked = true;
            // The reset is queued before the check and save run, so isClicked clears after one
            // second even if either throws.
            view.postDelayed(new SecondActivity$2$1(this), 1000);
            // Any exception from the check or save is logged and reported to the user.
            try {
                if (this.activity.IsVideosFilled()) {
                    this.activity.save();
                } else {
                    Toast.makeText(this.activity.context, "Please fill all the grids..", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("SecondActivity", "Save failed", e);
                Toast.makeText(this.activity.context, "Save failed, please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
