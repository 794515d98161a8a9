/*
 * Wraps the item_promo_square_infinite layout in typed fields so callers reach its six child views
 * without their own id lookups. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which finds each
 * child by id and builds the immutable binding. Construction fails with a NullPointerException
 * naming the first id it cannot find, so a layout edit that drops or renames one of these views
 * shows up at bind time, not later as a null field.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.uikit.R;

public final class ItemPromoSquareInfiniteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView logoLabel;

  @NonNull
  public final AppCompatTextView monetizationLabel;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final AppCompatTextView temporaryLabel;

  private ItemPromoSquareInfiniteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageLabel, @NonNull ShapeableImageView image,
      @NonNull AppCompatImageView logoLabel, @NonNull AppCompatTextView monetizationLabel,
      @NonNull TextView ratingTv, @NonNull AppCompatTextView temporaryLabel) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.image = image;
    this.logoLabel = logoLabel;
    this.monetizationLabel = monetizationLabel;
    this.ratingTv = ratingTv;
    this.temporaryLabel = temporaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoSquareInfiniteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params generated from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoSquareInfiniteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params, and attaching
    // is done separately below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_promo_square_infinite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoSquareInfiniteBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a break, id holds the one that is missing.
    int id;
    missingId: {
      id = R.id.age_label;
      TextView ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      id = R.id.rating_tv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.temporaryLabel;
      AppCompatTextView temporaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (temporaryLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned a view.
      return new ItemPromoSquareInfiniteBinding((ConstraintLayout) rootView, ageLabel, image,
          logoLabel, monetizationLabel, ratingTv, temporaryLabel);
    }
    // Turns the numeric id into its package:id/name form for the message; only the first missing
    // view in lookup order is reported, so if both image and rating_tv are absent only image is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
