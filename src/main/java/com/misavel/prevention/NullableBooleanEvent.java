/*
 * An immutable event carrying a boxed Boolean, so the value can be null as well as true or false.
 */
package com.misavel.prevention;

public final class NullableBooleanEvent extends Event2 {
    public final Boolean value;

    public NullableBooleanEvent(Boolean value) {
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }
}
