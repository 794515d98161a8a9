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

public final class ItemViewCollectionSBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cellImage;

  @NonNull
  public final TextView cellTitle;

  /**
   * This is the root layout itself, obtained by casting rootView rather than by searching
   * children.
   */
  @NonNull
  public final ConstraintLayout gallery;

  public ItemViewCollectionSBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewCollectionSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCollectionSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. It is added by hand only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_collection_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCollectionSBinding bind(@NonNull View rootView) {
    int id;
    // There are only two checks. If cell_image is present but cell_title is absent, the break
    // leaves id at R.id.cell_title and the exception names that entry.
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

      // This cast needs no null check. It throws ClassCastException if the root is not a
      // ConstraintLayout, which keeps the gallery and rootView fields the same object.
      ConstraintLayout gallery = (ConstraintLayout) rootView;

      return new ItemViewCollectionSBinding((ConstraintLayout) rootView, cellImage, cellTitle,
          gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
