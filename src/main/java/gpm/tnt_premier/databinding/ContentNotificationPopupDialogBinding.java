/*
 * Binds the popup form of the notification content, whose root is a LinearLayoutCompat holding an
 * info group and a notification group, each made of a container, an icon and a text. inflate
 * produces the view and passes it to bind. bind resolves the six children in order and either
 * returns a binding with every field set or throws a NullPointerException naming the first id not
 * found. Unlike the dialog binding, it has no title or divider lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class ContentNotificationPopupDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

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

  /**
   * Fields are final and set only here, so a binding keeps the same views for its lifetime.
   */
  public ContentNotificationPopupDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat infoContainer, @NonNull AppCompatImageView infoIcon,
      @NonNull TextView infoText, @NonNull LinearLayoutCompat notificationContainer,
      @NonNull AppCompatImageView notificationIcon, @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.notificationContainer = notificationContainer;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater, and a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.content_notification_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three info lookups come before the three notification ones. If notificationContainer
      // is absent, the break leaves id at notificationContainer, and notificationIcon and
      // notificationText are not searched.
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

      // rootView is cast only here, so a root that is not a LinearLayoutCompat throws
      // ClassCastException after all six children were found.
      return new ContentNotificationPopupDialogBinding((LinearLayoutCompat) rootView, infoContainer,
          infoIcon, infoText, notificationContainer, notificationIcon, notificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
