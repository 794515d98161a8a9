/*
 * Adapts six static builders of UnbindReducer to a single one-argument Kotlin function type. The
 * id chosen at construction decides which builder each invoke call reaches, always with the same
 * stored reducer and the Out.Builder argument.
 */
package ru.evtatia.sdk.kassa.payments.unbind.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class UnbindOutHandler implements Function1 {
    public final int id;
    public final UnbindReducer reducer;

    public UnbindOutHandler(UnbindReducer unbindReducer, int i) {
        this.id = i;
        this.reducer = unbindReducer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 4 map in order to the first through fifth builders. Id 5 and any other value,
        // negative ones included, fall to buildSixthOut. An argument that is not an Out.Builder
        // throws ClassCastException.
        switch (this.id) {
            case 0:
                return UnbindReducer.buildFirstOut(this.reducer, (Out.Builder) obj);
            case 1:
                return UnbindReducer.buildSecondOut(this.reducer, (Out.Builder) obj);
            case 2:
                return UnbindReducer.buildThirdOut(this.reducer, (Out.Builder) obj);
            case 3:
                return UnbindReducer.buildFourthOut(this.reducer, (Out.Builder) obj);
            case 4:
                return UnbindReducer.buildFifthOut(this.reducer, (Out.Builder) obj);
            default:
                return UnbindReducer.buildSixthOut(this.reducer, (Out.Builder) obj);
        }
    }
}
