/*
 * On click, sets the activity's currentbtn to 1, then calls Image_gallery, so that call already
 * sees 1.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$31 implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivity$31(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    public void onClick(View view) {
        this.activity.currentbtn = 1;
        this.activity.Image_gallery(view);
    }
}
