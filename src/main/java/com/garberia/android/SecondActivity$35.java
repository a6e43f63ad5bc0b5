/*
 * On click, sets the activity's currentbtn to 2, then calls Image_gallery, so that call already
 * sees 2.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$35 implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivity$35(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    public void onClick(View view) {
        this.activity.currentbtn = 2;
        this.activity.Image_gallery(view);
    }
}
