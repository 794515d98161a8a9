/*
 * Wraps an email confirmation business logic instance as a one-argument function over Out.Builder.
 * An integer selector fixed at construction chooses which of eight static steps runs. Only the
 * logic object is bound, so unlike the content dispatcher no state travels with the call.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class EmailConfirmLogicDispatcher implements Function1 {
    // Picks which business logic step this instance runs
    public final int selector;
    public final EmailConfirmBusinessLogic logic;

    public EmailConfirmLogicDispatcher(EmailConfirmBusinessLogic emailConfirmBusinessLogic, int selector) {
        this.selector = selector;
        this.logic = emailConfirmBusinessLogic;
    }

    @Override
    public final Object invoke(Object obj) {
        // The selector is read on every call but never changes, so one instance always runs the
        // same step.
        switch (this.selector) {
            case 0:
                return EmailConfirmBusinessLogic.n(this.logic, (Out.Builder) obj);
            case 1:
                return EmailConfirmBusinessLogic.a(this.logic, (Out.Builder) obj);
            case 2:
                return EmailConfirmBusinessLogic.c(this.logic, (Out.Builder) obj);
            case 3:
                return EmailConfirmBusinessLogic.i(this.logic, (Out.Builder) obj);
            case 4:
                return EmailConfirmBusinessLogic.j(this.logic, (Out.Builder) obj);
            case 5:
                return EmailConfirmBusinessLogic.h(this.logic, (Out.Builder) obj);
            case 6:
                return EmailConfirmBusinessLogic.e(this.logic, (Out.Builder) obj);
            // Selectors 7 and above, and any negative value, all land here, so a new step needs
            // its own case before this default.
            default:
                return EmailConfirmBusinessLogic.m(this.logic, (Out.Builder) obj);
        }
    }
}
