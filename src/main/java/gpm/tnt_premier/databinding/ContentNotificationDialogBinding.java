/*
 * Binds the notification dialog layout, a ConstraintLayout root with a title, a divider and two
 * icon-plus-text groups, one for info and one for notifications. Both inflate methods end in bind.
 * bind resolves all eight children by id in a fixed order and throws a NullPointerException naming
 * the first one missing, so every field of a built instance is non-null. Each group exposes its
 * container as well as its icon and text.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class ContentNotificationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayoutCompat notificationContainer;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView title;

  public ContentNotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull LinearLayoutCompat infoContainer,
      @NonNull AppCompatImageView infoIcon, @NonNull TextView infoText,
      @NonNull LinearLayoutCompat notificationContainer,
      @NonNull AppCompatImageView notificationIcon, @NonNull TextView notificationText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.infoContainer = infoContainer;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.notificationContainer = notificationContainer;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.content_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run divider2, then the info group, then the notification group, then title. If,
      // for example, infoText and title are both missing, the break after infoText leaves id at
      // infoText and title is never checked.
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      LinearLayoutCompat notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type throws ClassCastException only after
      // all eight children were found.
      return new ContentNotificationDialogBinding((ConstraintLayout) rootView, divider2,
          infoContainer, infoIcon, infoText, notificationContainer, notificationIcon,
          notificationText, title);
    }
    // getResourceName turns the stored int id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
