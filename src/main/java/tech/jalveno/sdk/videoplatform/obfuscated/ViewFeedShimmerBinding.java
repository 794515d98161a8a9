/*
 * Holds the root FrameLayout of the feed shimmer placeholder. FragmentFeedWebBinding creates it
 * after confirming the layout contains shimmerFrameLayout, and both getRootLayout and getRoot
 * return that same view.
 */
package tech.jalveno.sdk.videoplatform.obfuscated;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewFeedShimmerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ViewFeedShimmerBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public final FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
