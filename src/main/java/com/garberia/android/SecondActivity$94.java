/*
 * Click handler that sets the activity's currentbtn to 2, then passes the clicked view to
 * Image_gallery.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$94
  implements View.OnClickListener
{
  final SecondActivity activity;
  
  SecondActivity$94(SecondActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.currentbtn = 2;
    this.activity.Image_gallery(view);
  }
}
