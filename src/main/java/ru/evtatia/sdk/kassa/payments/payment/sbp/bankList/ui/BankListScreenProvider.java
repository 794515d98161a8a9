/*
 * Supplies one of five parts of the bank list screen through a no-argument Function0. The captured
 * screen and index decide the call. Indexes 0 and 1 go to PricingFlowCoroutine's screen and
 * preview builders, and 2 and 3 go to BankListScreen content and footer. Every other index falls
 * through to createEmpty.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui;

import kotlin.jvm.functions.Function0;

public final class BankListScreenProvider implements Function0 {
    // Selects which screen part is created on invoke.
    public final int index;
    public final BankListScreen screen;

    public BankListScreenProvider(BankListScreen bankListScreen, int i) {
        this.index = i;
        this.screen = bankListScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return PricingFlowCoroutine.createScreen(this.screen);
            case 1:
                return PricingFlowCoroutine.createPreview(this.screen);
            case 2:
                return BankListScreen.createContent(this.screen);
            case 3:
                return BankListScreen.createFooter(this.screen);
            default:
                return BankListScreen.createEmpty(this.screen);
        }
    }
}
