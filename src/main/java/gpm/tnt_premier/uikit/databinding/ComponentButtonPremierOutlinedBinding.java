/*
 * Gives typed access to the component_button_premier_outlined layout, whose single root view is a
 * PremierButton; inflate creates the view from the layout and passes it to bind, which wraps it.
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

public final class ComponentButtonPremierOutlinedBinding implements ViewBinding {
  @NonNull
  private final PremierButton rootView;

  private ComponentButtonPremierOutlinedBinding(@NonNull PremierButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PremierButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonPremierOutlinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentButtonPremierOutlinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_button_premier_outlined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentButtonPremierOutlinedBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException named rootView despite
    // the NonNull annotation; a root that is not a PremierButton fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentButtonPremierOutlinedBinding((PremierButton) rootView);
  }
}
