/*
 * Binds the download settings screen, a CoordinatorLayout root with an app bar, toolbar, title
 * views, a processing indicator, a NestedScrollView and a RecyclerView. The inflate overloads
 * build the layout, optionally add it to a parent, and pass it to bind. bind checks eight child
 * ids one after another, stopping at the first absent one and throwing with its resource name. The
 * root itself is cast rather than looked up, and it is exposed both as coordinatorLayout and
 * through getRoot.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

import one.premier.uikit.presentationlayer.widgets.titlelayout.TitleLayout;

public final class FragmentDownloadSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is stored in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView settingsLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentDownloadSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout fragmentContainer, @NonNull ProcessingLargeView processingView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView settingsLayout,
      @NonNull TitleLayout titleLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
    this.settingsLayout = settingsLayout;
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
  public static FragmentDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only shapes the layout
    // params; addView below attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_download_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's id; later views are not checked, so fixing one missing id can reveal the next.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast before the remaining lookups; if the root is not a CoordinatorLayout this throws
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.processing_view;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Found at any depth below the root, so it may sit inside settingsLayout or beside it; the
      // binding does not depend on nesting.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      NestedScrollView settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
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

      return new FragmentDownloadSettingsBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, fragmentContainer, processingView, recyclerView, settingsLayout,
          titleLayout, titleText, toolbar);
    }
    // Reached only through a break, so id is the one that failed; the error is a
    // NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
