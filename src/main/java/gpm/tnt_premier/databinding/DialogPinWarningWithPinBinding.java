/*
 * Binds dialog_pin_warning_with_pin: a LinearLayout root with a close TextView, a confirm button
 * and a PinView. bind checks them in the order close, confirm, PIN view. A layout lacking several
 * of them reports the earliest one in that order. The holder gives the calling code direct access
 * to the PinView.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinWarningWithPinBinding implements ViewBinding {
    @NonNull
    public final TextView closeBtn;
    @NonNull
    public final PremierButton confirmBtn;
    @NonNull
    public final PinView setPinView;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static DialogPinWarningWithPinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor takes the PinView before the button, the reverse of the lookup order in
     * bind. The call in bind passes them in constructor order.
     */
    public DialogPinWarningWithPinBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull PinView pinView, @NonNull PremierButton premierButton) {
        this.rootView = linearLayout;
        this.closeBtn = textView;
        this.confirmBtn = premierButton;
        this.setPinView = pinView;
    }

    @NonNull
    public static DialogPinWarningWithPinBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_pin_warning_with_pin, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPinWarningWithPinBinding bind(@NonNull View view) {
        int i = R.id.close_btn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // i now tracks confirm_btn. If that view is missing, the exception names it and
            // set_pin_view is never searched.
            i = R.id.confirm_btn;
            PremierButton premierButton = (PremierButton) ViewBindings.findChildViewById(view, i);
            if (premierButton != null) {
                i = R.id.set_pin_view;
                // The PinView is cast from whatever view carries set_pin_view. A different widget
                // type with that ID throws ClassCastException.
                PinView pinView = (PinView) ViewBindings.findChildViewById(view, i);
                if (pinView != null) {
                    return new DialogPinWarningWithPinBinding((LinearLayout) view, textView, pinView, premierButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
