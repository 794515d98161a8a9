/*
 * An immutable event that holds one long value, fixed when the event is created.
 */
package com.misavel.prevention;

public final class LongTimeEvent extends Event2 {
    public final long value;

    public LongTimeEvent(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }
}
