/*
 * Binds a single episode menu row with a ConstraintLayout root, a preview image and two text
 * views. The inflate overloads create the row, optionally add it to parent, and call bind. bind
 * requires all three children and fails with a NullPointerException naming the first id it cannot
 * find. The instance then gives typed access to the preview, title and description.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaEpisodeMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private UmaEpisodeMenuItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivPreview,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivPreview = ivPreview;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UmaEpisodeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaEpisodeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but detached, so a caller passing false
    // can add it itself later.
    View root = inflater.inflate(R.layout.uma_episode_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaEpisodeMenuItemBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    // Checked in the order iv_preview, tv_description, tv_title. If both text views are absent,
    // the message names tv_description.
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new UmaEpisodeMenuItemBinding((ConstraintLayout) rootView, ivPreview, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
