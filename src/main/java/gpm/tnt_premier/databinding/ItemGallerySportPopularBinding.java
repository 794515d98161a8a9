/*
 * Holds typed references to the views of the item_gallery_sport_popular layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, and callers may also call bind directly on a
 * root that is already inflated. bind looks up six child views by id and passes them to the
 * private constructor. If a lookup finds nothing, binding stops with a NullPointerException that
 * names that id, so an instance exists only when every view was found.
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
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ItemGallerySportPopularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout itemMock;

  @NonNull
  public final ProcessingLargeView pagerStub;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textStubTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleWrapper;

  private ItemGallerySportPopularBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout itemMock, @NonNull ProcessingLargeView pagerStub,
      @NonNull RecyclerView recycler, @NonNull TextView textStubTv, @NonNull TextView title,
      @NonNull FrameLayout titleWrapper) {
    this.rootView = rootView;
    this.itemMock = itemMock;
    this.pagerStub = pagerStub;
    this.recycler = recycler;
    this.textStubTv = textStubTv;
    this.title = title;
    this.titleWrapper = titleWrapper;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers can use the root as a layout without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGallerySportPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGallerySportPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout's own root.
    // The parent is passed only so the root gets layout params for that parent type, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_gallery_sport_popular, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException, so
      // a parent is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGallerySportPopularBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.item_mock;
      FrameLayout itemMock = ViewBindings.findChildViewById(rootView, id);
      if (itemMock == null) {
        break missingId;
      }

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

      id = R.id.text_stub_tv;
      TextView textStubTv = ViewBindings.findChildViewById(rootView, id);
      if (textStubTv == null) {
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

      // The cast runs only after all six lookups succeed, so a root of another type fails here
      // with ClassCastException and not with the missing-view message.
      return new ItemGallerySportPopularBinding((RelativeLayout) rootView, itemMock, pagerStub,
          recycler, textStubTv, title, titleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
