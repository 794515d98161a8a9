/*
 * Binds the dialog_pin_reuse layout to a LinearLayout root, a continue PremierButton and a title
 * text. The inflate overloads build the tree and call bind. bind checks both children and throws
 * with the first missing id.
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
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinReuseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PremierButton continueBtn;

  @NonNull
  public final TextView pinReuseTitle;

  /**
   * The constructor takes the title before the button, the reverse of the field order; bind passes
   * its arguments in this order.
   */
  public DialogPinReuseBinding(@NonNull LinearLayout rootView, @NonNull TextView pinReuseTitle,
      @NonNull PremierButton continueBtn) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.pinReuseTitle = pinReuseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinReuseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params from a container, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinReuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_pin_reuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinReuseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // continue_btn is checked first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.continue_btn;
      PremierButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.pin_reuse_title;
      TextView pinReuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinReuseTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's title-then-button order; the cast requires a
      // LinearLayout root.
      return new DialogPinReuseBinding((LinearLayout) rootView, pinReuseTitle, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
