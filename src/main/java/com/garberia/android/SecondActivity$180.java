/*
 * When run, shows a short toast saying the image path was not found, using the activity's context
 * field.
 */
package com.garberia.android;

import android.widget.Toast;

class SecondActivity$180 implements Runnable {
    final SecondActivity activity;

    SecondActivity$180(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    public void run() {
        Toast.makeText(this.activity.context, "image path not found..", Toast.LENGTH_SHORT).show();
    }
}
