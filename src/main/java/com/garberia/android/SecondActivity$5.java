/*
 * Applies a color chosen in the AmbilWarna dialog: onOk stores it in activity.colorcode, paints
 * the layout found by its resource id with it, and sets collageVideo to null, while cancelling
 * changes nothing.
 */
package com.garberia.android;

import android.widget.LinearLayout;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class SecondActivity$5 implements OnAmbilWarnaListener {
   final SecondActivity activity;

   SecondActivity$5(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int colorcode) {
      this.activity.colorcode = colorcode;
      ((LinearLayout)this.activity.findViewById(2131493052)).setBackgroundColor(colorcode);
      this.activity.collageVideo = null;
   }
}
