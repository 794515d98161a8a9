/*
 * Defers building amount output until this Function0 is invoked. The view model, enabled flag and
 * Amount are fixed at construction and passed unchanged to PaymentAuthActions. Index 0 builds the
 * amount label, and any other index builds the amount itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class PaymentAuthAmountProvider implements Function0 {
    public final Amount amount;
    // Selects which function is called on invoke.
    public final int index;
    /**
     * Only forwarded to PaymentAuthActions; nothing in this class reads it.
     */
    public final boolean isEnabled;
    public final RuntimeViewModel model;

    public PaymentAuthAmountProvider(RuntimeViewModel runtimeViewModel, boolean z, Amount amount, int i) {
        this.index = i;
        this.model = runtimeViewModel;
        this.isEnabled = z;
        this.amount = amount;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return PaymentAuthActions.createAmountLabel(this.model, this.isEnabled, this.amount);
            default:
                return PaymentAuthActions.createAmount(this.model, this.isEnabled, this.amount);
        }
    }
}
