/*
 * Binds the dialog_content_unavailable layout, whose root is a LinearLayout holding two
 * PremierButtons and a title TextView. All three children are required.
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

public final class DialogContentUnavailableBinding implements ViewBinding {
  @NonNull
  public final PremierButton changeProfileBtn;

  @NonNull
  public final PremierButton goToMainBtn;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * The two PremierButton parameters are positional and of one type. Swapping them compiles but
   * mislabels the buttons.
   */
  public DialogContentUnavailableBinding(@NonNull LinearLayout root,
      @NonNull PremierButton changeProfileBtn, @NonNull PremierButton goToMainBtn,
      @NonNull TextView titleText) {
    this.root = root;
    this.changeProfileBtn = changeProfileBtn;
    this.goToMainBtn = goToMainBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogContentUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds explicitly, so bind sees the inflated LinearLayout rather than
    // the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_content_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentUnavailableBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is change_profile_btn, go_to_main_btn, title_text. The first missing one is
    // reported, and later ones are not looked up.
    missingId: {
      id = R.id.change_profile_btn;
      PremierButton changeProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileBtn == null) {
        break missingId;
      }

      id = R.id.go_to_main_btn;
      PremierButton goToMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToMainBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException, not the missing-view exception.
      return new DialogContentUnavailableBinding((LinearLayout) rootView, changeProfileBtn,
          goToMainBtn, titleText);
    }
    // Example: with go_to_main_btn absent, id equals R.id.go_to_main_btn, and that resource's full
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
