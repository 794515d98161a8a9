/*
 * Adapts one of two composable functions to the two-argument lambda form that Compose calls with a
 * composer and an integer. The kind fixed at construction picks checkboxList for 0 and
 * PaymentMethods for any other value. Both get the stored items, the selection callback, the
 * composer and flags derived from the stored changedFlags.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.onboardings.impl.presentation.popup.modal.OnboardingModalDialogContentKt;
import one.premier.handheld.presentationlayer.dialogs.payment.ui.PaymentChooserKt;

public final class ComposableDialogLambda implements Function2 {
    /**
     * 0 selects checkboxList, and every other value, not only 1, selects PaymentMethods.
     */
    public final int kind;
    public final List items;
    public final Function1 onSelect;
    public final int changedFlags;

    public ComposableDialogLambda(final List items, final int changedFlags, final int kind, final Function1 onSelect) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (kind) {
            case 0: {
                final List items = this.items;
                final Function1 onSelect = this.onSelect;
                // The stored flags, with bit 0 set, go through updateChangedFlags rather than the
                // incoming integer, so each call uses the flags captured when this lambda was
                // built.
                final int n2 = this.changedFlags | 0x1;
                OnboardingModalDialogContentKt.checkboxList(items, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(n2));
                return Unit.INSTANCE;
            }
            default: {
                final List items2 = this.items;
                final Function1 onSelect2 = this.onSelect;
                final int n3 = this.changedFlags | 0x1;
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(n3);
                PaymentChooserKt.PaymentMethods(items2, onSelect2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
