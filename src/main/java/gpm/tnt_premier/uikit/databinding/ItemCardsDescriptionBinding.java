/*
 * Binds the item_cards_description layout, a FrameLayout root, to its single ExpandableTextView
 * child. inflate creates the view detached, adds it to the parent only when attachToParent is
 * true, then delegates to bind. bind requires the description child and otherwise throws
 * NullPointerException naming its resource ID. getRoot returns the FrameLayout.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView;

public final class ItemCardsDescriptionBinding implements ViewBinding {

    @NonNull
    public final ExpandableTextView description;
    @NonNull
    public final FrameLayout rootView;

    public ItemCardsDescriptionBinding(@NonNull FrameLayout rootView, @NonNull ExpandableTextView description) {
        this.rootView = rootView;
        this.description = description;
    }

    @NonNull
    public static ItemCardsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned root as the item view; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_cards_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardsDescriptionBinding bind(@NonNull View rootView) {
        ExpandableTextView description = (ExpandableTextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            // The message includes the resource name of R.id.description so a layout without that
            // child is easy to spot in the stack trace.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
        }
        // Casting the root to FrameLayout throws ClassCastException if the layout's root is
        // another view type.
        return new ItemCardsDescriptionBinding((FrameLayout) rootView, description);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
