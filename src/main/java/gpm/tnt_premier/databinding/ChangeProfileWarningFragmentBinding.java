/*
 * Binds the change_profile_warning_fragment layout, a constraint root holding a material button,
 * an image view and a text view. inflate delegates to bind, which looks the three children up by
 * id in a fixed order and returns a binding only when all are found, otherwise throwing with the
 * missing id.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class ChangeProfileWarningFragmentBinding implements ViewBinding {

    @NonNull
    public final MaterialButton changeProfileBtn;
    @NonNull
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public static ChangeProfileWarningFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChangeProfileWarningFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup is passed so the root receives that parent's layout params, but it is never
        // attached here; only a true z adds it, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.change_profile_warning_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ChangeProfileWarningFragmentBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.changeProfileBtn = materialButton;
        this.imageView = appCompatImageView;
        this.titleTv = appCompatTextView;
    }

    @NonNull
    public static ChangeProfileWarningFragmentBinding bind(@NonNull View view) {
        // i starts at the button's id and is overwritten before each later lookup, so the single
        // throw below always uses the id that failed.
        int i = R.id.change_profile_btn;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.image_view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.title_tv;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    // The root is cast to ConstraintLayout, so a layout with another top-level
                    // type fails with ClassCastException here.
                    return new ChangeProfileWarningFragmentBinding((ConstraintLayout) view, materialButton, appCompatImageView, appCompatTextView);
                }
            }
        }
        // Example: button and image found but title missing leaves i as R.id.title_tv, so the
        // message is the prefix followed by that id's resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
