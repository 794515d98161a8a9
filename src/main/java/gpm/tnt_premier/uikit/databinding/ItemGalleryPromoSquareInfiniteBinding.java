/*
 * Binds item_gallery_promo_square_infinite, a layout whose FrameLayout root holds only a
 * ViewPager2 and a ProcessingLargeView. inflate builds the view tree and calls bind. bind finds
 * the two children by id and wraps them, or throws NullPointerException with the name of the first
 * one missing.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ItemGalleryPromoSquareInfiniteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProcessingLargeView pagerStub;

  private ItemGalleryPromoSquareInfiniteBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 pager, @NonNull ProcessingLargeView pagerStub) {
    this.rootView = rootView;
    this.pager = pager;
    this.pagerStub = pagerStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPromoSquareInfiniteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPromoSquareInfiniteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens in the addView
    // below, and only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_promo_square_infinite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPromoSquareInfiniteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    // pager is checked before pager_stub; if both are missing, the message names pager alone.
    missingId: {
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

      // The root is cast to FrameLayout only after both children are found, and the cast throws
      // ClassCastException if the inflated root has another type.
      return new ItemGalleryPromoSquareInfiniteBinding((FrameLayout) rootView, pager, pagerStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
