/*
 * Wraps the item_gallery_view_progress layout, giving typed access to its mock frame,
 * ProcessingLargeView stub, RecyclerView, title and title wrapper. Inflation builds the tree, and
 * bind finds the five children in order and casts the root to RelativeLayout. The constructor
 * stores them, and getRoot returns the root. ItemGalleryCardBinding exposes the same ids and types
 * but binds a different layout.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ItemGalleryViewProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout itemMock;

  @NonNull
  public final ProcessingLargeView pagerStub;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleWrapper;

  /**
   * Stores the views as given; bind is the path that verifies none is null.
   */
  public ItemGalleryViewProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout itemMock, @NonNull ProcessingLargeView pagerStub,
      @NonNull RecyclerView recycler, @NonNull TextView title,
      @NonNull FrameLayout titleWrapper) {
    this.rootView = rootView;
    this.itemMock = itemMock;
    this.pagerStub = pagerStub;
    this.recycler = recycler;
    this.title = title;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params while
    // attaching is done explicitly below; if attachToParent is true, the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_gallery_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryViewProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Order is item_mock, pager_stub, recycler, title, title_wrapper; if title and title_wrapper
    // are both missing, title is reported, because only the first failure is seen.
    missingId: {
      id = R.id.item_mock;
      FrameLayout itemMock = rootView.findViewById(id);
      if (itemMock == null) {
        break missingId;
      }

      id = R.id.pager_stub;
      ProcessingLargeView pagerStub = rootView.findViewById(id);
      if (pagerStub == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      FrameLayout titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }

      // The cast runs after all five children are found and throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemGalleryViewProgressBinding((RelativeLayout) rootView, itemMock, pagerStub,
          recycler, title, titleWrapper);
    }
    // id holds the failed lookup, so a missing title_wrapper gives a message ending in
    // "id/title_wrapper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
