/*
 * Wraps the uma_skeletons_layout layout and exposes only its ShimmerFrameLayout root, unlike the
 * landscape variant, which also has a shimmerView field. Both inflate overloads end in bind, which
 * does no child lookups.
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

public final class UmaSkeletonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private UmaSkeletonsLayoutBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaSkeletonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSkeletonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uma_skeletons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSkeletonsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root raises NullPointerException with the message rootView.
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a ShimmerFrameLayout.
    return new UmaSkeletonsLayoutBinding((ShimmerFrameLayout) rootView);
  }
}
