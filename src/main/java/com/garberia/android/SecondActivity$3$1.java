/*
 * Clears the activity's isClicked flag through its parent listener, letting the next tap on that
 * handler through.
 */
package com.garberia.android;

class SecondActivity$3$1 implements Runnable {
    final SecondActivity$3 parent;

    SecondActivity$3$1(SecondActivity$3 secondActivity$3) {
        this.parent = secondActivity$3;
    }

    public void run() {
        this.parent.activity.isClicked = false;
    }
}
