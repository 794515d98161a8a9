/*
 * Works the same way for dialog_pin_success_change_new: it wraps a LinearLayout root and its one
 * required button, pinSuccessChangeNewButton. inflate loads the layout and hands the view to bind,
 * which checks for the button and builds the holder. bind can also be called on a view inflated
 * elsewhere, as long as it has the same structure.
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

public final class DialogPinSuccessChangeNewBinding implements ViewBinding {
    @NonNull
    public final PremierButton pinSuccessChangeNewButton;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static DialogPinSuccessChangeNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent and false means the view gets no parent layout params and stays
        // detached. The caller adds getRoot to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public DialogPinSuccessChangeNewBinding(@NonNull LinearLayout linearLayout, @NonNull PremierButton premierButton) {
        this.rootView = linearLayout;
        this.pinSuccessChangeNewButton = premierButton;
    }

    @NonNull
    public static DialogPinSuccessChangeNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_pin_success_change_new, viewGroup, false);
        // If z is true while viewGroup is null, addView throws a NullPointerException after the
        // layout has already been inflated.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPinSuccessChangeNewBinding bind(@NonNull View view) {
        int i = R.id.pinSuccessChangeNewButton;
        PremierButton premierButton = (PremierButton) ViewBindings.findChildViewById(view, i);
        if (premierButton != null) {
            return new DialogPinSuccessChangeNewBinding((LinearLayout) view, premierButton);
        }
        // Reached only when the button lookup returned null. getResourceName turns the int ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
