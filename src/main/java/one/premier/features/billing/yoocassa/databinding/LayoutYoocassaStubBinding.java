/*
 * Binds the stub layout, whose only required child is a ProcessingLargeView found by ID. inflate
 * builds the view tree and delegates to bind. bind either returns a binding holding the root and
 * that view, or throws naming the absent ID.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

import one.premier.features.billing.yoocassa.R;

public final class LayoutYoocassaStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProcessingLargeView processingView;

  private LayoutYoocassaStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProcessingLargeView processingView) {
    this.rootView = rootView;
    this.processingView = processingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoocassaStubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoocassaStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means bind always receives the inflated root itself. The
    // addView call then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_yoocassa_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoocassaStubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // There is only one lookup, so any exit from this block means processing_view was not found
    // under the root.
    missingId: {
      id = R.id.processing_view;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout.
      return new LayoutYoocassaStubBinding((ConstraintLayout) rootView, processingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
