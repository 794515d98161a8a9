/*
 * A stateless Function0 whose shared INSTANCE returns null on every invoke.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return null;
    }
}
