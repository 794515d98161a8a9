/*
 * Holds typed references to the views of the payment_exit_dialog layout: a ConstraintLayout root
 * with acceptExit and cancelExit buttons, a description text, imageView5 and linearLayout2.
 * inflate builds the layout without attaching it, optionally adds it to a parent, and then calls
 * bind. bind resolves the five children by ID and either returns a binding with all of them set or
 * throws, naming the first one that is missing.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.billing.yoocassa.R;

public final class PaymentExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptExit;

  @NonNull
  public final AppCompatButton cancelExit;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Private, so bind is the only way to get a binding, and bind has already checked each argument.
   */
  private PaymentExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptExit, @NonNull AppCompatButton cancelExit,
      @NonNull TextView description, @NonNull ImageView imageView5,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.acceptExit = acceptExit;
    this.cancelExit = cancelExit;
    this.description = description;
    this.imageView5 = imageView5;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the container's layout params; attaching happens
    // only through the addView below, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentExitDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // Each id is set before its lookup, so after a break it still names the view that was not
    // found. For example, missing imageView5 reports R.id.imageView5 even though the three views
    // before it were found.
    missingId: {
      id = R.id.accept_exit;
      AppCompatButton acceptExit = ViewBindings.findChildViewById(rootView, id);
      if (acceptExit == null) {
        break missingId;
      }

      id = R.id.cancel_exit;
      AppCompatButton cancelExit = ViewBindings.findChildViewById(rootView, id);
      if (cancelExit == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PaymentExitDialogBinding((ConstraintLayout) rootView, acceptExit, cancelExit,
          description, imageView5, linearLayout2);
    }
    // Reached only by break. The message uses the full resource name of the missing view rather
    // than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
