/*
 * Wraps the item_view_renritec layout: an age label, an image and a rating view found by id, plus
 * a ConstraintLayout root. Callers inflate through the inflate overloads or bind an existing view.
 * bind checks the three ids in order, then takes the root for both of its root fields. A missing
 * child stops construction with a NullPointerException naming its id.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.uikit.R;

/**
 * Typed handles to the views of item_view_renritec. gallery and rootView are the same object.
 */
public final class ItemViewRenritecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellAgeLabel;

  @NonNull
  public final ShapeableImageView cellImage;

  @NonNull
  public final AppCompatTextView cellRating;

  @NonNull
  public final ConstraintLayout gallery;

  private ItemViewRenritecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellAgeLabel, @NonNull ShapeableImageView cellImage,
      @NonNull AppCompatTextView cellRating, @NonNull ConstraintLayout gallery) {
    this.rootView = rootView;
    this.cellAgeLabel = cellAgeLabel;
    this.cellImage = cellImage;
    this.cellRating = cellRating;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRenritecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRenritecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens below, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_renritec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRenritecBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a break, id holds the one that is missing.
    int id;
    missingId: {
      id = R.id.cell_age_label;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup, so that case is reported as missing cell_age_label.
      TextView cellAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellAgeLabel == null) {
        break missingId;
      }

      id = R.id.cell_image;
      ShapeableImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.cell_rating;
      AppCompatTextView cellRating = ViewBindings.findChildViewById(rootView, id);
      if (cellRating == null) {
        break missingId;
      }

      // No lookup for gallery: the root cannot be found among its own descendants, so it is cast
      // directly, and a non-ConstraintLayout root throws a ClassCastException here.
      ConstraintLayout gallery = (ConstraintLayout) rootView;

      return new ItemViewRenritecBinding((ConstraintLayout) rootView, cellAgeLabel, cellImage,
          cellRating, gallery);
    }
    // Names only the first missing id in lookup order; for example, if cell_image and cell_rating
    // are both absent, only cell_image appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
