/*
 * Binds the quality selection screen's layout, whose root `FrameLayout` is the only view it
 * references. `inflate` builds the tree from `R.layout.activity_quality_select`, and `bind` wraps
 * the root without any child lookup.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.featureDownloads.R;

public final class ActivityQualitySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityQualitySelectBinding(@NonNull FrameLayout rootView,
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
  public static ActivityQualitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by `addView` below. `parent` must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_quality_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualitySelectBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is the only guard against a null root: casting null would
    // succeed and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // `fragmentContainer` is the root itself, so a root of any other type throws
    // `ClassCastException` here.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityQualitySelectBinding((FrameLayout) rootView, fragmentContainer);
  }
}
