/*
 * Binds the item_section_horizontal layout: a LinearLayout root holding an image, an aspect-ratio
 * card, a title, a freemium label, and an included play-icon view that gets its own nested
 * ViewPlayIconBinding. inflate builds the tree detached, attaches it to parent only when asked,
 * and calls bind. bind resolves every child in order and fails with a NullPointerException naming
 * the first missing id.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardView;

public final class ItemSectionHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AspectRatioCardView rationContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView vFreemiumLable;

  /**
   * Nested binding for the included view_play_icon child, created by ViewPlayIconBinding.bind on
   * that child rather than by this class.
   */
  @NonNull
  public final ViewPlayIconBinding viewPlayIcon;

  private ItemSectionHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AspectRatioCardView rationContainer,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView vFreemiumLable,
      @NonNull ViewPlayIconBinding viewPlayIcon) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rationContainer = rationContainer;
    this.tvTitle = tvTitle;
    this.vFreemiumLable = vFreemiumLable;
    this.viewPlayIcon = viewPlayIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_section_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves it at the child that was not found; with
    // ivImage, rationContainer and tvTitle present but vFreemiumLable absent, the message names
    // vFreemiumLable and the later lookups are skipped.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rationContainer;
      AspectRatioCardView rationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rationContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vFreemiumLable;
      AppCompatTextView vFreemiumLable = ViewBindings.findChildViewById(rootView, id);
      if (vFreemiumLable == null) {
        break missingId;
      }

      id = R.id.view_play_icon;
      View viewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayIcon == null) {
        break missingId;
      }
      // The included view is found as a plain View and is only wrapped by ViewPlayIconBinding.bind
      // after the null check above has confirmed it exists.
      ViewPlayIconBinding binding_viewPlayIcon = ViewPlayIconBinding.bind(viewPlayIcon);

      return new ItemSectionHorizontalBinding((LinearLayout) rootView, ivImage, rationContainer,
          tvTitle, vFreemiumLable, binding_viewPlayIcon);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
