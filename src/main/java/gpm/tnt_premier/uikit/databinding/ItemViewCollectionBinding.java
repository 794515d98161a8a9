/*
 * Binds the item_view_collection layout to typed fields: an image and a title found by id, and the
 * root, exposed through getRoot and as gallery. Callers inflate through one of the inflate
 * overloads or pass an inflated view to bind. bind looks up cell_image, then cell_title, casts the
 * root and builds the binding. It throws a NullPointerException naming the first id it cannot
 * find.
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

public final class ItemViewCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cellImage;

  @NonNull
  public final TextView cellTitle;

  /**
   * Shares its object with rootView; there is no separate gallery view to look up.
   */
  @NonNull
  public final ConstraintLayout gallery;

  private ItemViewCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cellImage, @NonNull TextView cellTitle,
      @NonNull ConstraintLayout gallery) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellTitle = cellTitle;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_view_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCollectionBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a break, id holds the one that is missing.
    int id;
    missingId: {
      id = R.id.cell_image;
      ShapeableImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.cell_title;
      TextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      // The root is cast directly because lookups search only descendants; a root of another type
      // throws a ClassCastException here.
      ConstraintLayout gallery = (ConstraintLayout) rootView;

      return new ItemViewCollectionBinding((ConstraintLayout) rootView, cellImage, cellTitle,
          gallery);
    }
    // Reported only when one of the two lookups returned null, for example when rootView is not a
    // ViewGroup, in which case cell_image is named first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
