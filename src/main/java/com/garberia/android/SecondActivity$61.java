/*
 * Sets the activity's currentbtn to 1 on each click, before passing the clicked view to
 * Image_gallery.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$61 implements View.OnClickListener {
   final SecondActivity activity;

   SecondActivity$61(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.currentbtn = 1;
      this.activity.Image_gallery(view);
   }
}
