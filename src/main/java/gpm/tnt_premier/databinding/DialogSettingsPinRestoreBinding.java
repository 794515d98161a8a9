/*
 * Holds references to the ViewFlipper of dialog_settings_pin_restore and to bindings of three
 * included child layouts. bind finds each child by id, wraps it with that layout's own bind, and
 * builds the instance only when all three are present; otherwise it throws with the name of the
 * missing id.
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

public final class DialogSettingsPinRestoreBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final DialogPinEnterCodeBinding dialogPinEnterCode;

  @NonNull
  public final DialogPinNewRestoreNewBinding dialogPinNewRestoreNew;

  @NonNull
  public final DialogPinSuccessChangeNewBinding dialogPinSuccessChangeNew;

  /**
   * Same object as rootView; bind casts the given root once and passes it for both fields.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  public DialogSettingsPinRestoreBinding(@NonNull ViewFlipper rootView,
      @NonNull DialogPinEnterCodeBinding dialogPinEnterCode,
      @NonNull DialogPinNewRestoreNewBinding dialogPinNewRestoreNew,
      @NonNull DialogPinSuccessChangeNewBinding dialogPinSuccessChangeNew,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.dialogPinEnterCode = dialogPinEnterCode;
    this.dialogPinNewRestoreNew = dialogPinNewRestoreNew;
    this.dialogPinSuccessChangeNew = dialogPinSuccessChangeNew;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsPinRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsPinRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; addView below does any attaching, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_settings_pin_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsPinRestoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Lookups follow field order. If every child but dialog_pin_success_change_new is found, id is
    // left at that id, two nested bindings are built and dropped, and the message names only that
    // view.
    missingId: {
      id = R.id.dialog_pin_enter_code;
      View dialogPinEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinEnterCode == null) {
        break missingId;
      }
      DialogPinEnterCodeBinding binding_dialogPinEnterCode = DialogPinEnterCodeBinding.bind(dialogPinEnterCode);

      id = R.id.dialog_pin_new_restore_new;
      View dialogPinNewRestoreNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinNewRestoreNew == null) {
        break missingId;
      }
      DialogPinNewRestoreNewBinding binding_dialogPinNewRestoreNew = DialogPinNewRestoreNewBinding.bind(dialogPinNewRestoreNew);

      id = R.id.dialog_pin_success_change_new;
      View dialogPinSuccessChangeNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinSuccessChangeNew == null) {
        break missingId;
      }
      // Nothing here catches errors raised inside a nested bind; they leave this method unchanged.
      DialogPinSuccessChangeNewBinding binding_dialogPinSuccessChangeNew = DialogPinSuccessChangeNewBinding.bind(dialogPinSuccessChangeNew);

      // The cast requires the root to be a ViewFlipper; any other type throws ClassCastException.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new DialogSettingsPinRestoreBinding((ViewFlipper) rootView, binding_dialogPinEnterCode,
          binding_dialogPinNewRestoreNew, binding_dialogPinSuccessChangeNew, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
