/*
 * Holds typed references to the views of the dialog_pin_confirm_new layout: a title, a PIN entry
 * view and a confirm button in a LinearLayout. bind resolves the three children by id; inflate
 * creates the tree and delegates to it.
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
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinConfirmNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PremierButton confirmPinBtn;

  @NonNull
  public final TextView confirmPinDialogTitle;

  @NonNull
  public final PinView confirmPinView;

  /**
   * The constructor takes title, PIN view, then button, while the fields list the button first;
   * direct callers must follow the parameter order, not the field order.
   */
  public DialogPinConfirmNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmPinDialogTitle, @NonNull PinView confirmPinView,
      @NonNull PremierButton confirmPinBtn) {
    this.rootView = rootView;
    this.confirmPinBtn = confirmPinBtn;
    this.confirmPinDialogTitle = confirmPinDialogTitle;
    this.confirmPinView = confirmPinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinConfirmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinConfirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the addView below attaches it and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pin_confirm_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinConfirmNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Searched in the order confirm_pin_btn, confirmPinDialogTitle, confirm_pin_view; id keeps the
    // first one found missing, and later ids are not checked.
    missingId: {
      id = R.id.confirm_pin_btn;
      PremierButton confirmPinBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinBtn == null) {
        break missingId;
      }

      id = R.id.confirmPinDialogTitle;
      TextView confirmPinDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinDialogTitle == null) {
        break missingId;
      }

      id = R.id.confirm_pin_view;
      PinView confirmPinView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinView == null) {
        break missingId;
      }

      // Arguments match the constructor's order rather than the lookup order; the root must be a
      // LinearLayout or the cast throws.
      return new DialogPinConfirmNewBinding((LinearLayout) rootView, confirmPinDialogTitle,
          confirmPinView, confirmPinBtn);
    }
    // Converts the id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
