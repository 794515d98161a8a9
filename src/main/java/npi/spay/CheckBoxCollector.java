/*
 * Flow collector that mirrors each emitted boolean onto the list screen's checkbox of its
 * BnplFragment.
 */
package npi.spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CheckBoxCollector implements FlowCollector {

    public final BnplFragment fragment;

    public CheckBoxCollector(BnplFragment bnplFragment) {
        this.fragment = bnplFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each value must be a non-null Boolean; anything else fails the cast or the unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ViewBinding viewBinding = this.fragment.binding;
        // A null binding means the fragment has no live view; the emission then throws the shared
        // uninitialized error instead of updating the checkbox.
        if (viewBinding != null) {
            ((BnplListBinding) viewBinding).checkBox.setChecked(booleanValue);
            return Unit.INSTANCE;
        }
        throw BindingErrors.uninitialized;
    }
}
