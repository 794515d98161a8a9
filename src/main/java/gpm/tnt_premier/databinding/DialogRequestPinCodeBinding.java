/*
 * Holds references to the ViewFlipper of dialog_request_pin_code and to bindings of four included
 * child layouts, found by id in the order of the fields. Either inflate method builds the tree and
 * calls bind. bind wraps each child with that layout's own bind and throws, naming the id, when a
 * child is missing. rootView and viewFlipper refer to the same view.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class DialogRequestPinCodeBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Each nested binding is non-null once the instance exists, because bind breaks out before
   * constructing if any child is missing.
   */
  @NonNull
  public final DialogPinEnterCodeBinding dialogPinEnterCode;

  @NonNull
  public final DialogPinNewRestoreBinding dialogPinNewRestore;

  @NonNull
  public final DialogPinSuccessChangeBinding dialogPinSuccessPinChange;

  @NonNull
  public final DialogPinWarningWithPinBinding dialogPinWarningWithPin;

  @NonNull
  public final ViewFlipper viewFlipper;

  public DialogRequestPinCodeBinding(@NonNull ViewFlipper rootView,
      @NonNull DialogPinEnterCodeBinding dialogPinEnterCode,
      @NonNull DialogPinNewRestoreBinding dialogPinNewRestore,
      @NonNull DialogPinSuccessChangeBinding dialogPinSuccessPinChange,
      @NonNull DialogPinWarningWithPinBinding dialogPinWarningWithPin,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.dialogPinEnterCode = dialogPinEnterCode;
    this.dialogPinNewRestore = dialogPinNewRestore;
    this.dialogPinSuccessPinChange = dialogPinSuccessPinChange;
    this.dialogPinWarningWithPin = dialogPinWarningWithPin;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the tree gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; parent only supplies layout parameters, and addView attaches
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_request_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPinCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Each step sets id, looks the child up, then binds it. Example: if dialog_pin_enter_code and
    // dialog_pin_new_restore are found but dialog_pin_success_pin_change is not, the break leaves
    // id at that third id, the fourth lookup never runs, and the message names the third view.
    missingId: {
      id = R.id.dialog_pin_enter_code;
      View dialogPinEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinEnterCode == null) {
        break missingId;
      }
      DialogPinEnterCodeBinding binding_dialogPinEnterCode = DialogPinEnterCodeBinding.bind(dialogPinEnterCode);

      id = R.id.dialog_pin_new_restore;
      View dialogPinNewRestore = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinNewRestore == null) {
        break missingId;
      }
      DialogPinNewRestoreBinding binding_dialogPinNewRestore = DialogPinNewRestoreBinding.bind(dialogPinNewRestore);

      id = R.id.dialog_pin_success_pin_change;
      View dialogPinSuccessPinChange = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinSuccessPinChange == null) {
        break missingId;
      }
      DialogPinSuccessChangeBinding binding_dialogPinSuccessPinChange = DialogPinSuccessChangeBinding.bind(dialogPinSuccessPinChange);

      id = R.id.dialog_pin_warning_with_pin;
      View dialogPinWarningWithPin = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinWarningWithPin == null) {
        break missingId;
      }
      // Exceptions from any nested bind are not caught by this block; they propagate unchanged
      // instead of producing the message below.
      DialogPinWarningWithPinBinding binding_dialogPinWarningWithPin = DialogPinWarningWithPinBinding.bind(dialogPinWarningWithPin);

      // The root doubles as the flipper; this cast fails with ClassCastException for any other
      // view type.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new DialogRequestPinCodeBinding((ViewFlipper) rootView, binding_dialogPinEnterCode, binding_dialogPinNewRestore,
          binding_dialogPinSuccessPinChange, binding_dialogPinWarningWithPin, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
