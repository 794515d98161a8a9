/*
 * Gives typed access to the views of the square overlay item: a RoundishImageView and two text
 * views inside a FrameLayout root. Both inflate overloads build the tree and pass its root to
 * bind. Bind checks for the image, then the subtitle, then the title, and creates the binding only
 * when all three are present. Otherwise it throws, naming the first ID it could not find. The
 * fields are final and set once.
 */
package gpm.tnt_premier.featureGallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureGallery.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.RoundishImageView;

public final class ItemChildGallerySquareOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundishImageView ivSquare;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without checking them; bind confirms each one exists before calling
   * this.
   */
  public ItemChildGallerySquareOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull RoundishImageView ivSquare, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSquare = ivSquare;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildGallerySquareOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_* attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildGallerySquareOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params; addView below attaches the
    // root when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_gallery_square_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildGallerySquareOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order is ivSquare, tvSubtitle, tvTitle, so if both text views are absent, tvSubtitle is
    // the one reported.
    missingId: {
      id = R.id.ivSquare;
      RoundishImageView ivSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivSquare == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, even when all three
      // children are found.
      return new ItemChildGallerySquareOverlayBinding((FrameLayout) rootView, ivSquare, tvSubtitle,
          tvTitle);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
