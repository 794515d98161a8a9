/*
 * Routes a single Function1 call to one of seven static sub-logic steps of
 * SmsConfirmBusinessLogic, chosen by the classId fixed at construction. Each step gets the stored
 * business logic and the argument cast to Out.Builder, and its result is returned unchanged.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class SmsConfirmDispatcher implements Function1 {
    /**
     * 0 is content, 1 progress, 2 error, 3 confirm, 4 resend and 5 timer; any other value, such as
     * 6 or -1, runs finishSubLogic.
     */
    public final int classId;
    public final SmsConfirmBusinessLogic businessLogic;

    public SmsConfirmDispatcher(SmsConfirmBusinessLogic smsConfirmBusinessLogic, int i) {
        this.classId = i;
        this.businessLogic = smsConfirmBusinessLogic;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not an Out.Builder throws ClassCastException in whichever branch
        // runs.
        switch (this.classId) {
            case 0:
                return SmsConfirmBusinessLogic.contentSubLogic(this.businessLogic, (Out.Builder) obj);
            case 1:
                return SmsConfirmBusinessLogic.progressSubLogic(this.businessLogic, (Out.Builder) obj);
            case 2:
                return SmsConfirmBusinessLogic.errorSubLogic(this.businessLogic, (Out.Builder) obj);
            case 3:
                return SmsConfirmBusinessLogic.confirmSubLogic(this.businessLogic, (Out.Builder) obj);
            case 4:
                return SmsConfirmBusinessLogic.resendSubLogic(this.businessLogic, (Out.Builder) obj);
            case 5:
                return SmsConfirmBusinessLogic.timerSubLogic(this.businessLogic, (Out.Builder) obj);
            default:
                return SmsConfirmBusinessLogic.finishSubLogic(this.businessLogic, (Out.Builder) obj);
        }
    }
}
