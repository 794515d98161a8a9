/*
 * Binds the activity_content_for_channel layout: a frame root holding a fragment container and a
 * Compose view for tooltips. inflate always delegates to bind, which checks the two children in
 * order and throws if either is absent.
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

public final class ActivityContentForChannelBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView content;
    public final FrameLayout rootView;
    @NonNull
    public final ComposeView tooltipComposeView;

    @NonNull
    public static ActivityContentForChannelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityContentForChannelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against the parent without attaching gives the root layout params from that
        // parent; attachment happens only through addView when z is true, which then needs a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.activity_content_for_channel, viewGroup, false);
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

    public ActivityContentForChannelBinding(FrameLayout frameLayout, FragmentContainerView fragmentContainerView, ComposeView composeView) {
        this.rootView = frameLayout;
        this.content = fragmentContainerView;
        this.tooltipComposeView = composeView;
    }

    @NonNull
    public static ActivityContentForChannelBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so the thrown message reports the id of the first
        // child not found, content being checked before tooltipComposeView.
        int i = R.id.content;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
        if (fragmentContainerView != null) {
            i = R.id.tooltipComposeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
            if (composeView != null) {
                // The root view becomes rootView through an unchecked cast to FrameLayout; a
                // different root type throws ClassCastException.
                return new ActivityContentForChannelBinding((FrameLayout) view, fragmentContainerView, composeView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
