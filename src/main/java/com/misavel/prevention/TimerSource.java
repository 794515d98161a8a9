/*
 * A timer contract that adds start, which takes a date string, to the running check and elapsed
 * time.
 */
package com.misavel.prevention;

public interface TimerSource extends TimerState2 {
    void start(String date);
}
