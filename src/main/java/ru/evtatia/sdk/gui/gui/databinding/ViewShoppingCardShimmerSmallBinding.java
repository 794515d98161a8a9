/*
 * Binds R.layout.view_shopping_card_shimmer_small, whose root is a ShimmerLayout and which binds
 * no children. inflate and bind only create, optionally attach, and cast that root.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

/**
 * View binding for the R.layout.view_shopping_card_shimmer_small layout.
 * It holds the root view only.
 */
public final class ViewShoppingCardShimmerSmallBinding implements ViewBinding {
  @NonNull
  public final ShimmerLayout rootView;

  public ViewShoppingCardShimmerSmallBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingCardShimmerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingCardShimmerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shopping_card_shimmer_small, parent, false);
    // A true attachToParent needs a non-null parent; the root is added with layout params the
    // inflater built from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingCardShimmerSmallBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, which would yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ShimmerLayout fails here with ClassCastException.
    return new ViewShoppingCardShimmerSmallBinding((ShimmerLayout) rootView);
  }
}
