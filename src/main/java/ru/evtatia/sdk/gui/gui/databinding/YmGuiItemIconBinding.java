/*
 * Exposes the icon image, the left image container and the body-text title of the ym_gui_item_icon
 * layout. bind looks up icon, left_image_container and title in that order below a root and throws
 * with the name of the first one missing. inflate attaches the layout to a parent and binds that
 * parent, so getRoot returns the parent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemIconBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * An AppCompatImageView; a view of another class under the icon id would fail with a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemIconBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull FrameLayout leftImageContainer, @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.leftImageContainer = leftImageContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemIconBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here, and the id variable keeps the id that failed.
    missingId: {
      // icon is searched first, so a root without it reports icon even if the other two are also
      // missing.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      return new YmGuiItemIconBinding(rootView, icon, leftImageContainer, title);
    }
    // The resource name turns the failing numeric id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced, so a null parent is stopped here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind then treats parent as the root.
    inflater.inflate(R.layout.ym_gui_item_icon, parent);
    return bind(parent);
  }
}
