/*
 * Binds the ym_gui_item_tag_l layout, which holds a left image container, a caption subtitle, a
 * tag button and a title. inflate attaches the layout to the given parent and passes the parent to
 * bind. bind resolves the four IDs in a fixed order and either builds the holder or throws, naming
 * the first ID not found. All references are final once constructed.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.TagButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemTagLBinding implements ViewBinding {
  /**
   * The view bind was given; after inflate this is the parent, so getRoot returns a view that
   * existed before inflation.
   */
  @NonNull public final View rootView;

  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final TextCaption1View subTitle;

  @NonNull
  public final TagButtonView tag;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemTagLBinding(@NonNull View rootView, @NonNull FrameLayout leftImageContainer,
      @NonNull TextCaption1View subTitle, @NonNull TagButtonView tag,
      @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.subTitle = subTitle;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemTagLBinding bind(@NonNull View rootView) {
    int id;
    // The order here is left_image_container, sub_title, tag, title. It differs from the
    // tag-progress binding, so the missing ID reported for the same broken layout can differ
    // between them.
    missingId: {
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

      id = R.id.tag;
      TagButtonView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructor order places subTitle before tag.
      return new YmGuiItemTagLBinding(rootView, leftImageContainer, subTitle, tag, title);
    }
    // Uses id as left by the failed step, for example R.id.tag when the container and subtitle
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemTagLBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and it then becomes the root passed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_tag_l, parent);
    return bind(parent);
  }
}
