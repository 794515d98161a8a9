package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemVideoBinding implements ViewBinding {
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

  /**
   * This view is required: bind throws if the inflated layout has no view with id cell_star.
   */
  @NonNull
  public final ImageView cellStar;

  @NonNull
  public final TextView cellTitle;

  /**
   * This is an alias of rootView, filled in bind by casting the root.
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

  public ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cellAgeLabel,
      @NonNull TextView cellGenre, @NonNull ShapeableImageView cellImage,
      @NonNull AppCompatTextView cellRating, @NonNull ImageView cellStar,
      @NonNull TextView cellTitle, @NonNull ConstraintLayout gallery,
      @NonNull AppCompatImageView logoLabel, @NonNull AppCompatTextView monetizationLabel,
      @NonNull AppCompatImageButton notificationButton,
      @NonNull AppCompatTextView temporaryLabel) {
    this.rootView = rootView;
    this.cellAgeLabel = cellAgeLabel;
    this.cellGenre = cellGenre;
    this.cellImage = cellImage;
    this.cellRating = cellRating;
    this.cellStar = cellStar;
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
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the thrown message always names the view that
    // failed. For example, if every view through cell_star exists but cell_title does not, id
    // stays R.id.cell_title. The gallery cast and the four label lookups are then skipped.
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
      // findChildViewById is generic, and its result is cast at this assignment. A view of another
      // class under this id therefore throws ClassCastException instead of taking the missing-id
      // path.
      AppCompatTextView cellRating = ViewBindings.findChildViewById(rootView, id);
      if (cellRating == null) {
        break missingId;
      }

      id = R.id.cell_star;
      ImageView cellStar = ViewBindings.findChildViewById(rootView, id);
      if (cellStar == null) {
        break missingId;
      }

      id = R.id.cell_title;
      TextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      // The root always exists, so this needs no null check. The cast fails with
      // ClassCastException if the root is some other ViewGroup.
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

      // rootView is cast again for the first argument, so the rootView and gallery fields end up
      // holding the same instance.
      return new ItemVideoBinding((ConstraintLayout) rootView, cellAgeLabel, cellGenre, cellImage,
          cellRating, cellStar, cellTitle, gallery, logoLabel, monetizationLabel, notificationButton,
          temporaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
