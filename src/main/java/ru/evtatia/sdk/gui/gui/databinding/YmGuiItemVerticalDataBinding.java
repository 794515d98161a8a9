/*
 * Binds the ym_gui_item_vertical_data layout, a caption-style title above a body-style value.
 * inflate attaches the layout to a parent and binds that parent. bind needs both IDs present and
 * throws, naming the missing one, otherwise.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemVerticalDataBinding implements ViewBinding {
  @NonNull public final View rootView;

  /**
   * A TextCaption1View here, whereas other item bindings use TextBodyView for title, so the two
   * are not interchangeable by type.
   */
  @NonNull
  public final TextCaption1View title;

  /**
   * The body-style text under the title, typed as TextBodyView.
   */
  @NonNull
  public final TextBodyView value;

  public YmGuiItemVerticalDataBinding(@NonNull View rootView, @NonNull TextCaption1View title,
      @NonNull TextBodyView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemVerticalDataBinding bind(@NonNull View rootView) {
    int id;
    // title is checked before value. A layout missing both reports title.
    missingId: {
      id = R.id.title;
      TextCaption1View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextBodyView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Both views were found, so neither field can be null.
      return new YmGuiItemVerticalDataBinding(rootView, title, value);
    }
    // The resource name makes the error identify title or value by name instead of by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemVerticalDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected early: the parent is the target of the attach and also becomes rootView.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_vertical_data, parent);
    return bind(parent);
  }
}
