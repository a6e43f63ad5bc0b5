/*
 * Closes the Dialog handed to its constructor whenever the view this listener is registered on
 * gets clicked, and does nothing else.
 */
package com.garberia.android;

import android.app.Dialog;
import android.view.View;

class SecondActivity$176 implements View.OnClickListener {
    final SecondActivity activity;
    final Dialog dialog;

    SecondActivity$176(SecondActivity secondActivity, Dialog dialog) {
        this.activity = secondActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
