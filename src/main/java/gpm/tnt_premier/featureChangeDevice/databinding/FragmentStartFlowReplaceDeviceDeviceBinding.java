/*
 * View binding for the fragment_start_flow_replace_device_device layout, a CoordinatorLayout root
 * holding an app bar, cancel and confirm buttons, a nested scroll view, a toolbar and a prompt
 * text view. inflate creates the layout and hands it to bind, which looks up the six children by
 * id in a fixed order and returns a binding only when all are found. The first missing child stops
 * the rest and ends in a NullPointerException naming its id.
 */
package gpm.tnt_premier.featureChangeDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureChangeDevice.R;

public final class FragmentStartFlowReplaceDeviceDeviceBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton btnPromptCancel;

    @NonNull
    public final MaterialButton btnPromptConfirm;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPrompt;

    public FragmentStartFlowReplaceDeviceDeviceBinding(@NonNull CoordinatorLayout rootView,
                                                       @NonNull AppBarLayout appBar,
                                                       @NonNull MaterialButton btnPromptCancel,
                                                       @NonNull MaterialButton btnPromptConfirm,
                                                       @NonNull NestedScrollView nestedScrollView,
                                                       @NonNull Toolbar toolbar,
                                                       @NonNull TextView tvPrompt) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnPromptCancel = btnPromptCancel;
        this.btnPromptConfirm = btnPromptConfirm;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartFlowReplaceDeviceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartFlowReplaceDeviceDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent,
                                                                      boolean attachToParent) {
        // The inflater does not attach the view; when attachToParent is true it is added to parent
        // here, which must then not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_start_flow_replace_device_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartFlowReplaceDeviceDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before each lookup and kept on failure; for example, if appBar and
            // both buttons are found but nestedScrollView is missing, id stays
            // R.id.nestedScrollView and toolbar and tvPrompt are never looked up.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.btnPromptCancel;
                // The generic lookup is cast at this assignment, so a view under this id that is
                // not a MaterialButton throws ClassCastException rather than the missing-view
                // exception.
                MaterialButton btnPromptCancel = ViewBindings.findChildViewById(rootView, id);
                if (btnPromptCancel != null) {
                    id = R.id.btnPromptConfirm;
                    MaterialButton btnPromptConfirm = ViewBindings.findChildViewById(rootView, id);
                    if (btnPromptConfirm != null) {
                        id = R.id.nestedScrollView;
                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                        if (nestedScrollView != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = R.id.tvPrompt;
                                TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
                                if (tvPrompt != null) {
                                    // The root is cast to CoordinatorLayout only here, after all
                                    // six children are found, so a root of another type fails only
                                    // when every lookup has succeeded.
                                    return new FragmentStartFlowReplaceDeviceDeviceBinding((CoordinatorLayout) rootView, appBar, btnPromptCancel, btnPromptConfirm, nestedScrollView, toolbar, tvPrompt);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null; leaving the labeled block goes
            // straight to the throw.
            break missingId;
        }
        // getResourceName turns the id of the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
