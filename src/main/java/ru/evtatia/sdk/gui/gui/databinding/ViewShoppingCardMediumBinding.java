/*
 * Binds R.layout.view_shopping_card_medium to typed final fields. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind finds twelve required child
 * views by ID and passes them, with the root cast to ConstraintLayout, to the constructor. The
 * bound types include two caption text styles, three StickerView instances, a CardView and two
 * AppCompatImageView instances. Binding is all or nothing: the first child that cannot be found
 * ends bind with a NullPointerException carrying that ID's resource name.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widget.text.TextCaption2View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorSmallView;
import ru.evtatia.sdk.gui.widgetV2.sticker.StickerView;

/**
 * View binding for the R.layout.view_shopping_card_medium layout.
 * It holds the root view and the child views looked up in {@link #bind(View)}.
 */
public final class ViewShoppingCardMediumBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the layout root itself, not one of the children looked up by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextCaption2View advertisingTextView;

  @NonNull
  public final IconVectorSmallView bookmarkImageView;

  @NonNull
  public final FrameLayout bookmarkLayout;

  @NonNull
  public final StickerView creditStickerView;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final StickerView offerStickerView;

  @NonNull
  public final StickerView percentStickerView;

  @NonNull
  public final AppCompatImageView photoImageView;

  @NonNull
  public final CardView photoLayout;

  @NonNull
  public final AppCompatImageView photoPlaceholderImageView;

  @NonNull
  public final TextCaption1View titleTextView;

  @NonNull
  public final TextCaption1View valueTextView;

  /**
   * Takes the root first, then the children in the same order bind looks them up; no checks are
   * done here.
   */
  public ViewShoppingCardMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextCaption2View advertisingTextView,
      @NonNull IconVectorSmallView bookmarkImageView, @NonNull FrameLayout bookmarkLayout,
      @NonNull StickerView creditStickerView, @NonNull FrameLayout infoLayout,
      @NonNull StickerView offerStickerView, @NonNull StickerView percentStickerView,
      @NonNull AppCompatImageView photoImageView, @NonNull CardView photoLayout,
      @NonNull AppCompatImageView photoPlaceholderImageView, @NonNull TextCaption1View titleTextView,
      @NonNull TextCaption1View valueTextView) {
    this.rootView = rootView;
    this.advertisingTextView = advertisingTextView;
    this.bookmarkImageView = bookmarkImageView;
    this.bookmarkLayout = bookmarkLayout;
    this.creditStickerView = creditStickerView;
    this.infoLayout = infoLayout;
    this.offerStickerView = offerStickerView;
    this.percentStickerView = percentStickerView;
    this.photoImageView = photoImageView;
    this.photoLayout = photoLayout;
    this.photoPlaceholderImageView = photoPlaceholderImageView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from one until it is added elsewhere.
   */
  @NonNull
  public static ViewShoppingCardMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingCardMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params. attachToRoot stays
    // false, and adding is done separately below.
    View root = inflater.inflate(R.layout.view_shopping_card_medium, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingCardMediumBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // The block runs the twelve lookups in order, and each break jumps past the return to the
    // error path with id still set to the failing ID. For example, if percentStickerView is the
    // first absent view, id equals R.id.percentStickerView and the later lookups never run.
    missingId: {
      id = R.id.advertisingTextView;
      // findChildViewById is generic, so its result is cast to the declared variable type on
      // assignment. A view with this ID but another type throws ClassCastException, not the
      // missing-view error.
      TextCaption2View advertisingTextView = ViewBindings.findChildViewById(rootView, id);
      if (advertisingTextView == null) {
        break missingId;
      }

      id = R.id.bookmarkImageView;
      IconVectorSmallView bookmarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImageView == null) {
        break missingId;
      }

      id = R.id.bookmarkLayout;
      FrameLayout bookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      id = R.id.creditStickerView;
      StickerView creditStickerView = ViewBindings.findChildViewById(rootView, id);
      if (creditStickerView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.offerStickerView;
      StickerView offerStickerView = ViewBindings.findChildViewById(rootView, id);
      if (offerStickerView == null) {
        break missingId;
      }

      id = R.id.percentStickerView;
      StickerView percentStickerView = ViewBindings.findChildViewById(rootView, id);
      if (percentStickerView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      AppCompatImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      CardView photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photoPlaceholderImageView;
      AppCompatImageView photoPlaceholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoPlaceholderImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextCaption1View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextCaption1View valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast here, so a root that is not
      // a ConstraintLayout fails with ClassCastException after all children were found.
      return new ViewShoppingCardMediumBinding((ConstraintLayout) rootView, advertisingTextView,
          bookmarkImageView, bookmarkLayout, creditStickerView, infoLayout, offerStickerView,
          percentStickerView, photoImageView, photoLayout, photoPlaceholderImageView, titleTextView,
          valueTextView);
    }
    // getResourceName gives the package:type/entry form. The message then reads "Missing required
    // view with ID:" followed by the package name and, for example, id/percentStickerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
