/*
 * Wraps a layout whose root view is itself a single MaterialButton and exposes it both as rootView
 * and as btnAction. inflate creates the view and bind only checks for null and casts, since there
 * are no children to look up.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import one.premier.features.billing.yoocassa.R;

public final class LayoutProgressingActionBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnAction;

  public LayoutProgressingActionBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it by addView.
    View root = inflater.inflate(R.layout.layout_progressing_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressingActionBinding bind(@NonNull View rootView) {
    // No child lookups dereference rootView, so this explicit check is the only thing that rejects
    // a null root before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnAction and rootView end up as the same object. A root of another type fails here with
    // ClassCastException.
    MaterialButton btnAction = (MaterialButton) rootView;

    return new LayoutProgressingActionBinding((MaterialButton) rootView, btnAction);
  }
}
