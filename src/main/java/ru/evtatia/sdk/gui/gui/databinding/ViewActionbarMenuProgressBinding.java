/*
 * Binding for an action bar menu layout made of a single ProgressBar, which is both the root and
 * the only exposed view.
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

public final class ViewActionbarMenuProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressBar root;

  public ViewActionbarMenuProgressBinding(@NonNull ProgressBar root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return root;
  }

  @NonNull
  public static ViewActionbarMenuProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionbarMenuProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_actionbar_menu_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionbarMenuProgressBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named exception, because no lookup would reach a null root
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not a ProgressBar.
    return new ViewActionbarMenuProgressBinding((ProgressBar) rootView);
  }
}
