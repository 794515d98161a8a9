/*
 * Binds the dialog_pin_disabling layout to typed fields: a TextView closeBtn and a PremierButton
 * successBtn inside a LinearLayout root. inflate passes the root to bind, which requires both
 * children and throws NullPointerException naming the first one absent.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinDisablingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final PremierButton successBtn;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private DialogPinDisablingBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull PremierButton successBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.successBtn = successBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinDisablingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinDisablingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the flag check below; passing parent here only shapes the root's
    // layout params. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pin_disabling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinDisablingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.success_btn;
      PremierButton successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another view type; it runs
      // only after both children are found.
      return new DialogPinDisablingBinding((LinearLayout) rootView, closeBtn, successBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
