/*
 * Binds a list of PopupItems to rows inflated from popup_item, setting each row's icon and title
 * from the item at its position; ArrayAdapter holds the list and supplies getItem and the row
 * count.
 */
package helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.android.R;

import java.util.List;

import common.PopupItem;

/**
 * Rows of the settings popup: icon and title of each item.
 */
public class PopupAdapter extends ArrayAdapter<PopupItem> {

    public PopupAdapter(Context context, List<PopupItem> items) {
        super(context, R.layout.popup_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps whatever it showed before, so the icon and title below must be set
        // on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item, parent, false);
        }
        PopupItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.popup_icon)).setImageResource(item.getIconRes());
        ((TextView) convertView.findViewById(R.id.popup_title)).setText(item.getTitle());
        return convertView;
    }
}
