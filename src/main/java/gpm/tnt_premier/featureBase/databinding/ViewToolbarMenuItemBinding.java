/*
 * Wraps a toolbar menu item built from the view_toolbar_menu_item layout, whose root is a
 * FrameLayout holding a RelativeLayout container. The inflate overloads create the layout as its
 * own root and optionally add it to a parent. bind then requires the container and casts the root
 * to FrameLayout, or throws naming the missing ID.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;

public final class ViewToolbarMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout menuItemContainer;

  private ViewToolbarMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout menuItemContainer) {
    this.rootView = rootView;
    this.menuItemContainer = menuItemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is neither attached nor given container layout params; the caller
    // places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is done by hand below. If
    // attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.view_toolbar_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuItemContainer;
      RelativeLayout menuItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemContainer == null) {
        break missingId;
      }

      // The root is cast only after the container is found, so a root of another type fails with a
      // ClassCastException, not with the missing-ID message.
      return new ViewToolbarMenuItemBinding((FrameLayout) rootView, menuItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
