/*
 * Packs three two-argument callbacks into one Function2. The kind passed to the constructor picks
 * which static handler invoke() forwards the captured holder and both arguments to. Kinds 0 and 1
 * take a value plus a Boolean flag, and any other kind treats the pair as a String key and a
 * Bundle.
 */
package ru.evtatia.sdk.kassa.payments.tokenize.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeResult;

public final class TokenizeCallback implements Function2 {
    // Selects which lambda body invoke() runs
    public final int kind;
    public final TokenizeViewModelHolder holder;

    public TokenizeCallback(TokenizeViewModelHolder tokenizeViewModelHolder, int kind) {
        this.kind = kind;
        this.holder = tokenizeViewModelHolder;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // The casts rely on each kind being paired with matching argument types: a mismatch throws
        // ClassCastException, and a null second argument in cases 0 and 1 throws
        // NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return TokenizeScreenHandler.handleTokenizeResult(this.holder, (TokenizeResult) firstArg, ((Boolean) secondArg).booleanValue());
            case 1:
                return TokenizeScreenHandler.handleAmount(this.holder, (Amount) firstArg, ((Boolean) secondArg).booleanValue());
            // Every kind other than 0 and 1, for example 2 or 5, ends up here.
            default:
                return TokenizeViewModelHolder.handleFragmentResult(this.holder, (String) firstArg, (Bundle) secondArg);
        }
    }
}
