/*
 * Binds the view_bottom_bar layout, whose LinearLayout root is also exposed as
 * bottomBarContentContainer. bind has no child lookups: it checks for null, casts the root and
 * stores the same object in both fields.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.featureBase.R;

public final class ViewBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so views added to it become children of the root.
   */
  @NonNull
  public final LinearLayout bottomBarContentContainer;

  private ViewBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContentContainer) {
    this.rootView = rootView;
    this.bottomBarContentContainer = bottomBarContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of failing at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout bottomBarContentContainer = (LinearLayout) rootView;

    return new ViewBottomBarBinding((LinearLayout) rootView, bottomBarContentContainer);
  }
}
