/*
 * Connects the fragment_pm_bind_accounts layout to a NestedScrollView root and six typed children:
 * an image view, two text views, two buttons and a progress bar. inflate builds the tree and calls
 * bind. bind resolves each id in order and either returns a fully populated object or throws for
 * the first missing id. The fields are public and final, so callers read the views directly and
 * the binding never changes after construction.
 */
package gpm.tnt_premier.featureAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureAuth.R;

public final class FragmentPmBindAccountsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView vBack;

    @NonNull
    public final AppCompatTextView vDescription;

    @NonNull
    public final MaterialButton vNegativeAction;

    @NonNull
    public final MaterialButton vPositiveAction;

    @NonNull
    public final ProgressBar vProgress;

    @NonNull
    public final AppCompatTextView vTitle;

    /**
     * Every argument is stored as given; bind is the route that guarantees none of them is null.
     */
    public FragmentPmBindAccountsBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView vBack, @NonNull AppCompatTextView vDescription,
            @NonNull MaterialButton vNegativeAction, @NonNull MaterialButton vPositiveAction,
            @NonNull ProgressBar vProgress, @NonNull AppCompatTextView vTitle) {
        this.rootView = rootView;
        this.vBack = vBack;
        this.vDescription = vDescription;
        this.vNegativeAction = vNegativeAction;
        this.vPositiveAction = vPositiveAction;
        this.vProgress = vProgress;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Typed as NestedScrollView, so callers get the scrolling root without casting from View.
        return rootView;
    }

    @NonNull
    public static FragmentPmBindAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container while being
        // inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmBindAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. The manual
        // addView that follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pm_bind_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPmBindAccountsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        // The lookups go vBack, vDescription, vNegativeAction, vPositiveAction, vProgress, vTitle.
        // With vPositiveAction and vTitle both missing, the break happens with id set to
        // R.id.vPositiveAction, so vTitle is not checked.
        missingId: {
            id = R.id.vBack;
            AppCompatImageView vBack = ViewBindings.findChildViewById(rootView, id);
            if (vBack == null) {
                break missingId;
            }

            id = R.id.vDescription;
            AppCompatTextView vDescription = ViewBindings.findChildViewById(rootView, id);
            if (vDescription == null) {
                break missingId;
            }

            id = R.id.vNegativeAction;
            MaterialButton vNegativeAction = ViewBindings.findChildViewById(rootView, id);
            if (vNegativeAction == null) {
                break missingId;
            }

            id = R.id.vPositiveAction;
            MaterialButton vPositiveAction = ViewBindings.findChildViewById(rootView, id);
            if (vPositiveAction == null) {
                break missingId;
            }

            id = R.id.vProgress;
            ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
            if (vProgress == null) {
                break missingId;
            }

            id = R.id.vTitle;
            AppCompatTextView vTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTitle == null) {
                break missingId;
            }

            // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
            return new FragmentPmBindAccountsBinding((NestedScrollView) rootView, vBack,
                    vDescription, vNegativeAction, vPositiveAction, vProgress, vTitle);
        }
        // The name comes from the id held when the break occurred, in the form package:id/entry,
        // for example ending in id/vPositiveAction.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
