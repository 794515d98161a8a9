/*
 * Binds the dialog_pin_set_new layout to a LinearLayout root, a PinView for PIN entry, a set
 * PremierButton, a title and a subtitle text. Every child is required. The inflate overloads
 * create the tree, and bind resolves the four ids in order. bind builds the holder only when every
 * lookup succeeds and otherwise throws naming the first absent view.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinSetNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PinView enterPinView;

  @NonNull
  public final PremierButton setPinBtn;

  @NonNull
  public final TextView setPinDialogTitle;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments are stored as given; through bind, all four children have passed null checks.
   */
  public DialogPinSetNewBinding(@NonNull LinearLayout rootView, @NonNull PinView enterPinView,
      @NonNull PremierButton setPinBtn, @NonNull TextView setPinDialogTitle,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.enterPinView = enterPinView;
    this.setPinBtn = setPinBtn;
    this.setPinDialogTitle = setPinDialogTitle;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinSetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinSetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent so the parent only supplies layout params; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pin_set_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinSetNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run enter_pin_view, set_pin_btn, setPinDialogTitle, subtitle_text. A tree with a pin
    // view and button but no title reports setPinDialogTitle, even if subtitle_text is also
    // absent.
    missingId: {
      id = R.id.enter_pin_view;
      PinView enterPinView = ViewBindings.findChildViewById(rootView, id);
      if (enterPinView == null) {
        break missingId;
      }

      id = R.id.set_pin_btn;
      PremierButton setPinBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPinBtn == null) {
        break missingId;
      }

      id = R.id.setPinDialogTitle;
      TextView setPinDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (setPinDialogTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a LinearLayout fails
      // with ClassCastException here.
      return new DialogPinSetNewBinding((LinearLayout) rootView, enterPinView, setPinBtn,
          setPinDialogTitle, subtitleText);
    }
    // Runs only after a break and turns the id of the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
