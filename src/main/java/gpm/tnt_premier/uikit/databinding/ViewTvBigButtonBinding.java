/*
 * Holds typed references to the views of the view_tv_big_button layout. inflate builds the layout
 * and hands its root to bind. bind looks up each required child by id and throws if one is absent,
 * so a binding that is returned has every field set. The root itself serves as rootCl, so rootView
 * and rootCl are the same ConstraintLayout.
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

public final class ViewTvBigButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ProgressBar pendingPb;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final TextView titleTv;

  private ViewTvBigButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconIv,
      @NonNull TextView messageTv, @NonNull ProgressBar pendingPb, @NonNull ConstraintLayout rootCl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.messageTv = messageTv;
    this.pendingPb = pendingPb;
    this.rootCl = rootCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTvBigButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTvBigButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // the parent still supplies layout params. Attaching is done by hand afterwards, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.view_tv_big_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTvBigButtonBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Children are checked in
    // field order, so with both message_tv and title_tv absent, the error names message_tv.
    missingId: {
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.pending_pb;
      ProgressBar pendingPb = ViewBindings.findChildViewById(rootView, id);
      if (pendingPb == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, and a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewTvBigButtonBinding((ConstraintLayout) rootView, iconIv, messageTv, pendingPb,
          rootCl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
