/*
 * Binds the dialog_pin_enter_code_children layout, rooted in a LinearLayoutCompat, to typed
 * fields. Six children are required: two PremierButtons for confirming and resending, title,
 * description and error texts, and a PinView. Four are optional: a card, an inner view, a
 * ConstraintLayout and an image, and these may be null. bind looks all of them up in one pass and
 * throws for the first missing required child. A null optional field never causes a failure.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinEnterCodeChildrenBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Nullable because bind stores whatever its lookup returns without a check; the same holds for
   * innerView, layout and van, so callers must test each before use.
   */
  @Nullable
  public final CardView cardView;

  @NonNull
  public final PremierButton confirmBtn;

  @Nullable
  public final View innerView;

  @Nullable
  public final ConstraintLayout layout;

  @NonNull
  public final PremierButton sendCodeAgainBtn;

  @NonNull
  public final TextView smsCodeDescription;

  @NonNull
  public final TextView smsCodeError;

  @NonNull
  public final PinView smsCodeInput;

  @NonNull
  public final TextView smsCodeTitle;

  @Nullable
  public final ImageView van;

  /**
   * Parameter order follows the field order: optional and required children are interleaved
   * exactly as bind passes them.
   */
  public DialogPinEnterCodeChildrenBinding(@NonNull LinearLayoutCompat rootView,
      @Nullable CardView cardView, @NonNull PremierButton confirmBtn, @Nullable View innerView,
      @Nullable ConstraintLayout layout, @NonNull PremierButton sendCodeAgainBtn,
      @NonNull TextView smsCodeDescription, @NonNull TextView smsCodeError,
      @NonNull PinView smsCodeInput, @NonNull TextView smsCodeTitle, @Nullable ImageView van) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.confirmBtn = confirmBtn;
    this.innerView = innerView;
    this.layout = layout;
    this.sendCodeAgainBtn = sendCodeAgainBtn;
    this.smsCodeDescription = smsCodeDescription;
    this.smsCodeError = smsCodeError;
    this.smsCodeInput = smsCodeInput;
    this.smsCodeTitle = smsCodeTitle;
    this.van = van;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinEnterCodeChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinEnterCodeChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; a true attachToParent
    // with a null parent fails in the addView call below.
    View root = inflater.inflate(R.layout.dialog_pin_enter_code_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinEnterCodeChildrenBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message;
    // card view, inner view, layout and van are optional.
    int id;
    // Only required lookups go through id. Optional lookups such as card_view pass their id
    // directly and leave the variable alone, so a later break still names the required view that
    // failed, never an optional one.
    missingId: {
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);

      // First required check: if confirm_btn is missing, the exception names it even when other
      // required views are also absent.
      id = R.id.confirm_btn;
      PremierButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      View innerView = ViewBindings.findChildViewById(rootView, R.id.inner_view);

      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);

      id = R.id.send_code_again_btn;
      PremierButton sendCodeAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAgainBtn == null) {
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

      id = R.id.smsCodeTitle;
      TextView smsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTitle == null) {
        break missingId;
      }

      // A null van is kept as is and never triggers the missing-view error.
      ImageView van = ViewBindings.findChildViewById(rootView, R.id.van);

      // Reached only when all six required lookups succeeded; the cast requires a
      // LinearLayoutCompat root and fails with ClassCastException otherwise.
      return new DialogPinEnterCodeChildrenBinding((LinearLayoutCompat) rootView, cardView,
          confirmBtn, innerView, layout, sendCodeAgainBtn, smsCodeDescription, smsCodeError,
          smsCodeInput, smsCodeTitle, van);
    }
    // Runs only after a break; id then holds the last required id that was assigned, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
