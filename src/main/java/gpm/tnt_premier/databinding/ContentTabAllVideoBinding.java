/*
 * Wraps the content_tab_all_video layout so callers reach its views through typed fields instead
 * of repeated lookups. inflate builds the view tree and hands it to bind. bind resolves each
 * required child by ID and either returns a binding holding them all or throws, naming the first
 * missing ID. The root itself is a CoordinatorLayout and is exposed twice, as rootView and as
 * coordinatorLayout.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;

public final class ContentTabAllVideoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * pageStub and processingView share a simple class name but come from different packages, so
   * their field types are not interchangeable.
   */
  @NonNull
  public final ProcessingLargeView pageStub;

  @NonNull
  public final gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView processingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout subTabLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  public ContentTabAllVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProcessingLargeView pageStub,
      @NonNull gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView processingView,
      @NonNull RecyclerView recyclerView,
      @NonNull TabLayout subTabLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.pageStub = pageStub;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
    this.subTabLayout = subTabLayout;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTabAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTabAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the check below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_tab_all_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTabAllVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      // id is set before each lookup so that, on break, it still holds the ID that was not found.
      // Lookups run in this order, so only the first missing view is reported.
      id = R.id.page_stub;
      ProcessingLargeView pageStub = ViewBindings.findChildViewById(rootView, id);
      if (pageStub == null) {
        break missingId;
      }

      id = R.id.processingView;
      gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subTabLayout;
      TabLayout subTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTabLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ContentTabAllVideoBinding((CoordinatorLayout) rootView, coordinatorLayout,
          pageStub, processingView, recyclerView, subTabLayout, swipeRefresh, tabLayout);
    }
    // Turns the failing ID into its resource name for the exception text, for example a string
    // ending in id/tabLayout when only the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
