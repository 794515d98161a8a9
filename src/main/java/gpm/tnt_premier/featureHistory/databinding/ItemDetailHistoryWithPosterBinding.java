/*
 * Binds the item_detail_history_with_poster layout: a ConstraintLayout root holding a guideline, a
 * poster image card, a progress bar and two text views. inflate creates the tree and passes its
 * root to bind. bind resolves five ids in order and takes the root by cast as panel. It returns a
 * binding only when every lookup succeeds; otherwise it throws, naming the first id not found.
 */
package gpm.tnt_premier.featureHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage;
import gpm.tnt_premier.featureHistory.R;

public final class ItemDetailHistoryWithPosterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind requires this view, so a layout that lacks the guideline id fails to bind at all.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AspectRatioCardViewWithImage ivImage;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvTitle;

  public ItemDetailHistoryWithPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AspectRatioCardViewWithImage ivImage,
      @NonNull ConstraintLayout panel, @NonNull ProgressBar progressBar,
      @NonNull TextView tvEpisode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivImage = ivImage;
    this.panel = panel;
    this.progressBar = progressBar;
    this.tvEpisode = tvEpisode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHistoryWithPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHistoryWithPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root for bind; addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_history_with_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHistoryWithPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is guideline, ivImage, progressBar, tvEpisode, tvTitle. id is updated before each
    // lookup, so a missing ivImage yields a message naming ivImage, not guideline.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AspectRatioCardViewWithImage ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast sits between lookups: a root of the wrong type throws ClassCastException only
      // after guideline and ivImage have been found.
      ConstraintLayout panel = (ConstraintLayout) rootView;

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

      return new ItemDetailHistoryWithPosterBinding((ConstraintLayout) rootView, guideline, ivImage,
          panel, progressBar, tvEpisode, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
