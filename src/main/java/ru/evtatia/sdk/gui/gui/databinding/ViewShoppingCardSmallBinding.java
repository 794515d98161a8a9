/*
 * Gives typed access to a small card layout whose ConstraintLayout root holds an image and a
 * caption. Both inflate overloads inflate the layout resource and pass the resulting root to bind.
 * bind casts the root, looks up the two children by ID, and either builds the binding or throws
 * naming the first ID it could not find. The root layout is stored twice, as rootView for getRoot
 * and as root, and both hold the same object.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class ViewShoppingCardSmallBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same view it passes as root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView whenever the binding is built through bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView shoppingCardImage;

  @NonNull
  public final TextCaption1View shoppingCardTitle;

  public ViewShoppingCardSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull AppCompatImageView shoppingCardImage,
      @NonNull TextCaption1View shoppingCardTitle) {
    this.rootView = rootView;
    this.root = root;
    this.shoppingCardImage = shoppingCardImage;
    this.shoppingCardTitle = shoppingCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params without adding the
    // view; attaching happens once, below, and only when asked.
    View root = inflater.inflate(R.layout.view_shopping_card_small, parent, false);
    // A true attachToParent needs a non-null parent, because parent receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingCardSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.shopping_card_image;
      AppCompatImageView shoppingCardImage = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCardImage == null) {
        break missingId;
      }

      id = R.id.shopping_card_title;
      TextCaption1View shoppingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCardTitle == null) {
        break missingId;
      }

      return new ViewShoppingCardSmallBinding((ConstraintLayout) rootView, root, shoppingCardImage,
          shoppingCardTitle);
    }
    // Reached only through a break; getResourceName turns the failed id into its package:type/name
    // form, so a missing image gives a message ending in id/shopping_card_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
