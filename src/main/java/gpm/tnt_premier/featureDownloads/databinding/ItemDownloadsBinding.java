/*
 * Binds the item_downloads layout, which has a ConstraintLayout root holding two barriers, two
 * image buttons, an AspectRatioCardViewWithImage, an image view, a progress bar and four text
 * views. bind looks up those eleven children by id in a fixed order. It keeps the current id so a
 * failed lookup can be reported by resource name, and it builds the holder only when every child
 * is present. The root is also exposed as panel, so getRoot and panel return the same object.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage;
import gpm.tnt_premier.featureDownloads.R;

public final class ItemDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are found by id like any other child and are required, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final ImageButton ibtnControl;

  @NonNull
  public final ImageButton ibtnDelete;

  @NonNull
  public final AspectRatioCardViewWithImage ivImage;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The same object as the private root, reached under this name without going through getRoot.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which has confirmed all eleven looked-up
   * views exist.
   */
  private ItemDownloadsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierEnd,
      @NonNull Barrier barrierStart, @NonNull ImageButton ibtnControl,
      @NonNull ImageButton ibtnDelete, @NonNull AspectRatioCardViewWithImage ivImage,
      @NonNull ImageView ivPlay, @NonNull ConstraintLayout panel, @NonNull ProgressBar progressBar,
      @NonNull TextView tvProgress, @NonNull TextView tvStatus, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.ibtnControl = ibtnControl;
    this.ibtnDelete = ibtnDelete;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.panel = panel;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied. Prefer the three-argument
    // overload when the view goes into a RecyclerView or another container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it identifies exactly which view was missing.
    int id;
    // The first null lookup in this sequence ends the block, so a layout missing both barriers
    // reports only barrierEnd.
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrierStart;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.ibtnControl;
      ImageButton ibtnControl = ViewBindings.findChildViewById(rootView, id);
      if (ibtnControl == null) {
        break missingId;
      }

      id = R.id.ibtnDelete;
      ImageButton ibtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AspectRatioCardViewWithImage ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // No lookup is done for panel, since it is the root cast to ConstraintLayout. id still holds
      // the ivPlay value here, but it is reassigned before the next check, so panel is never
      // reported.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same object, so the
      // root and panel fields match.
      return new ItemDownloadsBinding((ConstraintLayout) rootView, barrierEnd, barrierStart,
          ibtnControl, ibtnDelete, ivImage, ivPlay, panel, progressBar, tvProgress, tvStatus,
          tvSubtitle, tvTitle);
    }
    // Resolves the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
