/*
 * Holds typed references to the views of the fragment_my_subscriptions layout, whose root is a
 * CoordinatorLayout. inflate creates the layout and passes its root to bind. bind resolves the app
 * bar, processing view, recycler view, swipe-refresh layout, title layout and toolbar by id. All
 * six must be present; otherwise bind throws a NullPointerException naming the first missing id in
 * lookup order. The root is exposed twice, as rootView and as coordinatorLayout.
 */
package gpm.tnt_premier.featureMyPurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.featureBase.ui.view.AdaptiveRecyclerView;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureMyPurchases.R;

public final class FragmentMySubscriptionsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final AdaptiveRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentMySubscriptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ProcessingLargeView processingView, @NonNull AdaptiveRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleLayout titleLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added with
    // addView instead, which requires a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, leaving id at the id of the
    // view that was not found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // coordinatorLayout is the root view cast, not a child lookup, so it needs no null check;
      // the cast requires the layout's root to be a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so every field of the binding is
      // non-null.
      return new FragmentMySubscriptionsBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, processingView, recyclerView, swipeRefresh, titleLayout, toolbar);
    }
    // Example: if the layout lacks the swipe-refresh view, the first three lookups succeed and id
    // is R.id.swipeRefresh when the block exits. The message then ends with that id's resource
    // name, and the title layout and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
