/*
 * Sets the activity's currentbtn to 2 on each click, before passing the clicked view to
 * Image_gallery.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$82 implements View.OnClickListener {
   final SecondActivity activity;

   SecondActivity$82(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.currentbtn = 2;
      this.activity.Image_gallery(view);
   }
}
