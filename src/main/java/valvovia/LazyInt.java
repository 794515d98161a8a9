/*
 * Computes an int lazily from a supplied function on the first getValue and caches it, using -1 as
 * the not-yet-computed mark.
 */
package valvovia;

import androidx.compose.foundation.layout.LazyImpl$Companion;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyInt implements Lazy {

    // -1 marks a value that has not been computed yet.
    public int cachedValue;
    /**
     * Serves both as the exception message and as the toString text while no value is cached.
     */
    public final String initializationError;
    public final Function0 initializer;

    static {
        new LazyImpl$Companion(null);
    }

    public LazyInt(String initializationError, Function0 initializer) {
        this.initializer = initializer;
        this.initializationError = initializationError;
        this.cachedValue = -1;
    }

    @Override // kotlin.Lazy
    public final Integer getValue() {
        if (this.cachedValue == -1) {
            this.cachedValue = ((Number) this.initializer.invoke()).intValue();
        }
        int value = this.cachedValue;
        // If the initializer itself returns -1, nothing is cached and this call throws
        // IllegalStateException. The initializer then runs again on the next call.
        if (value == -1) {
            throw new IllegalStateException(this.initializationError);
        }
        return Integer.valueOf(value);
    }

    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return this.cachedValue != -1;
    }

    @Override
    public final String toString() {
        // toString never triggers the initializer: it reads the cached value only when one exists.
        if (isInitialized()) {
            return String.valueOf(getValue().intValue());
        }
        return this.initializationError;
    }
}
