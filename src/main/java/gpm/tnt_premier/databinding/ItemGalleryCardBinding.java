/*
 * Wraps the item_gallery_card layout, giving typed access to its mock frame, ProcessingLargeView
 * stub, RecyclerView, title and title wrapper. Inflation builds the tree, and bind resolves every
 * child in a fixed order and casts the root to RelativeLayout. The constructor stores what bind
 * found, and getRoot returns that root. ItemGalleryViewProgressBinding uses the same ids and view
 * types but binds a different layout.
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

public final class ItemGalleryCardBinding implements ViewBinding {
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
   * Takes the views as given without null checks; bind is the path that verifies them.
   */
  public ItemGalleryCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout itemMock,
      @NonNull ProcessingLargeView pagerStub, @NonNull RecyclerView recycler,
      @NonNull TextView title, @NonNull FrameLayout titleWrapper) {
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
  public static ItemGalleryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params, while
    // attaching is done explicitly below; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_gallery_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Checks run item_mock, pager_stub, recycler, title, title_wrapper; if recycler and title are
    // both missing, only recycler is named, because the first failure leaves the block.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, and is reached
      // only after all five children are found.
      return new ItemGalleryCardBinding((RelativeLayout) rootView, itemMock, pagerStub, recycler,
          title, titleWrapper);
    }
    // id holds the failed lookup, so a missing pager_stub gives a message ending in
    // "id/pager_stub".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
