/*
 * Binding for the secondary info dialog layout, with the same shape as InfoDialogPrimaryBinding
 * except that action is a SecondaryButtonView. inflate builds the tree, and bind resolves action,
 * close, message and title by id, throwing if any of them is absent.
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
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class InfoDialogSecondaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SecondaryButtonView action;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextBodyView message;

  @NonNull
  public final TextTitle2View title;

  /**
   * Holds references only; bind supplies children it has already checked for null.
   */
  public InfoDialogSecondaryBinding(@NonNull FrameLayout root,
      @NonNull SecondaryButtonView action, @NonNull ImageView close, @NonNull TextBodyView message,
      @NonNull TextTitle2View title) {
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
  public static InfoDialogSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.info_dialog_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogSecondaryBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips construction and id still holds the value just searched
    // for, so the error names that child. The order is action, close, message, title.
    missingId: {
      id = R.id.action;
      // The cast assumes the view under this id is a SecondaryButtonView; a different view class
      // fails with ClassCastException.
      SecondaryButtonView action = (SecondaryButtonView) ViewBindings.findChildViewById(rootView, id);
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

      return new InfoDialogSecondaryBinding((FrameLayout) rootView, action, close, message, title);
    }
    // Resolves the id to a resource name so the thrown message identifies the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
