/*
 * Holds typed references to the views of the dialog_subscription_cancelation_result_tv layout: a
 * RelativeLayout root with a close button, an icon and a title. Both inflate overloads build the
 * layout and pass it to bind. bind looks up each child by ID in a fixed order and throws on the
 * first one it cannot find. The constructor is private and bind checks every view, so a binding
 * never holds a null view.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButtonTV;

import one.premier.features.billing.yoocassa.R;

public final class DialogSubscriptionCancelationResultTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PremierButtonTV buttonClose;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private DialogSubscriptionCancelationResultTvBinding(@NonNull RelativeLayout rootView,
      @NonNull PremierButtonTV buttonClose, @NonNull AppCompatImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionCancelationResultTvBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionCancelationResultTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens only below; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_subscription_cancelation_result_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionCancelationResultTvBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.buttonClose;
      PremierButtonTV buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogSubscriptionCancelationResultTvBinding((RelativeLayout) rootView,
          buttonClose, icon, title);
    }
    // Reached only through break, with id still set to the lookup that failed. For example, if the
    // button is found but the icon is not, the message names R.id.icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
