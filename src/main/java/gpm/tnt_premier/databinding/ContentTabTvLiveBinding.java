/*
 * Wraps the content_tab_tv_live layout: a CoordinatorLayout root holding a processing view, a list
 * and a DisableableSwipeRefreshLayout. inflate creates the tree and passes it to bind. bind finds
 * the three children by ID and returns a binding, or throws naming the first ID it could not find.
 * The root is stored both as rootView and as coordinatorLayout.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureBase.ui.view.DisableableSwipeRefreshLayout;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ContentTabTvLiveBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DisableableSwipeRefreshLayout swipeRefresh;

  public ContentTabTvLiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProcessingLargeView processingView,
      @NonNull RecyclerView recyclerView,
      @NonNull DisableableSwipeRefreshLayout swipeRefresh) {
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
  public static ContentTabTvLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // This matches the three-argument form with no parent, so the root's XML layout params are
    // dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTabTvLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.content_tab_tv_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTabTvLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.processingView;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The view under this ID must be the DisableableSwipeRefreshLayout subclass; a plain
      // SwipeRefreshLayout would fail the cast at this assignment.
      DisableableSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ContentTabTvLiveBinding((CoordinatorLayout) rootView, coordinatorLayout,
          processingView, recyclerView, swipeRefresh);
    }
    // This is reached only by a break, so id names the missing child. For example, it is
    // R.id.recyclerView if the list is absent while the processing view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
