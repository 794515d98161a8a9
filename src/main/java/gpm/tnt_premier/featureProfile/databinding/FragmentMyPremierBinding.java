/*
 * Binds the fragment_my_premier layout, a CoordinatorLayout containing an app bar, a toolbar, a
 * title layout, a swipe-refresh layout, a scroll view, an auth panel with prompt text and a
 * button, two constraint Groups, and three FrameLayout containers named for downloads, favorites
 * and history. inflate builds the tree, and bind looks up each child by id in field order,
 * throwing for the first required one that is absent. guidelineCenter alone is optional and may be
 * null, and coordinatorLayout is the root itself, so callers get a holder whose other fields are
 * all non-null.
 */
package gpm.tnt_premier.featureProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureBase.ui.view.ScrollPostsNestedScrollView;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureProfile.R;

public final class FragmentMyPremierBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnAuth;

  @NonNull
  public final FrameLayout containerDownloads;

  @NonNull
  public final FrameLayout containerFavorites;

  @NonNull
  public final FrameLayout containerHistory;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Group groupAuth;

  @NonNull
  public final Group groupSections;

  /**
   * This field is nullable because bind accepts a layout without this guideline, so check it
   * before use.
   */
  @Nullable
  public final Guideline guidelineCenter;

  @NonNull
  public final ScrollPostsNestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout panelAuth;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthPrompt;

  /**
   * The constructor stores the views as given with no checks; only bind guarantees that the
   * non-null fields really are present.
   */
  public FragmentMyPremierBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnAuth,
      @NonNull FrameLayout containerDownloads, @NonNull FrameLayout containerFavorites,
      @NonNull FrameLayout containerHistory, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Group groupAuth, @NonNull Group groupSections, @Nullable Guideline guidelineCenter,
      @NonNull ScrollPostsNestedScrollView nestedScrollView, @NonNull LinearLayout panelAuth,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleLayout titleLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAuthPrompt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAuth = btnAuth;
    this.containerDownloads = containerDownloads;
    this.containerFavorites = containerFavorites;
    this.containerHistory = containerHistory;
    this.coordinatorLayout = coordinatorLayout;
    this.groupAuth = groupAuth;
    this.groupSections = groupSections;
    this.guidelineCenter = guidelineCenter;
    this.nestedScrollView = nestedScrollView;
    this.panelAuth = panelAuth;
    this.swipeRefresh = swipeRefresh;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvAuthPrompt = tvAuthPrompt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPremierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a CoordinatorLayout because bind casts it. Inflating against the
    // parent with attach set to false gives the root that parent's layout params.
    View root = inflater.inflate(R.layout.fragment_my_premier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPremierBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the message names the first
      // of them: with both btnAuth and toolbar absent, id is R.id.btnAuth at the break.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAuth;
      MaterialButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.containerDownloads;
      FrameLayout containerDownloads = ViewBindings.findChildViewById(rootView, id);
      if (containerDownloads == null) {
        break missingId;
      }

      id = R.id.containerFavorites;
      FrameLayout containerFavorites = ViewBindings.findChildViewById(rootView, id);
      if (containerFavorites == null) {
        break missingId;
      }

      id = R.id.containerHistory;
      FrameLayout containerHistory = ViewBindings.findChildViewById(rootView, id);
      if (containerHistory == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root cast to CoordinatorLayout, so a root of
      // another type fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.groupAuth;
      Group groupAuth = ViewBindings.findChildViewById(rootView, id);
      if (groupAuth == null) {
        break missingId;
      }

      id = R.id.groupSections;
      Group groupSections = ViewBindings.findChildViewById(rootView, id);
      if (groupSections == null) {
        break missingId;
      }

      // Unlike the other children, this one has no null check, so a missing guideline leaves the
      // field null and bind carries on. The id set here is overwritten by the next assignment, so
      // it never reaches the error message.
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nestedScrollView;
      ScrollPostsNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.panelAuth;
      LinearLayout panelAuth = ViewBindings.findChildViewById(rootView, id);
      if (panelAuth == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvAuthPrompt;
      TextView tvAuthPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPrompt == null) {
        break missingId;
      }

      // Reaching this line means every required lookup succeeded; the root is passed twice, once
      // as rootView and once as coordinatorLayout.
      return new FragmentMyPremierBinding((CoordinatorLayout) rootView, appBar, btnAuth,
          containerDownloads, containerFavorites, containerHistory, coordinatorLayout, groupAuth,
          groupSections, guidelineCenter, nestedScrollView, panelAuth, swipeRefresh, titleLayout,
          toolbar, tvAuthPrompt);
    }
    // This line is reached only through a break. id still holds the failed lookup's id, and
    // getResourceName renders it as package:id/name, for instance ending in id/swipeRefresh when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
