/*
 * Holds direct references to the views of the portrait gallery item so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind, and bind can
 * also wrap a tree that was inflated elsewhere. Bind resolves six required children, stops at the
 * first one it cannot find, and only then builds the binding. The fields are final and set once,
 * so a binding stays tied to the tree it was made from.
 */
package gpm.tnt_premier.featureGallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardView;
import gpm.tnt_premier.featureGallery.R;

public final class ItemChildGalleryPortraitBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns this same
   * view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPortrait;

  @NonNull
  public final AppCompatImageView logoLabel;

  @NonNull
  public final AppCompatTextView monetizationLabel;

  @NonNull
  public final AspectRatioCardView rationContainer;

  @NonNull
  public final AppCompatTextView temporaryLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given and checks nothing itself; bind is the path that confirms each child
   * exists before calling this.
   */
  public ItemChildGalleryPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPortrait, @NonNull AppCompatImageView logoLabel,
      @NonNull AppCompatTextView monetizationLabel, @NonNull AspectRatioCardView rationContainer,
      @NonNull AppCompatTextView temporaryLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.logoLabel = logoLabel;
    this.monetizationLabel = monetizationLabel;
    this.rationContainer = rationContainer;
    this.temporaryLabel = temporaryLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildGalleryPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and the layout_* attributes on the layout's root
    // element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildGalleryPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching is left to addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_child_gallery_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildGalleryPortraitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivPortrait;
      AppCompatImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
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

      id = R.id.rationContainer;
      AspectRatioCardView rationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rationContainer == null) {
        break missingId;
      }

      id = R.id.temporaryLabel;
      AppCompatTextView temporaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (temporaryLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means a root of any other type fails with ClassCastException even when all six
      // children are found.
      return new ItemChildGalleryPortraitBinding((RelativeLayout) rootView, ivPortrait, logoLabel,
          monetizationLabel, rationContainer, temporaryLabel, tvTitle);
    }
    // id still holds the last ID tried, which is the missing one, so if logoLabel is absent the
    // message names logoLabel rather than ivPortrait.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
