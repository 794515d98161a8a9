/*
 * Wraps the uma_season_skeleton_layout layout, whose LinearLayout root is the only view it
 * exposes. Both inflate overloads pass the inflated root to bind, which does no child lookups.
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

public final class UmaSeasonSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UmaSeasonSkeletonLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaSeasonSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSeasonSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uma_season_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSeasonSkeletonLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new UmaSeasonSkeletonLayoutBinding((LinearLayout) rootView);
  }
}
