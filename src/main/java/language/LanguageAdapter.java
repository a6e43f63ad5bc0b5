/*
 * Shows one row per entry of names, taking the flag from the same index of the typed array and the
 * code from the languagecodes resource, so all three must line up by index. A tap goes through
 * select, which records the index in the static selectedIndex, saves the code to default
 * preferences and rebinds every row so only the chosen radio button stays checked.
 */
package language;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.android.AdmobAds;
import com.garberia.android.R;

/**
 * The language list: flag, name and a radio button per language. A tap marks the row, stores its
 * code as "languageToLoad" and, when a language ad helper is given, shows its refreshed ad.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {

    /** Index of the chosen language, -1 while nothing is chosen. */
    public static int selectedIndex = -1;

    private final String[] names;
    /**
     * Loaded from resources in the constructor; it needs at least as many entries as names, since
     * select indexes it by row position.
     */
    private final String[] codes;
    private final TypedArray flags;
    private final Context context;
    private final LinearLayout adContainer;
    private final AdmobAds langAds;

    public LanguageAdapter(String[] names, TypedArray flags, Context context, LinearLayout adContainer, AdmobAds langAds) {
        this.names = names;
        this.flags = flags;
        this.context = context;
        this.adContainer = adContainer;
        this.langAds = langAds;
        codes = context.getResources().getStringArray(R.array.languagecodes);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.flag.setImageResource(flags.getResourceId(position, 0));
        holder.name.setText(names[position]);
        holder.radio.setChecked(position == selectedIndex);
        // The position is read when the click happens, not captured at bind time, so a row that
        // has moved since binding still selects its current entry.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        selectedIndex = position;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("languageToLoad", codes[position]).apply();
        // The previously checked row is not tracked, so every row is rebound and onBindViewHolder
        // checks only the one equal to selectedIndex.
        notifyDataSetChanged();
        // With no ad helper nothing is shown; with one, every tap shows a refreshed ad in
        // adContainer.
        if (langAds != null) {
            langAds.displayAdmobAdOnLoad_Lang(adContainer, R.drawable.shape_roundedwhite);
        }
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final RadioButton radio;

        Holder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.language_flag);
            name = itemView.findViewById(R.id.language_name);
            radio = itemView.findViewById(R.id.language_radio);
        }
    }
}
