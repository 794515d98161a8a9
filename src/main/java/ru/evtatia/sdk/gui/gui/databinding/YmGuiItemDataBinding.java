/*
 * Binds the ym_gui_item_data layout, a guideline plus two body-text views, title and value. bind
 * searches under the supplied root for each id in turn and builds the binding only when every one
 * is present. Otherwise it throws with the name of the first id not found. inflate attaches the
 * layout to a parent and delegates to bind on that parent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemDataBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextBodyView title;

  @NonNull
  public final TextBodyView value;

  public YmGuiItemDataBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull TextBodyView title, @NonNull TextBodyView value) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws instead of returning null, so a caller never receives a binding with absent fields.
   */
  @NonNull
  public static YmGuiItemDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      // findChildViewById returns null when no view below rootView has the id; that is the only
      // thing that leaves this block early.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      return new YmGuiItemDataBinding(rootView, guideline, title, value);
    }
    // Reports only the id held at the moment of the break; ids after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation does not reject a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because inflate attaches to parent, calling it twice on the same parent adds a second copy
    // of the layout.
    inflater.inflate(R.layout.ym_gui_item_data, parent);
    return bind(parent);
  }
}
