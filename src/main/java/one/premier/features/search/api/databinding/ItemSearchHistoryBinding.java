/*
 * Binds one search-history row: a ConstraintLayout root holding a text view and an icon. Both
 * inflate overloads inflate the row layout and call bind, which resolves the text first and the
 * icon second by ID. The binding is built only when both exist, so its public fields are never
 * null after construction; otherwise bind throws naming the missing ID.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchHistoryItemText;

  @NonNull
  public final ImageView searchItemIcon;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchHistoryItemText, @NonNull ImageView searchItemIcon) {
    this.rootView = rootView;
    this.searchHistoryItemText = searchHistoryItemText;
    this.searchItemIcon = searchItemIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, because there is no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent keeps the root's layout_ attributes as params of the parent's type, while
    // attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // The order of checks decides what the error reports. A row missing both views names
    // search_history_item_text, the first one tried.
    missingId: {
      id = R.id.search_history_item_text;
      TextView searchHistoryItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryItemText == null) {
        break missingId;
      }

      id = R.id.search_item_icon;
      ImageView searchItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchItemIcon == null) {
        break missingId;
      }

      // Needs the row's root element to be a ConstraintLayout.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, searchHistoryItemText,
          searchItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
