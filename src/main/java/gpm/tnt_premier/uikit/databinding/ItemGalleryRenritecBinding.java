/*
 * Binds the item_gallery_renritec layout, whose ConstraintLayout root holds a caption and title
 * TextView, a title_wrapper FrameLayout, a RecyclerView, a ProcessingLargeView and a nested
 * item_mock view. Unlike a plain view field, item_mock is passed to
 * ItemViewCollectionBinding.bind, and that nested binding is what the holder stores. inflate
 * always ends in bind, which checks the six ids in order and builds the holder only when every
 * lookup succeeds. Otherwise it throws NullPointerException naming the first absent id.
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

/**
 * Views of item_gallery_renritec. itemMock is a nested ItemViewCollectionBinding rather than a view,
 * so its view is reached through itemMock.getRoot().
 */
public final class ItemGalleryRenritecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ItemViewCollectionBinding itemMock;

  @NonNull
  public final ProcessingLargeView pagerStub;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleWrapper;

  private ItemGalleryRenritecBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ItemViewCollectionBinding itemMock, @NonNull ProcessingLargeView pagerStub,
      @NonNull RecyclerView recycler, @NonNull TextView title,
      @NonNull FrameLayout titleWrapper) {
    this.rootView = rootView;
    this.caption = caption;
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
  public static ItemGalleryRenritecBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryRenritecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below. That addView needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery_renritec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryRenritecBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    // The order is caption, item_mock, pager_stub, recycler, title, title_wrapper. Whichever is
    // first missing leaves its id in id and ends the block, so a missing caption is reported
    // before any other gap.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.item_mock;
      // item_mock is found as a plain View because only the nested binding needs its concrete
      // type.
      View itemMock = ViewBindings.findChildViewById(rootView, id);
      if (itemMock == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ItemViewCollectionBinding.bind throws for
      // item_mock comes ahead of checks for pager_stub, recycler, title and title_wrapper.
      ItemViewCollectionBinding binding_itemMock = ItemViewCollectionBinding.bind(itemMock);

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

      // Reached only after all six lookups succeed. Casting the root to ConstraintLayout throws
      // ClassCastException if the layout's top view has another type.
      return new ItemGalleryRenritecBinding((ConstraintLayout) rootView, caption, binding_itemMock,
          pagerStub, recycler, title, titleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
