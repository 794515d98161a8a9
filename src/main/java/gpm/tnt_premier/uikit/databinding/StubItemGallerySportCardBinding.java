/*
 * Gives typed access to the views of the sport card stub layout in the gallery. Both inflate
 * methods end by calling bind on the new root, and bind can also be called on a root inflated
 * elsewhere. bind finds the five required children in a fixed order, starting with lytActions and
 * ending with tvTitle, and builds the instance only when every one is present. Otherwise it
 * throws, naming the first ID it could not find.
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
 * A view binding for view of res/layout/stub_item_gallery_sport_card.xml
 */
public final class StubItemGallerySportCardBinding implements ViewBinding {
    /**
     * Filled by casting the root, so it is the same object as rootView and not a separate child.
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
     * Assigns the views without checks; bind is the method that ensures each one is non-null.
     */
    public StubItemGallerySportCardBinding(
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
    public static StubItemGallerySportCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the returned root has no parent until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubItemGallerySportCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is always false here, so the inflater returns the layout root instead of the
        // parent. The parent is still passed so the root takes its layout params from it.
        View root = inflater.inflate(R.layout.stub_item_gallery_sport_card, parent,
                false);
        // When attachToParent is true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubItemGallerySportCardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves it holding the first missing view.
        // If lytActions, progressBar and stub_message_holder are found but stub_shimmer is not,
        // the error names stub_shimmer.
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

            // A root that is not a FrameLayout throws a ClassCastException at this point, before
            // the last three lookups run.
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

            return new StubItemGallerySportCardBinding(
                    (FrameLayout) rootView, lytActions, progressBar, rootFm, stubMessageHolder,
                    stubShimmer, tvTitle);
        }
        // Reached only by a break; getResourceName gives the readable name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
