/*
 * A value object wrapping one integer key code. Two KeyCodes are equal exactly when their codes
 * match, and the hash and toString both derive from that code.
 */
package com.misavel.prevention;

public final class KeyCode {
    public final int code;

    public KeyCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return new StringBuilder("KeyCode(code=").append(this.code).append(')').toString();
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check also makes null and other types compare unequal.
        return (obj instanceof KeyCode) && this.code == ((KeyCode) obj).code;
    }
}
