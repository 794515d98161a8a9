/*
 * Wraps the uma_skeleton_landscape_layout layout and exposes only its LinearLayout root. The
 * inflate overloads pass the inflated view to bind, which checks for null and casts without
 * searching for children.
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

public final class UmaSkeletonLandscapeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UmaSkeletonLandscapeLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaSkeletonLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSkeletonLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the layout params but the inflater does not attach; the addView below does
    // that when attachToParent is true.
    View root = inflater.inflate(R.layout.uma_skeleton_landscape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSkeletonLandscapeLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails for any root that is not a LinearLayout.
    return new UmaSkeletonLandscapeLayoutBinding((LinearLayout) rootView);
  }
}
