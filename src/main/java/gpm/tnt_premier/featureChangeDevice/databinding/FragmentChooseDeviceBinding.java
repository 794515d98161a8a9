/*
 * View binding for the fragment_choose_device layout, a CoordinatorLayout root holding an app bar,
 * a recycler view and a toolbar. inflate creates the layout and hands it to bind, which looks up
 * each required child by id in a fixed order and builds the binding once all three are found. The
 * first child it cannot find stops the lookups and ends in a NullPointerException naming that id.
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

import gpm.tnt_premier.featureChangeDevice.R;

public final class FragmentChooseDeviceBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentChooseDeviceBinding(@NonNull CoordinatorLayout rootView,
                                       @NonNull AppBarLayout appBar,
                                       @NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true it is added to
        // parent here, and parent must then not be null.
        View root = inflater.inflate(R.layout.fragment_choose_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before every lookup, so when one returns null it still holds the id
            // that failed; for example, with appBar and recyclerView found but no toolbar, id ends
            // as R.id.toolbar and the message names the toolbar.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                // coordinatorLayout is the root itself rather than a looked-up child, so it and
                // rootView refer to the same view.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new FragmentChooseDeviceBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout, recyclerView, toolbar);
                    }
                }
            }
            // Reached only when some lookup returned null; leaving the labeled block skips the
            // success path and falls through to the throw.
            break missingId;
        }
        // getResourceName turns the numeric id left by the failed lookup into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
