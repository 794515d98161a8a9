/*
 * Function0 that, for either kind value, returns a new NavBackStack built from a copy of the
 * stored key array. Each call therefore yields a separate stack, and the stored array itself is
 * not handed to the stack.
 */
package valvovia;

import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavKey;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class NavKeysFactory implements Function0 {
    public final NavKey[] keys;
    public final int kind;

    public NavKeysFactory(final NavKey[] keys, final int kind) {
        this.kind = kind;
        this.keys = keys;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0: {
                final NavKey[] keys = this.keys;
                yield new NavBackStack<>(Arrays.copyOf(keys, keys.length));
            }
            default: {
                final NavKey[] keys2 = this.keys;
                yield new NavBackStack<>(Arrays.copyOf(keys2, keys2.length));
            }
        };
    }
}
