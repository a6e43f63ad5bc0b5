package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.android.R;

import java.util.ArrayList;
import java.util.List;

import common.SelectionItem;

/**
 * A popup of SelectionItems anchored on a view, laid out in a row or a column (orientation as in
 * LinearLayout: 0 horizontal, 1 vertical). A click reports the item's position and action id, and
 * closes the sheet unless the item is sticky. dismiss() may be called again while closed.
 */
public class SelectionSheet implements PopupWindow.OnDismissListener {

    /** The animation style that grows the sheet out of its anchor. */
    public static final int ANIM_REFLECT = 4;

    public interface ItemClickListener {
        void onItemClick(SelectionSheet source, int pos, int actionId);
    }

    public interface DismissListener {
        void onDismiss();
    }

    private final PopupWindow window;
    private final LinearLayout track;
    private final List<SelectionItem> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private DismissListener dismissListener;
    private int animStyle;

    public SelectionSheet(Context context, int orientation) {
        track = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.selection_sheet, null);
        track.setOrientation(orientation);
        window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the sheet close it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(this);
    }

    public void addItem(final SelectionItem item) {
        final int pos = items.size();
        items.add(item);
        TextView row = (TextView) LayoutInflater.from(track.getContext())
                .inflate(R.layout.selection_item, track, false);
        row.setText(item.getTitle());
        row.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(SelectionSheet.this, pos, item.getActionId());
                }
                if (!item.isSticky()) {
                    dismiss();
                }
            }
        });
        track.addView(row);
    }

    public SelectionItem getItem(int pos) {
        return items.get(pos);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /** Takes effect from the next show(). */
    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void show(View anchor) {
        window.setAnimationStyle(animStyle == ANIM_REFLECT ? android.R.style.Animation_Dialog : -1);
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }

    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
