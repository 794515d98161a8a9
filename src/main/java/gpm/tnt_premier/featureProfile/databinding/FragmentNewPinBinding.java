/*
 * Binds the fragment_new_pin layout: a ConstraintLayout root holding title text, a PinView from
 * the settings pin package, and cancel and save text views. inflate creates the tree, and bind
 * resolves the four children by id, throwing with the resource name of the first missing one, so a
 * returned holder has all fields non-null.
 */
package gpm.tnt_premier.featureProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureProfile.R;
import gpm.tnt_premier.featureProfile.settings.presentation.pin.PinView;

public final class FragmentNewPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView title;

  public FragmentNewPinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull PinView pinView, @NonNull TextView saveText, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.pinView = pinView;
    this.saveText = saveText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPinBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The layout ids cancel_text and save_text, written with underscores, map to camel-case
      // fields, while the id kept for the error message uses the layout spelling.
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.pinView;
      // The lookup is typed by its assignment target, so a view with this id that is not a PinView
      // fails with ClassCastException rather than yielding null.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed, so a wrong
      // root type shows up only after the missing-view checks pass.
      return new FragmentNewPinBinding((ConstraintLayout) rootView, cancelText, pinView, saveText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
