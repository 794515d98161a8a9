package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.uikit.R;

public final class ItemVideoAdaptiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cellAgeLabel;

  @NonNull
  public final TextView cellGenre;

  @NonNull
  public final ShapeableImageView cellImage;

  @NonNull
  public final AppCompatTextView cellRating;

  @NonNull
  public final TextView cellTitle;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout gallery;

  @NonNull
  public final AppCompatImageView logoLabel;

  @NonNull
  public final AppCompatTextView monetizationLabel;

  @NonNull
  public final AppCompatImageButton notificationButton;

  @NonNull
  public final AppCompatTextView temporaryLabel;

  public ItemVideoAdaptiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cellAgeLabel,
      @NonNull TextView cellGenre, @NonNull ShapeableImageView cellImage,
      @NonNull AppCompatTextView cellRating, @NonNull TextView cellTitle,
      @NonNull ConstraintLayout gallery, @NonNull AppCompatImageView logoLabel,
      @NonNull AppCompatTextView monetizationLabel,
      @NonNull AppCompatImageButton notificationButton,
      @NonNull AppCompatTextView temporaryLabel) {
    this.rootView = rootView;
    this.cellAgeLabel = cellAgeLabel;
    this.cellGenre = cellGenre;
    this.cellImage = cellImage;
    this.cellRating = cellRating;
    this.cellTitle = cellTitle;
    this.gallery = gallery;
    this.logoLabel = logoLabel;
    this.monetizationLabel = monetizationLabel;
    this.notificationButton = notificationButton;
    this.temporaryLabel = temporaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAdaptiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAdaptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params. The root is attached afterwards only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_video_adaptive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAdaptiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. For example, if cell_rating is missing, the first
    // three views have already been found and id equals R.id.cell_rating. The logo, monetization,
    // notification and temporary label lookups are then never run.
    missingId: {
      id = R.id.cell_age_label;
      TextView cellAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellAgeLabel == null) {
        break missingId;
      }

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
      AppCompatTextView cellRating = ViewBindings.findChildViewById(rootView, id);
      if (cellRating == null) {
        break missingId;
      }

      id = R.id.cell_title;
      TextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      // This step has no lookup and no null check, because the root always exists. It throws
      // ClassCastException if the root is not a ConstraintLayout, and it leaves id unchanged.
      ConstraintLayout gallery = (ConstraintLayout) rootView;

      id = R.id.logoLabel;
      AppCompatImageView logoLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoLabel == null) {
        break missingId;
      }

      id = R.id.monetizationLabel;
      AppCompatTextView monetizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (monetizationLabel == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      AppCompatImageButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.temporaryLabel;
      AppCompatTextView temporaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (temporaryLabel == null) {
        break missingId;
      }

      return new ItemVideoAdaptiveBinding((ConstraintLayout) rootView, cellAgeLabel, cellGenre,
          cellImage, cellRating, cellTitle, gallery, logoLabel, monetizationLabel, notificationButton,
          temporaryLabel);
    }
    // getResourceName returns the full "package:type/entry" form of the id. The message therefore
    // shows the layout name of the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
