/*
 * Holds typed references to every required view of the subscription_cancel_instruction layout
 * under its FrameLayout root. These are three step description texts, three images, three further
 * texts and the steps LinearLayout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the ten children in a fixed order and builds the binding only when all are
 * present. All fields are final, so a binding never changes after construction and stays tied to
 * the one view tree it was built from.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class SubscriptionCancelInstructionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView descriptionStep1;

  @NonNull
  public final TextView descriptionStep2;

  @NonNull
  public final TextView descriptionStep3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout steps;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  public SubscriptionCancelInstructionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionStep1, @NonNull TextView descriptionStep2,
      @NonNull TextView descriptionStep3, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout steps,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.descriptionStep1 = descriptionStep1;
    this.descriptionStep2 = descriptionStep2;
    this.descriptionStep3 = descriptionStep3;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.steps = steps;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCancelInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCancelInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; it is not attached during
    // inflation. Adding to parent happens below only on request, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.subscription_cancel_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCancelInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null one jumps past the constructor with id
    // holding that ID. For example, if the three descriptions and imageView2 are found but
    // imageView3 is not, id is R.id.imageView3 and the exception message ends with that view's
    // full resource name. Views later in the order are then never searched. So at most one missing
    // view is reported per call, even if several are absent.
    missingId: {
      id = R.id.description_step_1;
      TextView descriptionStep1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStep1 == null) {
        break missingId;
      }

      id = R.id.description_step_2;
      TextView descriptionStep2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStep2 == null) {
        break missingId;
      }

      id = R.id.description_step_3;
      TextView descriptionStep3 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStep3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The steps container is checked after its sibling views, so a missing container is only
      // reported once all six step texts and images above it were found.
      id = R.id.steps;
      LinearLayout steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast runs only after all ten children are found, so a root of the wrong type surfaces
      // as ClassCastException rather than the missing-view message.
      return new SubscriptionCancelInstructionBinding((FrameLayout) rootView, descriptionStep1,
          descriptionStep2, descriptionStep3, imageView2, imageView3, imageView4, steps, textView3,
          textView4, textView5);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
