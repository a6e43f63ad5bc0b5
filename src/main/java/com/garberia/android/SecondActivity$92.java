package com.garberia.android;

import android.view.View;

/**
 * Sets currentbtn to 4 before Image_gallery runs, so that call sees slot 4.
 */
class SecondActivity$92
  implements View.OnClickListener
{
  final SecondActivity this$0;
  
  SecondActivity$92(SecondActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onClick(View view)
  {
    this.this$0.currentbtn = 4;
    this.this$0.Image_gallery(view);
  }
}
