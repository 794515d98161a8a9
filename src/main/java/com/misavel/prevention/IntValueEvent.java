/*
 * An immutable event holding a single int value that is fixed when it is built.
 */
package com.misavel.prevention;

public final class IntValueEvent extends Event2 {
    public final int value;

    public IntValueEvent(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
