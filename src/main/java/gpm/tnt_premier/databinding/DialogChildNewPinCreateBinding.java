/*
 * Holds typed references to the children of the dialog_child_new_pin_create layout, built once by
 * bind from a root view that either inflate overload creates. Three children are required and four
 * may be absent. A missing required child stops binding with a NullPointerException that names its
 * resource ID.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogChildNewPinCreateBinding implements ViewBinding {
  /**
   * May be null: bind stores whatever the lookup returns without checking. The same applies to
   * innerView, layout, title and van.
   */
  @Nullable
  public final CardView cardView;

  @NonNull
  public final PremierButton disablePinBtn;

  @NonNull
  public final PinView enterPinView;

  @Nullable
  public final View innerView;

  @Nullable
  public final ConstraintLayout layout;

  @NonNull
  public final PremierButton setPinBtn;

  @Nullable
  public final TextView title;

  @NonNull
  public final View root;

  @Nullable
  public final ImageView van;

  /**
   * The parameter order differs from the field order, and disablePinBtn and setPinBtn share a
   * type. Swapping them in the bind call would still compile but would wire the buttons the wrong
   * way round.
   */
  public DialogChildNewPinCreateBinding(@NonNull View root, @Nullable View innerView,
      @Nullable ImageView van, @Nullable TextView title, @Nullable CardView cardView,
      @Nullable ConstraintLayout layout, @NonNull PinView enterPinView,
      @NonNull PremierButton disablePinBtn, @NonNull PremierButton setPinBtn) {
    this.root = root;
    this.cardView = cardView;
    this.disablePinBtn = disablePinBtn;
    this.enterPinView = enterPinView;
    this.innerView = innerView;
    this.layout = layout;
    this.setPinBtn = setPinBtn;
    this.title = title;
    this.van = van;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogChildNewPinCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildNewPinCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added explicitly, so bind gets the inflated root and not
    // the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_child_new_pin_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildNewPinCreateBinding bind(@NonNull View rootView) {
    int id;
    // Required views are checked in this order: disable_pin_btn, enter_pin_view, set_pin_btn. The
    // first null ends the block, and later lookups never run.
    missingId: {
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      id = R.id.disable_pin_btn;
      PremierButton disablePinBtn = ViewBindings.findChildViewById(rootView, id);
      if (disablePinBtn == null) {
        break missingId;
      }

      id = R.id.enter_pin_view;
      PinView enterPinView = ViewBindings.findChildViewById(rootView, id);
      if (enterPinView == null) {
        break missingId;
      }

      // These optional lookups leave id untouched, so a later failure still reports the last
      // required ID that was assigned.
      View innerView = ViewBindings.findChildViewById(rootView, R.id.inner_view);
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      id = R.id.set_pin_btn;
      PremierButton setPinBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPinBtn == null) {
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      ImageView van = ViewBindings.findChildViewById(rootView, R.id.van);

      return new DialogChildNewPinCreateBinding(rootView, innerView, van, title, cardView,
          layout, enterPinView, disablePinBtn, setPinBtn);
    }
    // Example: with set_pin_btn absent, id holds R.id.set_pin_btn, and the message reads the
    // prefix followed by its resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
