/*
 * Inflates a seek-thumb layout straight into a required parent and gives typed access to its image
 * and time text. The layout is attached during inflation and bind searches the parent, so this
 * binding's root is the parent itself rather than a freshly inflated view.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaSeekThumbRedesignBinding implements ViewBinding {
    private final View rootView;
    public final ImageView imageView;
    public final TextView timeText;

    private UmaSeekThumbRedesignBinding(View view, ImageView imageView, TextView textView) {
        this.rootView = view;
        this.imageView = imageView;
        this.timeText = textView;
    }

    /**
     * Checks image_view, then time_text. id is reassigned only before the second lookup, so the
     * exception names whichever view was missing first.
     */
    public static UmaSeekThumbRedesignBinding bind(View view) {
        int id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.time_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new UmaSeekThumbRedesignBinding(view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent throws NullPointerException with message "parent" before any inflation
     * happens. The two-argument inflate attaches the layout to viewGroup, which is why bind then
     * receives viewGroup.
     */
    public static UmaSeekThumbRedesignBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.uma_seek_thumb_redesign, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // valvovia.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
