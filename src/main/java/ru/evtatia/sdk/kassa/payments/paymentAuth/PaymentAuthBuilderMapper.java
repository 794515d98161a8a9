/*
 * Binds a PaymentAuthComponent and a PaymentAuthInput to one of five builder functions, so the
 * pair can be passed around as a Function1 over Out.Builder. On invoke, the argument is cast to
 * Out.Builder and handed, with both captured values, to the input-aware build method chosen by
 * index. The choices are methods, loading, subtitle, header, or footer for 4 and any index outside
 * 0 to 3.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class PaymentAuthBuilderMapper implements Function1 {
    // Selects which builder is applied on invoke.
    public final int index;
    public final PaymentAuthComponent component;
    public final PaymentAuthInput input;

    public PaymentAuthBuilderMapper(PaymentAuthComponent paymentAuthComponent, PaymentAuthInput paymentAuthInput, int i) {
        this.index = i;
        this.component = paymentAuthComponent;
        this.input = paymentAuthInput;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object builder) {
        switch (this.index) {
            case 0:
                // A non-null argument that is not an Out.Builder throws ClassCastException in any
                // case.
                return PaymentAuthComponent.buildMethodsWithInput(this.component, this.input, (Out.Builder) builder);
            case 1:
                return PaymentAuthComponent.buildLoadingWithInput(this.component, this.input, (Out.Builder) builder);
            case 2:
                return PaymentAuthComponent.buildSubtitleWithInput(this.component, this.input, (Out.Builder) builder);
            case 3:
                return PaymentAuthComponent.buildHeaderWithInput(this.component, this.input, (Out.Builder) builder);
            default:
                return PaymentAuthComponent.buildFooterWithInput(this.component, this.input, (Out.Builder) builder);
        }
    }
}
