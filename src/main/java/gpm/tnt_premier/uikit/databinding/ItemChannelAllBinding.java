/*
 * Binds the item_channel_all layout: a ConstraintLayout root holding a LinearLayoutCompat with id
 * show_all, exposed as showAll. inflate builds the tree and calls bind, which looks the child up
 * and throws if it is absent, so a returned binding always has both views.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;

public final class ItemChannelAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat showAll;

  private ItemChannelAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat showAll) {
    this.rootView = rootView;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return and reaches the exception below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.show_all;
      LinearLayoutCompat showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      return new ItemChannelAllBinding((ConstraintLayout) rootView, showAll);
    }
    // For example, with no show_all child the message is the prefix followed by the full resource
    // name of R.id.show_all, which includes its package and id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
