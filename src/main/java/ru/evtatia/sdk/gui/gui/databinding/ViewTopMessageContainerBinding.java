/*
 * Wraps a layout whose FrameLayout root has no child lookups, exposing that root both as rootView
 * and as messageContainer. The inflate overloads create the root and pass it to bind, which only
 * null-checks and casts it. As a result, this binding has no missing-ID error path.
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

public final class ViewTopMessageContainerBinding implements ViewBinding {
  /**
   * Same object as messageContainer.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout messageContainer;

  public ViewTopMessageContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout messageContainer) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_top_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopMessageContainerBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView" instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout messageContainer = (FrameLayout) rootView;
    return new ViewTopMessageContainerBinding((FrameLayout) rootView, messageContainer);
  }
}
