/*
 * Immutable pairing of a long time value and an int index, both fixed at construction.
 */
package valvovia;

public final class TimedValue {
    public final int index;
    public final long timeUs;

    public TimedValue(long timeUs, int index) {
        this.timeUs = timeUs;
        this.index = index;
    }
}
