/*
 * Shows the BNPL button header from each emitted payment plan in the fragment's button header text
 * view.
 */
package spay;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.bnpl.ButtonBnpl;

public final class ButtonHeaderCollector implements FlowCollector {
    public final BnplPlanFragment fragment;

    public ButtonHeaderCollector(BnplPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        PaymentPlanBnplResponseBody paymentPlan = (PaymentPlanBnplResponseBody) value;
        ViewBinding viewBinding = this.fragment.binding;
        // With no binding, emitting throws the shared ViewBindingErrors.notInitialized error
        // instead of setting any text.
        if (viewBinding == null) {
            throw ViewBindingErrors.notInitialized;
        }
        TextView textView = ((BnplPlanFragmentBinding) viewBinding).buttonHeaderTextView;
        String header = null;
        ButtonBnpl buttonBnpl = paymentPlan.getButtonBnpl();
        if (buttonBnpl != null) {
            header = buttonBnpl.getHeader();
        }
        // A plan without a button, or a button without a header, shows an empty string. This
        // clears any text left from an earlier plan.
        if (header == null) {
            header = "";
        }
        textView.setText(header);
        return Unit.INSTANCE;
    }
}
