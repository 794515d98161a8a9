/*
 * Adapts thirteen BankListInteractor output mappings to a single Kotlin Function1 type. Each
 * instance captures one interactor and a fixed index. On invoke, the argument is cast to
 * Out.Builder and passed with the interactor to the matching static mapOutput method, and whatever
 * that method returns is returned.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class BankListOutMapper implements Function1 {
    // Selects which output mapping is applied on invoke.
    public final int index;
    public final BankListInteractor interactor;

    public BankListOutMapper(BankListInteractor bankListInteractor, int i) {
        this.index = i;
        this.interactor = bankListInteractor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.index) {
            case 0:
                // Each case casts the argument, so a non-null value of another type throws
                // ClassCastException here or in the later cases.
                return BankListInteractor.mapOutput0(this.interactor, (Out.Builder) p0);
            case 1:
                return BankListInteractor.mapOutput1(this.interactor, (Out.Builder) p0);
            case 2:
                return BankListInteractor.mapOutput2(this.interactor, (Out.Builder) p0);
            case 3:
                return BankListInteractor.mapOutput3(this.interactor, (Out.Builder) p0);
            case 4:
                return BankListInteractor.mapOutput4(this.interactor, (Out.Builder) p0);
            case 5:
                return BankListInteractor.mapOutput5(this.interactor, (Out.Builder) p0);
            case 6:
                return BankListInteractor.mapOutput6(this.interactor, (Out.Builder) p0);
            case 7:
                return BankListInteractor.mapOutput7(this.interactor, (Out.Builder) p0);
            case 8:
                return BankListInteractor.mapOutput8(this.interactor, (Out.Builder) p0);
            case 9:
                return BankListInteractor.mapOutput9(this.interactor, (Out.Builder) p0);
            case 10:
                return BankListInteractor.mapOutput10(this.interactor, (Out.Builder) p0);
            case 11:
                return BankListInteractor.mapOutput11(this.interactor, (Out.Builder) p0);
            // Index 12 and any value outside 0 to 11, such as -1 or 20, reach mapOutput12, so an
            // out-of-range index is not rejected and silently runs this mapping.
            default:
                return BankListInteractor.mapOutput12(this.interactor, (Out.Builder) p0);
        }
    }
}
