/*
 * Clears the activity's isClicked flag through its parent listener, letting the next tap on that
 * handler through.
 */
package com.garberia.android;

class SecondActivity$2$1 implements Runnable {
    final SecondActivity$2 parent;

    SecondActivity$2$1(SecondActivity$2 secondActivity$2) {
        this.parent = secondActivity$2;
    }

    public void run() {
        this.parent.activity.isClicked = false;
    }
}
