/*
 * Gives typed access to the one image card in the large square gallery item. Both inflate
 * overloads build the tree and pass it to bind, which checks for the card and wraps the root. Bind
 * throws if the card is missing.
 */
package gpm.tnt_premier.featureGallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage;
import gpm.tnt_premier.featureGallery.R;

public final class ItemChildGallerySquareBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AspectRatioCardViewWithImage ivSquare;

  public ItemChildGallerySquareBigBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioCardViewWithImage ivSquare) {
    this.rootView = rootView;
    this.ivSquare = ivSquare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildGallerySquareBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_* attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildGallerySquareBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the root's layout params; addView below does any
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_gallery_square_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildGallerySquareBigBinding bind(@NonNull View rootView) {
    // With only one child to find, the check throws right away instead of using a labelled block,
    // and the message names ivSquare's resource.
    int id = R.id.ivSquare;
    AspectRatioCardViewWithImage ivSquare = ViewBindings.findChildViewById(rootView, id);
    if (ivSquare == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ItemChildGallerySquareBigBinding((LinearLayout) rootView, ivSquare);
  }
}
