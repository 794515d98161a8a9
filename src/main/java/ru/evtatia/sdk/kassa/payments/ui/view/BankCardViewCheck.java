/*
 * Boolean check on one EditText of a bank card view. Kind 0 asks BankCardView whether the input is
 * valid, any other kind asks whether it is filled, and invoke() boxes the answer.
 * BankCardEditorActionListener can hold instances of this class as its target.
 */
package ru.evtatia.sdk.kassa.payments.ui.view;

import android.widget.EditText;

import kotlin.jvm.functions.Function0;

public final class BankCardViewCheck implements Function0 {
    // Selects which lambda body invoke() runs
    public final int kind;
    public final BankCardView view;
    public final EditText editText;

    public BankCardViewCheck(BankCardView bankCardView, EditText editText, int kind) {
        this.kind = kind;
        this.view = bankCardView;
        this.editText = editText;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(BankCardView.isInputValid(this.view, this.editText));
            default:
                return Boolean.valueOf(BankCardView.isInputFilled(this.view, this.editText));
        }
    }
}
