package com.garberia.android;

import android.widget.LinearLayout;

import yuku.ambilwarna.a;
import yuku.ambilwarna.f;

class SecondActivity$5 implements f {
   final SecondActivity activity;

   SecondActivity$5(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCancel(a dialog) {
   }

   @Override
   public void onOk(a dialog, int colorcode) {
      // Cancel leaves everything unchanged; OK stores the colour, repaints the layout and clears
      // collageVideo.
      this.activity.colorcode = colorcode;
      ((LinearLayout)this.activity.findViewById(2131493052)).setBackgroundColor(colorcode);
      this.activity.collageVideo = null;
   }
}
