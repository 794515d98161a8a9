/*
 * Holds references to the ViewFlipper of dialog_settings_pin_disabling and to bindings of its
 * three included child layouts. bind looks each child up by id, wraps it with that layout's own
 * bind, and returns the wrapper, or throws naming the first id it cannot find. The root is stored
 * twice, as rootView and as viewFlipper.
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

public final class DialogSettingsPinDisablingBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Nested bindings are built in the order of these fields, which is also the lookup order in
   * bind.
   */
  @NonNull
  public final DialogPinDisablingNewBinding dialogPinDisablingNew;

  @NonNull
  public final DialogPinEnterCodeBinding dialogPinEnterCode;

  @NonNull
  public final DialogPinSuccessDisabledNewBinding dialogPinSuccessDisabledNew;

  @NonNull
  public final ViewFlipper viewFlipper;

  public DialogSettingsPinDisablingBinding(@NonNull ViewFlipper rootView,
      @NonNull DialogPinDisablingNewBinding dialogPinDisablingNew,
      @NonNull DialogPinEnterCodeBinding dialogPinEnterCode,
      @NonNull DialogPinSuccessDisabledNewBinding dialogPinSuccessDisabledNew,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.dialogPinDisablingNew = dialogPinDisablingNew;
    this.dialogPinEnterCode = dialogPinEnterCode;
    this.dialogPinSuccessDisabledNew = dialogPinSuccessDisabledNew;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsPinDisablingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing supplies layout parameters to the new root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsPinDisablingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so parent only shapes layout parameters; when attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_settings_pin_disabling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsPinDisablingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // With three lookups, a missing dialog_pin_enter_code stops at the second step: id holds that
    // id, dialog_pin_success_disabled_new is never searched, and the first nested binding already
    // built is discarded.
    missingId: {
      id = R.id.dialog_pin_disabling_new;
      View dialogPinDisablingNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinDisablingNew == null) {
        break missingId;
      }
      DialogPinDisablingNewBinding binding_dialogPinDisablingNew = DialogPinDisablingNewBinding.bind(dialogPinDisablingNew);

      id = R.id.dialog_pin_enter_code;
      View dialogPinEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinEnterCode == null) {
        break missingId;
      }
      DialogPinEnterCodeBinding binding_dialogPinEnterCode = DialogPinEnterCodeBinding.bind(dialogPinEnterCode);

      id = R.id.dialog_pin_success_disabled_new;
      View dialogPinSuccessDisabledNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinSuccessDisabledNew == null) {
        break missingId;
      }
      // A failure inside a nested bind propagates from here untouched, not through the labeled
      // block.
      DialogPinSuccessDisabledNewBinding binding_dialogPinSuccessDisabledNew = DialogPinSuccessDisabledNewBinding.bind(dialogPinSuccessDisabledNew);

      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new DialogSettingsPinDisablingBinding((ViewFlipper) rootView, binding_dialogPinDisablingNew,
          binding_dialogPinEnterCode, binding_dialogPinSuccessDisabledNew, viewFlipper);
    }
    // Reached only after a break; getResourceName gives the full package:id/entry name of the id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
