/*
 * Binding for a layout whose only exposed view is its FrameLayout root; bind performs no child
 * lookups.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.gui.R;

public final class FragmentProgressDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public FragmentProgressDialogBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only provides layout params; if attachToParent
    // is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressDialogBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check is what turns a null root into a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentProgressDialogBinding((FrameLayout) rootView);
  }
}
