/*
 * Binds the fragment_notification layout: a ConstraintLayout root holding a title, a description,
 * an image and a next button. inflate builds the view tree and hands it to bind, which looks up
 * each child by id in a fixed order and either wraps them all or throws, naming the first one
 * absent. The holder keeps no other state, and callers reach the views through its public final
 * fields.
 */
package gpm.tnt_premier.featureProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureProfile.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bttnNext;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  public FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bttnNext, @NonNull AppCompatTextView descriptionTextView,
      @NonNull ImageView imageView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.bttnNext = bttnNext;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and the view
    // stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break carries the current id: if the image is
      // missing, bttnNext and descriptionTextView have already passed, titleTextView is never
      // searched, and the message names imageView.
      id = R.id.bttnNext;
      MaterialButton bttnNext = ViewBindings.findChildViewById(rootView, id);
      if (bttnNext == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((ConstraintLayout) rootView, bttnNext,
          descriptionTextView, imageView, titleTextView);
    }
    // The exception is a NullPointerException carrying the resource name, such as
    // package:id/titleTextView, rather than the bare id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
