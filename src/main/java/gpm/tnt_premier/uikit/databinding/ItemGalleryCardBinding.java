/*
 * Binds the item_gallery_card layout to typed fields: a RelativeLayout root plus itemMock,
 * pagerStub, recycler, title and titleWrapper, each required. The inflate overloads create the
 * view tree and hand the root to bind, which resolves the five children in declaration order,
 * returning a binding only when all exist and otherwise throwing with the name of the first id it
 * could not find.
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

public final class ItemGalleryCardBinding implements ViewBinding {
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

  private ItemGalleryCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout itemMock,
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
    // With a null parent the inflated root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; each null result breaks here to the error path with that
    // id.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title_wrapper is checked last, so it is reported only when the four views before it were
      // all found.
      id = R.id.title_wrapper;
      FrameLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even though
      // all children were found.
      return new ItemGalleryCardBinding((RelativeLayout) rootView, itemMock, pagerStub, recycler,
          title, titleWrapper);
    }
    // For a layout lacking title, for example, the exception message is the prefix followed by the
    // full resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
