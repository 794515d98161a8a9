/*
 * Gives typed access to ym_gui_item_detail_progress: a constraint Barrier, a
 * HorizontalProgressBar, a caption subTitle, and body-text title and value. bind looks up each one
 * below a root in the order barrier, progress, sub_title, title, value and throws on the first
 * absent id, so a returned binding always has all five fields. inflate attaches the layout to a
 * parent before binding that parent.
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
import ru.evtatia.sdk.gui.widget.progress.HorizontalProgressBar;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemDetailProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A Barrier is a layout helper that positions other views, yet it is still required here, so a
   * layout without it cannot be bound.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HorizontalProgressBar progress;

  @NonNull
  public final TextCaption1View subTitle;

  @NonNull
  public final TextBodyView title;

  @NonNull
  public final TextBodyView value;

  public YmGuiItemDetailProgressBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull HorizontalProgressBar progress, @NonNull TextCaption1View subTitle,
      @NonNull TextBodyView title, @NonNull TextBodyView value) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.progress = progress;
    this.subTitle = subTitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemDetailProgressBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks to the shared error path; only the full set of five reaches the
    // constructor.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as HorizontalProgressBar; a different view class under the progress id would fail
      // with a ClassCastException at this assignment, not with a null.
      HorizontalProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.value;
      TextBodyView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Every argument has been checked non-null by this point, which matches the constructor's
      // @NonNull parameters.
      return new YmGuiItemDetailProgressBinding(rootView, barrier, progress, subTitle, title, value);
    }
    // For example, a root holding everything except the barrier reports barrier, the first id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YmGuiItemDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why bind is given parent rather than a
    // returned view.
    inflater.inflate(R.layout.ym_gui_item_detail_progress, parent);
    return bind(parent);
  }
}
