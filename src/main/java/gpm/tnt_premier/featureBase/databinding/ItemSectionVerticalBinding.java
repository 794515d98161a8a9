/*
 * Binds the item_section_vertical layout to typed fields, so callers reach its child views without
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by id, wraps the play icon subtree in its own ViewPlayIconBinding,
 * and builds the instance through the private constructor. All fields are final and set once, so a
 * binding always points at the tree it was bound to. A missing child stops binding with a
 * NullPointerException naming that id.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage;

public final class ItemSectionVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView logoLabel;

  @NonNull
  public final AppCompatTextView monetizationLabel;

  @NonNull
  public final FrameLayout rationContainer;

  @NonNull
  public final AppCompatTextView temporaryLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AspectRatioCardViewWithImage vImage;

  /**
   * Nested binding for the play icon subtree; that subtree's own children are reached through this
   * field, not through this class.
   */
  @NonNull
  public final ViewPlayIconBinding viewPlayIcon;

  private ItemSectionVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView logoLabel, @NonNull AppCompatTextView monetizationLabel,
      @NonNull FrameLayout rationContainer, @NonNull AppCompatTextView temporaryLabel,
      @NonNull TextView tvTitle, @NonNull AspectRatioCardViewWithImage vImage,
      @NonNull ViewPlayIconBinding viewPlayIcon) {
    this.rootView = rootView;
    this.logoLabel = logoLabel;
    this.monetizationLabel = monetizationLabel;
    this.rationContainer = rationContainer;
    this.temporaryLabel = temporaryLabel;
    this.tvTitle = tvTitle;
    this.vImage = vImage;
    this.viewPlayIcon = viewPlayIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent-derived layout params and leaves the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while the view stays detached. Attaching is done just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_section_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id always holds the one being tried, so at a break it
    // names the first missing view. For example, if logoLabel is found but monetizationLabel is
    // not, the message names R.id.monetizationLabel.
    missingId: {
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
      FrameLayout rationContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.vImage;
      AspectRatioCardViewWithImage vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      id = R.id.view_play_icon;
      View viewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayIcon == null) {
        break missingId;
      }
      ViewPlayIconBinding binding_viewPlayIcon = ViewPlayIconBinding.bind(viewPlayIcon);

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, after every child was found.
      return new ItemSectionVerticalBinding((RelativeLayout) rootView, logoLabel,
          monetizationLabel, rationContainer, temporaryLabel, tvTitle, vImage,
          binding_viewPlayIcon);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in id/tvTitle,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
