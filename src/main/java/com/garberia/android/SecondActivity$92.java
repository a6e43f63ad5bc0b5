/*
 * Click handler that sets the activity's currentbtn to 4, then passes the clicked view to
 * Image_gallery.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$92
  implements View.OnClickListener
{
  final SecondActivity activity;
  
  SecondActivity$92(SecondActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.currentbtn = 4;
    this.activity.Image_gallery(view);
  }
}
