/*
 * Holds references to a ViewFlipper layout, dialog_remove_account, and to bindings of two included
 * child layouts. bind finds the root of each included layout by id, binds it with that layout's
 * own bind, and returns the wrapper. viewFlipper and rootView end up as the same object.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class DialogRemoveAccountBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ScreenRemoveAccountInfoBinding screenInfo;

  @NonNull
  public final ScreenRemoveAccountBinding screenRemove;

  /**
   * Same instance as rootView under a second name; bind passes the one cast view for both fields.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  public DialogRemoveAccountBinding(@NonNull ViewFlipper rootView,
      @NonNull ScreenRemoveAccountInfoBinding screenInfo,
      @NonNull ScreenRemoveAccountBinding screenRemove, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.screenInfo = screenInfo;
    this.screenRemove = screenRemove;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.screen_info;
      View screenInfo = ViewBindings.findChildViewById(rootView, id);
      if (screenInfo == null) {
        break missingId;
      }
      // The nested bind runs before screen_remove is looked up, and nothing here catches what it
      // throws, so a failure inside the info screen passes out before the second lookup happens.
      ScreenRemoveAccountInfoBinding binding_screenInfo = ScreenRemoveAccountInfoBinding.bind(screenInfo);

      id = R.id.screen_remove;
      View screenRemove = ViewBindings.findChildViewById(rootView, id);
      if (screenRemove == null) {
        break missingId;
      }
      ScreenRemoveAccountBinding binding_screenRemove = ScreenRemoveAccountBinding.bind(screenRemove);

      // rootView must itself be a ViewFlipper; otherwise this cast throws ClassCastException.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new DialogRemoveAccountBinding((ViewFlipper) rootView, binding_screenInfo, binding_screenRemove,
          viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
