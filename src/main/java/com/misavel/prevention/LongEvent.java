/*
 * An immutable event that carries a single long value set at construction.
 */
package com.misavel.prevention;

public final class LongEvent extends Event2 {
    public final long value;

    public LongEvent(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }
}
