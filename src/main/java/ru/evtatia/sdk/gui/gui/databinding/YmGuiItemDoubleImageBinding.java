/*
 * Binds the ym_gui_item_double_image layout: two FrameLayout image slots, left and right, with a
 * caption subTitle and a body-text title. bind resolves left_image_container,
 * right_image_container, sub_title and title in that order under the root. It returns a binding
 * only if all four exist and otherwise throws a NullPointerException naming the first missing id.
 * inflate adds the layout to a parent and then binds that parent.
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
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemDoubleImageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout leftImageContainer;

  /**
   * The second container; both containers must be present for bind to succeed, even if one is left
   * empty.
   */
  @NonNull
  public final FrameLayout rightImageContainer;

  @NonNull
  public final TextCaption1View subTitle;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemDoubleImageBinding(@NonNull View rootView,
      @NonNull FrameLayout leftImageContainer, @NonNull FrameLayout rightImageContainer,
      @NonNull TextCaption1View subTitle, @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.rightImageContainer = rightImageContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemDoubleImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed left to right through the ids, and the first null jumps past the constructor
    // call to the error lines.
    missingId: {
      id = R.id.left_image_container;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      // If the left container was found but this one is absent, id is right_image_container when
      // the break happens and the message names it.
      id = R.id.right_image_container;
      FrameLayout rightImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightImageContainer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextCaption1View subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiItemDoubleImageBinding(rootView, leftImageContainer, rightImageContainer,
          subTitle, title);
    }
    // Only runs after a break, so id never holds an id that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemDoubleImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent, which the annotation does not prevent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then searches below parent for the four ids.
    inflater.inflate(R.layout.ym_gui_item_double_image, parent);
    return bind(parent);
  }
}
