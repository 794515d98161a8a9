/*
 * Binds the view_avatar layout into a parent the caller supplies, exposing a background View and a
 * CircleImageView. Unlike a self-rooted binding, inflate adds the layout's views straight into the
 * parent, and bind treats that parent as the root. So rootView is the caller's container, not a
 * view created by inflation.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import gpm.tnt_premier.R;

public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View avatarBgView;

  @NonNull
  public final CircleImageView imageView;

  public ViewAvatarBinding(@NonNull View rootView, @NonNull View avatarBgView,
      @NonNull CircleImageView imageView) {
    this.rootView = rootView;
    this.avatarBgView = avatarBgView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit null check gives a clear NullPointerException naming the parent before any
    // inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent. That is why the
    // next line binds parent itself: the avatar views now sit inside it.
    inflater.inflate(R.layout.view_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAvatarBinding bind(@NonNull View rootView) {
    // avatar_bg_view is searched before image_view, so when both are missing only avatar_bg_view
    // is named in the exception.
    int id;
    missingId: {
      id = R.id.avatar_bg_view;
      View avatarBgView = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgView == null) {
        break missingId;
      }

      id = R.id.image_view;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView is stored as the plain View it was given, with no cast, so bind works for any
      // container type.
      return new ViewAvatarBinding(rootView, avatarBgView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
