/*
 * Holder for dialog_pin_warning: a LinearLayout root with a close control typed as TextView, plus
 * a button. bind looks up closeBtn first and successBtn second, and builds the holder only if both
 * exist. Both inflate overloads end in bind.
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
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinWarningBinding implements ViewBinding {
    @NonNull
    public final TextView closeBtn;
    @NonNull
    public final PremierButton successBtn;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static DialogPinWarningBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public DialogPinWarningBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull PremierButton premierButton) {
        this.rootView = linearLayout;
        this.closeBtn = textView;
        this.successBtn = premierButton;
    }

    @NonNull
    public static DialogPinWarningBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_pin_warning, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPinWarningBinding bind(@NonNull View view) {
        // close_btn is typed as a TextView, so the view with this ID must be a TextView or a
        // subclass. Otherwise the cast throws ClassCastException.
        int i = R.id.close_btn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // Reached only when close_btn was found. Overwriting i here makes the final message
            // name success_btn if that is the missing one.
            i = R.id.success_btn;
            PremierButton premierButton = (PremierButton) ViewBindings.findChildViewById(view, i);
            if (premierButton != null) {
                return new DialogPinWarningBinding((LinearLayout) view, textView, premierButton);
            }
        }
        // If close_btn is missing, success_btn is never checked and the message names close_btn.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
