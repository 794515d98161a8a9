/*
 * Wraps the view_processing_action_brand layout, whose root is a single MaterialButton, so
 * rootView and btnAction refer to the same object. Each inflate overload inflates that layout and
 * ends in bind, which does no child lookup and only null-checks and casts the root.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.uikit.R;

public final class ViewProcessingActionBrandBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnAction;

  public ViewProcessingActionBrandBinding(@NonNull MaterialButton rootView,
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
  public static ViewProcessingActionBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the view is added with addView when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewProcessingActionBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_processing_action_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessingActionBrandBinding bind(@NonNull View rootView) {
    // Checks for null despite the annotation, so a null root fails with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself; a root of any other type makes the cast throw
    // ClassCastException.
    MaterialButton btnAction = (MaterialButton) rootView;

    return new ViewProcessingActionBrandBinding((MaterialButton) rootView, btnAction);
  }
}
