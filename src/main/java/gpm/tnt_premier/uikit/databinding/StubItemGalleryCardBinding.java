/*
 * Gives typed access to the views of the gallery card stub layout. The inflate methods create the
 * layout and pass its root to bind, or a caller can pass an already inflated root to bind
 * directly. bind finds each required child by ID in a fixed order and builds the instance only
 * when all are present; otherwise it throws, naming the first ID it could not find. Every field is
 * final, so an instance does not change once built.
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
 * A view binding for view of res/layout/stub_item_gallery_card.xml
 */
public final class StubItemGalleryCardBinding implements ViewBinding {
    /**
     * Points to the same object as rootView, because bind fills it by casting the root itself
     * rather than by finding a child.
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
     * Stores the views as given without checking them; bind is the method that verifies each view
     * exists before calling this.
     */
    public StubItemGalleryCardBinding(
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
    public static StubItemGalleryCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root is not attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubItemGalleryCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false even when attaching, so bind gets the layout root
        // rather than the parent that inflate would return if attach were true. Passing the parent
        // here still lets the root take its layout params from it.
        View root = inflater.inflate(R.layout.stub_item_gallery_card, parent,
                false);
        // The parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubItemGalleryCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id holding the first view that was not found. For example, if lytActions is found and
        // progressBar is not, the error names progressBar.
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

            // A root that is not a FrameLayout fails here with a ClassCastException, before the
            // remaining lookups run.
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

            return new StubItemGalleryCardBinding(
                    (FrameLayout) rootView, lytActions, progressBar, rootFm, stubMessageHolder,
                    stubShimmer, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
