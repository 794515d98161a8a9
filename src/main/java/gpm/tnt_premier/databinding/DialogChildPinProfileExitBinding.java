/*
 * Binds the dialog_child_pin_profile_exit layout, whose root must be a NestedScrollView. It
 * combines four nested bindings, each built from a child container found by ID, together with a
 * ViewFlipper. bind checks the containers in a fixed order and delegates each one to that type's
 * own bind before moving to the next. Only after all five are resolved does it create the
 * immutable holder that both inflate overloads return.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class DialogChildPinProfileExitBinding implements ViewBinding {
  /**
   * Built by passing the found dialog_child_new_pin_confirm view to
   * DialogChildNewPinConfirmBinding.bind, so its required children must exist too, or binding
   * fails there first.
   */
  @NonNull
  public final DialogChildNewPinConfirmBinding dialogChildNewPinConfirm;

  @NonNull
  public final DialogChildNewPinCreateBinding dialogChildNewPinCreate;

  @NonNull
  public final DialogChildPinRequestBinding dialogChildPinRequest;

  @NonNull
  public final DialogPinEnterCodeChildrenBinding dialogPinEnterCode;

  /**
   * Typed as NestedScrollView because bind casts the root. Any other root type causes a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ViewFlipper viewFlipper;

  public DialogChildPinProfileExitBinding(@NonNull NestedScrollView root,
      @NonNull DialogChildNewPinConfirmBinding dialogChildNewPinConfirm,
      @NonNull DialogChildNewPinCreateBinding dialogChildNewPinCreate,
      @NonNull DialogChildPinRequestBinding dialogChildPinRequest,
      @NonNull DialogPinEnterCodeChildrenBinding dialogPinEnterCode,
      @NonNull ViewFlipper viewFlipper) {
    this.root = root;
    this.dialogChildNewPinConfirm = dialogChildNewPinConfirm;
    this.dialogChildNewPinCreate = dialogChildNewPinCreate;
    this.dialogChildPinRequest = dialogChildPinRequest;
    this.dialogPinEnterCode = dialogPinEnterCode;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogChildPinProfileExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildPinProfileExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added explicitly below, so bind receives the
    // inflated root. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_child_pin_profile_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildPinProfileExitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every missing container to the throw below. id is assigned before
    // each lookup so that the message names the absent one.
    missingId: {
      id = R.id.dialog_child_new_pin_confirm;
      View dialogChildNewPinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogChildNewPinConfirm == null) {
        break missingId;
      }
      // A nested bind can throw its own NullPointerException naming an ID inside the child layout.
      // That exception propagates unchanged, so the message may name a view that is not in this
      // layout's list.
      DialogChildNewPinConfirmBinding binding_dialogChildNewPinConfirm = DialogChildNewPinConfirmBinding.bind(dialogChildNewPinConfirm);

      id = R.id.dialog_child_new_pin_create;
      View dialogChildNewPinCreate = ViewBindings.findChildViewById(rootView, id);
      if (dialogChildNewPinCreate == null) {
        break missingId;
      }
      DialogChildNewPinCreateBinding binding_dialogChildNewPinCreate = DialogChildNewPinCreateBinding.bind(dialogChildNewPinCreate);

      // Containers are checked in this order: confirm, create, request, enter code, then
      // viewFlipper. If the request container is missing, the two earlier nested bindings have
      // already been built, and they are simply discarded when the exception is thrown.
      id = R.id.dialog_child_pin_request;
      View dialogChildPinRequest = ViewBindings.findChildViewById(rootView, id);
      if (dialogChildPinRequest == null) {
        break missingId;
      }
      DialogChildPinRequestBinding binding_dialogChildPinRequest = DialogChildPinRequestBinding.bind(dialogChildPinRequest);

      id = R.id.dialog_pin_enter_code;
      View dialogPinEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinEnterCode == null) {
        break missingId;
      }
      DialogPinEnterCodeChildrenBinding binding_dialogPinEnterCode = DialogPinEnterCodeChildrenBinding.bind(dialogPinEnterCode);

      // The ViewFlipper is checked last and is not delegated, so only its presence is verified.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new DialogChildPinProfileExitBinding((NestedScrollView) rootView,
          binding_dialogChildNewPinConfirm, binding_dialogChildNewPinCreate,
          binding_dialogChildPinRequest, binding_dialogPinEnterCode, viewFlipper);
    }
    // Example: with dialog_pin_enter_code absent, id is R.id.dialog_pin_enter_code, and the thrown
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
