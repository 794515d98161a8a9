/*
 * Binds the content_tab_universal_gallery layout: a CoordinatorLayout root with a ComposeView, a
 * RecyclerView, a swipe-refresh view and a processing view. Both inflate overloads inflate without
 * attaching, optionally add the result to the parent, and pass the root to bind. bind resolves the
 * four children by id in order and fails on the first one absent, so a binding is never built with
 * a null field.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ContentTabUniversalGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same object as root; bind assigns both from rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ContentTabUniversalGalleryBinding(@NonNull CoordinatorLayout root,
      @NonNull ComposeView composeView, @NonNull CoordinatorLayout coordinator,
      @NonNull ProcessingLargeView processingView, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.composeView = composeView;
    this.coordinator = coordinator;
    this.processingView = processingView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentTabUniversalGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTabUniversalGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_tab_universal_gallery, parent, false);
    // A true attachToParent with a null parent fails here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTabUniversalGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // The ids here are camelCase (composeView, processingView, swipeRefresh), so the layout must
    // declare those exact names rather than snake_case ones.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Cast without lookup, so a layout whose root is another type throws ClassCastException
      // here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.processingView;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ContentTabUniversalGalleryBinding((CoordinatorLayout) rootView, composeView,
          coordinator, processingView, recycler, swipeRefresh);
    }
    // For a layout missing only swipeRefresh, the first three lookups pass, id is left at
    // R.id.swipeRefresh, and the message ends with id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
