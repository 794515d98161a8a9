/*
 * Holds typed references to the views of the all-video fragment layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by id.
 * It then either builds the binding or throws, naming the first view it could not find.
 */
package gpm.tnt_premier.featureAllVideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.featureAllVideo.R;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureBase.ui.view.tabs.TabLayoutFilled;
import gpm.tnt_premier.featureBase.ui.view.tabs.TabLayoutText;

public final class FragmentAllVideoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as rootView, because bind casts the root itself for this field instead
   * of looking up a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final TabLayoutText subTabLayout;

  @NonNull
  public final TabLayoutFilled tabLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAllVideoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ProcessingLargeView processingView, @NonNull TabLayoutText subTabLayout,
      @NonNull TabLayoutFilled tabLayout, @NonNull TitleLayout titleLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.processingView = processingView;
    this.subTabLayout = subTabLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and then adds the view itself when asked. A true
    // attachToParent therefore needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_all_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so after a break it still holds the id that was not found. For example,
    // if tabLayout is absent, id equals R.id.tabLayout and the message names that resource.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with a ClassCastException rather than
      // the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.processingView;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.subTabLayout;
      TabLayoutText subTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayoutFilled tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // Reached only when all seven child lookups succeed.
      return new FragmentAllVideoBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          fragmentContainer, processingView, subTabLayout, tabLayout, titleLayout, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
