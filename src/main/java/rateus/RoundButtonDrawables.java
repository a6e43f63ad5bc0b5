package rateus;

import com.garberia.android.R;

/** Backgrounds of the rate-us sheet's button: before and after a rating is chosen. */
public class RoundButtonDrawables {
    public static final int round_un_select = R.drawable.round_un_select;
    public static final int round_back_blue_10 = R.drawable.round_back_blue_10;
}
