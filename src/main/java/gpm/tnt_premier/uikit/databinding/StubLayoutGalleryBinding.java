/*
 * Binds the stub_layout_gallery layout, whose required children include two placeholder images and
 * a shimmer container. Both inflate overloads pass the fresh root to bind. bind finds the six
 * children by id in order and throws with the first missing id's resource name. Otherwise it
 * constructs the binding around the root cast to FrameLayout.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import gpm.tnt_premier.uikit.R;

public final class StubLayoutGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as ImageView, and bind's assignment casts whatever view carries
   * gallery_shimmer_recycler to this type.
   */
  @NonNull
  public final ImageView galleryShimmerRecycler;

  @NonNull
  public final ImageView galleryShimmerTitle;

  @NonNull
  public final LinearLayoutCompat lytActions;

  @NonNull
  public final NestedScrollView stubMessageHolder;

  @NonNull
  public final ShimmerFrameLayout stubShimmer;

  @NonNull
  public final TextView tvTitle;

  public StubLayoutGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView galleryShimmerRecycler, @NonNull ImageView galleryShimmerTitle,
      @NonNull LinearLayoutCompat lytActions, @NonNull NestedScrollView stubMessageHolder,
      @NonNull ShimmerFrameLayout stubShimmer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.galleryShimmerRecycler = galleryShimmerRecycler;
    this.galleryShimmerTitle = galleryShimmerTitle;
    this.lytActions = lytActions;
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
  public static StubLayoutGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubLayoutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It happens only in the branch below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.stub_layout_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. The six lookups stop at the first null, so later ids are
   * not searched once one is missing.
   */
  @NonNull
  public static StubLayoutGalleryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.gallery_shimmer_recycler;
      ImageView galleryShimmerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (galleryShimmerRecycler == null) {
        break missingId;
      }

      id = R.id.gallery_shimmer_title;
      ImageView galleryShimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryShimmerTitle == null) {
        break missingId;
      }

      id = R.id.lytActions;
      LinearLayoutCompat lytActions = ViewBindings.findChildViewById(rootView, id);
      if (lytActions == null) {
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

      // Every child has been found by this point; the FrameLayout cast on the root is the only
      // check left.
      return new StubLayoutGalleryBinding((FrameLayout) rootView, galleryShimmerRecycler,
          galleryShimmerTitle, lytActions, stubMessageHolder, stubShimmer, tvTitle);
    }
    // If galleryShimmerTitle is absent, id holds R.id.gallery_shimmer_title, the lookups from
    // lytActions onward are skipped, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
