/*
 * Binds the item_season_text layout, a ConstraintLayout root, to its seasonTitle TextView. The
 * inflate overloads inflate detached, add the view to the parent only when attachToParent is true,
 * then call bind. bind needs the season_title child and otherwise throws NullPointerException
 * naming that resource. getRoot returns the root layout.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;

public final class ItemSeasonTextBinding implements ViewBinding {

    @NonNull
    public final TextView seasonTitle;

    @NonNull
    public final ConstraintLayout root;

    public ItemSeasonTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView seasonTitle) {
        this.root = rootView;
        this.seasonTitle = seasonTitle;
    }

    @NonNull
    public static ItemSeasonTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSeasonTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is added to the parent only after inflation, so the binding root is the item
        // view; attachToParent true with a null parent throws at addView.
        View inflate = layoutInflater.inflate(R.layout.item_season_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSeasonTextBinding bind(@NonNull View rootView) {
        // A missing season_title child yields null here, which leads to the NullPointerException
        // below carrying that ID's resource name.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.season_title);
        if (textView != null) {
            // The root is cast to ConstraintLayout, so any other root type throws
            // ClassCastException.
            return new ItemSeasonTextBinding((ConstraintLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.season_title)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
