/*
 * Binds the dialog_pin_enter_code layout, whose root is a ConstraintLayout, to nine typed
 * children: a head row, a logo, title, description, error, resend, timeout and help texts, and a
 * PinView for code input. The inflate overloads create the tree and pass it to bind. bind resolves
 * each id and builds the holder only if all nine are present. On the first absent view it throws
 * with that view's resource name. Every field is final, so a holder stays tied to the one view
 * tree it was built from.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;

public final class DialogPinEnterCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final ImageView logoPinCode;

  @NonNull
  public final TextView smsCodeDescription;

  @NonNull
  public final TextView smsCodeError;

  @NonNull
  public final PinView smsCodeInput;

  @NonNull
  public final TextView smsCodeResend;

  @NonNull
  public final TextView smsCodeTimeout;

  @NonNull
  public final TextView smsCodeTitle;

  /**
   * Stores the children exactly as passed; arguments coming from bind have already been checked
   * non-null.
   */
  public DialogPinEnterCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helpText,
      @NonNull LinearLayoutCompat llHead, @NonNull ImageView logoPinCode,
      @NonNull TextView smsCodeDescription, @NonNull TextView smsCodeError,
      @NonNull PinView smsCodeInput, @NonNull TextView smsCodeResend,
      @NonNull TextView smsCodeTimeout, @NonNull TextView smsCodeTitle) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.llHead = llHead;
    this.logoPinCode = logoPinCode;
    this.smsCodeDescription = smsCodeDescription;
    this.smsCodeError = smsCodeError;
    this.smsCodeInput = smsCodeInput;
    this.smsCodeResend = smsCodeResend;
    this.smsCodeTimeout = smsCodeTimeout;
    this.smsCodeTitle = smsCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only shapes the root's layout params; when attachToParent
    // is true, parent must be non-null because it is dereferenced in the addView call that
    // follows.
    View root = inflater.inflate(R.layout.dialog_pin_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinEnterCodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Ids are tried from helpText down to smsCodeTitle. If both smsCodeError and smsCodeTimeout
    // are absent, the break at smsCodeError fires first and only that id reaches the message. Each
    // lookup searches below rootView, so the root's own id is not part of these checks.
    missingId: {
      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayoutCompat llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.logo_pin_code;
      ImageView logoPinCode = ViewBindings.findChildViewById(rootView, id);
      if (logoPinCode == null) {
        break missingId;
      }

      id = R.id.smsCodeDescription;
      TextView smsCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeDescription == null) {
        break missingId;
      }

      id = R.id.smsCodeError;
      TextView smsCodeError = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeError == null) {
        break missingId;
      }

      id = R.id.smsCodeInput;
      PinView smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = R.id.smsCodeResend;
      TextView smsCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeResend == null) {
        break missingId;
      }

      id = R.id.smsCodeTimeout;
      TextView smsCodeTimeout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTimeout == null) {
        break missingId;
      }

      id = R.id.smsCodeTitle;
      TextView smsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTitle == null) {
        break missingId;
      }

      // The cast requires the root of whatever tree is passed to be a ConstraintLayout; a
      // different root type fails here after every child lookup has passed.
      return new DialogPinEnterCodeBinding((ConstraintLayout) rootView, helpText, llHead, logoPinCode,
          smsCodeDescription, smsCodeError, smsCodeInput, smsCodeResend, smsCodeTimeout,
          smsCodeTitle);
    }
    // getResourceName gives the full name in the form package:type/entry, so the message
    // identifies the missing child, for example ending in id/smsCodeInput; it runs only when a
    // break leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
