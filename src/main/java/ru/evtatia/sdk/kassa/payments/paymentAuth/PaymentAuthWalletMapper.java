/*
 * Binds a PaymentAuthComponent and a PaymentAuthStep so two step-aware builders can be used as a
 * Function1 over Out.Builder. Index 0 builds the title for the step, and any other index builds
 * the retry element.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class PaymentAuthWalletMapper implements Function1 {
    // Selects which builder is applied on invoke.
    public final int index;
    public final PaymentAuthComponent component;
    public final PaymentAuthStep wallet;

    public PaymentAuthWalletMapper(PaymentAuthComponent paymentAuthComponent, PaymentAuthStep paymentAuthStep, int i) {
        this.index = i;
        this.component = paymentAuthComponent;
        this.wallet = paymentAuthStep;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object builder) {
        switch (this.index) {
            case 0:
                // A non-null argument that is not an Out.Builder fails the cast with
                // ClassCastException.
                return PaymentAuthComponent.buildTitleWithStep(this.component, this.wallet, (Out.Builder) builder);
            default:
                return PaymentAuthComponent.buildRetryWithStep(this.component, this.wallet, (Out.Builder) builder);
        }
    }
}
