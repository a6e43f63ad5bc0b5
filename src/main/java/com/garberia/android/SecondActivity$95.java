/*
 * Click handler that sets currentbtn to 3 first, so Image_gallery runs with that value already in
 * place.
 */
package com.garberia.android;

import android.view.View;

class SecondActivity$95
  implements View.OnClickListener
{
  final SecondActivity activity;
  
  SecondActivity$95(SecondActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.currentbtn = 3;
    this.activity.Image_gallery(view);
  }
}
