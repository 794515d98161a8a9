/*
 * Binding for the primary info dialog layout: a FrameLayout root holding a primary action button,
 * a close image, a message and a title. inflate creates the tree, and bind resolves the four
 * children by id, failing on the first one it cannot find.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class InfoDialogPrimaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final PrimaryButtonView action;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextBodyView message;

  @NonNull
  public final TextTitle2View title;

  public InfoDialogPrimaryBinding(@NonNull FrameLayout root, @NonNull PrimaryButtonView action,
      @NonNull ImageView close, @NonNull TextBodyView message, @NonNull TextTitle2View title) {
    this.root = root;
    this.action = action;
    this.close = close;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoDialogPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the parent's layout params while leaving
    // attachment to the flag. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_dialog_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogPrimaryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the absent child.
    // Lookups run in the order action, close, message, title.
    missingId: {
      id = R.id.action;
      PrimaryButtonView action = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      TextBodyView message = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextTitle2View title = (TextTitle2View) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to FrameLayout without a
      // check.
      return new InfoDialogPrimaryBinding((FrameLayout) rootView, action, close, message, title);
    }
    // The id is turned into its resource name for the exception message. For example, a layout
    // without a close view reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
