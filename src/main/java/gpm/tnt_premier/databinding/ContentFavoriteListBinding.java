/*
 * Binds the favorites list layout, whose root is a CoordinatorLayout, to a progress view, an
 * adaptive recycler view and a swipe-to-refresh container found beneath it. Creation goes through
 * inflate to bind, or straight to bind for a view that is already inflated. bind throws a
 * NullPointerException carrying the resource name of the first child it cannot find.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

import one.premier.uikit.presentationlayer.widgets.AdaptiveRecyclerView;

public final class ContentFavoriteListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final AdaptiveRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public ContentFavoriteListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProcessingLargeView processingView,
      @NonNull AdaptiveRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets it shape the layout params without adding the
    // view. When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.content_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with a missing-id error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The lookup order processingView, recyclerView, swipeRefresh decides which id is reported
      // when several are absent. If both recyclerView and swipeRefresh are missing, id still holds
      // recyclerView at the break.
      id = R.id.processingView;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AdaptiveRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ContentFavoriteListBinding((CoordinatorLayout) rootView, coordinatorLayout,
          processingView, recyclerView, swipeRefresh);
    }
    // Reached only through a break, after which id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
