/*
 * Text callback bound to a BankCardView. invoke() casts its argument to String and passes it, with
 * the view, to the number handler for kind 0 or to the expiry handler for every other kind.
 */
package ru.evtatia.sdk.kassa.payments.ui.view;

import kotlin.jvm.functions.Function1;

public final class BankCardViewStringHandler implements Function1 {
    // Selects which lambda body invoke() runs
    public final int kind;
    public final BankCardView view;

    public BankCardViewStringHandler(BankCardView bankCardView, int kind) {
        this.kind = kind;
        this.view = bankCardView;
    }

    @Override
    public final Object invoke(Object text) {
        switch (this.kind) {
            case 0:
                return BankCardView.onNumberChanged(this.view, (String) text);
            default:
                return BankCardView.onExpiryChanged(this.view, (String) text);
        }
    }
}
