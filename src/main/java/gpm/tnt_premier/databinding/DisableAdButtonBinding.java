/*
 * Binds the disable_ad_button layout, a FrameLayout root exposed both as root and as holder, with
 * one required TextView child. inflate creates the view detached and adds it to the parent when
 * asked. bind checks that the child exists before building the binding.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class DisableAdButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root; bind assigns rootView to both.
   */
  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final TextView textView2;

  private DisableAdButtonBinding(@NonNull FrameLayout root, @NonNull FrameLayout holder,
      @NonNull TextView textView2) {
    this.root = root;
    this.holder = holder;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DisableAdButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisableAdButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disable_ad_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisableAdButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // Cast before any lookup, so a non-FrameLayout root throws ClassCastException before the
      // missing-view check runs.
      FrameLayout holder = (FrameLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DisableAdButtonBinding((FrameLayout) rootView, holder, textView2);
    }
    // Reached only when textView2 is absent; id then holds R.id.textView2 and the message ends
    // with id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
