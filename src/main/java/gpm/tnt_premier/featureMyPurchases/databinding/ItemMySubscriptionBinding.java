/*
 * Holds typed references to the views of the item_my_subscription layout. inflate creates the
 * layout and passes its root to bind. bind finds nine child views by id and returns a binding only
 * if all of them exist; otherwise it throws a NullPointerException naming the first missing id in
 * lookup order. The root is kept as a plain View, so unlike the other bindings here its type is
 * neither cast nor checked.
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

import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage;
import gpm.tnt_premier.featureMyPurchases.R;

public final class ItemMySubscriptionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AspectRatioCardViewWithImage ivImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRecurringPayment;

  @NonNull
  public final TextView tvSubStatus;

  @NonNull
  public final TextView tvTimeTo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsageDescription;

  public ItemMySubscriptionBinding(@NonNull View rootView, @NonNull MaterialButton btnAction,
      @NonNull LinearLayout container, @NonNull AspectRatioCardViewWithImage ivImage,
      @NonNull TextView tvDescription, @NonNull TextView tvRecurringPayment,
      @NonNull TextView tvSubStatus, @NonNull TextView tvTimeTo, @NonNull TextView tvTitle,
      @NonNull TextView tvUsageDescription) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.container = container;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvRecurringPayment = tvRecurringPayment;
    this.tvSubStatus = tvSubStatus;
    this.tvTimeTo = tvTimeTo;
    this.tvTitle = tvTitle;
    this.tvUsageDescription = tvUsageDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied with addView rather than through the inflater; passing true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the throw after this block, leaving id at the id of
    // the missing view.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AspectRatioCardViewWithImage ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRecurringPayment;
      TextView tvRecurringPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringPayment == null) {
        break missingId;
      }

      id = R.id.tvSubStatus;
      TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeTo;
      TextView tvTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsageDescription;
      TextView tvUsageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageDescription == null) {
        break missingId;
      }

      // All nine lookups succeeded here, so every field passed in is non-null; the root is passed
      // on as is, with no cast.
      return new ItemMySubscriptionBinding(rootView, btnAction, container, ivImage, tvDescription,
          tvRecurringPayment, tvSubStatus, tvTimeTo, tvTitle, tvUsageDescription);
    }
    // Example: if ivImage is missing, the button and container lookups succeed and the block exits
    // with id equal to R.id.ivImage. getResourceName supplies that id's name for the message.
    // Views after the first missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
