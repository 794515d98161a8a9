/*
 * Sets the visibility of the status fragment's indicator from each emitted Boolean.
 */
package spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class VisibilityCollector implements FlowCollector {
    public final StatusFragment fragment;

    public VisibilityCollector(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        boolean hidden = ((Boolean) value).booleanValue();
        // false gives the code 0 and true gives 4, and that code is passed to setVisibility.
        int i = !hidden ? 0 : 4;
        ViewBinding viewBinding = this.fragment.binding;
        // The visibility code is worked out first, but a missing binding throws before it is
        // applied.
        if (viewBinding == null) {
            throw ViewBindingErrors.notInitialized;
        }
        ((StatusFragmentBinding) viewBinding).indicatorView.setVisibility(i);
        return Unit.INSTANCE;
    }
}
