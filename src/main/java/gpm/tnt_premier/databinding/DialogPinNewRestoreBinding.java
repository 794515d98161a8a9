/*
 * Binds the dialog_pin_new_restore layout: a LinearLayout root, a PinView for entering the new
 * PIN, and a PremierButton to confirm it. inflate builds the tree and delegates to bind. bind
 * requires both children and otherwise throws with the name of the first one missing.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinNewRestoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PremierButton confirmBtn;

  @NonNull
  public final PinView newPinView;

  public DialogPinNewRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull PremierButton confirmBtn, @NonNull PinView newPinView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.newPinView = newPinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinNewRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinNewRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards only on request; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pin_new_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinNewRestoreBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // confirm_btn is checked before new_pin_view, so when both are absent the message names
    // confirm_btn.
    missingId: {
      id = R.id.confirm_btn;
      PremierButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.new_pin_view;
      PinView newPinView = ViewBindings.findChildViewById(rootView, id);
      if (newPinView == null) {
        break missingId;
      }

      // Both children are non-null at this point; the cast requires the tree's root to be a
      // LinearLayout.
      return new DialogPinNewRestoreBinding((LinearLayout) rootView, confirmBtn, newPinView);
    }
    // Builds the message from the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
