/*
 * Binds the item_account_profile layout, whose root must be a ConstraintLayout holding an avatar
 * background view, a CircleImageView avatar and a name TextView. inflate builds the tree and hands
 * it to bind, which finds the three children by ID in that order and stores them. The first child
 * that is absent stops the lookup and raises a NullPointerException naming its ID.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import gpm.tnt_premier.R;

public final class ItemAccountProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View avatarBgView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public ItemAccountProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View avatarBgView, @NonNull CircleImageView avatarImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarBgView = avatarBgView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs use underscores, so a missing avatar image is reported under the entry name
      // avatar_image rather than the field name avatarImage.
      id = R.id.avatar_bg_view;
      View avatarBgView = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgView == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemAccountProfileBinding((ConstraintLayout) rootView, avatarBgView, avatarImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
