/*
 * Binds the item_season_text_square layout, whose root is itself the season title TextView. The
 * inflate overloads inflate detached, add the view to the parent only when asked, then call bind.
 * bind does no child lookup; it casts the root to TextView and uses that one view for both fields.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.uikit.R;

public final class ItemSeasonTextSquareBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView seasonTitle;

    public ItemSeasonTextSquareBinding(@NonNull TextView rootView, @NonNull TextView seasonTitle) {
        this.rootView = rootView;
        this.seasonTitle = seasonTitle;
    }

    @NonNull
    public static ItemSeasonTextSquareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSeasonTextSquareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true a null parent throws at addView, since the view is added only
        // after inflation.
        View inflate = layoutInflater.inflate(R.layout.item_season_text_square, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSeasonTextSquareBinding bind(@NonNull View rootView) {
        // With no child lookup there is nothing else to reject a null root, so this check throws
        // NullPointerException with the message rootView.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            // The same TextView is passed as root and as seasonTitle, so both fields point to one
            // view and a change through either is seen through the other.
            return new ItemSeasonTextSquareBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
