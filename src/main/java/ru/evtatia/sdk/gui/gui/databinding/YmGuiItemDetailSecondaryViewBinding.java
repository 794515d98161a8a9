/*
 * Holds the subValue caption and the title and value body texts of
 * ym_gui_item_detail_secondary_view. bind requires exactly these three children, found in the
 * order sub_value, title, value beneath the root. It throws naming the first one missing. inflate
 * attaches the layout to a parent and binds that parent, so the parent serves as the root.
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

public final class YmGuiItemDetailSecondaryViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A caption view; it is the first id bind searches, so its absence is reported ahead of any
   * other.
   */
  @NonNull
  public final TextCaption1View subValue;

  @NonNull
  public final TextBodyView title;

  @NonNull
  public final TextBodyView value;

  public YmGuiItemDetailSecondaryViewBinding(@NonNull View rootView,
      @NonNull TextCaption1View subValue, @NonNull TextBodyView title, @NonNull TextBodyView value) {
    this.rootView = rootView;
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
  public static YmGuiItemDetailSecondaryViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has one exit per missing view plus the success return inside it; falling
    // out of the block always means a lookup failed.
    missingId: {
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

      // Reached only after sub_value, title and value were all found.
      return new YmGuiItemDetailSecondaryViewBinding(rootView, subValue, title, value);
    }
    // For example, with sub_value present but title and value both absent, the message names
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemDetailSecondaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull is only an annotation and does not guard the call.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent and attaches, so the returned binding's root is parent itself.
    inflater.inflate(R.layout.ym_gui_item_detail_secondary_view, parent);
    return bind(parent);
  }
}
