/*
 * Holds typed references to the views of the dialog_no_subscriptions layout: title and description
 * texts, heart and close images and a button inside a ConstraintLayout. bind resolves the children
 * by id and builds the holder; inflate creates the tree first and then delegates to bind.
 */
package gpm.tnt_premier.databinding;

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

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class DialogNoSubscriptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToUrl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final TextView tvNoSubsDescription;

  @NonNull
  public final TextView tvNoSubsTitle;

  /**
   * Parameters are ordered differently from the fields: the two images and two texts come first,
   * then the root, then the button. Any direct caller must follow this order, since the two image
   * and two text parameters share types and swapping them would still compile.
   */
  public DialogNoSubscriptionsBinding(@NonNull ImageView ivClose, @NonNull ImageView ivHeart,
      @NonNull TextView tvNoSubsDescription, @NonNull TextView tvNoSubsTitle,
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGoToUrl) {
    this.rootView = rootView;
    this.btnGoToUrl = btnGoToUrl;
    this.ivClose = ivClose;
    this.ivHeart = ivHeart;
    this.tvNoSubsDescription = tvNoSubsDescription;
    this.tvNoSubsTitle = tvNoSubsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_no_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoSubscriptionsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run btnGoToUrl, ivClose, ivHeart, tvNoSubsDescription, tvNoSubsTitle; the first miss
    // leaves id on that view and skips the rest.
    missingId: {
      id = R.id.btnGoToUrl;
      MaterialButton btnGoToUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToUrl == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tvNoSubsDescription;
      TextView tvNoSubsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubsDescription == null) {
        break missingId;
      }

      id = R.id.tvNoSubsTitle;
      TextView tvNoSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubsTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's own order, with the cast root fifth; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new DialogNoSubscriptionsBinding(ivClose, ivHeart, tvNoSubsDescription, tvNoSubsTitle,
          (ConstraintLayout) rootView, btnGoToUrl);
    }
    // Turns the int id left by the break into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
