/*
 * Binds the content_tv_channel layout. inflate builds the view tree from that resource, and bind
 * looks up each required child by ID under the inflated root. The constructor then stores the
 * found views in public final fields that callers use directly. The root must be a
 * CoordinatorLayout, and the same object fills both rootView and coordinatorLayout. If any
 * required child is absent, bind stops at the first one and throws a NullPointerException naming
 * that ID, so a returned binding has every field set.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ContentTvChannelBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView: bind passes the root twice rather than looking it up by ID.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emptyScheduleLabel;

  /**
   * guideProcessingView, processingView and vPlayerProcessing share one type, so only their IDs in
   * bind tell them apart.
   */
  @NonNull
  public final ProcessingLargeView guideProcessingView;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final TextView programSubtitle;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vPlayerContainer;

  @NonNull
  public final ProcessingLargeView vPlayerProcessing;

  @NonNull
  public final ConstraintLayout videoContainer;

  public ContentTvChannelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView emptyScheduleLabel,
      @NonNull ProcessingLargeView guideProcessingView, @NonNull LinearLayout previewContainer,
      @NonNull ProcessingLargeView processingView, @NonNull TextView programSubtitle,
      @NonNull TextView programTitle, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TitleLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull FrameLayout vPlayerContainer,
      @NonNull ProcessingLargeView vPlayerProcessing, @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyScheduleLabel = emptyScheduleLabel;
    this.guideProcessingView = guideProcessingView;
    this.previewContainer = previewContainer;
    this.processingView = processingView;
    this.programSubtitle = programSubtitle;
    this.programTitle = programTitle;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vPlayerContainer = vPlayerContainer;
    this.vPlayerProcessing = vPlayerProcessing;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTvChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from the parent without
    // attaching, so attaching is a separate step below.
    View root = inflater.inflate(R.layout.content_tv_channel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTvChannelBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching, so after a break this holds the ID of the
    // first missing view.
    int id;
    // A failed lookup leaves this block early; because success returns inside it, the code after
    // the block is reached only through a missing view.
    missingId: {
      // Lookups run in this order, so if both appBar and tvTitle are absent, only appBar is
      // reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root view itself serves as the coordinator layout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emptyScheduleLabel;
      TextView emptyScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyScheduleLabel == null) {
        break missingId;
      }

      id = R.id.guideProcessingView;
      ProcessingLargeView guideProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (guideProcessingView == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.processingView;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.programSubtitle;
      TextView programSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (programSubtitle == null) {
        break missingId;
      }

      id = R.id.programTitle;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPlayerContainer;
      FrameLayout vPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerContainer == null) {
        break missingId;
      }

      id = R.id.vPlayerProcessing;
      ProcessingLargeView vPlayerProcessing = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerProcessing == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ContentTvChannelBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          emptyScheduleLabel, guideProcessingView, previewContainer, processingView, programSubtitle,
          programTitle, recyclerView, tabLayout, titleLayout, toolbar, tvTitle, vPlayerContainer,
          vPlayerProcessing, videoContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing videoContainer yields a
    // message ending in :id/videoContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and out of inflate to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
