/*
 * Binds a layout that is inflated directly into a required parent, exposing a flat button, a large
 * fading icon, a body-text subtitle and a title. inflate attaches the layout's views to parent and
 * binds against parent, so getRoot returns the caller's parent. bind requires all four children
 * and stops at the first one it cannot find, throwing with that view's resource name.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeLargeView;

public final class YmGuiEmptyStateLargeViewBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FlatButtonView action;

  @NonNull
  public final IconVectorFadeLargeView icon;

  @NonNull
  public final TextBodyView subtitle;

  @NonNull
  public final TextTitle3View title;

  public YmGuiEmptyStateLargeViewBinding(@NonNull View rootView, @NonNull FlatButtonView action,
      @NonNull IconVectorFadeLargeView icon, @NonNull TextBodyView subtitle,
      @NonNull TextTitle3View title) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiEmptyStateLargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why bind receives parent.
    inflater.inflate(R.layout.ym_gui_empty_state_large_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiEmptyStateLargeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order action, icon, subtitle, title sets which ID is reported; for example, if
      // both icon and title are absent, the message names icon.
      id = R.id.action;
      FlatButtonView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      IconVectorFadeLargeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextBodyView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextTitle3View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so every field is non-null.
      return new YmGuiEmptyStateLargeViewBinding(rootView, action, icon, subtitle, title);
    }
    // id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
