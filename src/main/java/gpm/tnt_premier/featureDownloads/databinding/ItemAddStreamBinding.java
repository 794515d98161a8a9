/*
 * Binds the item_add_stream layout, whose FrameLayout root also serves as the panel field and must
 * contain a TextView with id tvTitle.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureDownloads.R;

public final class ItemAddStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final TextView tvTitle;

  private ItemAddStreamBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout panel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.panel = panel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_add_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddStreamBinding bind(@NonNull View rootView) {
    // panel is the root itself, so it needs no lookup and can never be the missing view; the cast
    // fails with a ClassCastException if the root is not a FrameLayout.
    FrameLayout panel = (FrameLayout) rootView;

    // Only tvTitle is looked up, so one direct check replaces the labelled block. A missing view
    // throws a NullPointerException carrying the id's resource name.
    int id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAddStreamBinding((FrameLayout) rootView, panel, tvTitle);
  }
}
