/*
 * Holder for dialog_profile_delete: a ConstraintLayout root holding cancel and delete
 * MaterialButtons plus description and title text views. bind checks the first three views before
 * the root cast and the title after it, then builds the holder. fragmentRoot and rootView come
 * from the same cast and so are one object. Both inflate overloads follow the same
 * attach-then-bind path.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class DialogProfileDeleteBinding implements ViewBinding {
    @NonNull
    public final MaterialButton bttnCancel;
    @NonNull
    public final MaterialButton bttnDelete;
    @NonNull
    public final AppCompatTextView descriptionTextView;
    /**
     * Set from the same ConstraintLayout as rootView when built via bind, so changes through
     * either field affect the same view.
     */
    @NonNull
    public final ConstraintLayout fragmentRoot;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public static DialogProfileDeleteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order is root, cancel, delete, description, second root, title. The two
     * MaterialButtons share a type, so swapping them would compile but wire the wrong button.
     */
    public DialogProfileDeleteBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.bttnCancel = materialButton;
        this.bttnDelete = materialButton2;
        this.descriptionTextView = appCompatTextView;
        this.fragmentRoot = constraintLayout2;
        this.titleTextView = appCompatTextView2;
    }

    @NonNull
    public static DialogProfileDeleteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_profile_delete, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogProfileDeleteBinding bind(@NonNull View view) {
        int i = R.id.bttnCancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.bttnDelete;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton2 != null) {
                i = R.id.descriptionTextView;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    // The cast sits between lookups. A root that is not a ConstraintLayout throws
                    // ClassCastException only after cancel, delete and description are found. If
                    // one of those is missing, the NullPointerException comes first.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.titleTextView;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView2 != null) {
                        // constraintLayout is passed twice, filling both rootView and
                        // fragmentRoot.
                        return new DialogProfileDeleteBinding(constraintLayout, materialButton, materialButton2, appCompatTextView, constraintLayout, appCompatTextView2);
                    }
                }
            }
        }
        // Names the first missing ID among bttnCancel, bttnDelete, descriptionTextView and
        // titleTextView, checked in that order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
