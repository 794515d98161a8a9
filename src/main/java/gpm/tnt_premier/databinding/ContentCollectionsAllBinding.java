/*
 * Binds the content_collections_all layout: a coordinator root holding a Compose view, a
 * processing indicator, a recycler list and a swipe-to-refresh container. The root is exposed
 * twice, as rootView and coordinatorLayout, because bind passes the same cast view for both. Both
 * inflate overloads end in bind, which checks the four children in order and throws for the first
 * one missing.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ContentCollectionsAllBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ProcessingLargeView processingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public static ContentCollectionsAllBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ContentCollectionsAllBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the parent only supplies layout params; a true z then adds the
        // view to viewGroup, which must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.content_collections_all, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public ContentCollectionsAllBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ComposeView composeView, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull ProcessingLargeView processingLargeView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = coordinatorLayout;
        this.composeView = composeView;
        this.coordinatorLayout = coordinatorLayout2;
        this.processingView = processingLargeView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    @NonNull
    public static ContentCollectionsAllBinding bind(@NonNull View view) {
        // i tracks the id under search so the final throw can name it; for example, composeView
        // and processingView found but recyclerView absent leaves i set to R.id.recyclerView.
        int i = R.id.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            // The cast happens only after composeView is found, so a missing composeView is
            // reported even when the root has the wrong type; otherwise a root that is not a
            // CoordinatorLayout throws ClassCastException here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            i = R.id.processingView;
            ProcessingLargeView processingLargeView = (ProcessingLargeView) ViewBindings.findChildViewById(view, i);
            if (processingLargeView != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (swipeRefreshLayout != null) {
                        // The same coordinatorLayout reference is passed as both the root and the
                        // coordinatorLayout field.
                        return new ContentCollectionsAllBinding(coordinatorLayout, composeView, coordinatorLayout, processingLargeView, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
