/*
 * Binds the custom_title layout: inflate builds it, and bind checks for the one required child,
 * back_layout, then wraps it together with the FrameLayout root. If that child is absent, bind
 * throws instead of returning a holder with a null field. layoutTitle is the root itself, not a
 * separate view.
 */
package gpm.tnt_premier.featureProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureProfile.R;

public final class CustomTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final FrameLayout layoutTitle;

  public CustomTitleBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull FrameLayout layoutTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.back_layout;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id, and that null triggers the labeled break.
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      FrameLayout layoutTitle = (FrameLayout) rootView;

      return new CustomTitleBinding((FrameLayout) rootView, backLayout, layoutTitle);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/back_layout, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
