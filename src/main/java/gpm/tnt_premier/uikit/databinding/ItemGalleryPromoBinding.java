/*
 * Holds the views of the item_gallery_promo layout: a RelativeLayout root with an
 * IndefinitePagerIndicator, a ConstraintLayout page_mock, a ViewPager2 and a ProcessingLargeView.
 * Callers inflate through one of the two inflate methods or call bind on a view tree they already
 * have. bind checks the four ids in order and builds the holder only when every one resolves,
 * otherwise it throws NullPointerException naming the missing id.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ItemGalleryPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndefinitePagerIndicator indicator;

  @NonNull
  public final ConstraintLayout pageMock;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProcessingLargeView pagerStub;

  private ItemGalleryPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull IndefinitePagerIndicator indicator, @NonNull ConstraintLayout pageMock,
      @NonNull ViewPager2 pager, @NonNull ProcessingLargeView pagerStub) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pageMock = pageMock;
    this.pager = pager;
    this.pagerStub = pagerStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from that
    // parent. addView then attaches it only on request, which fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.item_gallery_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPromoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    // Order of checks: indicator, page_mock, pager, pager_stub. If, say, page_mock and pager are
    // both absent, id is left at page_mock when the block exits, so only page_mock appears in the
    // message.
    missingId: {
      id = R.id.indicator;
      IndefinitePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.page_mock;
      ConstraintLayout pageMock = ViewBindings.findChildViewById(rootView, id);
      if (pageMock == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_stub;
      ProcessingLargeView pagerStub = ViewBindings.findChildViewById(rootView, id);
      if (pagerStub == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so the constructor's NonNull
      // contract holds. The root cast fails with ClassCastException if the layout's top view is
      // not a RelativeLayout.
      return new ItemGalleryPromoBinding((RelativeLayout) rootView, indicator, pageMock, pager,
          pagerStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
