/*
 * Single-method contract that schedules the given CurrentTimeProvider and returns its
 * ScheduledFuture.
 */
package valvovia;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler2 {
    ScheduledFuture schedule(CurrentTimeProvider r);
}
