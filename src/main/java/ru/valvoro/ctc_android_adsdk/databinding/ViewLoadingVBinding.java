/*
 * Wraps the view_loading_v layout, whose root must be a FrameLayout, in a binding with no child
 * fields. inflate builds the root without attaching it and adds it to the parent only on request;
 * bind just checks for null and casts.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.valvoro.ctc_android_adsdk.R;

public final class ViewLoadingVBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ViewLoadingVBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent, while attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_loading_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingVBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadingVBinding((FrameLayout) rootView);
  }
}
