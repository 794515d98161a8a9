/*
 * Gives typed access to the views of the promo sport stub layout in the gallery. The inflate
 * methods create the layout and pass its root to bind, and bind can also take an existing root.
 * bind searches for the required children in a fixed order and builds the instance only if every
 * one is found. Otherwise it throws, naming the first missing ID. The root is exposed only through
 * rootView and getRoot.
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
 * A view binding for view of res/layout/stub_item_gallery_sport_promo.xml
 */
public final class StubItemGallerySportPromoBinding implements ViewBinding {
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
     * Stores the views unchecked; bind is the method that guarantees each one exists.
     */
    public StubItemGallerySportPromoBinding(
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
    public static StubItemGallerySportPromoBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root with no parent and no attaching, so placing it in a hierarchy is left
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubItemGallerySportPromoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Keeps attach false so the inflater returns the layout root for bind, then attaches below
        // if asked. Passing the parent still gives the root its layout params.
        View root = inflater.inflate(R.layout.stub_item_gallery_sport_promo, parent,
                false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubItemGallerySportPromoBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each search, a break leaves the first failed ID in id. If only
        // tvTitle is absent, all four earlier lookups succeed and the message names tvTitle.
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

            // The FrameLayout cast comes after every lookup succeeds, so a missing view is
            // reported first and a root of another type then causes a ClassCastException.
            return new StubItemGallerySportPromoBinding(
                    (FrameLayout) rootView, lytActions, progressBar, stubMessageHolder,
                    stubShimmer, tvTitle);
        }
        // Runs only after a break; getResourceName gives the readable name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
