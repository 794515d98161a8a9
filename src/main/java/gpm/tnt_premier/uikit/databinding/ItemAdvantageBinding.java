/*
 * Binds the item_advantage layout, whose root is a ConstraintLayout, to typed fields for its
 * description and title text views and its icon image. Both inflate overloads inflate the view
 * without attaching it, add it to the parent only when asked, then pass it to bind. bind looks up
 * each child by ID in a fixed order and stops at the first one it cannot find. getRoot returns the
 * root layout.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;

public final class ItemAdvantageBinding implements ViewBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    public ItemAdvantageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView title) {
        this.root = rootView;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static ItemAdvantageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAdvantageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so the binding's root is always the
        // item view and not the parent; with attachToParent true a null parent throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_advantage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemAdvantageBinding bind(@NonNull View rootView) {
        // i always holds the ID currently being looked up, so the exception below names the view
        // that was missing; for example, if description and icon are found but title is not, the
        // message names R.id.title.
        int i = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                i = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    // The root is cast to ConstraintLayout, so passing a view of another type
                    // throws ClassCastException even when all three children exist.
                    return new ItemAdvantageBinding((ConstraintLayout) rootView, textView, imageView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
