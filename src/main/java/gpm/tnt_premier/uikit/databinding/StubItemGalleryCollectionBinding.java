/*
 * Gives typed access to the views of the gallery collection stub layout. A caller inflates it with
 * one of the inflate methods, which pass the new root to bind, or binds a root that was inflated
 * elsewhere. bind checks the required children in a fixed order and creates the instance only when
 * all of them are found. If one is missing, bind throws an exception that names the first missing
 * ID.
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
 * A view binding for view of res/layout/stub_item_gallery_collection.xml
 */
public final class StubItemGalleryCollectionBinding implements ViewBinding {
    /**
     * Refers to the root itself, so rootFm and rootView are the same FrameLayout.
     */
    @NonNull
    public final FrameLayout rootFm;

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
     * Stores each argument as given; bind is the method that guarantees none of them is null.
     */
    public StubItemGalleryCollectionBinding(
            FrameLayout rootView,
            LinearLayoutCompat lytActions,
            ProgressBar progressBar,
            FrameLayout rootFm,
            NestedScrollView stubMessageHolder,
            ShimmerFrameLayout stubShimmer,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.lytActions = lytActions;
        this.progressBar = progressBar;
        this.rootFm = rootFm;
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
    public static StubItemGalleryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must add the returned root to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubItemGalleryCollectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The third argument stays false so the inflater returns the layout root that bind
        // expects. Attaching, if requested, is done just below, and the parent is still used for
        // layout params.
        View root = inflater.inflate(R.layout.stub_item_gallery_collection, parent,
                false);
        // Calling with attachToParent true and a null parent throws a NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubItemGalleryCollectionBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to that view's ID, so a break carries the ID of the first
        // failed lookup to the error code after the block. If the first four views resolve and
        // tvTitle does not, the message names tvTitle.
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

            // Casting the root here throws a ClassCastException if the layout root is not a
            // FrameLayout, before stub_message_holder is searched.
            FrameLayout rootFm = (FrameLayout) rootView;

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

            return new StubItemGalleryCollectionBinding(
                    (FrameLayout) rootView, lytActions, progressBar, rootFm, stubMessageHolder,
                    stubShimmer, tvTitle);
        }
        // Runs only after a break; the numeric ID is turned into its resource name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
