/*
 * Holds the views of the activity_main layout: a frame root, a fragment container named content
 * and a Compose view for tooltips. Both inflate overloads end in bind, so the same checks run
 * whether the caller inflates a new view or binds an existing one.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView content;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ComposeView tooltipComposeView;

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here so the returned view can be bound before any attach; when z
        // is true it is added to viewGroup afterwards, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public ActivityMainBinding(@NonNull FrameLayout frameLayout, @NonNull FragmentContainerView fragmentContainerView, @NonNull ComposeView composeView) {
        this.rootView = frameLayout;
        this.content = fragmentContainerView;
        this.tooltipComposeView = composeView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int i = R.id.content;
        // Lookups run in order, content then tooltipComposeView; i holds the id being searched so
        // the error message names whichever one is missing first.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
        if (fragmentContainerView != null) {
            i = R.id.tooltipComposeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
            if (composeView != null) {
                // The root is cast to FrameLayout without a check, matching the constructor's
                // first parameter.
                return new ActivityMainBinding((FrameLayout) view, fragmentContainerView, composeView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
