/*
 * Treats each emitted number as a string resource id. It looks up the string through the fragment
 * and shows it in the message text view.
 */
package spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StringResourceCollector implements FlowCollector {
    public final MessageFragment fragment;

    public StringResourceCollector(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Any Number is accepted and narrowed with intValue, so a Long value keeps only its low 32
        // bits.
        int resId = ((Number) value).intValue();
        ViewBinding viewBinding = this.fragment.binding;
        // Without a binding, emitting throws before the resource is looked up.
        if (viewBinding == null) {
            throw ViewBindingErrors.notInitialized;
        }
        ((MessageFragmentBinding) viewBinding).messageTextView.setText(this.fragment.getString(resId));
        return Unit.INSTANCE;
    }
}
