/*
 * Holds typed references to a section's header, an item container, a small processing indicator
 * and a scrolling posts list, all found under a LinearLayout root. Both inflate overloads create
 * the view_section layout as its own root and pass it to bind. bind checks each child in a fixed
 * order and fails with the name of the first missing one. Only when all four are present does it
 * build the holder, whose getRoot returns that LinearLayout.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;
import gpm.tnt_premier.featureBase.ui.view.ScrollPostsRecyclerView;
import gpm.tnt_premier.featureBase.ui.view.headers.SectionHeaderView;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingSmallView;

public final class ViewSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionHeaderView sectionHeaderView;

  @NonNull
  public final FrameLayout sectionInvisibleItemContainer;

  @NonNull
  public final ProcessingSmallView sectionProcessingView;

  @NonNull
  public final ScrollPostsRecyclerView sectionRecyclerView;

  private ViewSectionBinding(@NonNull LinearLayout rootView,
      @NonNull SectionHeaderView sectionHeaderView,
      @NonNull FrameLayout sectionInvisibleItemContainer,
      @NonNull ProcessingSmallView sectionProcessingView,
      @NonNull ScrollPostsRecyclerView sectionRecyclerView) {
    this.rootView = rootView;
    this.sectionHeaderView = sectionHeaderView;
    this.sectionInvisibleItemContainer = sectionInvisibleItemContainer;
    this.sectionProcessingView = sectionProcessingView;
    this.sectionRecyclerView = sectionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no layout params from a
    // container, so the caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout params; attaching is always
    // deferred to the explicit addView below. If attachToParent is true, parent must be non-null,
    // or addView fails.
    View root = inflater.inflate(R.layout.view_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order header, container, indicator, list, and id is reassigned before
    // each one. The first null exits the block with id naming that child.
    missingId: {
      id = R.id.sectionHeaderView;
      SectionHeaderView sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderView == null) {
        break missingId;
      }

      id = R.id.sectionInvisibleItemContainer;
      FrameLayout sectionInvisibleItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionInvisibleItemContainer == null) {
        break missingId;
      }

      id = R.id.sectionProcessingView;
      ProcessingSmallView sectionProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (sectionProcessingView == null) {
        break missingId;
      }

      id = R.id.sectionRecyclerView;
      ScrollPostsRecyclerView sectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerView == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a root that is not a
      // LinearLayout fails with a ClassCastException rather than the missing-ID message.
      return new ViewSectionBinding((LinearLayout) rootView, sectionHeaderView,
          sectionInvisibleItemContainer, sectionProcessingView, sectionRecyclerView);
    }
    // getResourceName turns the numeric ID that failed into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
