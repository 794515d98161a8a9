/*
 * Binds the fragment_section layout: a LinearLayout root with four required children, namely a
 * section header, an item container, a small processing view and a scrolling recycler. inflate
 * creates the tree detached, adds it to parent only on request, and delegates to bind. bind looks
 * up each child in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first absent id.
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

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionHeaderView headerView;

  @NonNull
  public final FrameLayout itemInvisibleContainer;

  @NonNull
  public final ProcessingSmallView processingView;

  @NonNull
  public final ScrollPostsRecyclerView recyclerView;

  private FragmentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull SectionHeaderView headerView, @NonNull FrameLayout itemInvisibleContainer,
      @NonNull ProcessingSmallView processingView,
      @NonNull ScrollPostsRecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.itemInvisibleContainer = itemInvisibleContainer;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each sets id before searching, so a break leaves id on
    // the first missing child; for example, if headerView and itemInvisibleContainer are found but
    // processingView is not, the message names processingView and recyclerView is never searched.
    missingId: {
      id = R.id.headerView;
      SectionHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.itemInvisibleContainer;
      FrameLayout itemInvisibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemInvisibleContainer == null) {
        break missingId;
      }

      id = R.id.processingView;
      ProcessingSmallView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ScrollPostsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentSectionBinding((LinearLayout) rootView, headerView, itemInvisibleContainer,
          processingView, recyclerView);
    }
    // Reached only through a break; getResourceName converts the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
