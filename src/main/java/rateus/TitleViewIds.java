package rateus;

import com.garberia.android.R;

/** View ids of the rate-us sheet's title. */
public class TitleViewIds {
    public static final int title = R.id.title;
}
