/*
 * Zero-argument action bound to a BankCardView. Kind picks one of five static handlers: 0 number,
 * 1 expiry, 2 CVC, 3 scan, and any other value clear. Each call passes only the captured view and
 * returns whatever that handler returns.
 */
package ru.evtatia.sdk.kassa.payments.ui.view;

import kotlin.jvm.functions.Function0;

public final class BankCardViewGetter implements Function0 {
    // Selects which lambda body invoke() runs
    public final int kind;
    public final BankCardView view;

    public BankCardViewGetter(BankCardView bankCardView, int kind) {
        this.kind = kind;
        this.view = bankCardView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BankCardView.onNumberAction(this.view);
            case 1:
                return BankCardView.onExpiryAction(this.view);
            case 2:
                return BankCardView.onCvcAction(this.view);
            case 3:
                return BankCardView.onScanAction(this.view);
            default:
                return BankCardView.onClearAction(this.view);
        }
    }
}
