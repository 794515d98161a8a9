/*
 * Binds the ym_gui_item_detail_l layout, which pairs a title and value in body text with a
 * subTitle and subValue in caption text, next to a left image container. bind fetches the five
 * children under a root in the order left_image_container, sub_title, sub_value, title, value. It
 * either returns a filled binding or throws, naming the first missing id. inflate attaches the
 * layout to a parent and binds that parent, so getRoot returns the parent.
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

public final class YmGuiItemDetailLBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout leftImageContainer;

  /**
   * Typed TextCaption1View; findChildViewById casts to the assigned type, so a view of another
   * class under sub_title would fail with a ClassCastException instead of a null.
   */
  @NonNull
  public final TextCaption1View subTitle;

  @NonNull
  public final TextCaption1View subValue;

  @NonNull
  public final TextBodyView title;

  @NonNull
  public final TextBodyView value;

  public YmGuiItemDetailLBinding(@NonNull View rootView,
      @NonNull FrameLayout leftImageContainer, @NonNull TextCaption1View subTitle,
      @NonNull TextCaption1View subValue, @NonNull TextBodyView title, @NonNull TextBodyView value) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.subTitle = subTitle;
    this.subValue = subValue;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemDetailLBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups share one id variable, and each overwrites it before searching, so the
    // value left after a break belongs to the failed lookup.
    missingId: {
      id = R.id.left_image_container;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextCaption1View subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // If sub_value is absent, id still holds R.id.sub_value when the break happens, and title
      // and value are never searched.
      id = R.id.sub_value;
      TextCaption1View subValue = ViewBindings.findChildViewById(rootView, id);
      if (subValue == null) {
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

      return new YmGuiItemDetailLBinding(rootView, leftImageContainer, subTitle, subValue, title,
          value);
    }
    // The message is built from the surviving id, so it names exactly one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemDetailLBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent that the annotation alone would not stop.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout to parent; bind then searches parent, so ids already present in parent could
    // be matched as well.
    inflater.inflate(R.layout.ym_gui_item_detail_l, parent);
    return bind(parent);
  }
}
