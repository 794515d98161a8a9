/*
 * Binds R.layout.view_shop_card_shimmer, whose root is a ShimmerLayout and which binds no
 * children. inflate builds the view and optionally adds it to a parent, and bind only checks and
 * casts the root.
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
 * View binding for the R.layout.view_shop_card_shimmer layout.
 * It holds the root view only.
 */
public final class ViewShopCardShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerLayout rootView;

  public ViewShopCardShimmerBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopCardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shop_card_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopCardShimmerBinding bind(@NonNull View rootView) {
    // Null must be caught here, since casting null succeeds and would give a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException.
    return new ViewShopCardShimmerBinding((ShimmerLayout) rootView);
  }
}
