/*
 * An immutable event wrapping a single long value that cannot change after construction.
 */
package com.misavel.prevention;

public final class LongValueEvent extends Event2 {
    public final long value;

    public LongValueEvent(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }
}
