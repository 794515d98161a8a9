/*
 * Flow collector that sets each emitted string as the title text of a TextFragment's binding.
 */
package npi.spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventCommonParametersManager implements FlowCollector {
    public final TextFragment fragment;

    public EventCommonParametersManager(TextFragment textFragment) {
        this.fragment = textFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        // Each value must be a String for the cast; a null binding means the fragment view is
        // gone, so the emission throws the shared uninitialized error and the title stays
        // unchanged.
        ViewBinding viewBinding = this.fragment.binding;
        if (viewBinding != null) {
            ((BnplTextBinding) viewBinding).title.setText(str);
            return Unit.INSTANCE;
        }
        throw BindingErrors.uninitialized;
    }
}
