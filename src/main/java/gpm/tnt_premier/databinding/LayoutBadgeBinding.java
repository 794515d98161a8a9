/*
 * Wraps a small layout made of a CardView root around one TextView named badge. Either inflate
 * path ends in bind, which finds the TextView by id and returns a binding holding both views, or
 * throws NullPointerException naming the id when it is absent.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class LayoutBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView badge;

  private LayoutBadgeBinding(@NonNull CardView root, @NonNull TextView badge) {
    this.root = root;
    this.badge = badge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters and the root is added separately when asked,
    // so the return value is the CardView itself. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.layout_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new LayoutBadgeBinding((CardView) rootView, badge);
    }
    // This is reached only when the badge lookup broke out of the block, so id here is always
    // R.id.badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
