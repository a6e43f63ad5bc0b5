/*
 * Shows a SelectionSheet with a sticky item and a plain one over an anchor view, takes the popup
 * Robolectric saw last and clicks its rows in turn, checking the reported position and action id
 * and counting dismissals.
 */
package popup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import common.SelectionItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectionSheetTest {
  @Test
  public void clickReportsPositionAndActionIdAndClosesUnlessSticky() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View anchor = new View(activity);
    activity.setContentView(anchor);
    SelectionSheet sheet = new SelectionSheet(activity, 1);
    SelectionItem sticky = new SelectionItem(2, "Select Video", new ColorDrawable());
    sticky.setSticky(true);
    sheet.addItem(sticky);
    sheet.addItem(new SelectionItem(1, "Select Photo", new ColorDrawable()));
    // got holds the last position, the last action id and the number of dismissals.
    final int[] got = new int[3];
    sheet.setOnItemClickListener((source, pos, actionId) -> { got[0] = pos; got[1] = actionId; });
    sheet.setOnDismissListener(() -> got[2]++);
    sheet.show(anchor);
    shadowOf(Looper.getMainLooper()).idle();
    PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
    ViewGroup track = (ViewGroup) window.getContentView();

    // The sticky row at position 0 reports action id 2 and leaves the sheet open.
    track.getChildAt(0).performClick();
    assertArrayEquals(new int[] {0, 2, 0}, got);
    // The plain row reports position 1 and action id 1, then closes the sheet once.
    track.getChildAt(1).performClick();
    assertArrayEquals(new int[] {1, 1, 1}, got);
    assertFalse(window.isShowing());
  }
}
