package com.evnonex.vediocollage.activities;

/**
 * Posted 1000 ms after a Next tap: clears actionPending so the next tap is handled again.
 */
public class ClearFlagRunnable implements Runnable {
    public final CollageVideoActivity activity;

    public ClearFlagRunnable(CollageVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.actionPending = false;
    }
}
