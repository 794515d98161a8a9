/*
 * Wraps the view tree inflated from the dialog_child_new_pin_confirm layout so callers reach its
 * children through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves every child once and builds an immutable holder. Required views are checked
 * in a fixed order, and the first one that is missing aborts binding with its resource name.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogChildNewPinConfirmBinding implements ViewBinding {
  /**
   * Nullable because bind never checks this lookup, so the layout may lack the view and callers
   * must test for null. The same holds for innerView, layout and van.
   */
  @Nullable
  public final CardView cardView;

  @NonNull
  public final PremierButton confirmPinBtn;

  @NonNull
  public final PremierButton disablePinBtn;

  @NonNull
  public final PinView enterPinView;

  @Nullable
  public final View innerView;

  @Nullable
  public final ConstraintLayout layout;

  @NonNull
  public final View root;

  @Nullable
  public final ImageView van;

  public DialogChildNewPinConfirmBinding(@NonNull View root, @Nullable CardView cardView,
      @NonNull PremierButton confirmPinBtn, @NonNull PremierButton disablePinBtn,
      @NonNull PinView enterPinView, @Nullable View innerView,
      @Nullable ConstraintLayout layout, @Nullable ImageView van) {
    this.root = root;
    this.cardView = cardView;
    this.confirmPinBtn = confirmPinBtn;
    this.disablePinBtn = disablePinBtn;
    this.enterPinView = enterPinView;
    this.innerView = innerView;
    this.layout = layout;
    this.van = van;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogChildNewPinConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildNewPinConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below, so the parent still
    // supplies layout parameters while bind receives the inflated root rather than the parent. A
    // true attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_child_new_pin_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildNewPinConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Any missing required view breaks out to the throw below. Because id is set just before each
    // required lookup, it names the view that was absent.
    missingId: {
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      id = R.id.confirm_pin_btn;
      PremierButton confirmPinBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinBtn == null) {
        break missingId;
      }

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

      View innerView = ViewBindings.findChildViewById(rootView, R.id.inner_view);
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      ImageView van = ViewBindings.findChildViewById(rootView, R.id.van);

      return new DialogChildNewPinConfirmBinding(rootView, cardView, confirmPinBtn, disablePinBtn,
          enterPinView, innerView, layout, van);
    }
    // Example: if confirm_pin_btn is found but disable_pin_btn is not, id still equals
    // R.id.disable_pin_btn, and getResourceName turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
