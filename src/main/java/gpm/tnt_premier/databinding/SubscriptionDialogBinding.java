/*
 * Binds the subscription_dialog layout, whose FrameLayout root holds a ProcessingLargeView. bind
 * finds that view by ID, and both inflate overloads route through bind. The selectPaymentRoot
 * field points to the same FrameLayout object as rootView, so views added to one appear in the
 * other.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class SubscriptionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final FrameLayout selectPaymentRoot;

  public SubscriptionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProcessingLargeView processingView, @NonNull FrameLayout selectPaymentRoot) {
    this.rootView = rootView;
    this.processingView = processingView;
    this.selectPaymentRoot = selectPaymentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params, and the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // processing_view is the only child looked up, so it is the only ID the missing-view exception
    // can name.
    missingId: {
      id = R.id.processing_view;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      // The root view itself serves as the payment selection container
      FrameLayout selectPaymentRoot = (FrameLayout) rootView;

      // If the root is not a FrameLayout, the cast throws ClassCastException; this also applies to
      // the selectPaymentRoot cast just above.
      return new SubscriptionDialogBinding((FrameLayout) rootView, processingView,
          selectPaymentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
