/*
 * Binds the dialog_pin_success_change layout to a typed holder with one required button under a
 * LinearLayout root. Both inflate overloads end in bind, which looks the button up by ID and wraps
 * it together with the root. The one-argument form inflates with no parent and does not attach the
 * view. Callers reach the views through the public fields or getRoot once a factory method
 * returns.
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

public final class DialogPinSuccessChangeBinding implements ViewBinding {
    @NonNull
    public final PremierButton pinSuccessChangeButton;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static DialogPinSuccessChangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public DialogPinSuccessChangeBinding(@NonNull LinearLayout linearLayout, @NonNull PremierButton premierButton) {
        this.rootView = linearLayout;
        this.pinSuccessChangeButton = premierButton;
    }

    @NonNull
    public static DialogPinSuccessChangeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching
        // happens on the next step, and only when z is true. In that case viewGroup must not be
        // null, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.dialog_pin_success_change, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPinSuccessChangeBinding bind(@NonNull View view) {
        int i = R.id.pinSuccessChangeButton;
        // findChildViewById searches beneath the given view, not the view itself. A null result
        // means the layout has no view with this ID.
        PremierButton premierButton = (PremierButton) ViewBindings.findChildViewById(view, i);
        if (premierButton != null) {
            // The cast assumes the view's top element is a LinearLayout. Any other root type
            // throws ClassCastException.
            return new DialogPinSuccessChangeBinding((LinearLayout) view, premierButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
