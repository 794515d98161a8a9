/*
 * Binds the fragment_section_downloads layout, a LinearLayout root holding a section header, a
 * processing indicator and a RecyclerView. inflate creates the layout and hands it to bind, which
 * finds the three children by id in that order. bind throws a NullPointerException naming the
 * first one missing, so only a complete set yields a binding.
 */
package gpm.tnt_premier.featureDownloads.databinding;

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
import gpm.tnt_premier.featureDownloads.R;

public final class FragmentSectionDownloadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionHeaderView headerDownloads;

  @NonNull
  public final ProcessingSmallView processingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private FragmentSectionDownloadsBinding(@NonNull LinearLayout rootView,
      @NonNull SectionHeaderView headerDownloads, @NonNull ProcessingSmallView processingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerDownloads = headerDownloads;
    this.processingView = processingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only after inflation and only when attachToParent is true; parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentSectionDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionDownloadsBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error below can report which one failed.
    int id;
    missingId: {
      id = R.id.headerDownloads;
      SectionHeaderView headerDownloads = ViewBindings.findChildViewById(rootView, id);
      if (headerDownloads == null) {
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

      // The root is cast to LinearLayout; a layout whose root is another type fails here with a
      // ClassCastException.
      return new FragmentSectionDownloadsBinding((LinearLayout) rootView, headerDownloads,
          processingView, recyclerView);
    }
    // getResourceName gives the full package:id/name string used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
