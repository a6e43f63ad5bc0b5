/*
 * Handles a choice from the activity's quickAction selection sheet by looking up the item at the
 * clicked position and comparing its action id with the activity's Video_2 and Gallery ids.
 * Video_2 starts a video pick whose result returns to the activity, and Gallery calls chooseImage.
 * Any other id does nothing and leaves the sheet open.
 */
package com.garberia.android;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import common.SelectionItem;
import popup.SelectionSheet;

class SecondActivity$6 implements SelectionSheet.ItemClickListener {
   final SecondActivity activity;

   SecondActivity$6(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(SelectionSheet source, int position, int actionId) {
      SelectionItem actionItem = this.activity.quickAction.getItem(position);
      if(actionItem.getActionId() == this.activity.Video_2) {
         Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
         intent.setType("video/*");
         // The local-only extra asks the picker to offer only videos already on the device, and it
         // is left out on versions older than HONEYCOMB.
         if(this.activity.currentApiVersion >= Build.VERSION_CODES.HONEYCOMB) {
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
         }

         // The picked video comes back to the activity's onActivityResult under the
         // RESULT_LOAD_VEDIO request code.
         this.activity.startActivityForResult(intent, this.activity.RESULT_LOAD_VEDIO);
         this.activity.quickAction.dismiss();
      } else if(actionItem.getActionId() == this.activity.Gallery) {
         // Exceptions from chooseImage are logged, the user is told, and the popup is closed.
         try {
            this.activity.chooseImage();
            this.activity.quickAction.dismiss();
         } catch (Exception e) {
            Log.e("SecondActivity", "Could not open the image chooser", e);
            Toast.makeText(this.activity, "Unable to open the image picker", Toast.LENGTH_SHORT).show();
            this.activity.quickAction.dismiss();
         }
      }

   }
}
