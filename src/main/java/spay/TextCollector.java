/*
 * Shows each emitted string in the fragment's text view.
 */
package spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TextCollector implements FlowCollector {
    public final TextFragment fragment;

    public TextCollector(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a String fails this cast with a ClassCastException.
        String str = (String) value;
        ViewBinding viewBinding = this.fragment.binding;
        // With no binding, emitting throws the shared not-initialized error and no text is set.
        if (viewBinding == null) {
            throw ViewBindingErrors.notInitialized;
        }
        ((TextFragmentBinding) viewBinding).textView.setText(str);
        return Unit.INSTANCE;
    }
}
