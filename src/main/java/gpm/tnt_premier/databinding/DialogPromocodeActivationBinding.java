/*
 * Binds dialog_promocode_activation, whose root is kept as a plain View with no cast, so the
 * layout may use any root type. Six children are required and checked in a chain. cancelButton and
 * ivClose are fetched without a check and may be null, as their Nullable fields show. Callers must
 * test these two before use; the other fields are always set once bind returns.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPromocodeActivationBinding implements ViewBinding {
    /**
     * Null when the inflated layout has no cancel_button; its absence throws nothing.
     */
    @Nullable
    public final PremierButton cancelButton;
    @NonNull
    public final PremierButton continueBtn;
    @NonNull
    public final AppCompatImageView icon;
    /**
     * Likewise null when the layout has no iv_close.
     */
    @Nullable
    public final ImageView ivClose;
    @NonNull
    public final TextView legalText;
    @NonNull
    public final Space legalTextSpace;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Typed as View, so getRoot returns View and bind never casts the inflated root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public static DialogPromocodeActivationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public DialogPromocodeActivationBinding(@NonNull View view, @Nullable PremierButton premierButton, @NonNull PremierButton premierButton2, @NonNull AppCompatImageView appCompatImageView, @Nullable ImageView imageView, @NonNull TextView textView, @NonNull Space space, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.cancelButton = premierButton;
        this.continueBtn = premierButton2;
        this.icon = appCompatImageView;
        this.ivClose = imageView;
        this.legalText = textView;
        this.legalTextSpace = space;
        this.subtitle = appCompatTextView;
        this.title = appCompatTextView2;
    }

    @NonNull
    public static DialogPromocodeActivationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_promocode_activation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPromocodeActivationBinding bind(@NonNull View view) {
        // Looked up before i is first set and never tested. A missing cancel_button neither throws
        // nor changes the ID named in the error.
        PremierButton premierButton = (PremierButton) ViewBindings.findChildViewById(view, R.id.cancel_button);
        int i = R.id.continue_btn;
        PremierButton premierButton2 = (PremierButton) ViewBindings.findChildViewById(view, i);
        if (premierButton2 != null) {
            i = R.id.icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                // Optional like cancel_button: fetched between the icon and legal_text checks
                // without changing i.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                i = R.id.legal_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.legal_text_space;
                    // legal_text_space must exist and be a Space; the holder stores it as a
                    // required view.
                    Space space = (Space) ViewBindings.findChildViewById(view, i);
                    if (space != null) {
                        i = R.id.subtitle;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = R.id.title;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView2 != null) {
                                // Passes the possibly null optional views straight through. For
                                // instance, a layout without cancel_button but with all six
                                // required views yields a holder whose cancelButton is null.
                                return new DialogPromocodeActivationBinding(view, premierButton, premierButton2, appCompatImageView, imageView, textView, space, appCompatTextView, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing required ID, checked in the order continue_btn, icon,
        // legal_text, legal_text_space, subtitle, title. The optional IDs are never named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
