/*
 * Wraps the sensitive content dialog layout in a typed view holder. Both inflate overloads inflate
 * the layout resource and hand its root to bind, which looks up six child views by ID and stores
 * them, with the root, in final fields. If any view is missing, bind stops at the first one and
 * throws with that view's resource name. Callers read the views through the public fields and the
 * root through getRoot.
 */
package one.premier.features.search.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.search.api.R;

/**
 * Holds one inflated dialog layout; every field is set once in the private constructor, so a
 * binding never points at views from two layouts.
 */
public final class SensitiveContentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  private SensitiveContentDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton accept, @NonNull LinearLayout buttons,
      @NonNull AppCompatButton cancel, @NonNull TextView description,
      @NonNull AppCompatImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.buttons = buttons;
    this.cancel = cancel;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensitiveContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensitiveContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so the root can take layout params from it, and attaching is done by the
    // explicit addView below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sensitive_content_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitiveContentDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view: each failed lookup breaks out of
    // it, skipping the return, and id still holds the ID that was being looked up.
    missingId: {
      id = R.id.accept;
      AppCompatButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SensitiveContentDialogLayoutBinding((ConstraintLayout) rootView, accept, buttons,
          cancel, description, image, title);
    }
    // Turns the numeric ID into its resource name, so the message names the view that is absent,
    // for example the cancel button, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
