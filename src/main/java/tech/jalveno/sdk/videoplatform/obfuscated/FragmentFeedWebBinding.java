/*
 * Binds the feed web layout's views. inflate creates the layout without attaching it to the
 * parent, finds the shimmer placeholder and the web-view-unavailable frame by ID, and wraps them
 * in an instance. A missing required view throws NullPointerException naming that resource, so
 * callers get either a complete binding or an exception.
 */
package tech.jalveno.sdk.videoplatform.obfuscated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.jalveno.sdk.videoplatform.feed.R;

public final class FragmentFeedWebBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Wraps the feedShimmer child; the inner shimmerFrameLayout is checked to exist but is not
     * stored.
     */
    public final ViewFeedShimmerBinding feedShimmerBinding;
    public final FrameLayout webViewNotAvailable;

    public final FrameLayout getRootLayout() {
        return this.root;
    }

    public static FragmentFeedWebBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fragment_feed_web, parent, false);
        int id = R.id.feedShimmer;
        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (viewFindChildViewById != null) {
            int id2 = R.id.shimmerFrameLayout;
            // This lookup searches inside the shimmer view rather than the root, so the ID must
            // sit within that nested layout.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(viewFindChildViewById, id2);
            if (shimmerFrameLayout != null) {
                ViewFeedShimmerBinding viewFeedShimmerBinding = new ViewFeedShimmerBinding((FrameLayout) viewFindChildViewById);
                int id3 = R.id.webViewNotAvailableFrameLayout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id3);
                if (frameLayout != null) {
                    return new FragmentFeedWebBinding((FrameLayout) rootView, viewFeedShimmerBinding, frameLayout);
                }
                // Reached only when webViewNotAvailableFrameLayout is absent; reassigning id makes
                // the shared throw below name that ID instead of feedShimmer.
                id = id3;
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(viewFindChildViewById.getResources().getResourceName(id2)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public FragmentFeedWebBinding(FrameLayout frameLayout, ViewFeedShimmerBinding viewFeedShimmerBinding, FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.feedShimmerBinding = viewFeedShimmerBinding;
        this.webViewNotAvailable = frameLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
