/*
 * Binds the dialog_enter_code layout, a NestedScrollView with nine required children: a back
 * button, help text, a header container, a logo, a PinView for the code, and five TextViews for
 * description, error, resend, timeout and title. bind resolves these children in a fixed order and
 * stops at the first one missing, reporting its resource name. Either inflate overload produces
 * the root and passes it to bind. The resulting holder is immutable and keeps no state beyond the
 * view references.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;

public final class DialogEnterCodeBinding implements ViewBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * Refers to the same object as root, because bind casts rootView into this field instead of
   * looking up a child, so both fields always point to one view.
   */
  @NonNull
  public final NestedScrollView dialogEnterCodeRootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final AppCompatImageView logoCode;

  @NonNull
  public final NestedScrollView root;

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
   * There are twelve positional parameters, six of them TextViews. An out-of-order argument in the
   * bind call would compile but point a field at the wrong text view.
   */
  public DialogEnterCodeBinding(@NonNull NestedScrollView root, @NonNull ImageView backButton,
      @NonNull NestedScrollView dialogEnterCodeRootView, @NonNull TextView helpText,
      @NonNull LinearLayoutCompat llHead, @NonNull AppCompatImageView logoCode,
      @NonNull TextView smsCodeDescription, @NonNull TextView smsCodeError,
      @NonNull PinView smsCodeInput, @NonNull TextView smsCodeResend,
      @NonNull TextView smsCodeTimeout, @NonNull TextView smsCodeTitle) {
    this.root = root;
    this.backButton = backButton;
    this.dialogEnterCodeRootView = dialogEnterCodeRootView;
    this.helpText = helpText;
    this.llHead = llHead;
    this.logoCode = logoCode;
    this.smsCodeDescription = smsCodeDescription;
    this.smsCodeError = smsCodeError;
    this.smsCodeInput = smsCodeInput;
    this.smsCodeResend = smsCodeResend;
    this.smsCodeTimeout = smsCodeTimeout;
    this.smsCodeTitle = smsCodeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds explicitly, so bind receives the inflated
    // NestedScrollView rather than the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, and the block exits to the throw on the first null. The
    // order is backButton, helpText, llHead, logo_code, then the five sms views, with smsCodeTitle
    // last.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast runs after backButton is found. A root that is not a NestedScrollView therefore
      // fails here with ClassCastException, but only if backButton exists; otherwise the
      // missing-view exception comes first.
      NestedScrollView dialogEnterCodeRootView = (NestedScrollView) rootView;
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

      id = R.id.logo_code;
      AppCompatImageView logoCode = ViewBindings.findChildViewById(rootView, id);
      if (logoCode == null) {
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

      // The PinView is the only non-TextView among the sms children. It is required like the rest,
      // so a layout without it cannot be bound.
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

      // root and dialogEnterCodeRootView both receive the same rootView, once through a second
      // cast and once through the earlier cast.
      return new DialogEnterCodeBinding((NestedScrollView) rootView, backButton,
          dialogEnterCodeRootView, helpText, llHead, logoCode, smsCodeDescription, smsCodeError,
          smsCodeInput, smsCodeResend, smsCodeTimeout, smsCodeTitle);
    }
    // Example: if smsCodeError is missing, id equals R.id.smsCodeError, smsCodeInput and the later
    // views are never looked up, and the message ends with the resolved smsCodeError name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
