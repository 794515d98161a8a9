/*
 * Gives typed access to the main downloads screen. It has a CoordinatorLayout root with an app
 * bar, toolbar, title views, a settings icon, and storage text with a StorageProgressView. It also
 * has a subscription button and layout, a processing indicator, a ViewFlipper, the downloads
 * RecyclerView and stub views. The inflate overloads create the layout and pass it to bind, which
 * resolves sixteen child ids in a fixed order and casts the root for coordinatorLayout. The first
 * absent id aborts binding with an exception naming it; on success every view is kept in a final
 * field.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.features.downloads.uma.presentation.ui.widget.StorageProgressView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

import one.premier.uikit.presentationlayer.widgets.titlelayout.TitleLayout;

public final class FragmentDownloadsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not looked up: bind assigns the root cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView downloadsRecycler;

  /**
   * downloadsStubIcon and downloadsStubText are found separately from downloadsStubTextAndIcon, so
   * all three must carry their own ids in the layout.
   */
  @NonNull
  public final AppCompatImageView downloadsStubIcon;

  @NonNull
  public final TextView downloadsStubText;

  @NonNull
  public final LinearLayout downloadsStubTextAndIcon;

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
   * Unlike the download-list layout, where the flipper is the root, here the ViewFlipper is a
   * child found by the view_flipper id.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private FragmentDownloadsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView downloadsRecycler, @NonNull AppCompatImageView downloadsStubIcon,
      @NonNull TextView downloadsStubText, @NonNull LinearLayout downloadsStubTextAndIcon,
      @NonNull ConstraintLayout fragmentContainer,
      @NonNull AppCompatImageView ivDownloadsSettings, @NonNull ProcessingLargeView processingView,
      @NonNull TextView storageInfoText, @NonNull StorageProgressView storageProgressView,
      @NonNull Button subscriptionButton, @NonNull LinearLayout subscriptionLayout,
      @NonNull TitleLayout titleLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.downloadsRecycler = downloadsRecycler;
    this.downloadsStubIcon = downloadsStubIcon;
    this.downloadsStubText = downloadsStubText;
    this.downloadsStubTextAndIcon = downloadsStubTextAndIcon;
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
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller, who can add getRoot
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent; when
    // attachToParent is true, addView attaches it and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups share this block, and id is reassigned before each one. A break
    // therefore leaves id naming the first missing view: if storage_info_text and toolbar are both
    // absent, the error names storage_info_text.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast happens after the appBar lookup, so a missing appBar is reported before a wrong root
      // type would raise ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.downloads_recycler;
      RecyclerView downloadsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (downloadsRecycler == null) {
        break missingId;
      }

      id = R.id.downloads_stub_icon;
      AppCompatImageView downloadsStubIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadsStubIcon == null) {
        break missingId;
      }

      id = R.id.downloads_stub_text;
      TextView downloadsStubText = ViewBindings.findChildViewById(rootView, id);
      if (downloadsStubText == null) {
        break missingId;
      }

      id = R.id.downloads_stub_text_and_icon;
      LinearLayout downloadsStubTextAndIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadsStubTextAndIcon == null) {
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
      // The assignment casts the generic result of findChildViewById, so it throws
      // ClassCastException if this id belongs to a view that is not a StorageProgressView.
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

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The argument order must match the
      // constructor's parameter list, because several parameters share a type, such as the
      // TextViews and the LinearLayouts.
      return new FragmentDownloadsBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          downloadsRecycler, downloadsStubIcon, downloadsStubText, downloadsStubTextAndIcon,
          fragmentContainer, ivDownloadsSettings, processingView, storageInfoText,
          storageProgressView, subscriptionButton, subscriptionLayout, titleLayout, titleText,
          toolbar, viewFlipper);
    }
    // getResourceName converts the failed id back to its resource name for the message; bind
    // throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
