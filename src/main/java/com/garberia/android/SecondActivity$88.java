/*
 * Sets the activity's currentbtn to 4 on each click, before passing the clicked view to
 * Image_gallery.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$88 implements View.OnClickListener {
   final SecondActivity activity;

   SecondActivity$88(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.currentbtn = 4;
      this.activity.Image_gallery(view);
   }
}
