/*
 * Wraps the view_processing_action layout, whose root is itself a MaterialButton, so the binding
 * exposes that one button twice, as rootView and as btnAction. The inflate overloads inflate the
 * layout and pass the root to bind, which only null-checks and casts it.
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

public final class ViewProcessingActionBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnAction;

  public ViewProcessingActionBinding(@NonNull MaterialButton rootView,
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
  public static ViewProcessingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static ViewProcessingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_processing_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessingActionBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite the annotation, so a null root fails at once with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; the button is the root, and the cast throws ClassCastException if
    // the layout root is not a MaterialButton.
    MaterialButton btnAction = (MaterialButton) rootView;

    return new ViewProcessingActionBinding((MaterialButton) rootView, btnAction);
  }
}
