/*
 * Binds the view_action_button layout: a ConstraintLayout root, also exposed as panel, holding an
 * icon, a colored progress bar, a title and a FrameLayout container. inflate creates the tree
 * detached, optionally adds it to parent, and calls bind. bind finds each required child by id in
 * order, or throws a NullPointerException naming the first one absent.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;
import gpm.tnt_premier.featureBase.ui.view.ColoredProgressBar;

public final class ViewActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ColoredProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vContainer;

  private ViewActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout panel,
      @NonNull ColoredProgressBar progressBar, @NonNull TextView tvTitle,
      @NonNull FrameLayout vContainer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.panel = panel;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only provides layout params; adding is done
    // explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Unlike the other fields, panel is the root itself cast to ConstraintLayout, so it sits
      // between lookups without touching id and can never trigger the missing-id error.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      // From here id is overwritten for each lookup; if ivIcon and progressBar are found but
      // tvTitle is not, the break leaves id on tvTitle.
      id = R.id.progressBar;
      ColoredProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vContainer;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      return new ViewActionButtonBinding((ConstraintLayout) rootView, ivIcon, panel, progressBar,
          tvTitle, vContainer);
    }
    // Reached only by a break, so id always names a child that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
