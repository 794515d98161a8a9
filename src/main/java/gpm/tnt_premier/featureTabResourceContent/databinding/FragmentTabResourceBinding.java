/*
 * Wraps the views of the fragment_tab_resource layout in typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind casts that root to FrameLayout and looks up
 * the processing view, the recycler view and the swipe-refresh layout inside it. It then either
 * returns a binding holding all of them or throws an exception naming the first ID it could not
 * find.
 */
package gpm.tnt_premier.featureTabResourceContent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.AdaptiveRecyclerView;
import gpm.tnt_premier.featureBase.ui.view.DisableableSwipeRefreshLayout;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureTabResourceContent.R;

public final class FragmentTabResourceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the single root view once and passes it
   * for both fields.
   */
  @NonNull
  public final FrameLayout coordinatorLayout;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final AdaptiveRecyclerView recyclerView;

  @NonNull
  public final DisableableSwipeRefreshLayout swipeRefresh;

  public FragmentTabResourceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout coordinatorLayout, @NonNull ProcessingLargeView processingView,
      @NonNull AdaptiveRecyclerView recyclerView,
      @NonNull DisableableSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout params.
   * Attaching, when asked, happens through addView, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentTabResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three children are checked in a fixed order, and each ID is stored in id before its test,
   * so a break leaves id naming the missing view. For example, if the recycler view is absent, id
   * holds R.id.recyclerView. A root that is not a FrameLayout fails the first cast.
   */
  @NonNull
  public static FragmentTabResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout coordinatorLayout = (FrameLayout) rootView;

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
      DisableableSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentTabResourceBinding((FrameLayout) rootView, coordinatorLayout,
          processingView, recyclerView, swipeRefresh);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
