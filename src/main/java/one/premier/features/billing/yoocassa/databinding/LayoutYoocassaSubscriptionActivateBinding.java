/*
 * Binds the subscription-activate layout, which exposes no child views, only its ConstraintLayout
 * root. inflate creates the view tree, and bind wraps it after a null check, so there are no ID
 * lookups that could fail.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import one.premier.features.billing.yoocassa.R;

public final class LayoutYoocassaSubscriptionActivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutYoocassaSubscriptionActivateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoocassaSubscriptionActivateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoocassaSubscriptionActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_yoocassa_subscription_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoocassaSubscriptionActivateBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop callers from passing null, so this explicit check fails
    // fast and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new LayoutYoocassaSubscriptionActivateBinding((ConstraintLayout) rootView);
  }
}
