/*
 * Binds the animated bottom bar layout, whose root is also its only bound view. Unlike the other
 * bindings, bind looks up no children, so it has no missing-id error path. It only rejects a null
 * root and then casts the root.
 */
package gpm.tnt_premier.featureRoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.featureBase.ui.view.maxWidth.MaxWidthConstraintLayout;
import gpm.tnt_premier.featureRoot.R;

public final class ViewAnimatedBottomBarBinding implements ViewBinding {
  @NonNull
  public final MaxWidthConstraintLayout rootView;

  @NonNull
  public final MaxWidthConstraintLayout vConstraintPanel;

  public ViewAnimatedBottomBarBinding(@NonNull MaxWidthConstraintLayout rootView,
      @NonNull MaxWidthConstraintLayout vConstraintPanel) {
    this.rootView = rootView;
    this.vConstraintPanel = vConstraintPanel;
  }

  @Override
  @NonNull
  public MaxWidthConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimatedBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimatedBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_animated_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimatedBottomBarBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message rootView
    // before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vConstraintPanel and rootView are the same object; the cast throws ClassCastException if the
    // layout's root is not a MaxWidthConstraintLayout.
    MaxWidthConstraintLayout vConstraintPanel = (MaxWidthConstraintLayout) rootView;

    return new ViewAnimatedBottomBarBinding((MaxWidthConstraintLayout) rootView, vConstraintPanel);
  }
}
