/*
 * Wraps the dialog_pin_success_creation layout: a LinearLayout root holding a button, an image
 * icon and two text views for subtitle and title. bind checks all four children in a fixed order
 * and builds the holder only when every one is found. inflate optionally attaches the view to a
 * parent and then funnels into bind. The fields are final and set once in the constructor, so a
 * holder always refers to the views of one layout.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinSuccessCreationBinding implements ViewBinding {
    @NonNull
    public final PremierButton pinSuccessCreationButton;
    @NonNull
    public final AppCompatImageView pinSuccessCreationIcon;
    @NonNull
    public final TextView pinSuccessCreationSubtitle;
    @NonNull
    public final TextView pinSuccessCreationTitle;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static DialogPinSuccessCreationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public DialogPinSuccessCreationBinding(@NonNull LinearLayout linearLayout, @NonNull PremierButton premierButton, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.pinSuccessCreationButton = premierButton;
        this.pinSuccessCreationIcon = appCompatImageView;
        this.pinSuccessCreationSubtitle = textView;
        this.pinSuccessCreationTitle = textView2;
    }

    @NonNull
    public static DialogPinSuccessCreationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_pin_success_creation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPinSuccessCreationBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so when a lookup fails it still holds the missing
        // ID. For example, if the button and icon are found but the subtitle is not, i is
        // pinSuccessCreationSubtitle and the message names it.
        int i = R.id.pinSuccessCreationButton;
        PremierButton premierButton = (PremierButton) ViewBindings.findChildViewById(view, i);
        if (premierButton != null) {
            i = R.id.pinSuccessCreationIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.pinSuccessCreationSubtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.pinSuccessCreationTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // Argument order matches the constructor: root, button, icon, subtitle,
                        // then title. Swapping the two TextViews would still compile but would mix
                        // up subtitle and title.
                        return new DialogPinSuccessCreationBinding((LinearLayout) view, premierButton, appCompatImageView, textView, textView2);
                    }
                }
            }
        }
        // Every failed branch falls through to this single throw, which names the first missing
        // view in lookup order. Once one view is missing, the later views are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
