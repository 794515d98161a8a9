/*
 * Binds the item_detail_history layout: a LinearLayout holding a progress bar and two text views.
 * bind first casts the root into panel, then finds progressBar, tvEpisode and tvTitle by id. It
 * returns a binding only when all three exist; otherwise it throws with the name of the first one
 * that is absent.
 */
package gpm.tnt_premier.featureHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureHistory.R;

public final class ItemDetailHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvTitle;

  public ItemDetailHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panel,
      @NonNull ProgressBar progressBar, @NonNull TextView tvEpisode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.panel = panel;
    this.progressBar = progressBar;
    this.tvEpisode = tvEpisode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind receives the item root; parent,
    // when given, supplies its layout params.
    View root = inflater.inflate(R.layout.item_detail_history, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child id is present.
      LinearLayout panel = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDetailHistoryBinding((LinearLayout) rootView, panel, progressBar, tvEpisode,
          tvTitle);
    }
    // id holds the last id tried, which is the one that came back null; for example,
    // R.id.tvEpisode when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
