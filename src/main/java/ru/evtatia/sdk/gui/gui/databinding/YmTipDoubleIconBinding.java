/*
 * Binds the ym_tip_double_icon layout: a ConstraintLayout root holding a left icon container, a
 * message and a right icon container. inflate creates its own root and adds it to the parent only
 * when attachToParent is true, then passes that root to bind. bind resolves the three children in
 * order, throws on the first missing one, and casts the root to ConstraintLayout.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmTipDoubleIconBinding implements ViewBinding {
  /**
   * The layout's own root, not a caller's parent. A view that is not a ConstraintLayout fails the
   * cast in bind.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leftIconContainer;

  @NonNull
  public final TextBodyView message;

  @NonNull
  public final FrameLayout rightIconContainer;

  public YmTipDoubleIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leftIconContainer, @NonNull TextBodyView message,
      @NonNull FrameLayout rightIconContainer) {
    this.rootView = rootView;
    this.leftIconContainer = leftIconContainer;
    this.message = message;
    this.rightIconContainer = rightIconContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmTipDoubleIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root and adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmTipDoubleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens separately below. This keeps root equal to
    // the layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.ym_tip_double_icon, parent, false);
    // When this flag is true parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmTipDoubleIconBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left_icon_container, message, then right_icon_container. If only the right
    // container is missing, the first two succeed and id ends as R.id.right_icon_container.
    missingId: {
      id = R.id.left_icon_container;
      FrameLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextBodyView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_icon_container;
      FrameLayout rightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconContainer == null) {
        break missingId;
      }

      // Constructor order is left container, message, right container, so the two FrameLayout
      // arguments must not be swapped.
      return new YmTipDoubleIconBinding((ConstraintLayout) rootView, leftIconContainer, message,
          rightIconContainer);
    }
    // The full resource name of the failed ID is appended to the message, identifying which of the
    // three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
