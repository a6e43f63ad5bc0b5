/*
 * Click handler that ignores taps within 1000 ms of an accepted one via isClicked, then calls
 * Lunchseekbar only when IsVideosFilled is true, otherwise asking for all grids to be filled.
 */
package com.garberia.android;

import android.view.View;
import android.widget.Toast;

class SecondActivity$3 implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivity$3(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    public void onClick(View view) {
        if (!this.activity.isClicked) {
            this.activity.isClicked = true;
            // Queued before the calls below, so the flag still clears if they throw, since nothing
            // here catches exceptions.
            view.postDelayed(new SecondActivity$3$1(this), 1000);
            if (this.activity.IsVideosFilled()) {
                this.activity.Lunchseekbar();
            } else {
                Toast.makeText(this.activity.context, "Please fill all the grids to adjust borders..", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
