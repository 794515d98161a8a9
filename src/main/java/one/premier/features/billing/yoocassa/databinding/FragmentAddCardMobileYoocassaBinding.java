/*
 * Wraps the mobile add-card fragment layout, a ConstraintLayout root holding a payment-error stub
 * and a ProcessingLargeView, in a typed holder. The stub child is not exposed directly; bind wraps
 * it in its own LayoutMobilePaymentErrorBinding, so callers reach the stub's views through a
 * nested holder. inflate builds the tree and calls bind. bind checks payment_error_stub first and
 * processing_view second, and throws a NullPointerException naming the first one that is missing.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

import one.premier.features.billing.yoocassa.R;

public final class FragmentAddCardMobileYoocassaBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds a nested binding over the stub's root view rather than the raw view, so the stub's own
     * children come typed.
     */
    @NonNull
    public final LayoutMobilePaymentErrorBinding paymentErrorStub;

    @NonNull
    public final ProcessingLargeView processingView;

    public FragmentAddCardMobileYoocassaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutMobilePaymentErrorBinding paymentErrorStub,
            @NonNull ProcessingLargeView processingView) {
        this.rootView = rootView;
        this.paymentErrorStub = paymentErrorStub;
        this.processingView = processingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddCardMobileYoocassaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddCardMobileYoocassaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_card_mobile_yoocassa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddCardMobileYoocassaBinding bind(@NonNull View rootView) {
        // id holds the view id that is reported when a required child is missing.
        int id;
        missingId: {
            id = R.id.payment_error_stub;
            // The stub is fetched as a plain View because its concrete type belongs to the nested
            // layout; only the id has to match.
            View paymentErrorStub = ViewBindings.findChildViewById(rootView, id);
            if (paymentErrorStub == null) {
                break missingId;
            }
            // The nested bind runs before processing_view is looked up, so the stub's layout is
            // bound even when the next lookup then fails.
            LayoutMobilePaymentErrorBinding binding_paymentErrorStub = LayoutMobilePaymentErrorBinding.bind(paymentErrorStub);

            id = R.id.processing_view;
            ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
            if (processingView == null) {
                break missingId;
            }

            // Both children were found at this point; the holder stores the nested binding rather
            // than the stub view itself.
            return new FragmentAddCardMobileYoocassaBinding((ConstraintLayout) rootView,
                    binding_paymentErrorStub, processingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
