/*
 * Binds a phone call Error state the same way the content dispatcher binds Content. The selector
 * fixed at construction picks one of three static business logic steps. Each step receives the
 * logic, the error and the argument cast to Out.Builder.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;

public final class PhoneCallErrorDispatcher implements Function1 {
    // Picks which business logic step this instance runs
    public final int selector;
    public final PhoneCallBusinessLogic logic;
    public final PhoneCall.State.Error error;

    public PhoneCallErrorDispatcher(PhoneCallBusinessLogic phoneCallBusinessLogic, PhoneCall.State.Error error, int selector) {
        this.selector = selector;
        this.logic = phoneCallBusinessLogic;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return PhoneCallBusinessLogic.g(this.logic, this.error, (Out.Builder) obj);
            case 1:
                return PhoneCallBusinessLogic.i(this.logic, this.error, (Out.Builder) obj);
            // Every selector except 0 and 1, negatives included, reaches this step.
            default:
                return PhoneCallBusinessLogic.l(this.logic, this.error, (Out.Builder) obj);
        }
    }
}
