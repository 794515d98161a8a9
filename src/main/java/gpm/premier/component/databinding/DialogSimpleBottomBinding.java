/*
 * Binds the dialog_simple_bottom layout to typed fields for its confirm and decline buttons and
 * its message and title text views. Either inflate overload loads the layout and passes the root
 * to bind. bind looks each child up by id and returns a binding only when all four are found, and
 * getRoot hands back the root as a LinearLayoutCompat.
 */
package gpm.premier.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.premier.component.R;

public final class DialogSimpleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final MaterialButton decline;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogSimpleBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton confirm, @NonNull MaterialButton decline, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.decline = decline;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so the returned root is the
    // layout's own view; passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it
    int id;
    // A missing view breaks out of this block with id still naming it, skipping the constructor
    // and falling through to the exception.
    missingId: {
      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.decline;
      MaterialButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws.
      return new DialogSimpleBottomBinding((LinearLayoutCompat) rootView, confirm, decline,
          message, title);
    }
    // If only decline is absent, id is R.id.decline and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
