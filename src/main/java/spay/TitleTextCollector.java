/*
 * Shows each emitted string as the title text of the status fragment.
 */
package spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TitleTextCollector implements FlowCollector {
    public final StatusFragment fragment;

    public TitleTextCollector(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Emitted values must be Strings; anything else fails this cast.
        String str = (String) value;
        ViewBinding viewBinding = this.fragment.binding;
        // A missing binding throws the shared not-initialized error instead of setting the title.
        if (viewBinding == null) {
            throw ViewBindingErrors.notInitialized;
        }
        ((StatusFragmentBinding) viewBinding).titleTextView.setText(str);
        return Unit.INSTANCE;
    }
}
