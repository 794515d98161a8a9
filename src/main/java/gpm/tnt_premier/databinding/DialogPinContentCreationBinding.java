/*
 * Holds bindings for the dialog_pin_content_creation layout, a ViewFlipper whose five children are
 * each bound through their own binding class instead of being held as plain views. bind finds each
 * child by id and passes it to that binding's bind, so a child is checked both for presence here
 * and for its own inner views there. The viewFlipper field and rootView refer to the same object.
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

public final class DialogPinContentCreationBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final DialogPinConfirmNewBinding dialogPinConfirmNew;

  @NonNull
  public final DialogPinEnterCodeBinding dialogPinEnterCode;

  @NonNull
  public final DialogPinSetNewBinding dialogPinSetNew;

  @NonNull
  public final DialogPinSuccessCreationBinding dialogPinSuccessPinCreation;

  @NonNull
  public final DialogPinWarningBinding dialogPinWarning;

  /**
   * Same ViewFlipper as rootView; bind assigns it by casting the root, so it needs no lookup and
   * is never reported missing.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  public DialogPinContentCreationBinding(@NonNull ViewFlipper rootView,
      @NonNull DialogPinConfirmNewBinding dialogPinConfirmNew,
      @NonNull DialogPinEnterCodeBinding dialogPinEnterCode,
      @NonNull DialogPinSetNewBinding dialogPinSetNew,
      @NonNull DialogPinSuccessCreationBinding dialogPinSuccessPinCreation,
      @NonNull DialogPinWarningBinding dialogPinWarning, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.dialogPinConfirmNew = dialogPinConfirmNew;
    this.dialogPinEnterCode = dialogPinEnterCode;
    this.dialogPinSetNew = dialogPinSetNew;
    this.dialogPinSuccessPinCreation = dialogPinSuccessPinCreation;
    this.dialogPinWarning = dialogPinWarning;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinContentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinContentCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pin_content_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinContentCreationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each child is looked up and then bound before the next id is set, so an error inside a
    // child's bind is thrown before any later outer id is checked.
    missingId: {
      id = R.id.dialog_pin_confirm_new;
      // Kept as a plain View because the nested bind call does the typing;
      // DialogPinConfirmNewBinding.bind casts it to LinearLayout.
      View dialogPinConfirmNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinConfirmNew == null) {
        break missingId;
      }
      // A missing inner view makes this call throw with the inner id, for example one ending in
      // id/confirm_pin_btn, rather than the outer dialog_pin_confirm_new id.
      DialogPinConfirmNewBinding binding_dialogPinConfirmNew = DialogPinConfirmNewBinding.bind(dialogPinConfirmNew);

      id = R.id.dialog_pin_enter_code;
      View dialogPinEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinEnterCode == null) {
        break missingId;
      }
      DialogPinEnterCodeBinding binding_dialogPinEnterCode = DialogPinEnterCodeBinding.bind(dialogPinEnterCode);

      id = R.id.dialog_pin_set_new;
      View dialogPinSetNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinSetNew == null) {
        break missingId;
      }
      DialogPinSetNewBinding binding_dialogPinSetNew = DialogPinSetNewBinding.bind(dialogPinSetNew);

      id = R.id.dialog_pin_success_pin_creation;
      View dialogPinSuccessPinCreation = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinSuccessPinCreation == null) {
        break missingId;
      }
      DialogPinSuccessCreationBinding binding_dialogPinSuccessPinCreation = DialogPinSuccessCreationBinding.bind(dialogPinSuccessPinCreation);

      id = R.id.dialog_pin_warning;
      View dialogPinWarning = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinWarning == null) {
        break missingId;
      }
      DialogPinWarningBinding binding_dialogPinWarning = DialogPinWarningBinding.bind(dialogPinWarning);

      // Cast only after all five children are bound; a root that is not a ViewFlipper throws
      // ClassCastException here.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new DialogPinContentCreationBinding((ViewFlipper) rootView, binding_dialogPinConfirmNew,
          binding_dialogPinEnterCode, binding_dialogPinSetNew, binding_dialogPinSuccessPinCreation,
          binding_dialogPinWarning, viewFlipper);
    }
    // Reached only when an outer child id has no match; failures inside the nested binds throw
    // from those calls and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
