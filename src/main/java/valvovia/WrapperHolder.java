/*
 * Value holder whose equality and hash come from the held value, and which is equal only to other
 * WrapperHolder instances.
 */
package valvovia;

public final class WrapperHolder extends BaseValueHolder {
    public WrapperHolder(Object obj) {
        super(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WrapperHolder) && this.value.equals(((WrapperHolder) obj).value);
    }

    @Override
    public final int hashCode() {
        // A null value throws NullPointerException here and in equals.
        return this.value.hashCode() + WrapperHolder.class.hashCode();
    }
}
