/*
 * Binds the activity_downloads layout, whose root is itself the fragment container, so both fields
 * hold the same view and no child lookup is done.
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

public final class ActivityDownloadsBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;
    public final FragmentContainerView rootView;

    @NonNull
    public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // A true z attaches the view to viewGroup, so the parent must then be non-null; with z
        // false the parent only shapes layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_downloads, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FragmentContainerView getRoot() {
        // Returns the same object as host, since bind passes one view for both fields.
        return this.rootView;
    }

    public ActivityDownloadsBinding(FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
        this.fragmentContainer = fragmentContainerView2;
    }

    @NonNull
    public static ActivityDownloadsBinding bind(@NonNull View view) {
        // Only null is rejected here; a root that is not a FragmentContainerView fails on the cast
        // instead, and the one view is passed as both rootView and fragmentContainer.
        if (view != null) {
            return new ActivityDownloadsBinding((FragmentContainerView) view, (FragmentContainerView) view);
        }
        throw new NullPointerException("rootView");
    }
}
