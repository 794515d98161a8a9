/*
 * Wraps the views of the fragment_history_detail layout in one object, with one non-null field per
 * view. The inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id in a fixed order and either returns a complete binding or throws, naming the first
 * id it could not find. The root itself must be a CoordinatorLayout, and it fills both rootView
 * and coordinatorLayout.
 */
package gpm.tnt_premier.featureHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.featureBase.ui.view.DisableableSwipeRefreshLayout;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureHistory.R;

public final class FragmentHistoryDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView ivDeleteAll;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DisableableSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentHistoryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView ivDeleteAll, @NonNull ProcessingLargeView processingView,
      @NonNull RecyclerView recyclerView, @NonNull DisableableSwipeRefreshLayout swipeRefresh,
      @NonNull TitleLayout titleLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.ivDeleteAll = ivDeleteAll;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout_ attributes have no container to
   * resolve against.
   */
  @NonNull
  public static FragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflate with attach set to
    // true returns the parent rather than the new root, and bind needs the root. Passing parent
    // still lets its layout params apply.
    View root = inflater.inflate(R.layout.fragment_history_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so after a break id holds exactly the id that
    // was not found. For example, if toolbar is absent, every earlier lookup succeeded and id
    // equals R.id.toolbar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the appBar lookup, so a missing appBar is reported before a root of
      // the wrong type raises ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ivDeleteAll;
      AppCompatImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.processingView;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      DisableableSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHistoryDetailBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, ivDeleteAll, processingView, recyclerView, swipeRefresh, titleLayout,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
