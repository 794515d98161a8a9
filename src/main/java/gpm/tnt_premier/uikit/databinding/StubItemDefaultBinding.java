/*
 * Binds the default stub item layout, rooted in a FrameLayout, to typed references for its action
 * row, progress bar, scrolling message holder and title. The inflate overloads inflate the layout
 * and then call bind, which also works on an existing view. bind resolves four children by id,
 * takes the rootFm field from the root by cast, and builds the holder only if every lookup
 * succeeds. The rootFm field and rootView are the same object.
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

import gpm.tnt_premier.uikit.R;

public final class StubItemDefaultBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat lytActions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rootFm;

  @NonNull
  public final NestedScrollView stubMessageHolder;

  @NonNull
  public final TextView tvTitle;

  public StubItemDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat lytActions, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout rootFm, @NonNull NestedScrollView stubMessageHolder,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lytActions = lytActions;
    this.progressBar = progressBar;
    this.rootFm = rootFm;
    this.stubMessageHolder = stubMessageHolder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no generated layout parameters and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view; a non-null parent is required for addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.stub_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubItemDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run lytActions, progressBar, stub_message_holder, tvTitle; the first one that
      // returns null decides which id the exception reports.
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

      // rootFm is the root itself, obtained by cast rather than lookup, so it cannot be missing; a
      // root that is not a FrameLayout throws ClassCastException here, after the first two lookups
      // succeeded.
      FrameLayout rootFm = (FrameLayout) rootView;

      id = R.id.stub_message_holder;
      NestedScrollView stubMessageHolder = ViewBindings.findChildViewById(rootView, id);
      if (stubMessageHolder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null on this path, because each null lookup leaves the block before
      // this line.
      return new StubItemDefaultBinding((FrameLayout) rootView, lytActions, progressBar, rootFm,
          stubMessageHolder, tvTitle);
    }
    // For example, if lytActions and progressBar are found but stub_message_holder is not, id
    // still holds R.id.stub_message_holder and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
