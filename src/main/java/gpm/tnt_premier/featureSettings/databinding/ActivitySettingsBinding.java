/*
 * Wraps the settings activity layout, whose root FrameLayout is also the fragment container, so
 * both fields hold the same view. inflate builds the layout and hands it to bind, which only
 * checks for null and casts; it does no child lookups.
 */
package gpm.tnt_premier.featureSettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.featureSettings.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and its layout parameters are not derived from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only supplies layout parameters; attaching
    // is done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the fragment container.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new ActivitySettingsBinding((FrameLayout) rootView, fragmentContainer);
  }
}
