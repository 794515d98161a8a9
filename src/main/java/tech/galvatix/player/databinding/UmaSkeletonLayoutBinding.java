/*
 * Wraps the uma_skeleton_layout layout, whose single exposed view is its LinearLayout root.
 * Inflation ends in bind, which null-checks and casts the root and looks up no children.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.galvatix.player.R;

public final class UmaSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UmaSkeletonLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params but not the attachment, which the
    // addView below performs.
    View root = inflater.inflate(R.layout.uma_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSkeletonLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is another view type.
    return new UmaSkeletonLayoutBinding((LinearLayout) rootView);
  }
}
