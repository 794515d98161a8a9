/*
 * Wraps the view_processing_action_tv layout, whose root is one MaterialButton exposed both as
 * rootView and as btnAction, so both fields point to the same view. The inflate overloads inflate
 * that layout and pass the root to bind, which null-checks and casts it without looking up any
 * child.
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

public final class ViewProcessingActionTvBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnAction;

  public ViewProcessingActionTvBinding(@NonNull MaterialButton rootView,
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
  public static ViewProcessingActionTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand when attachToParent is true,
   * so that case needs a non-null parent.
   */
  @NonNull
  public static ViewProcessingActionTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_processing_action_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessingActionTvBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite the annotation, so a null root fails at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root, so it needs no search; the cast throws ClassCastException if the
    // root is another type.
    MaterialButton btnAction = (MaterialButton) rootView;

    return new ViewProcessingActionTvBinding((MaterialButton) rootView, btnAction);
  }
}
