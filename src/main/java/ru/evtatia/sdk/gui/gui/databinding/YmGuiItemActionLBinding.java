/*
 * Binds an item layout with a title, a sub_title caption, a left image container and an action
 * image, merged into a caller's parent, to typed references. inflate adds the children into parent
 * and binds parent as the root, so getRoot returns the caller's view group. bind resolves action,
 * left_image_container, sub_title and title in that order and throws on the first ID missing.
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
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemActionLBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView action;

  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final TextCaption1View subTitle;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemActionLBinding(@NonNull View rootView, @NonNull AppCompatImageView action,
      @NonNull FrameLayout leftImageContainer, @NonNull TextCaption1View subTitle,
      @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.action = action;
    this.leftImageContainer = leftImageContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemActionLBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with message "parent", before inflation, since there is nothing to
    // inflate into or bind.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_action_l, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiItemActionLBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup; breaking out of the labeled block leaves it on the
    // missing one for the error below.
    int id;
    missingId: {
      id = R.id.action;
      AppCompatImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiItemActionLBinding(rootView, action, leftImageContainer, subTitle, title);
    }
    // For example, a layout lacking only sub_title gets past action and left_image_container,
    // breaks at sub_title, and the message names sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
