/*
 * Binds the item_collection layout, a ConstraintLayout root, to its ShapeableImageView cell image
 * and its title TextView. Both inflate overloads inflate the view detached, add it to the parent
 * only when asked, then pass it to bind. bind looks up the image first and the title second, and
 * throws NullPointerException naming the first ID it fails to find. getRoot returns the root
 * layout.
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

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.uikit.R;

public final class ItemCollectionBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView cellImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    public ItemCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView cellImage, @NonNull TextView title) {
        this.root = rootView;
        this.cellImage = cellImage;
        this.title = title;
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout parameters here; the view is added to it separately,
        // so a true attachToParent with a null parent throws at addView.
        View inflate = layoutInflater.inflate(R.layout.item_collection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemCollectionBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup so the exception below names the missing view; for
        // example, if cell_image is found but title is not, i holds R.id.title when the throw
        // runs.
        int i = R.id.cell_image;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
        if (shapeableImageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                // The root cast to ConstraintLayout throws ClassCastException for any other root
                // type.
                return new ItemCollectionBinding((ConstraintLayout) rootView, shapeableImageView, textView);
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
