/*
 * Binds the big portrait gallery card stub layout, rooted in a FrameLayout, to typed references
 * for its action row, progress bar, scrolling message holder, shimmer container and title. Callers
 * inflate through an inflate overload, which calls bind, or pass an already inflated view to bind.
 * bind looks up all five children by id in a fixed order and returns a holder only when each one
 * is present; otherwise it throws a NullPointerException that names the first child it could not
 * find.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import gpm.tnt_premier.uikit.R;

public final class StubItemGalleryCardBigPortraitBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat lytActions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView stubMessageHolder;

  /**
   * Holds the ShimmerFrameLayout from the shimmer library; unlike the default stub binding, this
   * layout has no separate field for the root frame.
   */
  @NonNull
  public final ShimmerFrameLayout stubShimmer;

  @NonNull
  public final TextView tvTitle;

  public StubItemGalleryCardBigPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat lytActions, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView stubMessageHolder, @NonNull ShimmerFrameLayout stubShimmer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lytActions = lytActions;
    this.progressBar = progressBar;
    this.stubMessageHolder = stubMessageHolder;
    this.stubShimmer = stubShimmer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubItemGalleryCardBigPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without generated layout parameters and not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubItemGalleryCardBigPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachment happens by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stub_item_gallery_card_big_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubItemGalleryCardBigPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order is lytActions, progressBar, stub_message_holder, stub_shimmer, tvTitle; a view found
      // under an id but of a different class fails at that assignment with ClassCastException.
      id = R.id.lytActions;
      LinearLayoutCompat lytActions = ViewBindings.findChildViewById(rootView, id);
      if (lytActions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stub_message_holder;
      NestedScrollView stubMessageHolder = ViewBindings.findChildViewById(rootView, id);
      if (stubMessageHolder == null) {
        break missingId;
      }

      // stub_shimmer is checked fourth, so with both it and tvTitle absent the message names
      // stub_shimmer.
      id = R.id.stub_shimmer;
      ShimmerFrameLayout stubShimmer = ViewBindings.findChildViewById(rootView, id);
      if (stubShimmer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StubItemGalleryCardBigPortraitBinding((FrameLayout) rootView, lytActions,
          progressBar, stubMessageHolder, stubShimmer, tvTitle);
    }
    // Reached only through a break, so id is the lookup that returned null; getResourceName turns
    // it into the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
