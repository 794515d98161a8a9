/*
 * View binding for the item_downloads_device layout, whose root view is itself the only bound
 * view, a TextView. The inflate overloads create the layout, optionally add it to a parent, and
 * hand the result to bind. bind wraps that root as both the root and the title.
 */
package gpm.tnt_premier.features.downloads.uma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.features.downloads.uma.R;

public final class ItemDownloadsDeviceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemDownloadsDeviceBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters from a parent are not applied.
   */
  @NonNull
  public static ItemDownloadsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the returned root is always the
    // inflated view, not the parent.
    View root = inflater.inflate(R.layout.item_downloads_device, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a TextView, or the cast throws a ClassCastException. The same object fills
   * both the root and the tvTitle field.
   */
  @NonNull
  public static ItemDownloadsDeviceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the title text view
    TextView tvTitle = (TextView) rootView;

    return new ItemDownloadsDeviceBinding(tvTitle, tvTitle);
  }
}
