/*
 * Binds the sensitive_content_dialog_layout layout: a ConstraintLayout root with an accept Button,
 * a cancel FrameLayout, title and description texts, an ImageView and a further TextView. Callers
 * inflate through either inflate overload or call bind on an existing root. In both cases bind
 * resolves all six children by id before a binding exists, so its public fields are never null.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class SensitiveContentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accept;

  /**
   * Typed as FrameLayout rather than Button, unlike accept, so code using it can rely only on View
   * and FrameLayout methods.
   */
  @NonNull
  public final FrameLayout cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  private SensitiveContentDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accept, @NonNull FrameLayout cancel, @NonNull TextView description,
      @NonNull ImageView imageView5, @NonNull TextView textView6, @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancel = cancel;
    this.description = description;
    this.imageView5 = imageView5;
    this.textView6 = textView6;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensitiveContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensitiveContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sensitive_content_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitiveContentDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from accept to title; the first null result breaks out with id
    // pointing at that view.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.cancel;
      FrameLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SensitiveContentDialogLayoutBinding((ConstraintLayout) rootView, accept, cancel,
          description, imageView5, textView6, title);
    }
    // Example: a layout without textView6 passes the first four checks, breaks with id equal to
    // R.id.textView6, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
