/*
 * Binds the download list screen's layout to typed view references. `inflate` builds the tree from
 * `R.layout.activity_download_list`, attaches it to a parent if asked, and hands the root to
 * `bind`. `bind` looks up thirteen child views by id in a fixed order and throws on the first one
 * absent, so a returned binding holds every view non-null. The root must be a `CoordinatorLayout`.
 * It is both the value of `getRoot` and the `coordinatorLayout` field. Instances keep no state
 * beyond these final references, all fixed at construction.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureDownloads.R;
import gpm.tnt_premier.featureDownloads.list.ui.widget.StorageProgressView;

/**
 * Each instance belongs to one inflated tree. The constructor is private, so every instance comes
 * from `inflate` or `bind` and has passed their null checks.
 */
public final class ActivityDownloadListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as `rootView`: `bind` takes it by casting the root, not by a child lookup, so it
   * cannot be reported missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout downloadsFragmentContainer;

  @NonNull
  public final TextView downloadsStubText;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivDownloadsSettings;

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

  /**
   * Only `bind` calls this, after every argument has been checked for null or taken from the cast
   * root.
   */
  private ActivityDownloadListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout downloadsFragmentContainer, @NonNull TextView downloadsStubText,
      @NonNull ConstraintLayout fragmentContainer, @NonNull AppCompatImageView ivDownloadsSettings,
      @NonNull ProcessingLargeView processingView, @NonNull TextView storageInfoText,
      @NonNull StorageProgressView storageProgressView, @NonNull Button subscriptionButton,
      @NonNull LinearLayout subscriptionLayout, @NonNull TitleLayout titleLayout,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.downloadsFragmentContainer = downloadsFragmentContainer;
    this.downloadsStubText = downloadsStubText;
    this.fragmentContainer = fragmentContainer;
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
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is always left false here and done by the explicit `addView` below, so the root is attached
    // at most once.
    View root = inflater.inflate(R.layout.activity_download_list, parent, false);
    // `parent` must be non-null when `attachToParent` is true, or `addView` throws
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided its root is a `CoordinatorLayout` that holds
   * every required id below it.
   */
  @NonNull
  public static ActivityDownloadListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // `id` is set before each lookup so that, on break, it still names the view not found. For
      // example, if `appBar` exists but `downloads_fragment_container` does not, the block is left
      // with `id == R.id.downloads_fragment_container` and the later checks never run.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the `appBar` lookup. A root of another type that also lacks `appBar`
      // therefore fails with the missing-view message. If `appBar` is present, this line throws
      // `ClassCastException` instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.downloads_fragment_container;
      FrameLayout downloadsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.downloads_stub_text;
      TextView downloadsStubText = ViewBindings.findChildViewById(rootView, id);
      if (downloadsStubText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      // Reached only when all thirteen lookups succeeded. `rootView` goes in twice, once as the
      // root and once as `coordinatorLayout`.
      return new ActivityDownloadListBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, downloadsFragmentContainer, downloadsStubText, fragmentContainer,
          ivDownloadsSettings, processingView, storageInfoText, storageProgressView,
          subscriptionButton, subscriptionLayout, titleLayout, titleText, toolbar);
    }
    // `getResourceName` turns the numeric id into its `package:type/entry` form, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing view always ends here with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
