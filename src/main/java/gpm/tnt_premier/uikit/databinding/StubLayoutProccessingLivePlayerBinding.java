/*
 * Binds the views of the stub_layout_proccessing_live_player layout into one object whose final
 * fields give typed access to a FrameLayout root and six views beneath it. Both inflate overloads
 * lead to bind, and callers holding an already inflated root can call bind directly. bind looks up
 * every required view and either returns a fully populated instance or throws, so a returned
 * binding never holds a null view field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import gpm.tnt_premier.uikit.R;

public final class StubLayoutProccessingLivePlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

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

  public StubLayoutProccessingLivePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull LinearLayoutCompat lytActions,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView stubMessageHolder,
      @NonNull ShimmerFrameLayout stubShimmer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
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
   * Inflates without a parent, so no parent layout params are applied and the view is not attached
   * anywhere.
   */
  @NonNull
  public static StubLayoutProccessingLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static StubLayoutProccessingLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stub_layout_proccessing_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in a fixed order, from ivBackground to tvTitle, and the first one
   * not found ends the labeled block with id still set to its resource id. findChildViewById
   * searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static StubLayoutProccessingLivePlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; if the layout root is not a FrameLayout, the
      // cast throws a ClassCastException instead of the missing-view error.
      return new StubLayoutProccessingLivePlayerBinding((FrameLayout) rootView, ivBackground,
          lytActions, progressBar, stubMessageHolder, stubShimmer, tvTitle);
    }
    // Turns the stored id into its full resource name for the message; for example, if
    // ivBackground and lytActions are found but progressBar is not, id equals R.id.progressBar and
    // the message ends with id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
