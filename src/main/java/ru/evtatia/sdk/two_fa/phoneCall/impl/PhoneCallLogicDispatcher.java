/*
 * Exposes a phone call business logic instance as a one-argument function over Out.Builder with no
 * state attached. The selector fixed at construction chooses among five static steps. The argument
 * is cast on each call, so anything other than an Out.Builder throws ClassCastException.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class PhoneCallLogicDispatcher implements Function1 {
    // Picks which business logic step this instance runs
    public final int selector;
    public final PhoneCallBusinessLogic logic;

    public PhoneCallLogicDispatcher(PhoneCallBusinessLogic phoneCallBusinessLogic, int selector) {
        this.selector = selector;
        this.logic = phoneCallBusinessLogic;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return PhoneCallBusinessLogic.d(this.logic, (Out.Builder) obj);
            case 1:
                return PhoneCallBusinessLogic.b(this.logic, (Out.Builder) obj);
            case 2:
                return PhoneCallBusinessLogic.e(this.logic, (Out.Builder) obj);
            case 3:
                return PhoneCallBusinessLogic.p(this.logic, (Out.Builder) obj);
            // Selectors 4 and above, or below 0, fall through to this default step.
            default:
                return PhoneCallBusinessLogic.a(this.logic, (Out.Builder) obj);
        }
    }
}
