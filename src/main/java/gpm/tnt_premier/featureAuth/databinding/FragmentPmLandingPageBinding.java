/*
 * Connects the fragment_pm_landing_page layout to typed references: two CheckBoxes, four text
 * views, a button and a progress bar under a NestedScrollView root. inflate builds the view tree
 * from the resource and passes it to bind. bind looks up all eight ids in a fixed order and
 * constructs the object only when every lookup returns a view. All fields are final and assigned
 * once, so the binding holds no state beyond these references.
 */
package gpm.tnt_premier.featureAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureAuth.R;

public final class FragmentPmLandingPageBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final CheckBox chbAdsAgreement;

    @NonNull
    public final CheckBox chbAgreement;

    @NonNull
    public final AppCompatTextView vAuthDescription;

    @NonNull
    public final MaterialButton vLogIn;

    @NonNull
    public final ProgressBar vLogInProgress;

    @NonNull
    public final AppCompatTextView vPmLogoTitle;

    @NonNull
    public final AppCompatTextView vUserAdsAgreement;

    @NonNull
    public final AppCompatTextView vUserAgreement;

    /**
     * The constructor stores what it is given without checks, so objects built outside bind carry
     * no guarantee that the views belong to one tree.
     */
    public FragmentPmLandingPageBinding(@NonNull NestedScrollView rootView,
            @NonNull CheckBox chbAdsAgreement, @NonNull CheckBox chbAgreement,
            @NonNull AppCompatTextView vAuthDescription, @NonNull MaterialButton vLogIn,
            @NonNull ProgressBar vLogInProgress, @NonNull AppCompatTextView vPmLogoTitle,
            @NonNull AppCompatTextView vUserAdsAgreement,
            @NonNull AppCompatTextView vUserAgreement) {
        this.rootView = rootView;
        this.chbAdsAgreement = chbAdsAgreement;
        this.chbAgreement = chbAgreement;
        this.vAuthDescription = vAuthDescription;
        this.vLogIn = vLogIn;
        this.vLogInProgress = vLogInProgress;
        this.vPmLogoTitle = vPmLogoTitle;
        this.vUserAdsAgreement = vUserAdsAgreement;
        this.vUserAgreement = vUserAgreement;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Narrows the ViewBinding root to NestedScrollView so callers can use scroll methods
        // directly.
        return rootView;
    }

    @NonNull
    public static FragmentPmLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is inflated without a container's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmLandingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the optional attach is done by addView below. A
        // true attachToParent with a null parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_pm_landing_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPmLandingPageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        // The two CheckBoxes are checked first, then the text views and controls, ending with
        // vUserAgreement. When chbAgreement and vLogIn are both absent, id holds R.id.chbAgreement
        // at the break, and the lookups after it are skipped.
        missingId: {
            id = R.id.chbAdsAgreement;
            CheckBox chbAdsAgreement = ViewBindings.findChildViewById(rootView, id);
            if (chbAdsAgreement == null) {
                break missingId;
            }

            id = R.id.chbAgreement;
            CheckBox chbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (chbAgreement == null) {
                break missingId;
            }

            id = R.id.vAuthDescription;
            AppCompatTextView vAuthDescription = ViewBindings.findChildViewById(rootView, id);
            if (vAuthDescription == null) {
                break missingId;
            }

            id = R.id.vLogIn;
            MaterialButton vLogIn = ViewBindings.findChildViewById(rootView, id);
            if (vLogIn == null) {
                break missingId;
            }

            id = R.id.vLogInProgress;
            ProgressBar vLogInProgress = ViewBindings.findChildViewById(rootView, id);
            if (vLogInProgress == null) {
                break missingId;
            }

            id = R.id.vPmLogoTitle;
            AppCompatTextView vPmLogoTitle = ViewBindings.findChildViewById(rootView, id);
            if (vPmLogoTitle == null) {
                break missingId;
            }

            id = R.id.vUserAdsAgreement;
            AppCompatTextView vUserAdsAgreement = ViewBindings.findChildViewById(rootView, id);
            if (vUserAdsAgreement == null) {
                break missingId;
            }

            id = R.id.vUserAgreement;
            AppCompatTextView vUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (vUserAgreement == null) {
                break missingId;
            }

            // This cast throws ClassCastException unless the layout root is a NestedScrollView.
            return new FragmentPmLandingPageBinding((NestedScrollView) rootView, chbAdsAgreement,
                    chbAgreement, vAuthDescription, vLogIn, vLogInProgress, vPmLogoTitle,
                    vUserAdsAgreement, vUserAgreement);
        }
        // id keeps the value of the failed step, so for the example above the message ends in
        // id/chbAgreement. The exception is a NullPointerException, not a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
