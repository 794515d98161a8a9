/*
 * Holds typed references to the views of the dialog_notification_permission layout: a title, a
 * description, a settings button and a close image inside a ConstraintLayout. inflate builds the
 * tree and passes it to bind, which finds each child by id and throws naming the first one it
 * cannot find.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton settings;

  @NonNull
  public final TextView title;

  public DialogNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView description,
      @NonNull MaterialButton settings, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.settings = settings;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for the root's layout params; attaching happens just below,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Checks close, description, settings and title in that order; when one is missing, id still
    // holds its id at the break.
    missingId: {
      id = R.id.close;
      // Typed by assignment: a view with the close id that is not an AppCompatImageView throws
      // ClassCastException instead of being reported as missing.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.settings;
      MaterialButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child has been found at this point, so the only remaining failure is the cast of a
      // root that is not a ConstraintLayout.
      return new DialogNotificationPermissionBinding((ConstraintLayout) rootView, close, description,
          settings, title);
    }
    // Names the missing view by its resource name, in package:type/entry form, so the message
    // shows an entry such as id/settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
