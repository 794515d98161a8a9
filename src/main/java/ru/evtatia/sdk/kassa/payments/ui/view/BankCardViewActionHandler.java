/*
 * One-argument Function1 that captures only kind and routes its argument to one of four static
 * BankCardView functions. Kinds 0 and 2 take a String, kind 1 takes an Intent, and any other kind
 * takes a PaymentMethod.
 */
package ru.evtatia.sdk.kassa.payments.ui.view;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.kassa.payments.model.PaymentMethod;

public final class BankCardViewActionHandler implements Function1 {
    // Selects which lambda body invoke() runs
    public final int kind;

    public BankCardViewActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument is cast unchecked, so each kind must only receive its matching type, or
        // invoke() throws ClassCastException.
        switch (this.kind) {
            case 0:
                return BankCardView.AutoProceedWatcher.shouldProceed((String) argument);
            case 1:
                return BankCardView.handleScanResult((Intent) argument);
            case 2:
                return BankCardView.isTextValid((String) argument);
            default:
                return BankCardView.handlePaymentMethod((PaymentMethod) argument);
        }
    }
}
