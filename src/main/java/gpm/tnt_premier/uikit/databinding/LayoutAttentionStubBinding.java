package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.AttentionStubLayout;

public final class LayoutAttentionStubBinding implements ViewBinding {
  @NonNull
  public final AttentionStubLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * This is the same instance as rootView: bind casts the root instead of looking up a child.
   */
  @NonNull
  public final AttentionStubLayout layoutAttentionStub;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public LayoutAttentionStubBinding(@NonNull AttentionStubLayout rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull AttentionStubLayout layoutAttentionStub, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.description = description;
    this.image = image;
    this.layoutAttentionStub = layoutAttentionStub;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed to AttentionStubLayout, so callers can use that widget's own
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public AttentionStubLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttentionStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttentionStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. The root joins parent only when
    // attachToParent is true, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.layout_attention_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttentionStubBinding bind(@NonNull View rootView) {
    int id;
    // The order is button_primary, button_secondary, description, image, title, toolbar. For
    // example, if button_primary is absent, nothing else is checked and the exception names
    // button_primary.
    missingId: {
      id = R.id.button_primary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast sits between the image and title lookups but does not touch id. A root of the
      // wrong class therefore raises ClassCastException, not the missing-view message.
      AttentionStubLayout layoutAttentionStub = (AttentionStubLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup result must be an androidx.appcompat Toolbar. A view of another class under
      // this id fails at the assignment cast rather than returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutAttentionStubBinding((AttentionStubLayout) rootView, buttonPrimary,
          buttonSecondary, description, image, layoutAttentionStub, title, toolbar);
    }
    // Reached only through a break, so id holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
