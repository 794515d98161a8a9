/*
 * Binds the fragment_profile_create layout. bind finds a Spinner, a RecyclerView, a Button and an
 * EditText under a LinearLayout root, and builds the holder only when all four exist. Lookups run
 * in that order, and the first one missing ends the search with a NullPointerException naming it.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class FragmentProfileCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner ageSpinner;

  @NonNull
  public final RecyclerView avatarRecycler;

  @NonNull
  public final Button createButton;

  @NonNull
  public final EditText nameEdit;

  /**
   * Private; bind is the only path in, so every public field is non-null once an instance exists.
   */
  private FragmentProfileCreateBinding(@NonNull LinearLayout rootView, @NonNull Spinner ageSpinner,
      @NonNull RecyclerView avatarRecycler, @NonNull Button createButton,
      @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.ageSpinner = ageSpinner;
    this.avatarRecycler = avatarRecycler;
    this.createButton = createButton;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding under the flag keeps parent-derived layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ageSpinner;
      Spinner ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.avatarRecycler;
      RecyclerView avatarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecycler == null) {
        break missingId;
      }

      id = R.id.createButton;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      // nameEdit is checked last, so a layout missing both ageSpinner and nameEdit reports
      // ageSpinner.
      id = R.id.nameEdit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      return new FragmentProfileCreateBinding((LinearLayout) rootView, ageSpinner, avatarRecycler,
          createButton, nameEdit);
    }
    // id still holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
