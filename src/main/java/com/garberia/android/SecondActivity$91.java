package com.garberia.android;

import android.view.View;

/**
 * Sets currentbtn to 3 before Image_gallery runs, so that call sees slot 3.
 */
class SecondActivity$91
  implements View.OnClickListener
{
  final SecondActivity this$0;
  
  SecondActivity$91(SecondActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onClick(View view)
  {
    this.this$0.currentbtn = 3;
    this.this$0.Image_gallery(view);
  }
}
