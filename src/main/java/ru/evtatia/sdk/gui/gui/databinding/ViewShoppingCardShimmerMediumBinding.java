/*
 * Binds R.layout.view_shopping_card_shimmer_medium, whose ShimmerLayout root holds one required
 * child frame found by ID. inflate builds the view tree, optionally adds it to a parent, and
 * passes the root to bind.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

/**
 * View binding for the R.layout.view_shopping_card_shimmer_medium layout.
 * It holds the root view and the child views looked up in {@link #bind(View)}.
 */
public final class ViewShoppingCardShimmerMediumBinding implements ViewBinding {
  @NonNull
  public final ShimmerLayout rootView;

  /**
   * Found by ID under the root in bind; a binding is never built without it.
   */
  @NonNull
  public final FrameLayout bookmarkLayout;

  public ViewShoppingCardShimmerMediumBinding(@NonNull ShimmerLayout rootView,
      @NonNull FrameLayout bookmarkLayout) {
    this.rootView = rootView;
    this.bookmarkLayout = bookmarkLayout;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingCardShimmerMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingCardShimmerMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shopping_card_shimmer_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingCardShimmerMediumBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // bookmarkLayout is the only lookup, so reaching the code after this block always means that
    // ID was absent.
    missingId: {
      id = R.id.bookmarkLayout;
      FrameLayout bookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A wrong root type therefore shows as
      // ClassCastException, while a missing child shows as NullPointerException.
      return new ViewShoppingCardShimmerMediumBinding((ShimmerLayout) rootView, bookmarkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
