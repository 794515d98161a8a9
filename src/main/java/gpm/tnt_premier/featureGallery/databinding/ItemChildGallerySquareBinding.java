/*
 * Gives typed access to the image card and title of the square gallery item. Both inflate
 * overloads build the tree and pass its root to bind, which can also wrap a tree inflated
 * elsewhere. Bind checks for ivSquare and then tvTitle, and builds the binding only when both
 * exist. Otherwise it throws, naming the first missing ID.
 */
package gpm.tnt_premier.featureGallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage;
import gpm.tnt_premier.featureGallery.R;

public final class ItemChildGallerySquareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AspectRatioCardViewWithImage ivSquare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them; bind is the path that confirms both exist first.
   */
  public ItemChildGallerySquareBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioCardViewWithImage ivSquare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSquare = ivSquare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildGallerySquareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildGallerySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params; addView below does any
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_gallery_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildGallerySquareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivSquare;
      AspectRatioCardViewWithImage ivSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivSquare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even with both
      // children present.
      return new ItemChildGallerySquareBinding((LinearLayout) rootView, ivSquare, tvTitle);
    }
    // id still holds the failed ID, so when both children are absent the message names ivSquare,
    // the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
