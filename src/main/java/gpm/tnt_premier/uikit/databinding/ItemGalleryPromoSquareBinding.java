/*
 * Exposes the views of item_gallery_promo_square through final fields: a RelativeLayout root, an
 * IndefinitePagerIndicator, a ConstraintLayout, a ViewPager2 and a ProcessingLargeView, matching
 * the promo item's set of ids. The inflate methods build the view tree from the layout resource
 * and defer to bind. bind resolves each required id, then either creates the holder through the
 * private constructor or throws, naming the first id it could not find.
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

public final class ItemGalleryPromoSquareBinding implements ViewBinding {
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

  private ItemGalleryPromoSquareBinding(@NonNull RelativeLayout rootView,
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
    // Shortcut for inflating without a container: no parent, no attachment, and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPromoSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is always the layout root. The
    // conditional addView below attaches it and requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_gallery_promo_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPromoSquareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    // Lookups run indicator, page_mock, pager, pager_stub. The first one that returns null exits
    // the block with id holding that view's id, and the rest are skipped.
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

      return new ItemGalleryPromoSquareBinding((RelativeLayout) rootView, indicator, pageMock, pager,
          pagerStub);
    }
    // Converts the failing id to its package:type/entry resource name so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
