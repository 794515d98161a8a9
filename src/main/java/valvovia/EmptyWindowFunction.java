/*
 * Window extensions Function that ignores its input and returns null.
 */
package valvovia;

import androidx.window.extensions.core.util.function.Function;

public final class EmptyWindowFunction implements Function {
    @Override
    public Object apply(Object input) {
        return null;
    }
}
