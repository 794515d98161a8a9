/*
 * Binds the toggles fragment layout, whose root must be a ConstraintLayout holding a Button with
 * id btb_default and a RecyclerView with id recyclerView. Both inflate overloads produce the
 * layout's own root view and pass it to bind. bind looks up the two children in order and either
 * builds the binding or throws, naming the first id that was not found.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class FragmentTogglesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btbDefault;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTogglesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btbDefault,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btbDefault = btbDefault;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTogglesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTogglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's root rather than the parent, which is
    // what bind needs, while the parent still supplies layout params. Attaching is done by hand
    // afterwards, so attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_toggles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTogglesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btb_default;
      Button btbDefault = ViewBindings.findChildViewById(rootView, id);
      if (btbDefault == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTogglesBinding((ConstraintLayout) rootView, btbDefault, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
