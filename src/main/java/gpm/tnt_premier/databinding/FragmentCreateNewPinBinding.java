/*
 * Gives typed access to the fragment_create_new_pin layout: a title, a PinView, and cancel and
 * save texts inside a ConstraintLayout root. inflate builds the view tree and delegates to bind.
 * bind checks the four children in a fixed order, stops at the first absent one, and throws
 * NullPointerException with that view's resource name.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import gpm.tnt_premier.R;

public final class FragmentCreateNewPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  /**
   * If the view with id pinView has another type, bind fails with ClassCastException rather than
   * the missing-view message.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView title;

  public FragmentCreateNewPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull PinView pinView, @NonNull TextView saveText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.pinView = pinView;
    this.saveText = saveText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_new_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById does not match the root
      // itself; a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentCreateNewPinBinding((ConstraintLayout) rootView, cancelText, pinView,
          saveText, title);
    }
    // Example: with cancel_text present but pinView absent, id holds R.id.pinView, and save_text
    // and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
