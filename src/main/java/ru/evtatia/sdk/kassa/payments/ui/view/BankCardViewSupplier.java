/*
 * Function0 that captures only kind. It returns BankCardView.noOpAction() for kind 0 and
 * noOpCallback() for any other kind.
 */
package ru.evtatia.sdk.kassa.payments.ui.view;

import kotlin.jvm.functions.Function0;

public final class BankCardViewSupplier implements Function0 {
    // Selects which lambda body invoke() runs
    public final int kind;

    public BankCardViewSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BankCardView.noOpAction();
            default:
                return BankCardView.noOpCallback();
        }
    }
}
