/*
 * Wraps the subscription-cancellation result dialog layout in a holder that exposes its
 * ConstraintLayout root plus four children: a PremierButton, a close ImageView, an icon ImageView
 * and a title TextView. inflate creates the tree and passes it to bind. bind resolves the four
 * children one after another and builds the holder only once all of them are present. The first
 * child that cannot be found ends the lookup, and bind throws a NullPointerException naming that
 * child's id.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

import one.premier.features.billing.yoocassa.R;

public final class DialogSubscriptionCancelationResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PremierButton buttonClose;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public DialogSubscriptionCancelationResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PremierButton buttonClose,
            @NonNull ImageView close,
            @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.close = close;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscriptionCancelationResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, which suits a dialog whose content view is
        // set later by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriptionCancelationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_subscription_cancelation_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscriptionCancelationResultBinding bind(@NonNull View rootView) {
        // id holds the view id that is reported when a required child is missing.
        int id;
        missingId: {
            // Lookups run in a fixed order (buttonClose, close, icon, title), and id is
            // overwritten before each one, so the error always reports the first absent view even
            // if later ones are missing too.
            id = R.id.buttonClose;
            PremierButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            // For example, if buttonClose exists but close does not, the break leaves id equal to
            // R.id.close, and the message names close rather than icon or title.
            if (close == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reachable after all four lookups succeeded, so every field the constructor
            // stores is non-null.
            return new DialogSubscriptionCancelationResultBinding((ConstraintLayout) rootView,
                    buttonClose, close, icon, title);
        }
        // Resolves the numeric id to its resource name so the exception text names the view
        // instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
