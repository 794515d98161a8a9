/*
 * Binds the item_guest_block layout, a ConstraintLayout that holds a button, a grid container,
 * text, an image, a divider and a top block. inflate builds the view tree and hands its root to
 * bind. bind looks up seven children by id, takes content to be the root itself, and passes
 * everything to the private constructor. The first child that cannot be found makes bind throw a
 * NullPointerException naming its id, so no partly bound instance is ever returned.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class ItemGuestBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PremierButton accept;

  @NonNull
  public final GridLayout advantagesContainer;

  /**
   * This is the same object as the one getRoot returns, because bind assigns the root itself to
   * both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBlock;

  private ItemGuestBlockBinding(@NonNull ConstraintLayout rootView, @NonNull PremierButton accept,
      @NonNull GridLayout advantagesContainer, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull View divider3, @NonNull ShapeableImageView image,
      @NonNull TextView title, @NonNull ConstraintLayout topBlock) {
    this.rootView = rootView;
    this.accept = accept;
    this.advantagesContainer = advantagesContainer;
    this.content = content;
    this.description = description;
    this.divider3 = divider3;
    this.image = image;
    this.title = title;
    this.topBlock = topBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching waits until the next step so
    // that root remains the layout root.
    View root = inflater.inflate(R.layout.item_guest_block, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent. Passing attachToParent true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accept;
      PremierButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.advantages_container;
      GridLayout advantagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (advantagesContainer == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up among its children. The cast runs
      // before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any later missing view is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_block;
      ConstraintLayout topBlock = ViewBindings.findChildViewById(rootView, id);
      if (topBlock == null) {
        break missingId;
      }

      // rootView and content refer to the same ConstraintLayout, so a change made through one
      // field is visible through the other.
      return new ItemGuestBlockBinding((ConstraintLayout) rootView, accept, advantagesContainer,
          content, description, divider3, image, title, topBlock);
    }
    // For example, if divider3 is absent, id holds R.id.divider3 and the message ends in
    // id/divider3. Only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
