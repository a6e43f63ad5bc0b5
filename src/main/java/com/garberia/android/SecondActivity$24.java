/*
 * On click, sets the activity's currentbtn to 3, then calls Image_gallery, so that call already
 * sees 3.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$24 implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivity$24(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    public void onClick(View view) {
        this.activity.currentbtn = 3;
        this.activity.Image_gallery(view);
    }
}
