/*
 * Gives typed access to the views of the stub_layout_collections layout. Inflation feeds the new
 * root into bind, which checks five ids one after another and reports the first missing one by
 * resource name. If none is missing, it builds the binding around the root cast to FrameLayout.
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

public final class StubLayoutCollectionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to FrameLayout in bind and handed back by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat lytActions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView stubMessageHolder;

  @NonNull
  public final ShimmerFrameLayout stubShimmer;

  @NonNull
  public final TextView tvTitle;

  public StubLayoutCollectionsBinding(@NonNull FrameLayout rootView,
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
  public static StubLayoutCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubLayoutCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment happens below only when asked, and
    // in that case parent cannot be null.
    View root = inflater.inflate(R.layout.stub_layout_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, so it can be given any existing view. Each of the five lookups searches
   * below rootView, and the order of the checks decides which id the error names.
   */
  @NonNull
  public static StubLayoutCollectionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five views were found; the root cast here is the one remaining way
      // for bind to fail.
      return new StubLayoutCollectionsBinding((FrameLayout) rootView, lytActions, progressBar,
          stubMessageHolder, stubShimmer, tvTitle);
    }
    // If, say, only stub_shimmer is absent, the three earlier lookups succeed, id equals
    // R.id.stub_shimmer, and tvTitle is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
