/*
 * Deferred value source for a reflected two-receiver Kotlin property: kind 0 returns a new Getter
 * wrapping the property, and any other kind returns the result of computeDelegateSource.
 */
package valvovia;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KProperty2Impl;

public final class PropertyInvoker implements Function0 {
    public final int kind;
    public final KProperty2Impl property;

    public PropertyInvoker(KProperty2Impl kProperty2Impl, int kind) {
        this.kind = kind;
        this.property = kProperty2Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty2Impl kProperty2Impl = this.property;
        // A new result is produced on every call; nothing is cached here.
        switch (this.kind) {
            case 0:
                int ignored = KProperty2Impl.s;
                return new KProperty2Impl.Getter(kProperty2Impl);
            default:
                int ignoredToo = KProperty2Impl.s;
                return kProperty2Impl.computeDelegateSource();
        }
    }
}
