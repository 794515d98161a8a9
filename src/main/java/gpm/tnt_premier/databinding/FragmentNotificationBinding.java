/*
 * Binds the fragment_notification layout: a ConstraintLayout root with a button, an image and two
 * text views. inflate passes the inflated root to bind. bind looks up the four children by id in a
 * fixed order and builds the binding only when all are found. The first absent child stops the
 * lookups and raises an exception naming its id.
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

public final class FragmentNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Like the other child fields, it is set only from a successful lookup in bind, so the class
     * never holds a null view when built through bind.
     */
    @NonNull
    public final MaterialButton bttnNext;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Takes the views as given and does no checks; only bind ensures they belong to the root and
     * are non-null.
     */
    public FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton bttnNext, @NonNull AppCompatTextView descriptionTextView,
            @NonNull ImageView imageView, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.bttnNext = bttnNext;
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
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false and attaching is done by addView afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id tracks the lookup in progress. For example, if imageView is missing, bttnNext and
        // descriptionTextView are found, id is left at R.id.imageView and titleTextView is never
        // searched.
        missingId: {
            id = R.id.bttnNext;
            MaterialButton bttnNext = ViewBindings.findChildViewById(rootView, id);
            if (bttnNext == null) {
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

            // The root cast needs a ConstraintLayout; a different root type fails here even though
            // every child was found.
            return new FragmentNotificationBinding((ConstraintLayout) rootView, bttnNext,
                    descriptionTextView, imageView, titleTextView);
        }
        // The resource name replaces the raw number in the message so the missing view can be
        // identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
