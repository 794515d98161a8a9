/*
 * Binds the dialog_profile_delete layout, a ConstraintLayout with cancel and delete buttons plus
 * title and description text. inflate builds the tree, and bind resolves each required child by id
 * in a fixed order, stopping at the first absent one and throwing with its name. On success every
 * field is non-null, and fragmentRoot is the same object as rootView.
 */
package gpm.tnt_premier.featureProfile.databinding;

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

import gpm.tnt_premier.featureProfile.R;

public final class DialogProfileDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bttnCancel;

  @NonNull
  public final MaterialButton bttnDelete;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final AppCompatTextView titleTextView;

  public DialogProfileDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bttnCancel, @NonNull MaterialButton bttnDelete,
      @NonNull AppCompatTextView descriptionTextView, @NonNull ConstraintLayout fragmentRoot,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.bttnCancel = bttnCancel;
    this.bttnDelete = bttnDelete;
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
  public static DialogProfileDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent supply
    // layout params without the inflater attaching the view itself.
    View root = inflater.inflate(R.layout.dialog_profile_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileDeleteBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    // The id variable always holds the id of the lookup in progress, so a break names exactly the
    // missing view; for example, if the cancel button exists but the delete button is absent, id
    // equals R.id.bttnDelete at the break.
    missingId: {
      id = R.id.bttnCancel;
      MaterialButton bttnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bttnCancel == null) {
        break missingId;
      }

      id = R.id.bttnDelete;
      MaterialButton bttnDelete = ViewBindings.findChildViewById(rootView, id);
      if (bttnDelete == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // fragmentRoot needs no lookup because it is the root cast again, and placing it between the
      // lookups does not change which id is reported.
      ConstraintLayout fragmentRoot = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogProfileDeleteBinding((ConstraintLayout) rootView, bttnCancel, bttnDelete,
          descriptionTextView, fragmentRoot, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
