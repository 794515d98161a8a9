/*
 * Binds the uma_redesigned_menu layout: a LinearLayout root holding a leanback VerticalGridView
 * and a title TextView. Both inflate overloads route through bind, which checks the two children
 * in order and throws naming the first missing one. A constructed binding therefore always has
 * non-null grid and title references.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

/**
 * An inflated view for a given R.layout resource.
 */
public final class UmaRedesignedMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The leanback vertical grid, found by the id grid_view_redesigned. Any adapter or item setup
     * is left to the code holding the binding.
     */
    @NonNull
    public final VerticalGridView gridViewRedesigned;

    /**
     * Title text view, found by uma_menu_title_redesigned.
     */
    @NonNull
    public final TextView umaMenuTitleRedesigned;

    private UmaRedesignedMenuBinding(@NonNull LinearLayout rootView,
            @NonNull VerticalGridView gridViewRedesigned,
            @NonNull TextView umaMenuTitleRedesigned) {
        this.rootView = rootView;
        this.gridViewRedesigned = gridViewRedesigned;
        this.umaMenuTitleRedesigned = umaMenuTitleRedesigned;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaRedesignedMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the menu is detached and lacks parent layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaRedesignedMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and the explicit addView does the attaching, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.uma_redesigned_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaRedesignedMenuBinding bind(@NonNull View rootView) {
        int id;
        // The grid is looked up first. If it is missing, id stays at R.id.grid_view_redesigned and
        // the title is never searched; if only the title is missing, id ends at
        // R.id.uma_menu_title_redesigned.
        missingId: {
            id = R.id.grid_view_redesigned;
            VerticalGridView gridViewRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (gridViewRedesigned == null) {
                break missingId;
            }

            id = R.id.uma_menu_title_redesigned;
            TextView umaMenuTitleRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaMenuTitleRedesigned == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both lookups
            // have succeeded.
            return new UmaRedesignedMenuBinding((LinearLayout) rootView, gridViewRedesigned,
                    umaMenuTitleRedesigned);
        }
        // Used only after a break; the missing id's resource name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
