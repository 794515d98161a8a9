package valvovia;

import java.util.List;

/**
 * A list together with the time at which this holder was created.
 */
public final class TimestampedList {
    /**
     * Wall-clock time taken once at construction, so it can jump if the system clock changes.
     */
    public final long createdAt = System.currentTimeMillis();
    public final List items;
    public final long durationMillis;

    /**
     * durationMillis is stored as given. Nothing here checks it against createdAt.
     */
    public TimestampedList(List items, long durationMillis) {
        this.items = items;
        this.durationMillis = durationMillis;
    }
}
