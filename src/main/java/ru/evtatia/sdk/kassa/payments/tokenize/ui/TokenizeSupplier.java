/*
 * Zero-argument Function0 that calls one of two static handlers with the captured holder. Kind 0
 * goes to the screen handler, and every other value goes to the holder's own handleAction, whose
 * result invoke() returns.
 */
package ru.evtatia.sdk.kassa.payments.tokenize.ui;

import kotlin.jvm.functions.Function0;

public final class TokenizeSupplier implements Function0 {
    // Selects which lambda body invoke() runs
    public final int kind;
    public final TokenizeViewModelHolder holder;

    public TokenizeSupplier(TokenizeViewModelHolder tokenizeViewModelHolder, int kind) {
        this.kind = kind;
        this.holder = tokenizeViewModelHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TokenizeScreenHandler.handleAction(this.holder);
            default:
                return TokenizeViewModelHolder.handleAction(this.holder);
        }
    }
}
