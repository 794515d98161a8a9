/*
 * Wraps the uma_skip_time_text_fullscreen layout, whose root is itself a single TextView. bind
 * null-checks and casts that root and exposes it both through getRoot and as umaSkipTimeText, so
 * no lookup by id is made.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.galvatix.player.R;

public final class UmaSkipTimeTextFullscreenBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView umaSkipTimeText;

  private UmaSkipTimeTextFullscreenBinding(@NonNull TextView rootView,
      @NonNull TextView umaSkipTimeText) {
    this.rootView = rootView;
    this.umaSkipTimeText = umaSkipTimeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaSkipTimeTextFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the TextView unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSkipTimeTextFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uma_skip_time_text_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSkipTimeTextFullscreenBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView umaSkipTimeText = (TextView) rootView;

    return new UmaSkipTimeTextFullscreenBinding((TextView) rootView, umaSkipTimeText);
  }
}
