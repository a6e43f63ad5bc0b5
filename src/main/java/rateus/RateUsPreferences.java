package rateus;

import android.content.Context;
import android.preference.PreferenceManager;

/** Whether the rate-us sheet has done its job, kept in the default SharedPreferences. */
public class RateUsPreferences {
    public static final String RATE_US_SHOWN = "rate_us_shown";

    public static void setRateUsShown(Context context, boolean shown) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(RATE_US_SHOWN, shown).apply();
    }
}
