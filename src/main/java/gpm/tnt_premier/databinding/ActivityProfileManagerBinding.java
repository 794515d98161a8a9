/*
 * Binds the activity_profile_manager layout, whose root frame also serves as the fragment
 * container, so both fields refer to one view.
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

public final class ActivityProfileManagerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    public final FrameLayout rootView;

    @NonNull
    public static ActivityProfileManagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityProfileManagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // A true z adds the inflated view to viewGroup, so that flag requires a non-null parent;
        // otherwise the caller attaches it later.
        View inflate = layoutInflater.inflate(R.layout.activity_profile_manager, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public ActivityProfileManagerBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.fragmentContainer = frameLayout2;
    }

    @NonNull
    public static ActivityProfileManagerBinding bind(@NonNull View view) {
        // A null view throws with the message rootView; any other view is cast to FrameLayout and
        // passed for both fields, so a differently typed root throws ClassCastException.
        if (view != null) {
            return new ActivityProfileManagerBinding((FrameLayout) view, (FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
