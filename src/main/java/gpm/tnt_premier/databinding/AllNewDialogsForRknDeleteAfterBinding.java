/*
 * A view binding for a layout whose root is a ViewFlipper holding seven PIN dialog child layouts,
 * each exposed as its own nested binding. inflate builds the view tree without attaching it, adds
 * it to the parent only when asked, and then passes it to bind. bind looks up each child by ID,
 * binds it, and throws with the name of the first one that is missing. The root is held twice, as
 * rootView for getRoot and as the public viewFlipper field.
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

public final class AllNewDialogsForRknDeleteAfterBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final DialogPinConfirmBinding dialogPinConfirm;

  @NonNull
  public final DialogPinEnterCodeBinding dialogPinEnterCode;

  @NonNull
  public final DialogPinNewRestoreBinding dialogPinNewRestore;

  @NonNull
  public final DialogPinSuccessCreationBinding dialogPinSuccessPinCreation;

  @NonNull
  public final DialogPinSuccessRegistrationBinding dialogPinSuccessRegistration;

  @NonNull
  public final DialogPinWarningBinding dialogPinWarning;

  @NonNull
  public final DialogPinWarningWithPinBinding dialogPinWarningWithPin;

  /**
   * This is the same object as rootView: the layout's root is itself the flipper, so no child
   * lookup is needed for it.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private AllNewDialogsForRknDeleteAfterBinding(@NonNull ViewFlipper rootView,
      @NonNull DialogPinConfirmBinding dialogPinConfirm,
      @NonNull DialogPinEnterCodeBinding dialogPinEnterCode,
      @NonNull DialogPinNewRestoreBinding dialogPinNewRestore,
      @NonNull DialogPinSuccessCreationBinding dialogPinSuccessPinCreation,
      @NonNull DialogPinSuccessRegistrationBinding dialogPinSuccessRegistration,
      @NonNull DialogPinWarningBinding dialogPinWarning,
      @NonNull DialogPinWarningWithPinBinding dialogPinWarningWithPin,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.dialogPinConfirm = dialogPinConfirm;
    this.dialogPinEnterCode = dialogPinEnterCode;
    this.dialogPinNewRestore = dialogPinNewRestore;
    this.dialogPinSuccessPinCreation = dialogPinSuccessPinCreation;
    this.dialogPinSuccessRegistration = dialogPinSuccessRegistration;
    this.dialogPinWarning = dialogPinWarning;
    this.dialogPinWarningWithPin = dialogPinWarningWithPin;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AllNewDialogsForRknDeleteAfterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllNewDialogsForRknDeleteAfterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent; the parent
    // is attached by hand below.
    View root = inflater.inflate(R.layout.all_new_dialogs_for_rkn_delete_after, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllNewDialogsForRknDeleteAfterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_pin_confirm;
      // The children are checked in a fixed order, which decides which ID gets reported: if both
      // dialog_pin_confirm and dialog_pin_warning are absent, only dialog_pin_confirm is named.
      View dialogPinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinConfirm == null) {
        break missingId;
      }
      // Each child is bound as soon as it is found, so a failure inside a nested bind throws its
      // own exception before later children are checked.
      DialogPinConfirmBinding binding_dialogPinConfirm = DialogPinConfirmBinding.bind(dialogPinConfirm);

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

      id = R.id.dialog_pin_success_pin_creation;
      View dialogPinSuccessPinCreation = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinSuccessPinCreation == null) {
        break missingId;
      }
      DialogPinSuccessCreationBinding binding_dialogPinSuccessPinCreation = DialogPinSuccessCreationBinding.bind(dialogPinSuccessPinCreation);

      id = R.id.dialog_pin_success_registration;
      View dialogPinSuccessRegistration = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinSuccessRegistration == null) {
        break missingId;
      }
      DialogPinSuccessRegistrationBinding binding_dialogPinSuccessRegistration = DialogPinSuccessRegistrationBinding.bind(dialogPinSuccessRegistration);

      id = R.id.dialog_pin_warning;
      View dialogPinWarning = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinWarning == null) {
        break missingId;
      }
      DialogPinWarningBinding binding_dialogPinWarning = DialogPinWarningBinding.bind(dialogPinWarning);

      id = R.id.dialog_pin_warning_with_pin;
      View dialogPinWarningWithPin = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinWarningWithPin == null) {
        break missingId;
      }
      DialogPinWarningWithPinBinding binding_dialogPinWarningWithPin = DialogPinWarningWithPinBinding.bind(dialogPinWarningWithPin);

      // This is a cast rather than a lookup: bind assumes the view passed in is a ViewFlipper, and
      // any other root throws ClassCastException.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new AllNewDialogsForRknDeleteAfterBinding((ViewFlipper) rootView, binding_dialogPinConfirm,
          binding_dialogPinEnterCode, binding_dialogPinNewRestore, binding_dialogPinSuccessPinCreation,
          binding_dialogPinSuccessRegistration, binding_dialogPinWarning,
          binding_dialogPinWarningWithPin, viewFlipper);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
