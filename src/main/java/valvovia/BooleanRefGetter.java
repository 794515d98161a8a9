/*
 * Wraps a shared Ref.BooleanRef as a no-argument function that reads element on every invoke, so
 * callers get its current value, boxed.
 */
package valvovia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BooleanRefGetter extends Lambda implements Function0 {
    public final Ref.BooleanRef ref;

    public BooleanRefGetter(Ref.BooleanRef booleanRef) {
        super(0);
        this.ref = booleanRef;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.ref.element);
    }
}
