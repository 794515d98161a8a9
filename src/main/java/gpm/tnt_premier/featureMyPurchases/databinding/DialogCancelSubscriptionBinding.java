/*
 * Holds typed references to the views of the dialog_cancel_subscription layout. inflate creates
 * the layout and hands its root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The root
 * LinearLayout is stored twice, as rootView and as panel.
 */
package gpm.tnt_premier.featureMyPurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureMyPurchases.R;

public final class DialogCancelSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoToWebSite;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView tvDescriptionFirst;

  @NonNull
  public final TextView tvDescriptionSecond;

  @NonNull
  public final TextView tvDescriptionThird;

  @NonNull
  public final TextView tvTitle;

  public DialogCancelSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoToWebSite, @NonNull LinearLayout panel,
      @NonNull TextView tvDescriptionFirst, @NonNull TextView tvDescriptionSecond,
      @NonNull TextView tvDescriptionThird, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoToWebSite = btnGoToWebSite;
    this.panel = panel;
    this.tvDescriptionFirst = tvDescriptionFirst;
    this.tvDescriptionSecond = tvDescriptionSecond;
    this.tvDescriptionThird = tvDescriptionThird;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand with addView. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cancel_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, while id
    // still holds the id that was being looked up.
    missingId: {
      id = R.id.btnGoToWebSite;
      MaterialButton btnGoToWebSite = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToWebSite == null) {
        break missingId;
      }

      // panel is the root itself, not a child lookup, so it cannot fail; the cast requires the
      // layout's root to be a LinearLayout.
      LinearLayout panel = (LinearLayout) rootView;

      id = R.id.tvDescriptionFirst;
      TextView tvDescriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSecond;
      TextView tvDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSecond == null) {
        break missingId;
      }

      id = R.id.tvDescriptionThird;
      TextView tvDescriptionThird = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionThird == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCancelSubscriptionBinding((LinearLayout) rootView, btnGoToWebSite, panel,
          tvDescriptionFirst, tvDescriptionSecond, tvDescriptionThird, tvTitle);
    }
    // Example: if tvDescriptionSecond is absent, the block exits with id equal to
    // R.id.tvDescriptionSecond, and getResourceName turns that into the full resource name shown
    // in the message. When several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
