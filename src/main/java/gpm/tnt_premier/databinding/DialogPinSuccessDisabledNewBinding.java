/*
 * Holder for dialog_pin_success_disabled_new, with a required button and a title TextView under a
 * LinearLayout root. Unlike the nested checks elsewhere, bind throws as soon as the button is
 * missing and only then looks for the title. Each lookup keeps its own ID variable for its error
 * message.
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

public final class DialogPinSuccessDisabledNewBinding implements ViewBinding {
    @NonNull
    public final PremierButton pinSuccessDisabledNewButton;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView title;

    @NonNull
    public static DialogPinSuccessDisabledNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Constructor parameters come as root, title, button, which differs from the field declaration
     * order. Callers must pass the TextView before the button.
     */
    public DialogPinSuccessDisabledNewBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull PremierButton premierButton) {
        this.rootView = linearLayout;
        this.pinSuccessDisabledNewButton = premierButton;
        this.title = textView;
    }

    @NonNull
    public static DialogPinSuccessDisabledNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_pin_success_disabled_new, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPinSuccessDisabledNewBinding bind(@NonNull View view) {
        int i = R.id.pinSuccessDisabledNewButton;
        PremierButton premierButton = (PremierButton) ViewBindings.findChildViewById(view, i);
        // A missing button throws here before the title is looked up. When both are absent, the
        // message names the button.
        if (premierButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        int i2 = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            // The cast requires the layout's top view to be a LinearLayout.
            return new DialogPinSuccessDisabledNewBinding((LinearLayout) view, textView, premierButton);
        }
        // i2 holds the title ID, so this message names the title view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
