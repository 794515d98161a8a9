/*
 * Holds the views of item_gallery_start: a ConstraintLayout root, a nested ItemVideoBinding for
 * item_mock, a ProcessingLargeView, a RecyclerView, a title TextView and its FrameLayout wrapper.
 * inflate creates the view tree from the resource and passes its root to bind. bind resolves each
 * id in turn, wraps the item_mock view with ItemVideoBinding.bind, and calls the private
 * constructor only when every view is present. A missing id instead ends in NullPointerException
 * carrying that id's resource name.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ItemGalleryStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemVideoBinding itemMock;

  @NonNull
  public final ProcessingLargeView pagerStub;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleWrapper;

  private ItemGalleryStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemVideoBinding itemMock, @NonNull ProcessingLargeView pagerStub,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root for that parent
    // without adding it. The conditional addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    // Checks run item_mock, pager_stub, recycler, title, title_wrapper. For example, if only title
    // is missing, the first three lookups pass, id is left at R.id.title, and title_wrapper is
    // never looked up.
    missingId: {
      id = R.id.item_mock;
      View itemMock = ViewBindings.findChildViewById(rootView, id);
      if (itemMock == null) {
        break missingId;
      }
      // The found view is handed to ItemVideoBinding.bind, and the holder keeps that binding
      // rather than the raw view. Any exception from that call surfaces before the later lookups
      // run.
      ItemVideoBinding binding_itemMock = ItemVideoBinding.bind(itemMock);

      id = R.id.pager_stub;
      ProcessingLargeView pagerStub = ViewBindings.findChildViewById(rootView, id);
      if (pagerStub == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      FrameLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      return new ItemGalleryStartBinding((ConstraintLayout) rootView, binding_itemMock, pagerStub,
          recycler, title, titleWrapper);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form of the id that
    // was left set when the block exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
