/*
 * Single no-argument callback that a timer calls.
 */
package com.valtarix.sdk.utils.timer;

public interface ITimerListener {
    void onTimer();
}
