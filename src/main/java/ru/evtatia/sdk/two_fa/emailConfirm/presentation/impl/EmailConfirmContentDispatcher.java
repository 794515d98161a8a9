/*
 * Wraps the email confirmation business logic as a one-argument function over Out.Builder, with a
 * logic instance and a Content state bound at construction. The selector set then fixes which of
 * two static steps every call runs.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;

public final class EmailConfirmContentDispatcher implements Function1 {
    // Picks which business logic step this instance runs
    public final int selector;
    public final EmailConfirmBusinessLogic logic;
    public final EmailConfirm.State.Content content;

    public EmailConfirmContentDispatcher(EmailConfirmBusinessLogic emailConfirmBusinessLogic, EmailConfirm.State.Content content, int selector) {
        this.selector = selector;
        this.logic = emailConfirmBusinessLogic;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The argument is cast on each call, so anything other than an Out.Builder throws
                // ClassCastException.
                return EmailConfirmBusinessLogic.b(this.logic, this.content, (Out.Builder) obj);
            // Any selector other than 0, negatives included, falls through to this branch.
            default:
                return EmailConfirmBusinessLogic.d(this.logic, this.content, (Out.Builder) obj);
        }
    }
}
