package com.garberia.android;

import android.view.View;

/**
 * Sets currentbtn to 1 before Image_gallery runs, so that call sees slot 1.
 */
class SecondActivity$89
  implements View.OnClickListener
{
  final SecondActivity this$0;
  
  SecondActivity$89(SecondActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onClick(View view)
  {
    this.this$0.currentbtn = 1;
    this.this$0.Image_gallery(view);
  }
}
