/*
 * Binds a phone call business logic instance and its Content state into a one-argument function
 * over Out.Builder, so a logic step can be handed off as a callback. The selector set at
 * construction picks one of three static steps. Each step receives the logic, the content and the
 * builder cast from the argument.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;

public final class PhoneCallContentDispatcher implements Function1 {
    // Picks which business logic step this instance runs
    public final int selector;
    public final PhoneCallBusinessLogic logic;
    public final PhoneCall.State.Content content;

    public PhoneCallContentDispatcher(PhoneCallBusinessLogic phoneCallBusinessLogic, PhoneCall.State.Content content, int selector) {
        this.selector = selector;
        this.logic = phoneCallBusinessLogic;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return PhoneCallBusinessLogic.j(this.logic, this.content, (Out.Builder) obj);
            case 1:
                return PhoneCallBusinessLogic.f(this.logic, this.content, (Out.Builder) obj);
            // Selectors other than 0 and 1 run this step.
            default:
                return PhoneCallBusinessLogic.q(this.logic, this.content, (Out.Builder) obj);
        }
    }
}
