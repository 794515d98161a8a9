/*
 * Wraps the fragment_prems layout, a FrameLayout that serves as its own container, in a typed
 * binding. inflate passes the root to bind, which does no child lookups and keeps that single view
 * in both fields.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.R;

public final class FragmentPremsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout videoplatformFeedFragmentContainer;

    public FragmentPremsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout videoplatformFeedFragmentContainer) {
        this.rootView = rootView;
        // videoplatformFeedFragmentContainer is the same FrameLayout as rootView; the container is
        // the layout root, not a nested child.
        this.videoplatformFeedFragmentContainer = videoplatformFeedFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPremsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPremsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added with addView afterwards, so parent must
        // not be null then.
        View root = inflater.inflate(R.layout.fragment_prems, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPremsBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast in the next line and be stored in
        // both fields instead of failing at once.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout videoplatformFeedFragmentContainer = (FrameLayout) rootView;

        return new FragmentPremsBinding((FrameLayout) rootView,
                videoplatformFeedFragmentContainer);
    }
}
