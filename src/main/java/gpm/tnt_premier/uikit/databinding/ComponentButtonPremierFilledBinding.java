/*
 * Wraps the component_button_premier_filled layout, whose root view is itself a PremierButton, so
 * the binding exposes only that root. Both inflate overloads end in bind, which checks the view
 * and casts it.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class ComponentButtonPremierFilledBinding implements ViewBinding {
  @NonNull
  private final PremierButton rootView;

  private ComponentButtonPremierFilledBinding(@NonNull PremierButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PremierButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonPremierFilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentButtonPremierFilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while false keeps the view detached; attachToParent
    // true then needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.component_button_premier_filled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentButtonPremierFilledBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PremierButton fails here with ClassCastException.
    return new ComponentButtonPremierFilledBinding((PremierButton) rootView);
  }
}
