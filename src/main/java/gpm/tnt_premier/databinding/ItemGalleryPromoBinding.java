/*
 * Wraps the item_gallery_promo layout, giving typed access to its page indicator, mock page,
 * ViewPager2 and ProcessingLargeView stub. Inflation builds the tree, and bind resolves the four
 * children in order and casts the root to RelativeLayout. The constructor stores the views, and
 * getRoot returns the root. ItemGalleryPromoSquareBinding has the same ids and types but binds
 * another layout.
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

public final class ItemGalleryPromoBinding implements ViewBinding {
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
   * Views are stored as given; bind is the path that guarantees they are non-null.
   */
  public ItemGalleryPromoBinding(@NonNull RelativeLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build the root's layout params, and attaching happens below, so
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_gallery_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPromoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Order is indicator, page_mock, pager, pager_stub; with both pager and pager_stub absent, the
    // message names pager, since the first failed check breaks out.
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

      // The cast runs only after every child is found and throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemGalleryPromoBinding((RelativeLayout) rootView, indicator, pageMock, pager,
          pagerStub);
    }
    // id still names the failed lookup, so a missing indicator yields a message ending in
    // "id/indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
