/*
 * Binds the left-icon button layout to typed references for its icon, title, pending spinner and
 * circular progress widget. Callers either inflate the layout through an inflate overload, which
 * ends in bind, or pass an already inflated view straight to bind. bind resolves all four children
 * by id before it builds the holder, so an instance exists only when every child was found;
 * otherwise it throws.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.CircularProgressWidget;

public final class LayoutButtonLeftIconBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; the four children below are found
   * beneath it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar pending;

  @NonNull
  public final CircularProgressWidget progress;

  @NonNull
  public final TextView title;

  public LayoutButtonLeftIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ProgressBar pending,
      @NonNull CircularProgressWidget progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.pending = pending;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonLeftIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // own layout attributes stay unapplied until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonLeftIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated view rather than the parent,
    // while a non-null parent still supplies layout parameters; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_button_left_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonLeftIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      // id is set before each lookup so the exit path can report it; a view found under this id
      // but of another class fails here with ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pending;
      ProgressBar pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressWidget progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutButtonLeftIconBinding((ConstraintLayout) rootView, icon, pending, progress,
          title);
    }
    // getResourceName gives the full name, such as package:id/pending when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
