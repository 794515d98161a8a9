/*
 * Callback object that, when invoked with an af, passes its stored target, text and two numbers to
 * one of two static kb0 methods.
 */
package valvovia;

import yads.af;
import yads.kb0;
import yads.of1;
import yads.ye;

public final class ReportInvoker implements of1 {
    public final int type;
    public final ye target;
    public final String text;
    public final long firstNumber;
    public final long secondNumber;

    public ReportInvoker(ye target, String text, long firstNumber, long secondNumber, int type) {
        this.type = type;
        this.target = target;
        this.text = text;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.type;
        af argument = (af) obj;
        ye target = this.target;
        String text = this.text;
        long secondNumber = this.secondNumber;
        switch (type) {
            case 0:
                kb0.b(target, text, this.firstNumber, secondNumber, argument);
                return;
            default:
                kb0.a(target, text, this.firstNumber, secondNumber, argument);
                return;
        }
    }
}
