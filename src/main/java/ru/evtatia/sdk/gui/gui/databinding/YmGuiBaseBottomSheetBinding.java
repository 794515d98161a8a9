/*
 * Binds a layout with a LinearLayout root to its required FrameLayout child, base_container. The
 * inflate overloads create the root and pass it to bind. bind finds the container beneath the
 * root, throws naming the ID if it is absent, and otherwise casts the root and builds the binding.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;

public final class YmGuiBaseBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it from the view it receives.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContainer;

  public YmGuiBaseBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseContainer) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmGuiBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the view is added at most once, below; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ym_gui_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmGuiBaseBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The single lookup; a failure here always reports base_container.
      id = R.id.base_container;
      FrameLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException only when the container exists.
      return new YmGuiBaseBottomSheetBinding((LinearLayout) rootView, baseContainer);
    }
    // Reached only when base_container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
