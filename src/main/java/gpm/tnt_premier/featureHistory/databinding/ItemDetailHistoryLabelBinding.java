/*
 * Binds the item_detail_history_label layout: a FrameLayout root with a single TextView. With only
 * one id to resolve, bind checks tvTitle directly instead of using a labeled block, and throws
 * with its resource name if it is absent.
 */
package gpm.tnt_premier.featureHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureHistory.R;

public final class ItemDetailHistoryLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final TextView tvTitle;

  public ItemDetailHistoryLabelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout panel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.panel = panel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHistoryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHistoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the inflated root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_history_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHistoryLabelBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here, before tvTitle is checked.
    FrameLayout panel = (FrameLayout) rootView;

    int id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDetailHistoryLabelBinding((FrameLayout) rootView, panel, tvTitle);
  }
}
