/*
 * Binds the item_channel layout, a ConstraintLayout root with an image, three text views and a
 * linear progress indicator, to typed fields. bind looks up each child by id in a fixed order and
 * stops at the first one missing, so any binding it returns has all five views set. inflate only
 * creates the tree, optionally attaches it, and delegates to bind.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import gpm.tnt_premier.uikit.R;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cellImage;

  @NonNull
  public final TextView cellPaylabel;

  @NonNull
  public final TextView cellTime;

  @NonNull
  public final TextView cellTitle;

  @NonNull
  public final LinearProgressIndicator progress;

  private ItemChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cellImage, @NonNull TextView cellPaylabel,
      @NonNull TextView cellTime, @NonNull TextView cellTitle,
      @NonNull LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellPaylabel = cellPaylabel;
    this.cellTime = cellTime;
    this.cellTitle = cellTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout parameters from that parent
    // without adding it; attachment is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so on a break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.cell_image;
      ShapeableImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      // Checks run in field order: if cell_paylabel and progress are both missing, only
      // cell_paylabel is reported, because the block is left at the first null.
      id = R.id.cell_paylabel;
      TextView cellPaylabel = ViewBindings.findChildViewById(rootView, id);
      if (cellPaylabel == null) {
        break missingId;
      }

      id = R.id.cell_time;
      TextView cellTime = ViewBindings.findChildViewById(rootView, id);
      if (cellTime == null) {
        break missingId;
      }

      id = R.id.cell_title;
      TextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; another type fails here
      // with ClassCastException.
      return new ItemChannelBinding((ConstraintLayout) rootView, cellImage, cellPaylabel, cellTime,
          cellTitle, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
