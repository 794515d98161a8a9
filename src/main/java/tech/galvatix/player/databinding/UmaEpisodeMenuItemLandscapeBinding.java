/*
 * Binds the landscape episode menu row from its own layout resource. It uses the same three child
 * ids and field names as the portrait row binding, so code handling either row reads the same
 * fields. Inflation feeds the new tree to bind. bind returns an instance only when the preview
 * image and both text views are present, and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class UmaEpisodeMenuItemLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private UmaEpisodeMenuItemLandscapeBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivPreview, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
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
  public static UmaEpisodeMenuItemLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaEpisodeMenuItemLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The landscape layout resource is used here, while bind looks up the same ids as the portrait
    // row.
    View root = inflater.inflate(R.layout.uma_episode_menu_item_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaEpisodeMenuItemLandscapeBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id on the view just found
    // missing; if only tv_title is absent, the message names tv_title.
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

      // A root that is not a ConstraintLayout fails at this cast even when all three children were
      // found.
      return new UmaEpisodeMenuItemLandscapeBinding((ConstraintLayout) rootView, ivPreview,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
