/*
 * Binds a layout that is inflated directly into a required parent, exposing a fading icon, two
 * Guideline views and a caption title. inflate attaches the layout's views to parent and binds
 * against parent, so the binding's root is the caller's parent. bind requires all four children,
 * including both guidelines, and throws naming the first one it cannot find.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

public final class YmGuiEmptyStateSmallViewBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final IconVectorFadeView icon;

  /**
   * Looked up like any other child, so the binding fails if this guideline is absent.
   */
  @NonNull
  public final Guideline leftSide;

  @NonNull
  public final Guideline rightSide;

  @NonNull
  public final TextCaption1View title;

  public YmGuiEmptyStateSmallViewBinding(@NonNull View rootView,
      @NonNull IconVectorFadeView icon, @NonNull Guideline leftSide, @NonNull Guideline rightSide,
      @NonNull TextCaption1View title) {
    this.rootView = rootView;
    this.icon = icon;
    this.leftSide = leftSide;
    this.rightSide = rightSide;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiEmptyStateSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent here, so bind searches parent.
    inflater.inflate(R.layout.ym_gui_empty_state_small_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiEmptyStateSmallViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups run in the order icon, left_side, right_side, title; for example, with both
      // guidelines missing, the error names left_side.
      id = R.id.icon;
      IconVectorFadeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_side;
      Guideline leftSide = ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.right_side;
      Guideline rightSide = ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      id = R.id.title;
      TextCaption1View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new YmGuiEmptyStateSmallViewBinding(rootView, icon, leftSide, rightSide, title);
    }
    // id is the ID of the first failed lookup, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
