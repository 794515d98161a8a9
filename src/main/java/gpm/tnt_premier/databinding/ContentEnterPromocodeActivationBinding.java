/*
 * Wraps the promo-code entry layout, whose root is a LinearLayout, and holds direct references to
 * its apply button, text input and error label. Both inflate methods end in bind, and bind can
 * also take a view that is already inflated. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a constructed instance holds only
 * non-null views.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class ContentEnterPromocodeActivationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PremierButton promocodeApplyBtn;

  @NonNull
  public final AppCompatEditText promocodeInput;

  @NonNull
  public final TextView promocodeInputErr;

  /**
   * Same object as rootView, because bind passes the cast root to both fields.
   */
  @NonNull
  public final LinearLayout root;

  public ContentEnterPromocodeActivationBinding(@NonNull LinearLayout rootView,
      @NonNull PremierButton promocodeApplyBtn, @NonNull AppCompatEditText promocodeInput,
      @NonNull TextView promocodeInputErr, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.promocodeApplyBtn = promocodeApplyBtn;
    this.promocodeInput = promocodeInput;
    this.promocodeInputErr = promocodeInputErr;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEnterPromocodeActivationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEnterPromocodeActivationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. The view is added by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_enter_promocode_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEnterPromocodeActivationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found. If promocode_input is absent, the message names that id and the
    // promocode_input_err lookup is skipped.
    missingId: {
      id = R.id.promocode_apply_btn;
      PremierButton promocodeApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (promocodeApplyBtn == null) {
        break missingId;
      }

      id = R.id.promocode_input;
      AppCompatEditText promocodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promocodeInput == null) {
        break missingId;
      }

      id = R.id.promocode_input_err;
      TextView promocodeInputErr = ViewBindings.findChildViewById(rootView, id);
      if (promocodeInputErr == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ContentEnterPromocodeActivationBinding((LinearLayout) rootView,
          promocodeApplyBtn, promocodeInput, promocodeInputErr, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
