package rateus;

import com.garberia.android.R;

/** Lottie animations (raw JSON) shown for 1 to 5 stars. */
public class EmojiAnimations {
    public static final int emoji1 = R.raw.emoji1;
    public static final int emoji2 = R.raw.emoji2;
    public static final int emoji3 = R.raw.emoji3;
    public static final int emoji4 = R.raw.emoji4;
    public static final int emoji5 = R.raw.emoji5;
}
