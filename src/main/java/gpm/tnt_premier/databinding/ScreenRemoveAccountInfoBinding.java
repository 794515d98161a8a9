/*
 * Gives typed access to the screen_remove_account_info layout: its LinearLayoutCompat root and two
 * PremierButton children. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds each required button by ID and throws as soon as one is missing, so a returned
 * binding always holds both buttons.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class ScreenRemoveAccountInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PremierButton negativeBtn;

  @NonNull
  public final PremierButton positiveBtn;

  public ScreenRemoveAccountInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PremierButton negativeBtn, @NonNull PremierButton positiveBtn) {
    this.rootView = rootView;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRemoveAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRemoveAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build the root's
    // layout params; adding to parent happens separately below, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_remove_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRemoveAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID it searched for; if
    // positive_btn is absent, id stays R.id.positive_btn and the exception names that resource.
    missingId: {
      id = R.id.negative_btn;
      PremierButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      PremierButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayoutCompat, even
      // when both buttons were found.
      return new ScreenRemoveAccountInfoBinding((LinearLayoutCompat) rootView, negativeBtn,
          positiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
