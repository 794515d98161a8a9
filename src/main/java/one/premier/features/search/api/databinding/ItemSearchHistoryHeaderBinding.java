/*
 * Binds the search-history header row: a ConstraintLayout root with a clear icon and a header text
 * view. inflate creates the row and passes it to bind, which finds the clear icon, then the header
 * text. The binding is constructed only when both are present; otherwise bind throws with the
 * missing view's resource name. The references are final, so rebinding means calling bind again on
 * a view.
 */
package one.premier.features.search.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.search.api.R;

public final class ItemSearchHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchHistoryItemClear;

  @NonNull
  public final TextView searchHistoryItemHeaderText;

  private ItemSearchHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchHistoryItemClear,
      @NonNull TextView searchHistoryItemHeaderText) {
    this.rootView = rootView;
    this.searchHistoryItemClear = searchHistoryItemClear;
    this.searchHistoryItemHeaderText = searchHistoryItemHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and its layout_ attributes have no container to produce
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When asked, addView below does it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // search_history_item_clear is checked before search_history_item_header_text, so when both
    // are absent only the clear icon's ID appears in the message.
    missingId: {
      id = R.id.search_history_item_clear;
      ImageView searchHistoryItemClear = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryItemClear == null) {
        break missingId;
      }

      id = R.id.search_history_item_header_text;
      TextView searchHistoryItemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryItemHeaderText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ItemSearchHistoryHeaderBinding((ConstraintLayout) rootView, searchHistoryItemClear,
          searchHistoryItemHeaderText);
    }
    // id still holds the ID that failed, since it is reassigned just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
