/*
 * Binds dialog_pin_success_registration, whose LinearLayout root holds one required button,
 * successBtn. The holder exposes the root twice: as rootView for getRoot and as
 * successPinRegistrationRootView. bind passes the same cast view to both, so through bind they are
 * the same object.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinSuccessRegistrationBinding implements ViewBinding {
    @NonNull
    public final PremierButton successBtn;
    @NonNull
    public final LinearLayout successPinRegistrationRootView;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static DialogPinSuccessRegistrationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public DialogPinSuccessRegistrationBinding(@NonNull LinearLayout linearLayout, @NonNull PremierButton premierButton, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.successBtn = premierButton;
        // Always the same instance as rootView when built through bind. The constructor itself
        // does not enforce this for other callers.
        this.successPinRegistrationRootView = linearLayout2;
    }

    @NonNull
    public static DialogPinSuccessRegistrationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_pin_success_registration, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPinSuccessRegistrationBinding bind(@NonNull View view) {
        // Only the button is looked up; the root needs no lookup because bind already receives it.
        int i = R.id.success_btn;
        PremierButton premierButton = (PremierButton) ViewBindings.findChildViewById(view, i);
        if (premierButton != null) {
            // Casting once and reusing the result for both root arguments keeps rootView and
            // successPinRegistrationRootView identical.
            LinearLayout linearLayout = (LinearLayout) view;
            return new DialogPinSuccessRegistrationBinding(linearLayout, premierButton, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
