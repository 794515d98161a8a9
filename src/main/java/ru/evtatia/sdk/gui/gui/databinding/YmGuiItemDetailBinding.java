/*
 * Exposes the image container and the title and value body texts of ym_gui_item_detail as final
 * fields. bind is the one place the views are resolved: it walks left_image_container, title and
 * value in that order beneath the root and throws on the first one that is absent. inflate puts
 * the layout into a parent and returns bind(parent), so the parent acts as the root view.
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

public final class YmGuiItemDetailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A FrameLayout slot; the binding holds only the container, not any view placed inside it.
   */
  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final TextBodyView title;

  @NonNull
  public final TextBodyView value;

  public YmGuiItemDetailBinding(@NonNull View rootView,
      @NonNull FrameLayout leftImageContainer, @NonNull TextBodyView title,
      @NonNull TextBodyView value) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below without nested ifs.
    missingId: {
      id = R.id.left_image_container;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextBodyView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new YmGuiItemDetailBinding(rootView, leftImageContainer, title, value);
    }
    // For example, a root with title and value but no left_image_container reports
    // left_image_container, since that id is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the binding's root is parent, which may also hold unrelated
    // children.
    inflater.inflate(R.layout.ym_gui_item_detail, parent);
    return bind(parent);
  }
}
