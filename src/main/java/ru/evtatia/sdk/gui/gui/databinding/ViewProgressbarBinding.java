/*
 * Binds R.layout.view_progressbar, whose root is itself a ProgressBar, with no child lookups.
 * inflate builds the view and optionally adds it to a parent, and bind casts the root.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.gui.R;

/**
 * View binding for the R.layout.view_progressbar layout.
 * It holds the root view, which is also the progress bar.
 */
public final class ViewProgressbarBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  /**
   * Same object as rootView; both come from one cast of the root in bind.
   */
  @NonNull
  public final ProgressBar progress;

  public ViewProgressbarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressbarBinding bind(@NonNull View rootView) {
    // Null is caught explicitly because the cast below lets null through and would build a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar fails here with ClassCastException.
    ProgressBar progress = (ProgressBar) rootView;

    return new ViewProgressbarBinding((ProgressBar) rootView, progress);
  }
}
