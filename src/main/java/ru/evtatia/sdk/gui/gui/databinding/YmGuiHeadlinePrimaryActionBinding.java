/*
 * Binds the headline layout with a title and an action text, merged into a caller's parent, to
 * typed references. inflate adds the layout's children into parent and then binds parent itself,
 * which becomes the root. bind checks action before title and throws a NullPointerException naming
 * the first ID not found.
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
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class YmGuiHeadlinePrimaryActionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextBodyView action;

  @NonNull
  public final TextTitle3View title;

  public YmGuiHeadlinePrimaryActionBinding(@NonNull View rootView, @NonNull TextBodyView action,
      @NonNull TextTitle3View title) {
    this.rootView = rootView;
    this.action = action;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiHeadlinePrimaryActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes inflate add the layout's children to parent, which
    // is why bind receives parent.
    inflater.inflate(R.layout.ym_gui_headline_primary_action, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiHeadlinePrimaryActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      TextBodyView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.title;
      TextTitle3View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiHeadlinePrimaryActionBinding(rootView, action, title);
    }
    // Reached only through a break, when id still holds the missing ID; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
