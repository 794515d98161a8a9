/*
 * Binds a video cell layout with a shapeable image and title, genre and rating text views. inflate
 * builds the cell, and bind resolves the four children by ID in order before building the binding.
 * If any child is absent, bind throws naming the first missing one. The gallery field is not
 * looked up by ID: it is the root view itself, so rootView and gallery always refer to one object.
 */
package one.premier.features.search.api.databinding;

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

import one.premier.features.search.api.R;

public final class ItemVideoMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellGenre;

  @NonNull
  public final ShapeableImageView cellImage;

  @NonNull
  public final TextView cellRating;

  @NonNull
  public final TextView cellTitle;

  /**
   * Changes made through gallery, such as padding or listeners, apply directly to the root view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout gallery;

  private ItemVideoMobileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cellGenre,
      @NonNull ShapeableImageView cellImage, @NonNull TextView cellRating,
      @NonNull TextView cellTitle, @NonNull ConstraintLayout gallery) {
    this.rootView = rootView;
    this.cellGenre = cellGenre;
    this.cellImage = cellImage;
    this.cellRating = cellRating;
    this.cellTitle = cellTitle;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. addView below performs the attach and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.item_video_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMobileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // Checks run cell_genre, cell_image, cell_rating, cell_title. For example, a layout lacking
    // both cell_rating and cell_title reports cell_rating.
    missingId: {
      id = R.id.cell_genre;
      TextView cellGenre = ViewBindings.findChildViewById(rootView, id);
      if (cellGenre == null) {
        break missingId;
      }

      id = R.id.cell_image;
      ShapeableImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.cell_rating;
      TextView cellRating = ViewBindings.findChildViewById(rootView, id);
      if (cellRating == null) {
        break missingId;
      }

      id = R.id.cell_title;
      TextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      // No lookup is needed here because the gallery is the layout's root. A root of another type
      // throws ClassCastException here, before the binding is built, instead of the missing-view
      // error.
      ConstraintLayout gallery = (ConstraintLayout) rootView;

      return new ItemVideoMobileBinding((ConstraintLayout) rootView, cellGenre, cellImage,
          cellRating, cellTitle, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
