/*
 * Binds the view_nsk layout, exposing its nsk_ads_layout RelativeLayout as a typed field. inflate
 * attaches the layout's views to the supplied parent and then binds the parent itself, so rootView
 * is the caller's ViewGroup rather than a new view. bind fails with a NullPointerException
 * carrying the resource name when no child with id nsk_ads_layout exists.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valvoro.ctc_android_adsdk.R;

public final class ViewNskBinding implements ViewBinding {
  public final View rootView;

  @NonNull
  public final RelativeLayout nskAdsLayout;

  public ViewNskBinding(@NonNull View rootView, @NonNull RelativeLayout nskAdsLayout) {
    this.rootView = rootView;
    this.nskAdsLayout = nskAdsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the views and returns parent, which is why the
    // result is ignored and bind searches parent next.
    inflater.inflate(R.layout.view_nsk, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nsk_ads_layout;
      RelativeLayout nskAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nskAdsLayout == null) {
        break missingId;
      }

      return new ViewNskBinding(rootView, nskAdsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
