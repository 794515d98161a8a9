/*
 * Wraps the uma_skip_time_text_fullscreen_portrait layout, a lone TextView root, the same way
 * UmaSkipTimeTextFullscreenBinding wraps its layout. bind checks for null, casts the root and
 * stores it both as rootView and as umaSkipTimeText; there are no child lookups that could fail.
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

public final class UmaSkipTimeTextFullscreenPortraitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView umaSkipTimeText;

  private UmaSkipTimeTextFullscreenPortraitBinding(@NonNull TextView rootView,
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
  public static UmaSkipTimeTextFullscreenPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back unattached; the caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSkipTimeTextFullscreenPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs layout params only; attachment happens in the addView below when requested.
    View root = inflater.inflate(R.layout.uma_skip_time_text_fullscreen_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSkipTimeTextFullscreenPortraitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a TextView.
    TextView umaSkipTimeText = (TextView) rootView;

    return new UmaSkipTimeTextFullscreenPortraitBinding((TextView) rootView, umaSkipTimeText);
  }
}
