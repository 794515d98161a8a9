/*
 * Holds typed references to the fragment_download layout. It covers an app bar with toolbar and
 * title, a settings icon, storage usage text and progress, a subscription block with a button, a
 * processing view, and a container for the download list. inflate turns the layout into views and
 * passes the root to bind. bind checks twelve children in a fixed order and returns the binding,
 * or throws NullPointerException naming the first missing id. The root CoordinatorLayout is stored
 * both as rootView and as coordinatorLayout.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureDownloads.list.ui.widget.StorageProgressView;

public final class FragmentDownloadBinding implements ViewBinding {
  /**
   * getRoot returns this view; when built by bind, it is the same object as coordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  /**
   * bind only checks that this container view exists; it places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentDownloadList;

  @NonNull
  public final AppCompatImageView ivDownloadsSettings;

  /**
   * This ProcessingLargeView is the featureBase type, a different class from the uikit one with
   * the same simple name.
   */
  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final TextView storageInfoText;

  @NonNull
  public final StorageProgressView storageProgressView;

  @NonNull
  public final Button subscriptionButton;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  public FragmentDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout fragmentContainer,
      @NonNull FragmentContainerView fragmentDownloadList,
      @NonNull AppCompatImageView ivDownloadsSettings, @NonNull ProcessingLargeView processingView,
      @NonNull TextView storageInfoText, @NonNull StorageProgressView storageProgressView,
      @NonNull Button subscriptionButton, @NonNull LinearLayout subscriptionLayout,
      @NonNull TitleLayout titleLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.fragmentDownloadList = fragmentDownloadList;
    this.ivDownloadsSettings = ivDownloadsSettings;
    this.processingView = processingView;
    this.storageInfoText = storageInfoText;
    this.storageProgressView = storageProgressView;
    this.subscriptionButton = subscriptionButton;
    this.subscriptionLayout = subscriptionLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no layout parameters from a container,
    // and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that it only shapes layout parameters. The
    // explicit addView below attaches on request and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      // Lookups run in field order and stop at the first null, so a layout missing several views
      // reports only the earliest one, such as appBar before toolbar.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, hence the cast; a root of another type
      // throws ClassCastException before any later child check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_download_list;
      // Only the id is checked; a view with the right id but the wrong class fails with
      // ClassCastException at the assignment, not with the missing-view message.
      FragmentContainerView fragmentDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDownloadList == null) {
        break missingId;
      }

      id = R.id.iv_downloads_settings;
      AppCompatImageView ivDownloadsSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadsSettings == null) {
        break missingId;
      }

      id = R.id.processing_view;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.storage_info_text;
      TextView storageInfoText = ViewBindings.findChildViewById(rootView, id);
      if (storageInfoText == null) {
        break missingId;
      }

      id = R.id.storage_progress_view;
      StorageProgressView storageProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storageProgressView == null) {
        break missingId;
      }

      id = R.id.subscription_button;
      Button subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.subscription_layout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Several arguments share a
      // type, such as the two TextViews, so a swap would still compile and bind the wrong views.
      return new FragmentDownloadBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          fragmentContainer, fragmentDownloadList, ivDownloadsSettings, processingView,
          storageInfoText, storageProgressView, subscriptionButton, subscriptionLayout, titleLayout,
          titleText, toolbar);
    }
    // Example: if only subscription_layout is absent, the eight earlier lookups pass and id holds
    // R.id.subscription_layout, so the message ends with a name of the form
    // package:id/subscription_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
