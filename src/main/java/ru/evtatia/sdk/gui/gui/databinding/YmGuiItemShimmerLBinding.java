/*
 * Binds the ym_gui_item_shimmer_l layout, whose title and subTitle are plain ImageView children
 * rather than text views. inflate attaches the layout to a parent and binds that parent. bind
 * requires both IDs and throws, naming the missing one, if either is absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;

public final class YmGuiItemShimmerLBinding implements ViewBinding {
  @NonNull public final View rootView;

  /**
   * Typed as ImageView, so code written for the text variants' subTitle cannot be reused on this
   * field.
   */
  @NonNull
  public final ImageView subTitle;

  @NonNull
  public final ImageView title;

  public YmGuiItemShimmerLBinding(@NonNull View rootView, @NonNull ImageView subTitle,
      @NonNull ImageView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemShimmerLBinding bind(@NonNull View rootView) {
    int id;
    // sub_title is checked before title. If both are missing, the exception names sub_title.
    missingId: {
      id = R.id.sub_title;
      ImageView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiItemShimmerLBinding(rootView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemShimmerLBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflation if parent is null, because the parent becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_shimmer_l, parent);
    return bind(parent);
  }
}
