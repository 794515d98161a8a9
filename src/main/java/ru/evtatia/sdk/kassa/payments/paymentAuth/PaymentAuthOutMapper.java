/*
 * Exposes ten PaymentAuthComponent build steps as Function1 objects over Out.Builder, each bound
 * to one component. The index picks the step: title, subtitle, methods, footer, error, logo,
 * loading, retry, header, and switch as the fallback. Unlike PaymentAuthBuilderMapper, these calls
 * receive only the component and the builder.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class PaymentAuthOutMapper implements Function1 {
    // Selects which builder is applied on invoke.
    public final int index;
    public final PaymentAuthComponent component;

    public PaymentAuthOutMapper(PaymentAuthComponent paymentAuthComponent, int i) {
        this.index = i;
        this.component = paymentAuthComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object builder) {
        switch (this.index) {
            case 0:
                return PaymentAuthComponent.buildTitle(this.component, (Out.Builder) builder);
            case 1:
                return PaymentAuthComponent.buildSubtitle(this.component, (Out.Builder) builder);
            case 2:
                return PaymentAuthComponent.buildMethods(this.component, (Out.Builder) builder);
            case 3:
                return PaymentAuthComponent.buildFooter(this.component, (Out.Builder) builder);
            case 4:
                return PaymentAuthComponent.buildError(this.component, (Out.Builder) builder);
            case 5:
                return PaymentAuthComponent.buildLogo(this.component, (Out.Builder) builder);
            case 6:
                return PaymentAuthComponent.buildLoading(this.component, (Out.Builder) builder);
            case 7:
                return PaymentAuthComponent.buildRetry(this.component, (Out.Builder) builder);
            case 8:
                return PaymentAuthComponent.buildHeader(this.component, (Out.Builder) builder);
            // Index 9 and any out-of-range value reach buildSwitch. For example, index 10 matches
            // no case, so the switch builder runs.
            default:
                return PaymentAuthComponent.buildSwitch(this.component, (Out.Builder) builder);
        }
    }
}
