/*
 * Defers one of two reflective steps on a captured KProperty0Impl until invoke runs: either
 * building a Getter for it or resolving its delegate object.
 */
package valvovia;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KProperty0Impl;

public final class DelegateGetterFunction implements Function0 {
    // 0 creates the property getter, anything else resolves the delegate.
    public final int kind;
    public final KProperty0Impl property;

    public DelegateGetterFunction(KProperty0Impl kProperty0Impl, int kind) {
        this.kind = kind;
        this.property = kProperty0Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        KProperty0Impl kProperty0Impl = this.property;
        switch (kind) {
            case 0: {
                int ignored = KProperty0Impl.s;
                // A new Getter is built on every call; nothing is cached here.
                return new KProperty0Impl.Getter<>(kProperty0Impl);
            }
            default: {
                int ignored = KProperty0Impl.s;
                // Computes the delegate source first, then passes it with two null arguments to
                // getDelegateImpl.
                return kProperty0Impl.getDelegateImpl(kProperty0Impl.computeDelegateSource(), null, null);
            }
        }
    }
}
