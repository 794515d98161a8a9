/*
 * Binds the dialog_pin_set layout to a LinearLayout root, a PinView for entering the PIN and a
 * PremierButton to set it. An optional logo image is also bound and may be null. inflate delegates
 * to bind, which throws only for a missing required child.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PinView enterPinView;

  /**
   * Nullable since bind stores the lookup result without a check; callers must test it before use.
   */
  @Nullable
  public final AppCompatImageView logoPinSet;

  @NonNull
  public final PremierButton setPinBtn;

  /**
   * The logo comes second, ahead of the required PinView and button; bind passes its arguments in
   * this order.
   */
  public DialogPinSetBinding(@NonNull LinearLayout rootView, @Nullable AppCompatImageView logoPinSet,
      @NonNull PinView enterPinView, @NonNull PremierButton setPinBtn) {
    this.rootView = rootView;
    this.enterPinView = enterPinView;
    this.logoPinSet = logoPinSet;
    this.setPinBtn = setPinBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pin_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinSetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message;
    // the logo is optional.
    int id;
    // The required checks are enter_pin_view, then set_pin_btn. The logo lookup between them does
    // not reassign id, so a missing set_pin_btn is still reported under its own name.
    missingId: {
      id = R.id.enter_pin_view;
      PinView enterPinView = ViewBindings.findChildViewById(rootView, id);
      if (enterPinView == null) {
        break missingId;
      }

      // A null result is accepted and stored.
      AppCompatImageView logoPinSet = ViewBindings.findChildViewById(rootView, R.id.logo_pin_set);

      id = R.id.set_pin_btn;
      PremierButton setPinBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPinBtn == null) {
        break missingId;
      }

      // The optional logo may be null here, but both required views are present; the cast requires
      // a LinearLayout root.
      return new DialogPinSetBinding((LinearLayout) rootView, logoPinSet, enterPinView, setPinBtn);
    }
    // id holds the required lookup that returned null, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
