package helpers;

/**
 * Receives the launch interstitials' outcomes, such as "onInter1AdFailed".
 */
public interface InterstitialListener {
    void onEvent(String result);
}
