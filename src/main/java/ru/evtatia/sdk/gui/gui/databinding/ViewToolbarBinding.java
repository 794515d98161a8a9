/*
 * Binds a layout that is inflated directly into a required parent to its single TopBarDefault
 * child. inflate attaches the layout's views to parent and binds against parent, so getRoot
 * returns the caller's parent. bind throws naming top_bar when that child cannot be found.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class ViewToolbarBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TopBarDefault topBar;

  public ViewToolbarBinding(@NonNull View rootView, @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached by this call, so nothing is added to parent afterwards.
    inflater.inflate(R.layout.view_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The only lookup, so any failure here reports top_bar.
      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ViewToolbarBinding(rootView, topBar);
    }
    // Reached only when top_bar is missing beneath rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
