/*
 * Binds the fragment_history_section layout: a LinearLayout root holding a section header, a small
 * processing view and a RecyclerView. inflate creates the tree and hands the root to bind. bind
 * checks the three ids in order and either returns a binding whose fields are all non-null or
 * throws for the first id it cannot find.
 */
package gpm.tnt_premier.featureHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.headers.SectionHeaderView;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingSmallView;
import gpm.tnt_premier.featureHistory.R;

public final class FragmentHistorySectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SectionHeaderView headerView;

  @NonNull
  public final ProcessingSmallView processingView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHistorySectionBinding(@NonNull LinearLayout rootView,
      @NonNull SectionHeaderView headerView, @NonNull ProcessingSmallView processingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the returned root, not the parent, reaches
    // bind. parent is still passed so its layout params are applied, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorySectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is headerView, processingView, recyclerView, so if both of the last two are
    // absent, the message names processingView.
    missingId: {
      id = R.id.headerView;
      SectionHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.processingView;
      ProcessingSmallView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with ClassCastException, after
      // all three lookups have succeeded.
      return new FragmentHistorySectionBinding((LinearLayout) rootView, headerView, processingView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
