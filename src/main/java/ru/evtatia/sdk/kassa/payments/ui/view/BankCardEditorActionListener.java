/*
 * Editor-action listener for the bank card view, built either with an EditText or with a
 * BankCardViewCheck. onEditorAction passes the view, the captured target and the event arguments
 * to a static BankCardView handler. It returns that handler's boolean, which tells Android whether
 * the action was consumed.
 */
package ru.evtatia.sdk.kassa.payments.ui.view;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class BankCardEditorActionListener implements TextView.OnEditorActionListener {
    // Selects which lambda body onEditorAction() runs
    public final int kind;
    /**
     * Holds an EditText for kind 0 or a BankCardViewCheck for kind 1, depending on which
     * constructor was used. onEditorAction casts it to match.
     */
    public final Object target;
    public final BankCardView view;

    public BankCardEditorActionListener(BankCardView bankCardView, EditText editText) {
        this.kind = 0;
        this.target = editText;
        this.view = bankCardView;
    }

    public BankCardEditorActionListener(BankCardView bankCardView, BankCardViewCheck bankCardViewCheck) {
        this.kind = 1;
        this.view = bankCardView;
        this.target = bankCardViewCheck;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return BankCardView.handleEditorAction((EditText) this.target, this.view, textView, actionId, keyEvent);
            default:
                return BankCardView.handleCheckedEditorAction(this.view, (BankCardViewCheck) this.target, textView, actionId, keyEvent);
        }
    }
}
