/*
 * Singleton TwoWayConverter whose two conversion functions are SwitchFunction objects. Code 4
 * converts to the vector form and code 5 converts back. Each getter call builds a new function
 * object.
 */
package valvovia;

import androidx.compose.animation.core.TwoWayConverter;

import kotlin.jvm.functions.Function1;

public final class VectorConverters implements TwoWayConverter {
    public static final VectorConverters INSTANCE = new VectorConverters();

    @Override // androidx.compose.animation.core.TwoWayConverter
    public final Function1 getConvertFromVector() {
        return new SwitchFunction(5);
    }

    @Override // androidx.compose.animation.core.TwoWayConverter
    public final Function1 getConvertToVector() {
        return new SwitchFunction(4);
    }
}
