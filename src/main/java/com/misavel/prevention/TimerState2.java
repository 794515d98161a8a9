/*
 * The read side of a timer: whether it is running, and the elapsed time as a long.
 */
package com.misavel.prevention;

public interface TimerState2 {
    boolean isRunning();

    long elapsed();
}
