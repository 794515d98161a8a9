package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorSmallView;

/**
 * View binding for the R.layout.view_image_view_pager layout.
 * It holds the root view and the child views looked up in {@link #bind(View)}.
 */
public final class ViewImageViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bookmark icon container can be obtained via {@code bookmark_icon_layout} ID.
   */
  @NonNull
  public final FrameLayout bookmarkIconLayout;

  /**
   * Bookmark icon state view can be obtained via {@code bookmark_icon_view} ID.
   */
  @NonNull
  public final IconVectorSmallView bookmarkIconView;

  /**
   * Images view pager can be obtained via {@code image_view_pager} ID.
   */
  @NonNull
  public final ViewPager2 imageViewPager;

  /**
   * Images view pager indicator can be obtained via {@code page_indicator} ID.
   */
  @NonNull
  public final CirclePageIndicator pageIndicator;

  /**
   * Takes views that were already found. bind(View) is the usual way to build one, because it
   * first checks that every child exists.
   */
  public ViewImageViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bookmarkIconLayout, @NonNull IconVectorSmallView bookmarkIconView,
      @NonNull ViewPager2 imageViewPager, @NonNull CirclePageIndicator pageIndicator) {
    this.rootView = rootView;
    this.bookmarkIconLayout = bookmarkIconLayout;
    this.bookmarkIconView = bookmarkIconView;
    this.imageViewPager = imageViewPager;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done
    // below, so inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_image_view_pager, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first child that is missing stops the
   * lookup, and its resource name goes into a NullPointerException. The root is cast to
   * ConstraintLayout only after every child is found.
   */
  @NonNull
  public static ViewImageViewPagerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed.
      id = R.id.bookmark_icon_layout;
      FrameLayout bookmarkIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIconLayout == null) {
        break missingId;
      }

      id = R.id.bookmark_icon_view;
      IconVectorSmallView bookmarkIconView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIconView == null) {
        break missingId;
      }

      id = R.id.image_view_pager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      return new ViewImageViewPagerBinding((ConstraintLayout) rootView, bookmarkIconLayout,
          bookmarkIconView, imageViewPager, pageIndicator);
    }
    // This is reached only through a break, so id is always the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
