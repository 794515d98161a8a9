/*
 * Binds the stub_layout_proccessing_live_player_tv layout, which carries the same views as the
 * StubLayoutProccessingLivePlayer binding except the background image: five children under a
 * FrameLayout root. The inflate overloads hand the inflated root to bind. bind either returns an
 * instance with every field set or throws a NullPointerException naming the first missing view.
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

public final class StubLayoutProccessingLivePlayerTvBinding implements ViewBinding {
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

  public StubLayoutProccessingLivePlayerTvBinding(@NonNull FrameLayout rootView,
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

  /**
   * Inflates with no parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static StubLayoutProccessingLivePlayerTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params; attaching is done by addView afterwards, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static StubLayoutProccessingLivePlayerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stub_layout_proccessing_live_player_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks lytActions, progressBar, stub_message_holder, stub_shimmer and tvTitle in that order
   * among the descendants of rootView; the first one not found breaks out of the block, so later
   * views are never looked up.
   */
  @NonNull
  public static StubLayoutProccessingLivePlayerTvBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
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

      // Only reached with all five views found; the FrameLayout cast throws ClassCastException if
      // the root has another type.
      return new StubLayoutProccessingLivePlayerTvBinding((FrameLayout) rootView, lytActions,
          progressBar, stubMessageHolder, stubShimmer, tvTitle);
    }
    // For example, when every view but stub_shimmer is present, id is R.id.stub_shimmer here and
    // the exception message ends with id/stub_shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
