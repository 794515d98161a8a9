/*
 * An immutable event that carries a single boolean value, fixed at construction.
 */
package com.misavel.prevention;

public final class BooleanEvent extends Event2 {
    public final boolean value;

    public BooleanEvent(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }
}
