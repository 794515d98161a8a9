/*
 * Binds a progress layout with a ConstraintLayout root that holds a ComposeView and two TextViews,
 * one for a caption and one for a title. Both inflate overloads end in bind. bind resolves the
 * three children in order and either builds a holder of final references or throws, naming the
 * first view it could not find.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.billing.yoocassa.R;

public final class LayoutMobileProcessingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView loadingProgress;

  @NonNull
  public final TextView processingCaption;

  @NonNull
  public final TextView processingTitle;

  public LayoutMobileProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView loadingProgress, @NonNull TextView processingCaption,
      @NonNull TextView processingTitle) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.processingCaption = processingCaption;
    this.processingTitle = processingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is left to addView below; a true
    // attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.layout_mobile_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobileProcessingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor. id keeps the value of the
    // failing step, which becomes the error message.
    missingId: {
      id = R.id.loading_progress;
      ComposeView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.processingCaption;
      TextView processingCaption = ViewBindings.findChildViewById(rootView, id);
      if (processingCaption == null) {
        break missingId;
      }

      id = R.id.processingTitle;
      TextView processingTitle = ViewBindings.findChildViewById(rootView, id);
      if (processingTitle == null) {
        break missingId;
      }

      return new LayoutMobileProcessingBinding((ConstraintLayout) rootView, loadingProgress,
          processingCaption, processingTitle);
    }
    // Example: if loading_progress and processingCaption resolve but processingTitle does not, id
    // equals R.id.processingTitle when control arrives here, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
