/*
 * Zero-argument factory that returns one of three default objects, picked by the id fixed at
 * construction: the screen defaults for 0, the payments utils for 1, and the confirmation help
 * default for every other id.
 */
package ru.evtatia.sdk.kassa.payments.unbind.ui;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.utils.PaymentsUtilsProvider;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpControllerKt;

public final class UnbindDefaultProvider implements Function0 {
    public final int id;

    public UnbindDefaultProvider(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return UnbindScreenDefaults.create();
            case 1:
                return PaymentsUtilsProvider.provide();
            default:
                return ConfirmationHelpControllerKt.provideDefault();
        }
    }
}
