/*
 * Binds the ym_gui_item_tag_progress layout: a ConstraintLayout barrier, a horizontal progress
 * bar, a caption subtitle, a tag button and a title. inflate attaches the layout to a parent and
 * binds that parent. bind resolves all five IDs, starting with the barrier, and throws on the
 * first one missing. This makes the barrier as much a required view as the visible widgets.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.TagButtonView;
import ru.evtatia.sdk.gui.widget.progress.HorizontalProgressBar;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemTagProgressBinding implements ViewBinding {
  @NonNull public final View rootView;

  /**
   * A constraint helper rather than a visible widget. It is still required, so bind fails if the
   * layout lacks the barrier ID.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * HorizontalProgressBar comes from this library's widget package; this binding only holds the
   * reference and sets no progress on it.
   */
  @NonNull
  public final HorizontalProgressBar progress;

  @NonNull
  public final TextCaption1View subTitle;

  @NonNull
  public final TagButtonView tag;

  @NonNull
  public final TextBodyView title;

  public YmGuiItemTagProgressBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull HorizontalProgressBar progress, @NonNull TextCaption1View subTitle,
      @NonNull TagButtonView tag, @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.progress = progress;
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
  public static YmGuiItemTagProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go barrier, progress, sub_title, tag, title. If the barrier alone were absent, the
    // error would name barrier even though every visible view exists.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.progress;
      HorizontalProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Reached only when all five lookups returned non-null. Arguments follow the constructor
      // order: barrier, progress, subTitle, tag, title.
      return new YmGuiItemTagProgressBinding(rootView, barrier, progress, subTitle, tag, title);
    }
    // id equals whichever of the five IDs failed last, so the thrown message points to exactly one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemTagProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails before inflation, since both the attach and the later bind need a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views under parent; bind then searches parent for all five IDs.
    inflater.inflate(R.layout.ym_gui_item_tag_progress, parent);
    return bind(parent);
  }
}
