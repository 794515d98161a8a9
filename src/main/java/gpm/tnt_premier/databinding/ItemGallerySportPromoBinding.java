/*
 * Wraps the item_gallery_sport_promo layout, a RelativeLayout root holding a ViewPager2, a
 * placeholder page and a ProcessingLargeView. Both inflate paths end in bind, which finds the
 * three children in a fixed order and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ItemGallerySportPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout pageMock;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProcessingLargeView pagerStub;

  private ItemGallerySportPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout pageMock, @NonNull ViewPager2 pager,
      @NonNull ProcessingLargeView pagerStub) {
    this.rootView = rootView;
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
  public static ItemGallerySportPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params, and whichever
    // container adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGallerySportPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root, which bind needs. Attaching,
    // when requested, is done by hand below.
    View root = inflater.inflate(R.layout.item_gallery_sport_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGallerySportPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out to the throw, so the constructor only ever receives
    // non-null views.
    missingId: {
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

      return new ItemGallerySportPromoBinding((RelativeLayout) rootView, pageMock, pager,
          pagerStub);
    }
    // For example, if pager is absent, id still equals R.id.pager and the message ends with its
    // resource name in the form package:id/pager. Later lookups are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
