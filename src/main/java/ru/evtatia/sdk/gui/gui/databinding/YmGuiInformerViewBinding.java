/*
 * Binds the informer layout, a ConstraintLayout root with an icon, message, action text and
 * barrier, to typed references. Unlike a merge into a parent, inflate creates a standalone root,
 * using the parent only for layout parameters, and attaches it only on request; bind then searches
 * under that root. bind needs rootView to be a ConstraintLayout and every listed ID present, or it
 * throws.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiInformerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextBodyView action;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextBodyView message;

  public YmGuiInformerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextBodyView action, @NonNull Barrier barrier, @NonNull AppCompatImageView icon,
      @NonNull TextBodyView message) {
    this.rootView = rootView;
    this.action = action;
    this.barrier = barrier;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiInformerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmGuiInformerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done explicitly below so that the view
    // returned by inflate is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.ym_gui_informer_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmGuiInformerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      TextBodyView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextBodyView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new YmGuiInformerViewBinding((ConstraintLayout) rootView, action, barrier, icon,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
