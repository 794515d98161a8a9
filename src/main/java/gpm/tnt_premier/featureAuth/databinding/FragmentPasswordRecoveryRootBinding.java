/*
 * Connects the fragment_password_recovery_root layout to typed references for its
 * CoordinatorLayout root and four children, including fragmentContainer. inflate creates the tree
 * and passes it to bind. bind checks each id in turn before it builds the object. The references
 * are final and set only in the constructor, so the binding is fixed once bind returns.
 */
package gpm.tnt_premier.featureAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.featureAuth.R;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.maxWidth.MaxWidthFrameLayout;

public final class FragmentPasswordRecoveryRootBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TitleLayout collapsingTb;

    @NonNull
    public final MaxWidthFrameLayout fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    public FragmentPasswordRecoveryRootBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull TitleLayout collapsingTb,
            @NonNull MaxWidthFrameLayout fragmentContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingTb = collapsingTb;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the root as a CoordinatorLayout instead of a plain View.
        return rootView;
    }

    @NonNull
    public static FragmentPasswordRecoveryRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordRecoveryRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps the inflated root as the value
        // handed to bind. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_password_recovery_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordRecoveryRootBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        // appBar is checked first and toolbar last. If appBar and toolbar are both absent, the
        // error names only appBar, because the block is left at the first null.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsingTb;
            TitleLayout collapsingTb = ViewBindings.findChildViewById(rootView, id);
            if (collapsingTb == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            MaxWidthFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new FragmentPasswordRecoveryRootBinding((CoordinatorLayout) rootView, appBar,
                    collapsingTb, fragmentContainer, toolbar);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // that view, for example ending in id/collapsingTb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
