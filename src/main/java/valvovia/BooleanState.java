/*
 * Compose State with one fixed boolean; getValue returns it boxed, and nothing changes it after
 * construction.
 */
package valvovia;

import androidx.compose.runtime.State;

public final class BooleanState implements State {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(value);
    }
}
