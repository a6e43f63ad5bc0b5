/*
 * When the selection sheet reports a dismiss, this listener calls dismiss on the activity's
 * quickAction sheet.
 */
package com.garberia.android;

import popup.SelectionSheet;

class SecondActivity$7 implements SelectionSheet.DismissListener {
   final SecondActivity activity;

   SecondActivity$7(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDismiss() {
      this.activity.quickAction.dismiss();
   }
}
