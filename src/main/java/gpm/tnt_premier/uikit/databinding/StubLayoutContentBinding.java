/*
 * Binds the stub_layout_content layout, whose only required children are a shimmer container and a
 * skeleton image under a FrameLayout root. The inflate overloads and direct callers all reach
 * bind. bind checks the shimmer before the skeleton and throws, naming whichever is missing first.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import gpm.tnt_premier.uikit.R;

public final class StubLayoutContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout stubShimmer;

  @NonNull
  public final ImageView stubSkeleton;

  public StubLayoutContentBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout stubShimmer, @NonNull ImageView stubSkeleton) {
    this.rootView = rootView;
    this.stubShimmer = stubShimmer;
    this.stubSkeleton = stubSkeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Adding the root to it is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.stub_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubLayoutContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.stub_shimmer;
      ShimmerFrameLayout stubShimmer = ViewBindings.findChildViewById(rootView, id);
      if (stubShimmer == null) {
        break missingId;
      }

      id = R.id.stub_skeleton;
      ImageView stubSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (stubSkeleton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here, after both children were found.
      return new StubLayoutContentBinding((FrameLayout) rootView, stubShimmer, stubSkeleton);
    }
    // With the shimmer present and stub_skeleton absent, the block exits with id equal to
    // R.id.stub_skeleton, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
