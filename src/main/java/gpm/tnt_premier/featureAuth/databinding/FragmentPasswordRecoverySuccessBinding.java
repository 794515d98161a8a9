/*
 * Connects the fragment_password_recovery_success layout, a LinearLayout root with btnBack and
 * tvDescription, to final typed fields. inflate creates the tree from the resource and passes it
 * to bind, which builds the object only if both children are found.
 */
package gpm.tnt_premier.featureAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureAuth.R;

public final class FragmentPasswordRecoverySuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final AppCompatTextView tvDescription;

    public FragmentPasswordRecoverySuccessBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnBack, @NonNull AppCompatTextView tvDescription) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordRecoverySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a container, so its layout_ attributes wait until a parent
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordRecoverySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflating with attachToRoot false, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_password_recovery_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordRecoverySuccessBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        // btnBack is checked before tvDescription. If btnBack is missing, tvDescription is never
        // looked up, and the error reports btnBack even if both are absent.
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and otherwise throws
            // ClassCastException.
            return new FragmentPasswordRecoverySuccessBinding((LinearLayout) rootView, btnBack,
                    tvDescription);
        }
        // getResourceName turns the numeric id left by the failed step into a readable name such
        // as package:id/tvDescription for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
