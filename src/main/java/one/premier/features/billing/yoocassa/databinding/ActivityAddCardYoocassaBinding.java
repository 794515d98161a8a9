/*
 * Wraps the add-card layout in a typed holder that exposes its ConstraintLayout root and the
 * FragmentContainerView with id host. inflate builds the view tree and passes it to bind, which
 * resolves the host child. If the child is absent, bind throws a NullPointerException naming the
 * id, so a holder is only ever built with both views present.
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

public final class ActivityAddCardYoocassaBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView host;

    public ActivityAddCardYoocassaBinding(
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
    public static ActivityAddCardYoocassaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCardYoocassaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_card_yoocassa, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws; the root
            // is added with the layout params set during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCardYoocassaBinding bind(@NonNull View rootView) {
        // id holds the view id that is reported when a required child is missing.
        int id;
        missingId: {
            id = R.id.host;
            FragmentContainerView host = ViewBindings.findChildViewById(rootView, id);
            if (host == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // raises ClassCastException here.
            return new ActivityAddCardYoocassaBinding((ConstraintLayout) rootView, host);
        }
        // getResourceName returns the full package:type/entry form, so the message names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
