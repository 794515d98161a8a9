/*
 * Provides router-related objects lazily through Function0, each instance bound to one
 * PaymentAuthRouter. Indexes 0 and 1 delegate to PaymentAuthFactory for the router and navigator.
 * Index 2 asks PaymentAuthRouter for the host, and any other index asks it for the back stack.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.jvm.functions.Function0;

public final class PaymentAuthRouterProvider implements Function0 {
    // Selects which provider is called on invoke.
    public final int index;
    public final PaymentAuthRouter router;

    public PaymentAuthRouterProvider(PaymentAuthRouter paymentAuthRouter, int i) {
        this.index = i;
        this.router = paymentAuthRouter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return PaymentAuthFactory.provideRouter(this.router);
            case 1:
                return PaymentAuthFactory.provideNavigator(this.router);
            case 2:
                return PaymentAuthRouter.provideHost(this.router);
            default:
                return PaymentAuthRouter.provideBackStack(this.router);
        }
    }
}
