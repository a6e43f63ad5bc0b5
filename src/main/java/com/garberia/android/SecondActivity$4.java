/*
 * Forwards a seek bar's value to the activity as a border width: each change is stored in
 * activity.progress, and releasing the bar applies that value through addingborderwidth and then
 * closes the dialog.
 */
package com.garberia.android;

import android.app.Dialog;
import android.widget.SeekBar;

class SecondActivity$4 implements SeekBar.OnSeekBarChangeListener {
   final SecondActivity activity;
   final Dialog dialog;

   SecondActivity$4(SecondActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.activity.progress = progress;
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      seekBar.setProgress(this.activity.progress);
      // a border width of 0 is raised to 1
      if(this.activity.progress == 0) {
         // Releasing at 0 stores 1 and calls addingborderwidth(1), while releasing at 7 passes 7
         // unchanged.
         this.activity.progress = 1;
         this.activity.addingborderwidth(this.activity.progress);
      } else {
         this.activity.addingborderwidth(this.activity.progress);
      }

      this.dialog.dismiss();
   }
}
