/*
 * Holds direct references to the views of the dialog_promocode layout. Either inflate method
 * builds the view tree and passes it to bind, which finds six child views by id and builds the
 * instance only if all of them are present, otherwise throwing. bind can also be called on a tree
 * the caller already has.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class DialogPromocodeBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts its argument to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set once by the constructor; bind calls the constructor only after every child lookup has
   * succeeded, so none of these fields is null.
   */
  @NonNull
  public final MaterialButton btnPromoCopy;

  @NonNull
  public final CardView cvPromoCodeContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFree30Days;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvPromoDescription;

  public DialogPromocodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPromoCopy,
      @NonNull CardView cvPromoCodeContainer, @NonNull ImageView ivClose,
      @NonNull TextView tvFree30Days, @NonNull TextView tvPromoCode,
      @NonNull TextView tvPromoDescription) {
    this.rootView = rootView;
    this.btnPromoCopy = btnPromoCopy;
    this.cvPromoCodeContainer = cvPromoCodeContainer;
    this.ivClose = ivClose;
    this.tvFree30Days = tvFree30Days;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoDescription = tvPromoDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters only; attaching is
    // done by addView next, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromocodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Lookups run in field order and the first miss breaks out with id still set to it: if
    // btnPromoCopy is found but cvPromoCodeContainer is not, the exception names
    // cvPromoCodeContainer and the last four lookups never run.
    missingId: {
      id = R.id.btnPromoCopy;
      MaterialButton btnPromoCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnPromoCopy == null) {
        break missingId;
      }

      id = R.id.cvPromoCodeContainer;
      CardView cvPromoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPromoCodeContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFree30Days;
      TextView tvFree30Days = ViewBindings.findChildViewById(rootView, id);
      if (tvFree30Days == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      TextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      return new DialogPromocodeBinding((ConstraintLayout) rootView, btnPromoCopy,
          cvPromoCodeContainer, ivClose, tvFree30Days, tvPromoCode, tvPromoDescription);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
