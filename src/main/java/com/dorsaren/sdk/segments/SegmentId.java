/*
 * Int-valued segment identifier whose equality and hash use only that value.
 */
package com.dorsaren.sdk.segments;

/**
 * A segment ID that based on a given segment URL
 */
public class SegmentId {

    private final int value;

    public SegmentId(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SegmentId)) {
            return false;
        }
        return value == ((SegmentId) obj).value;
    }

    @Override
    public String toString() {
        // Eight lowercase hex digits, zero-padded: 255 gives 000000ff and -1 gives ffffffff.
        return String.format("%08x", value);
    }

    @Override
    public int hashCode() {
        return value;
    }
}
