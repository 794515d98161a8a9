/*
 * Binds the fragment_recovery_pin_warning layout: a ConstraintLayout root with a submit button, an
 * image and two text views. inflate passes the inflated root to bind. bind looks up the four
 * children by id in a fixed order and builds the binding only when all are present. The first
 * absent child stops the lookups and raises an exception naming its id.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class FragmentRecoveryPinWarningBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each child field is set only from a successful lookup in bind, so a binding built through
     * bind never holds a null view.
     */
    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Assigns the views as given without checking them; only bind guarantees they are non-null
     * children of the root.
     */
    public FragmentRecoveryPinWarningBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSubmit, @NonNull AppCompatTextView descriptionTextView,
            @NonNull ImageView imageView, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecoveryPinWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecoveryPinWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attaching happens through addView afterwards, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recovery_pin_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecoveryPinWarningBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id follows the current lookup. For example, if descriptionTextView is missing, btnSubmit
        // is found, id is left at R.id.descriptionTextView and imageView and titleTextView are
        // never searched.
        missingId: {
            id = R.id.btnSubmit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; another type fails here even
            // after all four children were found.
            return new FragmentRecoveryPinWarningBinding((ConstraintLayout) rootView, btnSubmit,
                    descriptionTextView, imageView, titleTextView);
        }
        // The numeric id becomes its resource name so the exception shows which layout entry is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
