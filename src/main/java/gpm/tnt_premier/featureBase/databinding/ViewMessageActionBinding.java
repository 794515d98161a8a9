/*
 * Binds the view_message_action layout by inflating it straight into a caller-supplied parent, so
 * the binding's root is that parent rather than a view of its own. inflate requires a non-null
 * parent and adds the layout's views to it. It then calls bind on the parent, which finds the
 * action Button and message TextView by id beneath it.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;

public final class ViewMessageActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvMessage;

  private ViewMessageActionBinding(@NonNull View rootView, @NonNull Button btnAction,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflater overload attaches the inflated views to parent, which
    // is why bind is given parent and searches its children.
    inflater.inflate(R.layout.view_message_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMessageActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView is kept as given with no cast, so any view whose descendants include both
      // children is accepted.
      return new ViewMessageActionBinding(rootView, btnAction, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
