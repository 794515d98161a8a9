/*
 * Wraps the fragment_header layout in a typed binding; the layout root is itself a
 * FragmentContainerView. inflate hands the inflated root to bind, which does no child lookups and
 * reuses that same view for both fields.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.R;

public final class FragmentHeaderBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentHeader;

    public FragmentHeaderBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentHeader) {
        this.rootView = rootView;
        // fragmentHeader is the same object as rootView, because the container is the layout root
        // and not a child of it.
        this.fragmentHeader = fragmentHeader;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.fragment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeaderBinding bind(@NonNull View rootView) {
        // Annotations are not enforced at run time, and a null root would pass both casts and be
        // stored in both fields without this check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FragmentContainerView fragmentHeader = (FragmentContainerView) rootView;

        return new FragmentHeaderBinding((FragmentContainerView) rootView, fragmentHeader);
    }
}
