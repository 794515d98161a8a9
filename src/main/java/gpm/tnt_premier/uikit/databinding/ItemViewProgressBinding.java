/*
 * Exposes the item_view_progress layout through typed fields: an image, a progress bar and three
 * text views, all found by id under a ConstraintLayout root. Both inflate overloads delegate to
 * bind. bind checks image, progress, subtitle, time and title in that order. It builds the binding
 * only when all five are present; otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.uikit.R;

public final class ItemViewProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Looked up by the progress id; the layout must declare a ProgressBar or a subclass, or the
   * typed lookup throws a ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemViewProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ProgressBar progress,
      @NonNull TextView subtitle, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgressBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a break, id holds the one that is missing.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, this first lookup already returns null and the error names
      // image.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children were found; the cast still needs the layout's root to be a
      // ConstraintLayout.
      return new ItemViewProgressBinding((ConstraintLayout) rootView, image, progress, subtitle,
          time, title);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/subtitle when
    // only subtitle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
