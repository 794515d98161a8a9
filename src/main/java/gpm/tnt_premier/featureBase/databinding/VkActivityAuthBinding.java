/*
 * Wraps the auth activity layout, whose FrameLayout root also serves as vkFragmentContainer, so
 * both accessors return the same view. bind null-checks and casts the root; inflate creates it,
 * optionally attaches it, and delegates to bind.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.featureBase.R;

public final class VkActivityAuthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout vkFragmentContainer;

    private VkActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout vkFragmentContainer) {
        this.root = rootView;
        this.vkFragmentContainer = vkFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static VkActivityAuthBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root itself, so no child lookup is done; a root that is not a
        // FrameLayout throws ClassCastException.
        FrameLayout vkFragmentContainer = (FrameLayout) rootView;

        return new VkActivityAuthBinding((FrameLayout) rootView, vkFragmentContainer);
    }

    @NonNull
    public static VkActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkActivityAuthBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only; when attachToParent is true, it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.vk_activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
