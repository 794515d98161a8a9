/*
 * Gives typed access to the activity_profile_manager layout, whose root is a FrameLayout: inflate
 * creates the tree and hands it to bind, which casts and stores the root. The class matches the
 * main activity holder, and its two fields are the same view object.
 */
package gpm.tnt_premier.featureProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.featureProfile.R;

public final class ActivityProfileManagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityProfileManagerBinding(@NonNull FrameLayout rootView,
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
  public static ActivityProfileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileManagerBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, because the casts below would accept null and store it without
    // complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container needs no child lookup because the root itself serves as the container, and a
    // root of any other type fails here with ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityProfileManagerBinding((FrameLayout) rootView, fragmentContainer);
  }
}
