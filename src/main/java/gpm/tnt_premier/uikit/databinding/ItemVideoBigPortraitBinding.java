/*
 * Exposes typed handles to the item_video_big_portrait layout: two children and a label looked up
 * by id, plus the root exposed both through getRoot and as gallery. The inflate overloads inflate
 * the layout and pass it to bind, which finds cell_age_label, cell_image and temporaryLabel in
 * that order. Once all three are found, bind builds the immutable binding; otherwise it throws a
 * NullPointerException naming the first id it missed.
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

public final class ItemVideoBigPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellAgeLabel;

  @NonNull
  public final ShapeableImageView cellImage;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout gallery;

  @NonNull
  public final AppCompatTextView temporaryLabel;

  private ItemVideoBigPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellAgeLabel, @NonNull ShapeableImageView cellImage,
      @NonNull ConstraintLayout gallery, @NonNull AppCompatTextView temporaryLabel) {
    this.rootView = rootView;
    this.cellAgeLabel = cellAgeLabel;
    this.cellImage = cellImage;
    this.gallery = gallery;
    this.temporaryLabel = temporaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBigPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBigPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, the view is added through addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_big_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBigPortraitBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a break, id holds the one that is missing.
    int id;
    missingId: {
      id = R.id.cell_age_label;
      TextView cellAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellAgeLabel == null) {
        break missingId;
      }

      id = R.id.cell_image;
      ShapeableImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      // The root is cast directly because the lookup only searches its descendants and would never
      // return the root itself. A non-ConstraintLayout root fails here, before temporaryLabel is
      // looked up.
      ConstraintLayout gallery = (ConstraintLayout) rootView;

      id = R.id.temporaryLabel;
      AppCompatTextView temporaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (temporaryLabel == null) {
        break missingId;
      }

      return new ItemVideoBigPortraitBinding((ConstraintLayout) rootView, cellAgeLabel, cellImage,
          gallery, temporaryLabel);
    }
    // id still holds whichever lookup failed last; for example, a layout without temporaryLabel
    // yields a message ending in id/temporaryLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
