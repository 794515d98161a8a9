/*
 * Binds the top-icon button layout to typed references for its root container, icon, title,
 * pending spinner and circular progress widget. Each inflate overload inflates the layout and then
 * calls bind, which also accepts a view inflated elsewhere. bind checks the four children in a
 * fixed order and either returns a complete holder or throws. The container field and rootView
 * hold the same object.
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

public final class LayoutButtonTopIconBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar pending;

  @NonNull
  public final CircularProgressWidget progress;

  @NonNull
  public final TextView title;

  public LayoutButtonTopIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull ProgressBar pending, @NonNull CircularProgressWidget progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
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
  public static LayoutButtonTopIconBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root, so its layout width and
    // height attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonTopIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand keeps root pointing at the inflated view; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_button_top_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonTopIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // container is the root itself, taken by cast rather than looked up, so it can never cause
      // the missing-id exit; a root that is not a ConstraintLayout throws ClassCastException here
      // before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run icon, pending, progress, title; with several children absent, only the first
      // in this order is reported.
      id = R.id.icon;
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

      return new LayoutButtonTopIconBinding((ConstraintLayout) rootView, container, icon, pending,
          progress, title);
    }
    // Reached only through a break, so id holds the one lookup that returned null, e.g.
    // R.id.progress when icon and pending were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
