/*
 * Wraps the ym_gui_item_link layout's left image container, link text and title text in one holder
 * with final fields. inflate attaches the layout to a parent, then bind searches that parent for
 * the three required IDs in order. bind either returns the holder or throws a NullPointerException
 * naming the first absent ID.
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

public final class YmGuiItemLinkBinding implements ViewBinding {
  @NonNull public final View rootView;

  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final TextBodyView link;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemLinkBinding(@NonNull View rootView,
      @NonNull FrameLayout leftImageContainer, @NonNull TextBodyView link,
      @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left_image_container, link, then title. Only the first missing one is reported
    // even if several are absent.
    missingId: {
      id = R.id.left_image_container;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.link;
      TextBodyView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so no field is ever left null.
      return new YmGuiItemLinkBinding(rootView, leftImageContainer, link, title);
    }
    // id holds the ID whose lookup failed at the break, so the text names that view, for example
    // the title ID when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runs before inflation, so a null parent fails with the message parent before any view
    // is created.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_link, parent);
    return bind(parent);
  }
}
