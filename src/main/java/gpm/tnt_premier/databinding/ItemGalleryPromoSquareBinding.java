/*
 * Wraps the item_gallery_promo_square layout, giving typed access to its page indicator, mock
 * page, ViewPager2 and ProcessingLargeView stub. Inflation builds the tree, and bind looks up the
 * four children in a fixed order and casts the root to RelativeLayout. The constructor keeps the
 * views, and getRoot returns the root. The ids and types match ItemGalleryPromoBinding, and only
 * the inflated layout differs.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ItemGalleryPromoSquareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IndefinitePagerIndicator indicator;

  @NonNull
  public final ConstraintLayout pageMock;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProcessingLargeView pagerStub;

  /**
   * Views are stored without checks; bind is the path that verifies each exists.
   */
  public ItemGalleryPromoSquareBinding(@NonNull RelativeLayout rootView,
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
  public static ItemGalleryPromoSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPromoSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attaching done below; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_gallery_promo_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPromoSquareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups go indicator, page_mock, pager, pager_stub; if page_mock and pager are both missing,
    // page_mock is reported, because the first miss leaves the block.
    missingId: {
      id = R.id.indicator;
      IndefinitePagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.page_mock;
      ConstraintLayout pageMock = rootView.findViewById(id);
      if (pageMock == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_stub;
      ProcessingLargeView pagerStub = rootView.findViewById(id);
      if (pagerStub == null) {
        break missingId;
      }

      // The cast happens only once all four children are found and throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemGalleryPromoSquareBinding((RelativeLayout) rootView, indicator, pageMock,
          pager, pagerStub);
    }
    // id keeps the failed lookup, so a layout without pager_stub gives a message ending in
    // "id/pager_stub".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
