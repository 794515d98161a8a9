/*
 * Binds the fragment_main layout, a ConstraintLayout root holding two FragmentContainerView
 * children. inflate passes the inflated root to bind. bind looks up content and then
 * navigation_holder by id and builds the binding only when both exist. If either is absent it
 * throws with that child's resource name, so a caller never gets a binding with a null child.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found as a child by id in bind, so any layout variant handed to bind must contain a view
     * with this id.
     */
    @NonNull
    public final FragmentContainerView content;

    @NonNull
    public final FragmentContainerView navigationHolder;

    public FragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView content,
            @NonNull FragmentContainerView navigationHolder) {
        this.rootView = rootView;
        this.content = content;
        this.navigationHolder = navigationHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent by hand when attachToParent is true, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is reassigned before each search so the break leaves it at the missing view. If only
        // navigation_holder is absent, content is found first and the message names
        // navigation_holder.
        missingId: {
            id = R.id.content;
            FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.navigation_holder;
            FragmentContainerView navigationHolder = ViewBindings.findChildViewById(rootView, id);
            if (navigationHolder == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new FragmentMainBinding((ConstraintLayout) rootView, content, navigationHolder);
        }
        // Turns the numeric id into its resource name so the message shows which layout entry is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
