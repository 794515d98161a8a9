/*
 * Binds the content_search layout's views to typed fields. inflate loads the layout and hands the
 * root to bind, which finds each required child and builds the holder, or throws naming the first
 * absent view. The root must be a CoordinatorLayout and is stored twice: as the private root
 * returned by getRoot and as the public coordinatorLayout field. Two RecyclerViews are kept apart,
 * recyclerView and searchHistoryRecyclerView.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ContentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchHistoryRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ContentSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProcessingLargeView processingView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView searchHistoryRecyclerView,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
    this.searchHistoryRecyclerView = searchHistoryRecyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while attaching is
    // left to the flag below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root view itself becomes the coordinatorLayout field; this cast throws
      // ClassCastException if the layout's root is some other type.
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

      id = R.id.searchHistoryRecyclerView;
      RecyclerView searchHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContentSearchBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          processingView, recyclerView, searchHistoryRecyclerView, searchView, toolbar);
    }
    // Here id still holds the ID that failed. For example, if appBar and processingView are found
    // but recyclerView is not, the message ends with recyclerView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
