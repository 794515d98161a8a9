/*
 * A Function0 that, on each invoke, passes its h0 source to one static R4 method chosen by variant
 * and returns that method's result. Variant 0 calls a, 1 calls b, 2 calls d, 3 calls e, 4 calls c,
 * and any other value calls f.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class FraudPreventionSupplier implements Function0 {

    public final int variant;
    public final com.misavel.prevention.h0 source;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return com.misavel.prevention.R4.a(this.source);
            case 1:
                return com.misavel.prevention.R4.b(this.source);
            case 2:
                return com.misavel.prevention.R4.d(this.source);
            case 3:
                return com.misavel.prevention.R4.e(this.source);
            case 4:
                return com.misavel.prevention.R4.c(this.source);
            default:
                return com.misavel.prevention.R4.f(this.source);
        }
    }

    public FraudPreventionSupplier(com.misavel.prevention.h0 source, int i) {
        this.variant = i;
        this.source = source;
    }
}
