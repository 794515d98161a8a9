/*
 * Wraps the add-card screen's inflated view tree, a ConstraintLayout root holding a
 * FragmentContainerView with id host, in a typed holder so callers reach both views without
 * searching for them. Both inflate overloads build the tree and hand it to bind, which finds the
 * host child and throws a NullPointerException naming the id if it is absent. bind can also be
 * called directly on a tree that was inflated elsewhere.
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

public final class ActivityAddCardMobileYocassaBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView host;

    public ActivityAddCardMobileYocassaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView host) {
        this.rootView = rootView;
        this.host = host;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCardMobileYocassaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached to
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCardMobileYocassaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater take the root's layout
        // params from parent, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_add_card_mobile_yocassa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCardMobileYocassaBinding bind(@NonNull View rootView) {
        // id holds the view id that is reported when a required child is missing.
        int id;
        missingId: {
            id = R.id.host;
            FragmentContainerView host = ViewBindings.findChildViewById(rootView, id);
            if (host == null) {
                // Leaving the labelled block skips the return, so control falls through to the
                // error path with id still set to host.
                break missingId;
            }

            return new ActivityAddCardMobileYocassaBinding((ConstraintLayout) rootView, host);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
