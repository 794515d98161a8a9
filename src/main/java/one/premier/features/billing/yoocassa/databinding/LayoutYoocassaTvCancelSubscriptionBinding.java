/*
 * Holds typed references to the views of the layout_yoocassa_tv_cancel_subscription layout. The
 * root is a ConstraintLayout with nine required children: accept and cancel buttons, acceptHolder,
 * buttons, description, help, icon, progress and title. Both inflate overloads build the layout
 * and hand the unattached root to bind. bind resolves each child by ID and returns a binding only
 * when all nine are present; otherwise it throws. getRoot returns the same root view that bind
 * received.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.billing.yoocassa.R;

public final class LayoutYoocassaTvCancelSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final ConstraintLayout acceptHolder;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, after it has checked every view for null.
   */
  private LayoutYoocassaTvCancelSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton accept, @NonNull ConstraintLayout acceptHolder,
      @NonNull LinearLayout buttons, @NonNull AppCompatButton cancel,
      @NonNull TextView description, @NonNull AppCompatTextView help,
      @NonNull AppCompatImageView icon, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptHolder = acceptHolder;
    this.buttons = buttons;
    this.cancel = cancel;
    this.description = description;
    this.help = help;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoocassaTvCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoocassaTvCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so attaching is left to the explicit addView below. With
    // attachToParent true and a null parent, that call throws.
    View root = inflater.inflate(R.layout.layout_yoocassa_tv_cancel_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoocassaTvCancelSubscriptionBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // Views are checked in this fixed order, so when several are missing the error names the first
    // in the list. For example, if cancel and help are both absent, the message names R.id.cancel.
    missingId: {
      id = R.id.accept;
      AppCompatButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.acceptHolder;
      ConstraintLayout acceptHolder = ViewBindings.findChildViewById(rootView, id);
      if (acceptHolder == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException here even when every child was found.
      return new LayoutYoocassaTvCancelSubscriptionBinding((ConstraintLayout) rootView, accept,
          acceptHolder, buttons, cancel, description, help, icon, progress, title);
    }
    // Reached only through break. getResourceName turns the failing id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
