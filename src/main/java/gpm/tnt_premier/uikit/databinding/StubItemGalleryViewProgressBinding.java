/*
 * Holds the required child views of the stub_item_gallery_view_progress layout once it has been
 * inflated. Both inflate overloads end in bind, which finds five child views by id in a fixed
 * order and throws at the first absent one. Only when all five are found does it call the
 * constructor, and the binding then just keeps the references for the caller.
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

public final class StubItemGalleryViewProgressBinding implements ViewBinding {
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

  public StubItemGalleryViewProgressBinding(@NonNull FrameLayout rootView,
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
  public static StubItemGalleryViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root is not
    // placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubItemGalleryViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root, while the parent still shapes
    // the root's layout params. attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.stub_item_gallery_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A tree with every id present but a root that is not a FrameLayout passes all lookups. It then
   * fails at the cast in the return with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static StubItemGalleryViewProgressBinding bind(@NonNull View rootView) {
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

      return new StubItemGalleryViewProgressBinding((FrameLayout) rootView, lytActions, progressBar,
          stubMessageHolder, stubShimmer, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
