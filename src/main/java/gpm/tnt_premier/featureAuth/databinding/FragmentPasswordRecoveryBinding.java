/*
 * Connects the fragment_password_recovery layout to typed view references. inflate builds the view
 * tree from the layout resource and passes it to bind. bind finds seven child views by id and
 * gives them, with the root, to the constructor. The object holds only final fields that are set
 * once, so it keeps no state beyond those references. bind also works on a tree inflated
 * elsewhere, provided the tree contains every required id and its root is a NestedScrollView.
 */
package gpm.tnt_premier.featureAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import gpm.tnt_premier.featureAuth.R;
import gpm.tnt_premier.featureBase.ui.view.FixedTextInputEditText;
import gpm.tnt_premier.featureBase.ui.view.ReCaptchaView;

public final class FragmentPasswordRecoveryBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnWideNext;

    @NonNull
    public final FixedTextInputEditText etEmail;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ReCaptchaView reCaptcha;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * The constructor does no checking itself; going through bind is what ensures each argument
     * was actually found in the tree.
     */
    public FragmentPasswordRecoveryBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton btnBack, @NonNull MaterialButton btnWideNext,
            @NonNull FixedTextInputEditText etEmail, @NonNull ProgressBar progressBar,
            @NonNull ReCaptchaView reCaptcha, @NonNull TextInputLayout tilEmail,
            @NonNull AppCompatTextView tvDescription) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnWideNext = btnWideNext;
        this.etEmail = etEmail;
        this.progressBar = progressBar;
        this.reCaptcha = reCaptcha;
        this.tilEmail = tilEmail;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The return type narrows ViewBinding's View to NestedScrollView, so callers reach the
        // scroll container without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's own layout_ attributes are not applied until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and then added by hand, so the value
        // passed to bind is the inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordRecoveryBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        // The lookups run in a fixed order, and the first null stops them. For example, if etEmail
        // and tilEmail are both missing, id still holds R.id.etEmail at the break, and tilEmail is
        // never looked up.
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnWideNext;
            MaterialButton btnWideNext = ViewBindings.findChildViewById(rootView, id);
            if (btnWideNext == null) {
                break missingId;
            }

            id = R.id.etEmail;
            FixedTextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.reCaptcha;
            ReCaptchaView reCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (reCaptcha == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is anything other than a
            // NestedScrollView.
            return new FragmentPasswordRecoveryBinding((NestedScrollView) rootView, btnBack,
                    btnWideNext, etEmail, progressBar, reCaptcha, tilEmail, tvDescription);
        }
        // This is reached only through a break, when id names the lookup that returned null.
        // getResourceName returns a string of the form package:id/entry, so the message ends in
        // id/etEmail in that example.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
