/*
 * Wraps the uma_skeletons_landscape_layout layout, whose root is a ShimmerFrameLayout from the
 * com.facebook.shimmer library. The same object is exposed twice, through getRoot and through the
 * shimmerView field. Inflation ends in bind, which null-checks and casts the root but finds no
 * children by id.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.galvatix.player.R;

public final class UmaSkeletonsLandscapeLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private UmaSkeletonsLandscapeLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaSkeletonsLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSkeletonsLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uma_skeletons_landscape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSkeletonsLandscapeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

    return new UmaSkeletonsLandscapeLayoutBinding((ShimmerFrameLayout) rootView, shimmerView);
  }
}
