/*
 * Wraps the billing screen layout, a ConstraintLayout root around a FragmentContainerView with id
 * host, in a holder whose fields are set once in the constructor. inflate creates the tree,
 * optionally attaches it to a parent, then calls bind. bind finds host and builds the holder, or
 * throws a NullPointerException that names the id when host is missing.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.billing.yoocassa.R;

public final class ActivityBillingYoocassaBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView host;

    public ActivityBillingYoocassaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView host) {
        this.rootView = rootView;
        this.host = host;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance the holder was built with, so callers can attach it or
        // set it as the content view.
        return rootView;
    }

    @NonNull
    public static ActivityBillingYoocassaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillingYoocassaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_billing_yoocassa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillingYoocassaBinding bind(@NonNull View rootView) {
        // id holds the view id that is reported when a required child is missing.
        int id;
        missingId: {
            id = R.id.host;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and yields null when nothing carries the id.
            FragmentContainerView host = ViewBindings.findChildViewById(rootView, id);
            if (host == null) {
                break missingId;
            }

            // Reached only when host was found; rootView must be a ConstraintLayout for the cast
            // to succeed.
            return new ActivityBillingYoocassaBinding((ConstraintLayout) rootView, host);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
