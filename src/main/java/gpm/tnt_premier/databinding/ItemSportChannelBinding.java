/*
 * Binds the item_sport_channel layout: a ConstraintLayout root holding an image, a title, a
 * progress indicator and a time-left label. Both inflate overloads call bind. bind finds four
 * children by id, uses the root itself as gallery, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package gpm.tnt_premier.databinding;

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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import gpm.tnt_premier.R;

public final class ItemSportChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cellImage;

  @NonNull
  public final TextView cellTitle;

  /**
   * The root view itself, so it and getRoot return the same instance.
   */
  @NonNull
  public final ConstraintLayout gallery;

  /**
   * A Material LinearProgressIndicator, so callers set its progress through that widget's own API.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView timeLeft;

  private ItemSportChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cellImage, @NonNull TextView cellTitle,
      @NonNull ConstraintLayout gallery, @NonNull LinearProgressIndicator progress,
      @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellTitle = cellTitle;
    this.gallery = gallery;
    this.progress = progress;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root. Attaching to parent
    // is done separately below.
    View root = inflater.inflate(R.layout.item_sport_channel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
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

      // No lookup is needed because gallery is the root. The cast sits between lookups, so a
      // non-ConstraintLayout root throws ClassCastException before progress and timeLeft are
      // checked.
      ConstraintLayout gallery = (ConstraintLayout) rootView;

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      return new ItemSportChannelBinding((ConstraintLayout) rootView, cellImage, cellTitle, gallery,
          progress, timeLeft);
    }
    // For example, if progress is absent, id equals R.id.progress and the message ends in
    // id/progress. If both progress and timeLeft are absent, only progress is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
