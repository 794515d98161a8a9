/*
 * Binds the activity_transparent layout, which consists of one FragmentContainerView serving as
 * both the root and containerTransparent. The one-argument inflate passes no parent and does not
 * attach. bind performs only a null test and a cast.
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

public final class ActivityTransparentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView root;

  /**
   * Aliases root, since both come from the same rootView in bind.
   */
  @NonNull
  public final FragmentContainerView containerTransparent;

  private ActivityTransparentBinding(@NonNull FragmentContainerView root,
      @NonNull FragmentContainerView containerTransparent) {
    this.root = root;
    this.containerTransparent = containerTransparent;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transparent, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it. The
    // view is added only after it has been inflated detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, so the NullPointerException carries the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView containerTransparent = (FragmentContainerView) rootView;

    return new ActivityTransparentBinding((FragmentContainerView) rootView, containerTransparent);
  }
}
