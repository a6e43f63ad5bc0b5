/*
 * On click, sets the activity's currentbtn to 4, then calls Image_gallery, so that call already
 * sees 4.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$174 implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivity$174(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    public void onClick(View view) {
        this.activity.currentbtn = 4;
        this.activity.Image_gallery(view);
    }
}
