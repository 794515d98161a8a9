/*
 * Holds typed references to a section header's arrow image, arrow text and title text from the
 * view_section_header layout, which brings no root of its own. inflate merges the layout into the
 * given parent and binds against that parent, so the parent serves as the root. bind fails with
 * the name of the first required child it cannot find.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;

public final class ViewSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive as tvArrow, tvTitle, ivArrow, not in field order. bind calls the constructor
   * in that order, so any new call must keep it, or the two TextViews swap without a compile
   * error.
   */
  private ViewSectionHeaderBinding(@NonNull View rootView, @NonNull TextView tvArrow,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView ivArrow) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvArrow = tvArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly to parent; parent is then passed to bind as the root.
    inflater.inflate(R.layout.view_section_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as ivArrow, tvArrow, tvTitle; after a break, id holds the first one not
    // found.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSectionHeaderBinding(rootView, tvArrow, tvTitle, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
