package com.garberia.android;

import android.view.View;

/**
 * Sets currentbtn to 2 before Image_gallery runs, so that call sees slot 2.
 */
class SecondActivity$90
  implements View.OnClickListener
{
  final SecondActivity this$0;
  
  SecondActivity$90(SecondActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onClick(View view)
  {
    this.this$0.currentbtn = 2;
    this.this$0.Image_gallery(view);
  }
}
