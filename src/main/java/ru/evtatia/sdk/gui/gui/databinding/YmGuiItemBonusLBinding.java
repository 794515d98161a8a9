/*
 * Keeps typed references to the four children of the ym_gui_item_bonus_l layout (an image, an
 * image container, a caption subTitle and a body-text title), so callers skip repeated id lookups.
 * bind finds each child below a given root in a fixed order and stops at the first one that is
 * absent. inflate adds the layout to a parent and then runs bind on that parent, so the parent
 * becomes the root. Every field is final and set once by the constructor.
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

public final class YmGuiItemBonusLBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the binding comes from inflate, this is the parent group, not a
   * newly created view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView bonus;

  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final TextCaption1View subTitle;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemBonusLBinding(@NonNull View rootView, @NonNull AppCompatImageView bonus,
      @NonNull FrameLayout leftImageContainer, @NonNull TextCaption1View subTitle,
      @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.bonus = bonus;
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
  public static YmGuiItemBonusLBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it still names the view that was not found.
    int id;
    // Each lookup either succeeds and falls through to the next one or breaks out of this labelled
    // block; a binding is returned from inside the block only when all four views are found.
    missingId: {
      id = R.id.bonus;
      AppCompatImageView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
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

      return new YmGuiItemBonusLBinding(rootView, bonus, leftImageContainer, subTitle, title);
    }
    // Reached only by a break. For example, if sub_title is absent, the message names sub_title
    // even when title is also absent, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemBonusLBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before inflate
    // can receive it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind is run on parent itself.
    inflater.inflate(R.layout.ym_gui_item_bonus_l, parent);
    return bind(parent);
  }
}
