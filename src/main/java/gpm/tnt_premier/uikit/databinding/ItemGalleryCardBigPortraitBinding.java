/*
 * Binds the item_gallery_card_big_portrait layout: a RelativeLayout root with two FrameLayouts, a
 * ProcessingLargeView, a RecyclerView and a TextView, all required. bind finds each by id in the
 * order item_mock, pager_stub, recycler, title, title_wrapper and throws on the first that is
 * missing, so callers never get a binding with an unset field. It uses the same five ids and field
 * types as ItemGalleryCardBinding, but with a different layout.
 */
package gpm.tnt_premier.uikit.databinding;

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
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ItemGalleryCardBigPortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ItemGalleryCardBigPortraitBinding(@NonNull RelativeLayout rootView,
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
  public static ItemGalleryCardBigPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryCardBigPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the root still takes layout parameters from
    // parent when one is given, and the addView below runs only for attachToParent, needing a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_card_big_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryCardBigPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the throw; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.item_mock;
      FrameLayout itemMock = ViewBindings.findChildViewById(rootView, id);
      if (itemMock == null) {
        break missingId;
      }

      // id now holds pager_stub, so if item_mock was found but this lookup returns null the error
      // names pager_stub.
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

      return new ItemGalleryCardBigPortraitBinding((RelativeLayout) rootView, itemMock, pagerStub,
          recycler, title, titleWrapper);
    }
    // The message joins the fixed prefix with the resource name of the failed id, so it names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
