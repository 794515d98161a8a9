/*
 * Binds the dialog_success_auth layout: a ScrollView root with a MaterialButton, an
 * AppCompatImageView and four TextViews. inflate creates the view detached, attaches it when
 * asked, and passes it to bind. bind resolves each child by id in field order and returns a
 * binding only when all six exist. No public field aliases the root; it is reached only through
 * getRoot.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class DialogSuccessAuthBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts rootView to it when constructing, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final MaterialButton btnBuySub;

  @NonNull
  public final AppCompatImageView headImage;

  @NonNull
  public final TextView tvBigText;

  @NonNull
  public final TextView tvNextChargeAmount;

  @NonNull
  public final TextView tvSmallText;

  @NonNull
  public final TextView usageDescription;

  private DialogSuccessAuthBinding(@NonNull ScrollView root, @NonNull MaterialButton btnBuySub,
      @NonNull AppCompatImageView headImage, @NonNull TextView tvBigText,
      @NonNull TextView tvNextChargeAmount, @NonNull TextView tvSmallText,
      @NonNull TextView usageDescription) {
    this.root = root;
    this.btnBuySub = btnBuySub;
    this.headImage = headImage;
    this.tvBigText = tvBigText;
    this.tvNextChargeAmount = tvNextChargeAmount;
    this.tvSmallText = tvSmallText;
    this.usageDescription = usageDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogSuccessAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent. The parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_success_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // id is reassigned before every lookup so the code after the block reports whichever lookup
    // broke out.
    missingId: {
      id = R.id.btnBuySub;
      MaterialButton btnBuySub = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySub == null) {
        break missingId;
      }

      id = R.id.headImage;
      AppCompatImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tvBigText;
      TextView tvBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvBigText == null) {
        break missingId;
      }

      // Only this id is snake_case, so the layout must declare tv_next_charge_amount, while the
      // others use camelCase names such as tvBigText.
      id = R.id.tv_next_charge_amount;
      TextView tvNextChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChargeAmount == null) {
        break missingId;
      }

      id = R.id.tvSmallText;
      TextView tvSmallText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallText == null) {
        break missingId;
      }

      id = R.id.usageDescription;
      TextView usageDescription = ViewBindings.findChildViewById(rootView, id);
      if (usageDescription == null) {
        break missingId;
      }

      return new DialogSuccessAuthBinding((ScrollView) rootView, btnBuySub, headImage, tvBigText,
          tvNextChargeAmount, tvSmallText, usageDescription);
    }
    // If only usageDescription is missing, all five earlier checks pass and the message ends with
    // id/usageDescription. With several missing, only the first in this order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
