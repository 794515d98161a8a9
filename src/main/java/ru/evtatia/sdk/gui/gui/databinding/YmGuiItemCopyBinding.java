/*
 * Gives direct access to the guideline, the body-text title and the flat-button value of the
 * ym_gui_item_copy layout. Callers either pass an existing root to bind, which looks up the three
 * children in the order guideline, title, value, or call inflate, which adds the layout to a
 * parent and binds that parent. A missing child ends bind with a NullPointerException that names
 * its resource id.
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
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemCopyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextBodyView title;

  /**
   * A button view under the id value, which callers configure as a button rather than as plain
   * text.
   */
  @NonNull
  public final FlatButtonView value;

  public YmGuiItemCopyBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull TextBodyView title, @NonNull FlatButtonView value) {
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

  @NonNull
  public static YmGuiItemCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline is looked up first, so a layout without it reports guideline no matter what
      // else is missing.
      id = R.id.guideline;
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
      FlatButtonView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new YmGuiItemCopyBinding(rootView, guideline, title, value);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // unknown to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemCopyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null argument at run time, hence this explicit check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go into parent, and the returned binding's getRoot is that same parent.
    inflater.inflate(R.layout.ym_gui_item_copy, parent);
    return bind(parent);
  }
}
