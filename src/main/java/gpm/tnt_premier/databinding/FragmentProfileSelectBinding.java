/*
 * Binds the fragment_profile_select layout: a ConstraintLayout root with a ProcessingLargeView, a
 * RecyclerView and a title TextView. inflate hands the inflated root to bind. bind looks up
 * processingView, profile_recycler and title_text in that order and builds the binding only when
 * all three exist. A missing child throws with its resource name.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class FragmentProfileSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A child of the root found by id, unlike the initial screen's binding where the
     * ProcessingLargeView is the root itself.
     */
    @NonNull
    public final ProcessingLargeView processingView;

    @NonNull
    public final RecyclerView profileRecycler;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views unchecked; callers relying on non-null children should build through bind.
     */
    public FragmentProfileSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProcessingLargeView processingView, @NonNull RecyclerView profileRecycler,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.processingView = processingView;
        this.profileRecycler = profileRecycler;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached to parent with addView afterwards when attachToParent is true, so
        // parent must be non-null then.
        View root = inflater.inflate(R.layout.fragment_profile_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is set before each search, so a break leaves it at the missing child. If
        // profile_recycler is absent, processingView is found, id stays at R.id.profile_recycler
        // and title_text is never looked up.
        missingId: {
            id = R.id.processingView;
            ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
            if (processingView == null) {
                break missingId;
            }

            id = R.id.profile_recycler;
            RecyclerView profileRecycler = ViewBindings.findChildViewById(rootView, id);
            if (profileRecycler == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast then requires the root to be
            // a ConstraintLayout.
            return new FragmentProfileSelectBinding((ConstraintLayout) rootView, processingView,
                    profileRecycler, titleText);
        }
        // The numeric id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
