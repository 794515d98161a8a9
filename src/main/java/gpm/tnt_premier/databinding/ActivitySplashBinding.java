/*
 * Binds the activity_splash layout; its root is a fragment container that the class exposes twice,
 * as rootView and as host, without searching for children.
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

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView host;
    public final FragmentContainerView rootView;

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for layout params only; attaching happens via addView when z is true,
        // which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    public ActivitySplashBinding(FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
        this.host = fragmentContainerView2;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        // Null input throws with the text rootView; otherwise the same cast FragmentContainerView
        // fills both constructor arguments.
        if (view != null) {
            return new ActivitySplashBinding((FragmentContainerView) view, (FragmentContainerView) view);
        }
        throw new NullPointerException("rootView");
    }
}
