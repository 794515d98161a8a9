/*
 * Binds the ym_gui_item_link_l layout, which adds a caption-style subtitle to the link row. The
 * holder covers the left image container, link, subtitle and title. inflate attaches the layout's
 * views to the given parent and binds that parent. bind checks all four IDs in order and throws on
 * the first one it cannot find, so a returned instance has every field set.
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

public final class YmGuiItemLinkLBinding implements ViewBinding {
  /**
   * When created by inflate this is the parent the views were attached to. When bind is called
   * directly it is whatever view the caller passed.
   */
  @NonNull public final View rootView;

  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final TextBodyView link;

  @NonNull
  public final TextCaption1View subTitle;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemLinkLBinding(@NonNull View rootView, @NonNull FrameLayout leftImageContainer,
      @NonNull TextBodyView link, @NonNull TextCaption1View subTitle,
      @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.link = link;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemLinkLBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order left_image_container, link, sub_title, title. Each failure
    // breaks here with id naming the view that failed.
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

      // The argument order must match the constructor: link comes before subTitle, and title is
      // last.
      return new YmGuiItemLinkLBinding(rootView, leftImageContainer, link, subTitle, title);
    }
    // If sub_title were absent, id would still hold R.id.sub_title, and the exception text would
    // end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemLinkLBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, because the views are attached to parent and parent is then
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_link_l, parent);
    return bind(parent);
  }
}
