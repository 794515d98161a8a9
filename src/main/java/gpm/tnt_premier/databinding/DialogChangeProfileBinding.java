/*
 * A view binding for a dialog layout rooted in a ConstraintLayout that contains a cancel button, a
 * processing view, a profiles RecyclerView and a title. inflate creates the views, adds them to a
 * parent only when asked, and passes the root to bind. bind finds the four children by ID in turn
 * and throws with the name of the first one that is absent.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;

public final class DialogChangeProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final RecyclerView profilesRecycler;

  @NonNull
  public final TextView title;

  private DialogChangeProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ProcessingLargeView processingView,
      @NonNull RecyclerView profilesRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.processingView = processingView;
    this.profilesRecycler = profilesRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; attachment
    // happens by hand below.
    View root = inflater.inflate(R.layout.dialog_change_profile, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // The found view is typed by assignment, so a view that has this ID but a different class
      // throws ClassCastException instead of taking the missing-ID path.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.processingView;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.profilesRecycler;
      RecyclerView profilesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profilesRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, so bind expects a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new DialogChangeProfileBinding((ConstraintLayout) rootView, cancelButton, processingView,
          profilesRecycler, title);
    }
    // id still holds the ID checked last, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
