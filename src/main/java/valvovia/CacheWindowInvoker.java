/*
 * Adapts a cache-window callback to a Kotlin two-argument function. Both arguments are unboxed as
 * ints and passed, with the stored scope, to logic.b, and the call yields Unit. Both switch
 * branches make the same call, so variant does not change the result.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheWindowInvoker implements Function2 {
    public final int variant;
    public final CacheWindowLogic logic;
    public final CacheWindowScope scope;

    public CacheWindowInvoker(CacheWindowLogic cacheWindowLogic, CacheWindowScope cacheWindowScope, int variant) {
        this.variant = variant;
        this.logic = cacheWindowLogic;
        this.scope = cacheWindowScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // A non-Integer argument throws ClassCastException, and a null argument throws
        // NullPointerException on unboxing.
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        switch (i) {
            case 0:
                this.logic.b(this.scope, intValue, intValue2);
                return Unit.INSTANCE;
            default:
                this.logic.b(this.scope, intValue, intValue2);
                return Unit.INSTANCE;
        }
    }
}
