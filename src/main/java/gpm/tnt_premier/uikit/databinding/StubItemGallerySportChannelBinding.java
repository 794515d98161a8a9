/*
 * Gives typed access to the views of the sport channel stub layout in the gallery. The inflate
 * methods pass the new root to bind, and bind can also wrap a root inflated elsewhere. bind
 * searches for the required children in a fixed order and builds the instance only when every
 * child is found. If any child is missing, bind throws an exception naming the first missing ID.
 * This layout has no rootFm field, so the root is reached only through rootView or getRoot.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import gpm.tnt_premier.uikit.R;

/**
 * A view binding for view of res/layout/stub_item_gallery_sport_channel.xml
 */
public final class StubItemGallerySportChannelBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat lytActions;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView stubMessageHolder;

    @NonNull
    public final ShimmerFrameLayout stubShimmer;

    @NonNull
    public final TextView tvTitle;

    public final FrameLayout rootView;

    /**
     * Stores the views without checking them; bind is the method that verifies none is missing.
     */
    public StubItemGallerySportChannelBinding(
            FrameLayout rootView,
            LinearLayoutCompat lytActions,
            ProgressBar progressBar,
            NestedScrollView stubMessageHolder,
            ShimmerFrameLayout stubShimmer,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.lytActions = lytActions;
        this.progressBar = progressBar;
        this.stubMessageHolder = stubMessageHolder;
        this.stubShimmer = stubShimmer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubItemGallerySportChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add the returned root to a view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubItemGallerySportChannelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is always false so that the inflater returns the layout root for bind; any
        // attaching happens just below. Passing the parent still gives the root its layout params.
        View root = inflater.inflate(R.layout.stub_item_gallery_sport_channel, parent,
                false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubItemGallerySportChannelBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its search, so a break carries that ID to the error code. If
        // only progressBar is missing, the message names progressBar, and the later views are
        // never searched.
        missingId:
        {
            id = R.id.lytActions;
            LinearLayoutCompat lytActions = ViewBindings.findChildViewById(rootView, id);
            if (lytActions == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.stub_message_holder;
            NestedScrollView stubMessageHolder = ViewBindings.findChildViewById(rootView, id);
            if (stubMessageHolder == null) {
                break missingId;
            }

            id = R.id.stub_shimmer;
            ShimmerFrameLayout stubShimmer = ViewBindings.findChildViewById(rootView, id);
            if (stubShimmer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded, so a missing view is
            // reported before a root of the wrong type causes a ClassCastException.
            return new StubItemGallerySportChannelBinding(
                    (FrameLayout) rootView, lytActions, progressBar, stubMessageHolder,
                    stubShimmer, tvTitle);
        }
        // Runs only after a break, turning the failed numeric ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
