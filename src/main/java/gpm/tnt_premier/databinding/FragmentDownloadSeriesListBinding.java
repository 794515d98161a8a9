/*
 * Gives typed access to the series download-list screen: a CoordinatorLayout root with an app bar,
 * toolbar, title views, a processing indicator and a FragmentContainerView. inflate creates the
 * layout, and bind resolves seven child views by id in a fixed order, casting the root itself
 * instead of looking it up. If any child is missing, bind throws with the resource name of the
 * first one not found. Otherwise it returns a binding whose fields never change.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

import one.premier.uikit.presentationlayer.widgets.titlelayout.TitleLayout;

public final class FragmentDownloadSeriesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Refers to the same CoordinatorLayout as the private root field returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final FragmentContainerView fragmentDownloadList;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind supplies every argument after checking it is non-null.
   */
  private FragmentDownloadSeriesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout fragmentContainer,
      @NonNull FragmentContainerView fragmentDownloadList,
      @NonNull ProcessingLargeView processingView, @NonNull TitleLayout titleLayout,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.fragmentDownloadList = fragmentDownloadList;
    this.processingView = processingView;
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
  public static FragmentDownloadSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attaching happens
    // through the addView call below.
    View root = inflater.inflate(R.layout.fragment_download_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadSeriesListBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block; since id is reassigned before each lookup, it
    // names the failing view when the error is built below.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root doubles as coordinatorLayout, so it needs no lookup; a root of another type
      // throws ClassCastException here, after appBar has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_download_list;
      // The binding holds only the container view, not any fragment placed in it.
      FragmentContainerView fragmentDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDownloadList == null) {
        break missingId;
      }

      id = R.id.processing_view;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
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

      return new FragmentDownloadSeriesListBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, fragmentContainer, fragmentDownloadList, processingView, titleLayout,
          titleText, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // failed toolbar lookup reports the toolbar id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
