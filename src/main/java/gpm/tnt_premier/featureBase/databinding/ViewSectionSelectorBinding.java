/*
 * Wraps the single scrolling list of the view_section_selector layout. inflate merges the layout's
 * views into the given parent, and bind then finds the list under that parent, which becomes the
 * root. A missing list ends in an exception naming its ID.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;
import gpm.tnt_premier.featureBase.ui.view.ScrollPostsRecyclerView;

public final class ViewSectionSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ScrollPostsRecyclerView recyclerViewSelector;

  private ViewSectionSelectorBinding(@NonNull View rootView,
      @NonNull ScrollPostsRecyclerView recyclerViewSelector) {
    this.rootView = rootView;
    this.recyclerViewSelector = recyclerViewSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the layout's views must be attached to it and it becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_section_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSectionSelectorBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, a break here can only mean recyclerViewSelector is missing,
    // and id names it.
    missingId: {
      id = R.id.recyclerViewSelector;
      ScrollPostsRecyclerView recyclerViewSelector = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelector == null) {
        break missingId;
      }

      return new ViewSectionSelectorBinding(rootView, recyclerViewSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
