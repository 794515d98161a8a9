/*
 * Binds the activity_download_settings layout, whose root is a single FragmentContainerView
 * exposed both through getRoot and as fragmentDownloadSettings. inflate only inflates and
 * optionally attaches. bind needs no child lookups, so its only checks are the null test and the
 * cast.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.R;

public final class ActivityDownloadSettingsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView root;

  /**
   * Always the same view as root, because bind passes rootView for both constructor arguments.
   */
  @NonNull
  public final FragmentContainerView fragmentDownloadSettings;

  private ActivityDownloadSettingsBinding(@NonNull FragmentContainerView root,
      @NonNull FragmentContainerView fragmentDownloadSettings) {
    this.root = root;
    this.fragmentDownloadSettings = fragmentDownloadSettings;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. Passing true
    // would return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_download_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FragmentContainerView fragmentDownloadSettings = (FragmentContainerView) rootView;

    return new ActivityDownloadSettingsBinding((FragmentContainerView) rootView,
        fragmentDownloadSettings);
  }
}
