/*
 * Binds the views of the maskable input layout to typed fields, so callers can reach its caption,
 * mask, editable value and validation text without their own lookups. The inflate overloads
 * inflate the layout and then hand its root to bind. bind looks up each required child by ID and
 * builds the binding only when all five are found. If any child is missing, it throws instead of
 * returning a partial binding.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.billing.yoocassa.R;

public final class WidgetMaskableInputBinding implements ViewBinding {
  /**
   * The root view of the input layout
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout inputHolder;

  @NonNull
  public final AppCompatTextView tvCaption;

  @NonNull
  public final AppCompatTextView tvMask;

  @NonNull
  public final AppCompatEditText tvMaskValue;

  @NonNull
  public final AppCompatTextView tvValidation;

  public WidgetMaskableInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout inputHolder, @NonNull AppCompatTextView tvCaption,
      @NonNull AppCompatTextView tvMask, @NonNull AppCompatEditText tvMaskValue,
      @NonNull AppCompatTextView tvValidation) {
    this.rootView = rootView;
    this.inputHolder = inputHolder;
    this.tvCaption = tvCaption;
    this.tvMask = tvMask;
    this.tvMaskValue = tvMaskValue;
    this.tvValidation = tvValidation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMaskableInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMaskableInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand afterwards, so the same
    // root view is passed to bind. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_maskable_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMaskableInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching. Breaking out of this block skips the return, so id
    // still holds the first missing view's ID for the error message.
    missingId: {
      id = R.id.input_holder;
      FrameLayout inputHolder = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      AppCompatTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvMask;
      AppCompatTextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tvMaskValue;
      AppCompatEditText tvMaskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskValue == null) {
        break missingId;
      }

      id = R.id.tvValidation;
      AppCompatTextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new WidgetMaskableInputBinding((ConstraintLayout) rootView, inputHolder, tvCaption,
          tvMask, tvMaskValue, tvValidation);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
