/*
 * Holds typed references to the item_video_big_portrait_all layout: its ConstraintLayout root and
 * the single show_all child. Callers inflate through one of the inflate overloads or bind a view
 * they already have. bind either returns a full binding or throws a NullPointerException naming
 * show_all, so a binding never has a null field.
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

public final class ItemVideoBigPortraitAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat showAll;

  private ItemVideoBigPortraitAllBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVideoBigPortraitAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBigPortraitAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without attaching it; the single-argument overload passes null here.
    View root = inflater.inflate(R.layout.item_video_big_portrait_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBigPortraitAllBinding bind(@NonNull View rootView) {
    // On a break, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.show_all;
      LinearLayoutCompat showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ItemVideoBigPortraitAllBinding((ConstraintLayout) rootView, showAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
