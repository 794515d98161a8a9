/*
 * Binds an item layout with a title, a left image container and a bonus image, merged into a
 * caller's parent, to typed references. inflate adds the children into parent and binds parent as
 * the root. bind resolves bonus, left_image_container and title in that order and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class YmGuiItemBonusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView bonus;

  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemBonusBinding(@NonNull View rootView, @NonNull AppCompatImageView bonus,
      @NonNull FrameLayout leftImageContainer, @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.leftImageContainer = leftImageContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemBonusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag attaches the inflated children to parent, so parent is
    // what bind searches.
    inflater.inflate(R.layout.ym_gui_item_bonus, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiItemBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonus;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the ID.
      AppCompatImageView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.left_image_container;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new YmGuiItemBonusBinding(rootView, bonus, leftImageContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
