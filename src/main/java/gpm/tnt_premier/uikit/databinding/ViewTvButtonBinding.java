/*
 * Binds the view_tv_button layout: a ConstraintLayout root holding a progress bar and a text view.
 * The root is exposed twice, as rootView and as rootCl. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds both children beneath the root and either returns a
 * complete instance or throws a NullPointerException naming the missing view.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;

public final class ViewTvButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pendingPb;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final TextView textTv;

  public ViewTvButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pendingPb,
      @NonNull ConstraintLayout rootCl, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.pendingPb = pendingPb;
    this.rootCl = rootCl;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTvButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done by addView
   * afterwards, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ViewTvButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tv_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up pending_pb first and text_tv second among the descendants of rootView, breaking out
   * of the block at the first one not found.
   */
  @NonNull
  public static ViewTvButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.pending_pb;
      ProgressBar pendingPb = ViewBindings.findChildViewById(rootView, id);
      if (pendingPb == null) {
        break missingId;
      }

      // rootCl is the root itself, so it needs no lookup and never sets id; a root that is not a
      // ConstraintLayout throws ClassCastException here, before text_tv is checked.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // Only reached with both children found; rootView and rootCl are passed as the same object.
      return new ViewTvButtonBinding((ConstraintLayout) rootView, pendingPb, rootCl, textTv);
    }
    // For example, if pending_pb is found but text_tv is not, id is R.id.text_tv and the message
    // ends with id/text_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
