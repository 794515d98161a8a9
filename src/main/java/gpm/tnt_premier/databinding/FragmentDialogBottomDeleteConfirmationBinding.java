/*
 * Wraps the delete-confirmation dialog layout so callers reach its views as typed fields. Both
 * inflate overloads create the layout and hand the root to bind. bind finds each required child by
 * id and casts the root, then either builds the binding or throws naming the first id it could not
 * find.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class FragmentDialogBottomDeleteConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout deleteConfirmationRoot;

  @NonNull
  public final MaterialButton bttnCancel;

  @NonNull
  public final MaterialButton bttnDeleteVideo;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private, so bind is the only creator and every argument has passed a null check first.
   */
  private FragmentDialogBottomDeleteConfirmationBinding(
      @NonNull ConstraintLayout deleteConfirmationRoot, @NonNull MaterialButton bttnCancel,
      @NonNull MaterialButton bttnDeleteVideo, @NonNull AppCompatTextView descriptionTextView,
      @NonNull ConstraintLayout fragmentRoot, @NonNull AppCompatTextView titleTextView) {
    this.deleteConfirmationRoot = deleteConfirmationRoot;
    this.bttnCancel = bttnCancel;
    this.bttnDeleteVideo = bttnDeleteVideo;
    this.descriptionTextView = descriptionTextView;
    this.fragmentRoot = fragmentRoot;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return deleteConfirmationRoot;
  }

  @NonNull
  public static FragmentDialogBottomDeleteConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBottomDeleteConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView below does the
    // attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_dialog_bottom_delete_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBottomDeleteConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks to the shared error path with id holding the last id tried, so if
    // both buttons are absent the message names bttnCancel.
    missingId: {
      id = R.id.bttnCancel;
      MaterialButton bttnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bttnCancel == null) {
        break missingId;
      }

      id = R.id.bttnDeleteVideo;
      MaterialButton bttnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (bttnDeleteVideo == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // No lookup here: the root itself is fragmentRoot, and this cast throws ClassCastException
      // only after both buttons and the description have been found.
      ConstraintLayout fragmentRoot = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentDialogBottomDeleteConfirmationBinding((ConstraintLayout) rootView,
          bttnCancel, bttnDeleteVideo, descriptionTextView, fragmentRoot, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
