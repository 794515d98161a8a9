/*
 * Pairs a key with a factory function and takes equality and hash code from the key alone, so two
 * instances with equal keys but different factories count as equal.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class KeyedLazyValue {
    public final Object key;
    public final Function0 factory;

    public KeyedLazyValue(Object obj, Function0 function0) {
        this.key = obj;
        this.factory = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof, and calls equals on this key
        // directly, so a null key throws NullPointerException.
        return obj != null && KeyedLazyValue.class == obj.getClass() && this.key.equals(((KeyedLazyValue) obj).key);
    }

    @Override
    public final int hashCode() {
        // Only the key is hashed, which matches equals ignoring the factory.
        return this.key.hashCode();
    }
}
