/*
 * Binds item_find: a ConstraintLayout root, exposed through getRoot and as panel, that must
 * contain a Button with id btnFind.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureDownloads.R;

public final class ItemFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final ConstraintLayout panel;

  private ItemFindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFind,
      @NonNull ConstraintLayout panel) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.panel = panel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent when attachToParent is true, so that combination needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child the labelled block still applies. A missing btnFind breaks to
    // the throw, which names it by resource name.
    missingId: {
      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      // panel is the root itself, so it is never looked up and cannot be reported as missing; the
      // cast fails if the root is not a ConstraintLayout.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      return new ItemFindBinding((ConstraintLayout) rootView, btnFind, panel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
