/*
 * Binds a success layout whose root is a LinearLayout holding a caption, a ShapeableImageView, a
 * PremierButton and a title. inflate builds the view tree and passes it to bind. bind resolves the
 * four children in a fixed order and either returns a holder of final references or throws a
 * NullPointerException that names the first missing view.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

import one.premier.features.billing.yoocassa.R;

public final class LayoutMobileUnitSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final PremierButton successBtn;

  @NonNull
  public final TextView title;

  public LayoutMobileUnitSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caption, @NonNull ShapeableImageView image,
      @NonNull PremierButton successBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.image = image;
    this.successBtn = successBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileUnitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileUnitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and addView attaches the root on request; a null parent
    // with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.layout_mobile_unit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobileUnitSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is caption, image, success_btn, title. A break leaves id set to the first
    // of these that is missing.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.success_btn;
      PremierButton successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMobileUnitSuccessBinding((LinearLayout) rootView, caption, image, successBtn,
          title);
    }
    // Example: with caption present but image absent, id equals R.id.image at this point, so the
    // message names image even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
