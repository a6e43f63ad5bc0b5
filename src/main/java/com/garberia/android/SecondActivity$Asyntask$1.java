/*
 * Runnable that the render task posts to the UI thread when building the ffmpeg command fails, so
 * the memory alert is shown there.
 */
package com.garberia.android;

class SecondActivity$Asyntask$1
  implements Runnable
{
  final SecondActivity$Asyntask parent;
  
  SecondActivity$Asyntask$1(SecondActivity$Asyntask asyntask)
  {
    this.parent = asyntask;
  }
  
  public void run()
  {
    this.parent.activity.launchAlertDilaog("  Insufficient memory!..\nPlease free upto 20 MB memory \nand reinstall this application.");
  }
}
