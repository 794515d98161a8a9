/*
 * Binds the delete confirmation dialog's layout to typed references for its two buttons, its title
 * and description texts, and its root. `inflate` builds the tree from
 * `R.layout.dialog_fragment_delete_confirmation`, attaches it if asked, and passes the root to
 * `bind`. `bind` looks up the four children in order and throws naming the first one missing. The
 * root must be a `ConstraintLayout`; it serves as both `getRoot` and `fragmentRoot`.
 */
package gpm.tnt_premier.featureDownloads.databinding;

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

import gpm.tnt_premier.featureDownloads.R;

public final class DialogFragmentDeleteConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bttnCancel;

  @NonNull
  public final MaterialButton bttnDeleteVideo;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * Same object as `rootView`: `bind` casts the root instead of searching for it, so it is never
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final AppCompatTextView titleTextView;

  private DialogFragmentDeleteConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bttnCancel, @NonNull MaterialButton bttnDeleteVideo,
      @NonNull AppCompatTextView descriptionTextView, @NonNull ConstraintLayout fragmentRoot,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.bttnCancel = bttnCancel;
    this.bttnDeleteVideo = bttnDeleteVideo;
    this.descriptionTextView = descriptionTextView;
    this.fragmentRoot = fragmentRoot;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by `addView` below, so the root is added once.
    // `parent` must be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.dialog_fragment_delete_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDeleteConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run in the order cancel button, delete button, description, title. Only the first
      // absent id is reported, so with both buttons missing the message names `bttnCancel` alone.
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

      // This cast sits between lookups. If the first three views exist but the root is not a
      // `ConstraintLayout`, a `ClassCastException` is thrown before `titleTextView` is checked.
      ConstraintLayout fragmentRoot = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only once all four lookups and the cast succeeded, so every field of the new
      // binding is non-null.
      return new DialogFragmentDeleteConfirmationBinding((ConstraintLayout) rootView, bttnCancel,
          bttnDeleteVideo, descriptionTextView, fragmentRoot, titleTextView);
    }
    // `id` still holds the failed lookup's value; here it becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
