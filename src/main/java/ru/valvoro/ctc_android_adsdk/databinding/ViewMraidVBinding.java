/*
 * Binds the view_mraid_v layout's single required close button. inflate adds the layout's views
 * into the given parent and binds that parent as root, so the binding's root is the caller's own
 * ViewGroup. bind throws a NullPointerException naming the id when no closeBtnV is found under the
 * root.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valvoro.ctc_android_adsdk.R;

public final class ViewMraidVBinding implements ViewBinding {
  public final View rootView;

  @NonNull
  public final Button closeBtnV;

  public ViewMraidVBinding(@NonNull View rootView, @NonNull Button closeBtnV) {
    this.rootView = rootView;
    this.closeBtnV = closeBtnV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMraidVBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_mraid_v, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMraidVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtnV;
      Button closeBtnV = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnV == null) {
        break missingId;
      }

      return new ViewMraidVBinding(rootView, closeBtnV);
    }
    // id can only be R.id.closeBtnV here, so the message always names that resource, of the form
    // package:id/closeBtnV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
