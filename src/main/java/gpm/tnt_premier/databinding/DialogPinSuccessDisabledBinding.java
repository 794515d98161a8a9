/*
 * Binds the dialog_pin_success_disabled layout. inflate loads it and bind finds its one required
 * PremierButton under a LinearLayout root, throwing with that view's resource name if it is
 * absent.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinSuccessDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PremierButton successBtn;

  private DialogPinSuccessDisabledBinding(@NonNull LinearLayout rootView,
      @NonNull PremierButton successBtn) {
    this.rootView = rootView;
    this.successBtn = successBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinSuccessDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinSuccessDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the flag below decides attaching and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.dialog_pin_success_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinSuccessDisabledBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // With one child, the break path can only report success_btn's resource name.
    missingId: {
      id = R.id.success_btn;
      PremierButton successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
        break missingId;
      }

      // Cast runs only after successBtn is found, so a wrong root type shows as
      // ClassCastException, not the missing-view message.
      return new DialogPinSuccessDisabledBinding((LinearLayout) rootView, successBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
