/*
 * Binds the views of the R.layout.view_popup layout to typed final fields. inflate builds the view
 * tree, optionally adds it to a parent, and passes its root to bind. bind finds ten required child
 * views by ID and builds the binding. The root must be a FrameLayout and is stored twice, as
 * rootView and as container, so both fields name the same object. If any child ID is absent, bind
 * throws a NullPointerException naming the first missing ID, and no binding is made.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.button.FlatButtonDisableView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

/**
 * View binding for the R.layout.view_popup layout.
 * It holds the root view and the child views looked up in {@link #bind(View)}.
 */
public final class ViewPopupBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as container.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PrimaryButtonView action;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ImageView close;

  /**
   * Root view of the view_popup.xml layout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FlatButtonDisableView hide;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout listContent;

  @NonNull
  public final ContentScrollView scrollView;

  @NonNull
  public final TextBodyView textContent;

  @NonNull
  public final TextTitle2View title;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Stores the views exactly as given and does no lookups or checks. Views reached through bind
   * are already confirmed present, but direct callers must supply the right ones.
   */
  public ViewPopupBinding(@NonNull FrameLayout rootView, @NonNull PrimaryButtonView action,
      @NonNull FrameLayout bottomContainer, @NonNull ImageView close, @NonNull FrameLayout container,
      @NonNull FlatButtonDisableView hide, @NonNull ImageView image,
      @NonNull LinearLayout listContent, @NonNull ContentScrollView scrollView,
      @NonNull TextBodyView textContent, @NonNull TextTitle2View title,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.action = action;
    this.bottomContainer = bottomContainer;
    this.close = close;
    this.container = container;
    this.hide = hide;
    this.image = image;
    this.listContent = listContent;
    this.scrollView = scrollView;
    this.textContent = textContent;
    this.title = title;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a parent.
   */
  @NonNull
  public static ViewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent without adding it. Adding is left to the check below.
    View root = inflater.inflate(R.layout.view_popup, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // IDs are checked in a fixed order, and a break leaves this block at the first null lookup.
    // Only that one ID is reported even when several are missing, and the return inside is reached
    // only when all ten are found.
    missingId: {
      id = R.id.action;
      PrimaryButtonView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, and a root that is not a FrameLayout fails with
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.hide;
      FlatButtonDisableView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_content;
      LinearLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ContentScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextBodyView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextTitle2View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new ViewPopupBinding((FrameLayout) rootView, action, bottomContainer, close, container,
          hide, image, listContent, scrollView, textContent, title, topContainer);
    }
    // Turns the failing ID into its full resource name in package:type/entry form. A layout with
    // no title view therefore gives a message ending in id/title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
