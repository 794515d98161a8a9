/*
 * Binds a success layout with a ConstraintLayout root holding a caption, an icon, a PremierButton
 * and a title. Both inflate overloads create the view tree and delegate to bind. bind finds the
 * four children in order and either returns a holder of final references or throws a
 * NullPointerException naming the first view that is absent.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

import one.premier.features.billing.yoocassa.R;

public final class LayoutMobileSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PremierButton successBtn;

  @NonNull
  public final TextView title;

  public LayoutMobileSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ImageView icon, @NonNull PremierButton successBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.icon = icon;
    this.successBtn = successBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; addView does the attaching when asked,
    // so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mobile_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobileSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before searching, so breaking out of this block leaves id pointing
    // at the missing view.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // The root is cast to ConstraintLayout here; a root of any other type fails with
      // ClassCastException even when all four children were found.
      return new LayoutMobileSuccessBinding((ConstraintLayout) rootView, caption, icon, successBtn,
          title);
    }
    // Example: if caption and icon resolve but success_btn does not, id equals R.id.success_btn
    // here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
