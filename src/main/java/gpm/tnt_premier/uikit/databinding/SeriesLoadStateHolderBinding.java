/*
 * Binds the series load-state layout to typed references for its pending progress bar and its
 * retry container. Callers inflate through an inflate overload, which calls bind, or bind an
 * existing view. bind returns a holder only when both children are found and otherwise throws a
 * NullPointerException naming the missing one.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;

public final class SeriesLoadStateHolderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pending;

  @NonNull
  public final LinearLayoutCompat retry;

  public SeriesLoadStateHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pending, @NonNull LinearLayoutCompat retry) {
    this.rootView = rootView;
    this.pending = pending;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesLoadStateHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no generated layout parameters and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesLoadStateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching uses addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.series_load_state_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesLoadStateHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // pending is checked before retry, so if both are absent the message names pending.
      id = R.id.pending;
      ProgressBar pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.retry;
      LinearLayoutCompat retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after both
      // lookups succeeded.
      return new SeriesLoadStateHolderBinding((ConstraintLayout) rootView, pending, retry);
    }
    // id still holds the lookup that returned null when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
