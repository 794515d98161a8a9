/*
 * Collects the required views of the stub_layout_default layout: nine children, including an alert
 * icon, three text views and a top-cropped skeleton image. Inflation always finishes in bind,
 * which walks the nine ids in a fixed order, leaves at the first one it cannot find and reports it
 * by resource name. The constructor runs only after every lookup has succeeded, so a binding built
 * through bind never holds a partial set of views.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import gpm.tnt_premier.uikit.presentationlayer.widgets.TopCropImageView;

public final class StubLayoutDefaultBinding implements ViewBinding {
  /**
   * The same object bind searched, returned unchanged by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final LinearLayoutCompat lytActions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView stubMessageHolder;

  @NonNull
  public final ShimmerFrameLayout stubShimmer;

  /**
   * Typed as TopCropImageView, so the view found under stub_skeleton must be of that class.
   */
  @NonNull
  public final TopCropImageView stubSkeleton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTechnicalBreakTitle;

  @NonNull
  public final TextView tvTitle;

  public StubLayoutDefaultBinding(@NonNull FrameLayout rootView, @NonNull ImageView alertIcon,
      @NonNull LinearLayoutCompat lytActions, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView stubMessageHolder, @NonNull ShimmerFrameLayout stubShimmer,
      @NonNull TopCropImageView stubSkeleton, @NonNull TextView tvDescription,
      @NonNull TextView tvTechnicalBreakTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.lytActions = lytActions;
    this.progressBar = progressBar;
    this.stubMessageHolder = stubMessageHolder;
    this.stubShimmer = stubShimmer;
    this.stubSkeleton = stubSkeleton;
    this.tvDescription = tvDescription;
    this.tvTechnicalBreakTitle = tvTechnicalBreakTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubLayoutDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubLayoutDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with false for attachment even when attachToParent is true. The parent
    // only supplies layout params, and attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.stub_layout_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the presence and class of each child are checked here; no view state is set.
   */
  @NonNull
  public static StubLayoutDefaultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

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

      id = R.id.stub_shimmer;
      ShimmerFrameLayout stubShimmer = ViewBindings.findChildViewById(rootView, id);
      if (stubShimmer == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view under this id that is not a TopCropImageView fails
      // with ClassCastException at this assignment instead of producing the missing-view error.
      id = R.id.stub_skeleton;
      TopCropImageView stubSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (stubSkeleton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTechnicalBreakTitle;
      TextView tvTechnicalBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalBreakTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StubLayoutDefaultBinding((FrameLayout) rootView, alertIcon, lytActions, progressBar,
          stubMessageHolder, stubShimmer, stubSkeleton, tvDescription, tvTechnicalBreakTitle,
          tvTitle);
    }
    // For example, with every view present except tvDescription, six checks pass and the block
    // exits with id set to R.id.tvDescription. tvTechnicalBreakTitle and tvTitle are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
