/*
 * Binds the activity_download_list layout, whose root is itself a FragmentContainerView, so one
 * view is exposed under two names. Both inflate overloads inflate the layout and hand the result
 * to bind. bind only checks for null and casts the root, with no child lookups.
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

public final class ActivityDownloadListBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView root;

  /**
   * Holds the same object as root, since bind passes rootView for both constructor arguments.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityDownloadListBinding(@NonNull FragmentContainerView root,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FragmentContainerView.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityDownloadListBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
