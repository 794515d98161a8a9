/*
 * Packs two unrelated one-argument callbacks into one Function1 class by storing four untyped
 * captured values and casting them per case. Index 0 confirms a payment from a String argument,
 * using confirmation params, a callback and two Compose mutable states. Any other index builds a
 * tokenize screen from a TokenizeInput argument.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.model.ConfirmationParams;
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeInteractor;
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeInput;
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeScreen;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class PaymentAuthTokenizeMapper implements Function1 {
    // Selects which function is called; the captured values are cast per case.
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The argument order must match the case that will run. For index 0, pass ConfirmationParams,
     * a Function1 and two MutableState values. Otherwise pass ErrorFormatter, Context,
     * RuntimeViewModel and TokenizeInteractor. Wrong non-null types make invoke throw
     * ClassCastException.
     */
    public PaymentAuthTokenizeMapper(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return PaymentAuthActions.confirmPayment((ConfirmationParams) this.first, (Function1) this.second, (MutableState) this.third, (MutableState) this.fourth, (String) obj);
            default:
                return TokenizeScreen.create((ErrorFormatter) this.first, (Context) this.second, (RuntimeViewModel) this.third, (TokenizeInteractor) this.fourth, (TokenizeInput) obj);
        }
    }
}
