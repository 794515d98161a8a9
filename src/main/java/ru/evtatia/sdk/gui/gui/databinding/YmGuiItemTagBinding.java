/*
 * Holds references to the left image container, tag button and title of the ym_gui_item_tag
 * layout. inflate attaches the layout to a parent and runs bind on that parent. bind looks up the
 * three IDs in order. It returns a holder only when all are found; otherwise it throws a
 * NullPointerException that names the first ID missing.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.TagButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemTagBinding implements ViewBinding {
  @NonNull public final View rootView;

  @NonNull
  public final FrameLayout leftImageContainer;

  /**
   * A TagButtonView, unlike the text fields, so callers reach it through its own widget type.
   */
  @NonNull
  public final TagButtonView tag;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemTagBinding(@NonNull View rootView,
      @NonNull FrameLayout leftImageContainer, @NonNull TagButtonView tag,
      @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemTagBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block. id is reassigned before each lookup, so it
    // always identifies the view that was not found.
    missingId: {
      id = R.id.left_image_container;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.tag;
      TagButtonView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new YmGuiItemTagBinding(rootView, leftImageContainer, tag, title);
    }
    // Turns the numeric ID into its full resource name so the error reads as a view name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent as a side effect. Afterwards, bind searches the parent's subtree rather
    // than a separate root.
    inflater.inflate(R.layout.ym_gui_item_tag, parent);
    return bind(parent);
  }
}
