/*
 * Inflates the activity_content layout and keeps typed references to its root frame and three
 * child views, so callers skip repeated lookups. Either inflate overload ends in bind, which
 * resolves each child by id and throws as soon as one is absent.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class ActivityContentBinding implements ViewBinding {

    public final FrameLayout rootView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FrameLayout host;
    @NonNull
    public final ComposeView tooltipComposeView;

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can give the root matching layout params;
        // attaching is left to the addView below, so a true z with a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.activity_content, viewGroup, false);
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

    public ActivityContentBinding(FrameLayout frameLayout, ComposeView composeView, FrameLayout frameLayout2, ComposeView composeView2) {
        this.rootView = frameLayout;
        this.composeView = composeView;
        this.host = frameLayout2;
        this.tooltipComposeView = composeView2;
    }

    @NonNull
    public static ActivityContentBinding bind(@NonNull View view) {
        int i = R.id.composeView;
        // The id being searched is kept in i so a null lookup can be reported by name; for
        // example, a found composeView but a missing host leaves i as R.id.host in the message.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            i = R.id.host;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.tooltipComposeView;
                ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, i);
                if (composeView2 != null) {
                    // The root itself is cast to FrameLayout, so a layout with another top-level
                    // type fails here with ClassCastException.
                    return new ActivityContentBinding((FrameLayout) view, composeView, frameLayout, composeView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
