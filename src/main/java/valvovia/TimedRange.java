/*
 * Plain mutable holder of a start, a duration and a finished flag.
 */
package valvovia;

public final class TimedRange {
    public long startUs;
    public long durationUs;
    public boolean finished;
}
