/*
 * Gives typed access to the views of the item_top_video layout: nine child views found by id, plus
 * the root itself, exposed both through getRoot and as gallery. The inflate overloads inflate the
 * layout and hand the result to bind, which does every lookup, casts the root and builds the
 * immutable binding. One field is an OutlinedTextView from the project's widget package, so the
 * layout's cell_top_title must be of that class. A child that cannot be found ends construction
 * with a NullPointerException that names its resource id.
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

import one.premier.uikit.presentationlayer.widgets.OutlinedTextView;

public final class ItemTopVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final OutlinedTextView cellTopTitle;

  /**
   * Not a separate child: bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout gallery;

  @NonNull
  public final AppCompatImageView logoLabel;

  @NonNull
  public final AppCompatTextView monetizationLabel;

  @NonNull
  public final AppCompatTextView temporaryLabel;

  private ItemTopVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cellAgeLabel,
      @NonNull TextView cellGenre, @NonNull ShapeableImageView cellImage,
      @NonNull AppCompatTextView cellRating, @NonNull TextView cellTitle,
      @NonNull OutlinedTextView cellTopTitle, @NonNull ConstraintLayout gallery,
      @NonNull AppCompatImageView logoLabel, @NonNull AppCompatTextView monetizationLabel,
      @NonNull AppCompatTextView temporaryLabel) {
    this.rootView = rootView;
    this.cellAgeLabel = cellAgeLabel;
    this.cellGenre = cellGenre;
    this.cellImage = cellImage;
    this.cellRating = cellRating;
    this.cellTitle = cellTitle;
    this.cellTopTitle = cellTopTitle;
    this.gallery = gallery;
    this.logoLabel = logoLabel;
    this.monetizationLabel = monetizationLabel;
    this.temporaryLabel = temporaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_top_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopVideoBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a break, id holds the one that is missing.
    int id;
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

      id = R.id.cell_top_title;
      // findChildViewById casts its result to the declared type, so if the layout declares another
      // class for cell_top_title, this line throws a ClassCastException before the null check is
      // reached.
      OutlinedTextView cellTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTopTitle == null) {
        break missingId;
      }

      // The lookup only searches descendants of rootView and never matches the root itself, so the
      // root is cast directly; a root that is a ViewGroup but not a ConstraintLayout fails here
      // with a ClassCastException.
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

      id = R.id.temporaryLabel;
      AppCompatTextView temporaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (temporaryLabel == null) {
        break missingId;
      }

      return new ItemTopVideoBinding((ConstraintLayout) rootView, cellAgeLabel, cellGenre,
          cellImage, cellRating, cellTitle, cellTopTitle, gallery, logoLabel, monetizationLabel,
          temporaryLabel);
    }
    // Only the first id in lookup order that was missing is reported; if rootView is not a
    // ViewGroup at all, every lookup returns null and the message names cell_age_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
