/*
 * Binds the secondary headline layout with a TextHeadline1View title and an action text, merged
 * into a caller's parent, to typed references. inflate adds the children into parent and binds
 * parent, so the binding holds no root view of its own. bind throws a NullPointerException naming
 * the first of action or title it cannot find.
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
import ru.evtatia.sdk.gui.widget.text.TextHeadline1View;

public final class YmGuiHeadlineSecondaryActionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextBodyView action;

  @NonNull
  public final TextHeadline1View title;

  public YmGuiHeadlineSecondaryActionBinding(@NonNull View rootView, @NonNull TextBodyView action,
      @NonNull TextHeadline1View title) {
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
  public static YmGuiHeadlineSecondaryActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front since the children are inflated into it and it becomes
    // the root; the message is just "parent".
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_headline_secondary_action, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiHeadlineSecondaryActionBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up so the code after the labeled block can name the one that
    // was missing.
    int id;
    missingId: {
      id = R.id.action;
      TextBodyView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.title;
      TextHeadline1View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiHeadlineSecondaryActionBinding(rootView, action, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
