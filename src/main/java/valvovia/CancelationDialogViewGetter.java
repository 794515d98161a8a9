/*
 * Zero-argument callback that reads one view from a subscription cancellation result dialog's
 * binding, chosen by the kind fixed at construction: 0 gives title, 1 icon, 2 close, and any other
 * value buttonClose. The binding is read on each invoke rather than cached, so the result follows
 * whatever binding the dialog holds at that moment.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

import one.premier.features.billing.yoocassa.databinding.DialogSubscriptionCancelationResultBinding;
import one.premier.features.billing.yoocassa.presentationlayer.fragments.SubscriptionCancelationResultDialog;

public final class CancelationDialogViewGetter implements Function0 {
    public final int kind;
    public final SubscriptionCancelationResultDialog dialog;

    public CancelationDialogViewGetter(SubscriptionCancelationResultDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch rereads dialog.binding on its own, and a null binding returns null instead
        // of throwing, so callers must be ready for a missing view.
        switch (this.kind) {
            case 0: {
                DialogSubscriptionCancelationResultBinding binding = this.dialog.binding;
                if (binding != null) {
                    return binding.title;
                }
                return null;
            }
            case 1: {
                DialogSubscriptionCancelationResultBinding binding = this.dialog.binding;
                if (binding != null) {
                    return binding.icon;
                }
                return null;
            }
            case 2: {
                DialogSubscriptionCancelationResultBinding binding = this.dialog.binding;
                if (binding != null) {
                    return binding.close;
                }
                return null;
            }
            default: {
                DialogSubscriptionCancelationResultBinding binding = this.dialog.binding;
                if (binding != null) {
                    return binding.buttonClose;
                }
                return null;
            }
        }
    }
}
