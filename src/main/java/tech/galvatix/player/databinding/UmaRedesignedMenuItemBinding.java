/*
 * Wraps an inflated menu-item layout whose root is a FrameLayout holding a check image and a title
 * text, giving typed access to those views. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and then hand it to bind. bind looks up the two children and
 * fails fast if either is absent.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaRedesignedMenuItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same FrameLayout as the public root field, because bind
     * passes one view for both.
     */
    private final FrameLayout rootLayout;
    public final ImageView checkImage;
    public final FrameLayout root;
    public final TextView titleText;

    private UmaRedesignedMenuItemBinding(FrameLayout frameLayout, ImageView imageView, FrameLayout rootFrameLayout, TextView textView) {
        this.rootLayout = frameLayout;
        this.checkImage = imageView;
        this.root = rootFrameLayout;
        this.titleText = textView;
    }

    /**
     * Looks up check_image first and title_text second. id always holds the ID of the latest
     * lookup, so the thrown NullPointerException names the first missing view.
     */
    public static UmaRedesignedMenuItemBinding bind(View view) {
        int id = R.id.check_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The cast runs only after the image is found, and a root that is not a FrameLayout
            // fails here with ClassCastException.
            FrameLayout frameLayout = (FrameLayout) view;
            id = R.id.title_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new UmaRedesignedMenuItemBinding(frameLayout, imageView, frameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static UmaRedesignedMenuItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters, with attachment left false.
     * Attachment happens through addView, so attachToParent true needs a non-null viewGroup.
     */
    public static UmaRedesignedMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.uma_redesigned_menu_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // valvovia.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
