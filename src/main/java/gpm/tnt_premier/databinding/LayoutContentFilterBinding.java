/*
 * Gives typed access to the layout_content_filter view, whose root is a single TextView. The
 * inflate overloads build the view and pass it to bind, which wraps an existing view.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.R;

public final class LayoutContentFilterBinding implements ViewBinding {
  /**
   * The root view of this binding (a {@link TextView}).
   */
  public final TextView rootView;

  @NonNull
  public final TextView tvContentFilter;

  public LayoutContentFilterBinding(TextView rootView, TextView tvContentFilter) {
    this.rootView = rootView;
    this.tvContentFilter = tvContentFilter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the root take layout params from that
    // parent. The parent is attached below only on request, so attachToParent true needs a
    // non-null parent.
    @NonNull View root = inflater.inflate(R.layout.layout_content_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentFilterBinding bind(@NonNull View rootView) {
    // Checks for null here, so a null view fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view is itself the content filter text view.
    TextView tvContentFilter = (TextView) rootView;

    // The same view is passed twice, so rootView and tvContentFilter always refer to one object.
    return new LayoutContentFilterBinding(tvContentFilter, tvContentFilter);
  }
}
