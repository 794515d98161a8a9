/*
 * Binds a subscription stub layout with a ConstraintLayout root holding an accept button, a
 * background image, a description text, a logo and a nested LinearLayoutCompat. It can be inflated
 * on its own, or, as the channel player binding does, applied through bind to a view already
 * inside a larger layout. bind looks up the five children in order and throws a
 * NullPointerException naming the first absent id.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class ContentPlayerTvChanelSubscriptionStubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PremierButton accept;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * A child found under the root by id, distinct from rootView, which is the ConstraintLayout
   * itself.
   */
  @NonNull
  public final LinearLayoutCompat sensitiveContentDialogRootView;

  public ContentPlayerTvChanelSubscriptionStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull PremierButton accept, @NonNull AppCompatImageView background,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView logo,
      @NonNull LinearLayoutCompat sensitiveContentDialogRootView) {
    this.rootView = rootView;
    this.accept = accept;
    this.background = background;
    this.description = description;
    this.logo = logo;
    this.sensitiveContentDialogRootView = sensitiveContentDialogRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlayerTvChanelSubscriptionStubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlayerTvChanelSubscriptionStubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. The view is added below when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.content_player_tv_chanel_subscription_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlayerTvChanelSubscriptionStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the exception after the block can report it. If logo is
      // missing, accept, background and description succeed, the break leaves id at logo, and
      // sensitiveContentDialogRootView is skipped.
      id = R.id.accept;
      PremierButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.sensitiveContentDialogRootView;
      LinearLayoutCompat sensitiveContentDialogRootView = ViewBindings.findChildViewById(rootView,
          id);
      if (sensitiveContentDialogRootView == null) {
        break missingId;
      }

      // When another binding passes in a view, that view must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ContentPlayerTvChanelSubscriptionStubBinding((ConstraintLayout) rootView, accept,
          background, description, logo, sensitiveContentDialogRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
