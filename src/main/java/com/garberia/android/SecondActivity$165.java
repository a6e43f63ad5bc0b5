/*
 * On click, sets the activity's currentbtn to 5, then calls Image_gallery, so that call already
 * sees 5.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$165 implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivity$165(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    public void onClick(View view) {
        this.activity.currentbtn = 5;
        this.activity.Image_gallery(view);
    }
}
