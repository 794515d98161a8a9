/*
 * View binding for the fragment_device_list layout, a CoordinatorLayout root holding an app bar, a
 * processing view, a recycler view, a swipe-refresh layout and a toolbar. inflate creates the
 * layout and hands it to bind, which looks up the five children by id in a fixed order and returns
 * a binding only when every one is present. The first missing child stops the remaining lookups
 * and produces a NullPointerException naming its id.
 */
package gpm.tnt_premier.featureChangeDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.featureBase.ui.view.DisableableSwipeRefreshLayout;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureChangeDevice.R;

public final class FragmentDeviceListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ProcessingLargeView processingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DisableableSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    public FragmentDeviceListBinding(@NonNull CoordinatorLayout rootView,
                                     @NonNull AppBarLayout appBar,
                                     @NonNull CoordinatorLayout coordinatorLayout,
                                     @NonNull ProcessingLargeView processingView,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull DisableableSwipeRefreshLayout swipeRefresh,
                                     @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.processingView = processingView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater does not attach the view; when attachToParent is true it is added to parent
        // here, so a null parent with attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup and left as is on failure; for example, with appBar,
            // processingView and recyclerView found but swipeRefresh missing, id stays
            // R.id.swipeRefresh and the toolbar lookup never runs.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                // coordinatorLayout is the root cast to its type, not a child lookup, so it and
                // rootView are the same view.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

                id = R.id.processingView;
                ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
                if (processingView != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.swipeRefresh;
                        // The generic lookup is cast to the assigned type here, so a view of
                        // another class under this id throws ClassCastException instead of the
                        // missing-view exception.
                        DisableableSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefresh != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                return new FragmentDeviceListBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout, processingView, recyclerView, swipeRefresh, toolbar);
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null; breaking out of the labeled block
            // sends control to the throw below.
            break missingId;
        }
        // getResourceName converts the id that failed into its resource name so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
