/*
 * Binds a layout whose root is a ContentScrollView holding a LinearLayout items container. The
 * inflate overloads create the root and pass it to bind. bind looks up the container beneath the
 * root, throwing with its ID if it is absent, and then uses the root itself as the scroll view. As
 * a result, rootView and scrollView hold the same object.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ContentScrollView;

public final class YmGuiBottomSheetDialogBinding implements ViewBinding {
  /**
   * Same object as scrollView when the binding is built by bind.
   */
  @NonNull
  public final ContentScrollView rootView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ContentScrollView scrollView;

  public YmGuiBottomSheetDialogBinding(@NonNull ContentScrollView rootView,
      @NonNull LinearLayout itemsContainer, @NonNull ContentScrollView scrollView) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ContentScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmGuiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens below when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.ym_gui_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmGuiBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The only ID lookup; a missing container is reported as items_container.
      id = R.id.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      // The scroll view is the root itself, not a child lookup, so no ID check covers it and a
      // root of another type throws ClassCastException.
      ContentScrollView scrollView = (ContentScrollView) rootView;

      return new YmGuiBottomSheetDialogBinding((ContentScrollView) rootView, itemsContainer,
          scrollView);
    }
    // Only the container lookup can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
