/*
 * Binds the component_tv_button layout, whose root is a PremierButtonTV that also carries the
 * cancel id, so getRoot and the cancel field refer to the same view; inflate always ends in bind.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButtonTV;

public final class ComponentTvButtonBinding implements ViewBinding {
  @NonNull
  private final PremierButtonTV rootView;

  @NonNull
  public final PremierButtonTV cancel;

  private ComponentTvButtonBinding(@NonNull PremierButtonTV rootView,
      @NonNull PremierButtonTV cancel) {
    this.rootView = rootView;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public PremierButtonTV getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTvButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTvButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, a true attachToParent calls addView on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.component_tv_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTvButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root itself is the cancel view, so a root of another type fails
    // this cast with ClassCastException.
    PremierButtonTV cancel = (PremierButtonTV) rootView;

    return new ComponentTvButtonBinding((PremierButtonTV) rootView, cancel);
  }
}
