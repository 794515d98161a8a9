/*
 * Binds the empty-state layout, merged into a caller's parent, to typed references for its action
 * button, icon, subtitle and title. inflate adds the layout's children into the parent and then
 * binds that same parent, so the binding's root is the parent, not a new view. bind fails with a
 * NullPointerException naming the first required ID it cannot find.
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
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

public final class YmGuiEmptyStateViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FlatButtonView action;

  @NonNull
  public final IconVectorFadeView icon;

  @NonNull
  public final TextCaption1View subtitle;

  @NonNull
  public final TextBodyView title;

  public YmGuiEmptyStateViewBinding(@NonNull View rootView, @NonNull FlatButtonView action,
      @NonNull IconVectorFadeView icon, @NonNull TextCaption1View subtitle,
      @NonNull TextBodyView title) {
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
  public static YmGuiEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent and parent becomes the root, so a null parent is rejected
    // before any inflation.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_empty_state_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiEmptyStateViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still holds the missing ID;
    // lookups run action, icon, subtitle, title, so with icon and title both absent the message
    // names icon.
    int id;
    missingId: {
      id = R.id.action;
      FlatButtonView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      IconVectorFadeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextCaption1View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiEmptyStateViewBinding(rootView, action, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
