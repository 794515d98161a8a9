/*
 * Binds one bottom-bar item layout: an icon and a title inside a LinearLayout root, which is also
 * exposed as vPanel. bind checks the two children in order and throws with the resource name of
 * the first missing one, so a returned binding holds no null views.
 */
package gpm.tnt_premier.featureRoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureRoot.R;

public final class ViewAnimatedBottomBarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout vPanel;

  public ViewAnimatedBottomBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle,
      @NonNull LinearLayout vPanel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.vPanel = vPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimatedBottomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimatedBottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so parent is only used for layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_animated_bottom_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimatedBottomBarItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vPanel is the root itself, not a child lookup, so it has no missing-id case; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout vPanel = (LinearLayout) rootView;

      return new ViewAnimatedBottomBarItemBinding((LinearLayout) rootView, ivIcon, tvTitle, vPanel);
    }
    // Example: with ivIcon present and tvTitle absent, id holds R.id.tvTitle, and the message ends
    // with its package:id/tvTitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
