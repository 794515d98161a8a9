/*
 * Gives typed access to the views of the popular sport stub layout in the gallery. A caller either
 * inflates it, which ends in a call to bind, or binds an existing root. bind finds each required
 * child in a fixed order and builds the instance only when all of them exist. If a child is
 * missing, bind throws an exception naming the first missing ID. Unlike the card layouts, there is
 * no separate root field besides rootView.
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
 * A view binding for view of res/layout/stub_item_gallery_sport_popular.xml
 */
public final class StubItemGallerySportPopularBinding implements ViewBinding {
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
     * Assigns each view as given; bind is the method that makes sure all of them are non-null.
     */
    public StubItemGallerySportPopularBinding(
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
    public static StubItemGallerySportPopularBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubItemGallerySportPopularBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is always false here so that bind receives the layout root rather than the
        // parent. The parent is still passed so the root takes its layout params from it.
        View root = inflater.inflate(R.layout.stub_item_gallery_sport_popular, parent,
                false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubItemGallerySportPopularBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search means a break leaves id on the first view not found. For
        // example, a layout without stub_message_holder produces an error naming
        // stub_message_holder, and stub_shimmer and tvTitle are never searched.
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

            // The root is cast only after all five lookups succeed, so a missing child is reported
            // before any ClassCastException from a root that is not a FrameLayout.
            return new StubItemGallerySportPopularBinding(
                    (FrameLayout) rootView, lytActions, progressBar, stubMessageHolder,
                    stubShimmer, tvTitle);
        }
        // Reached only by a break; the numeric ID is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
