/*
 * Binds the layout_yoocassa_3ds_confirmation layout, a FrameLayout root with one required
 * AppCompatImageView, ivConfirmationCode. It is used on its own through inflate and, as the
 * fragment bindings show, on an already inflated child view passed to bind.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.billing.yoocassa.R;

public final class LayoutYoocassa3dsConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivConfirmationCode;

  private LayoutYoocassa3dsConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivConfirmationCode) {
    this.rootView = rootView;
    this.ivConfirmationCode = ivConfirmationCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoocassa3dsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoocassa3dsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the FrameLayout root that bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_yoocassa_3ds_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoocassa3dsConfirmationBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed: a failed lookup goes straight into
    // the throw with this id.
    int id = R.id.iv_confirmation_code;
    AppCompatImageView ivConfirmationCode = ViewBindings.findChildViewById(rootView, id);
    if (ivConfirmationCode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, so a root that is not a FrameLayout throws
    // ClassCastException after the child has already been found.
    return new LayoutYoocassa3dsConfirmationBinding((FrameLayout) rootView, ivConfirmationCode);
  }
}
