/*
 * Binds the layout_section_guest_block layout, a FrameLayout root holding a ProcessingLargeView
 * and a RecyclerView, to typed fields. Both inflate overloads end in bind, which requires both
 * children to exist before it builds the binding.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class LayoutSectionGuestBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProcessingLargeView pagerStub;

  @NonNull
  public final RecyclerView recycler;

  private LayoutSectionGuestBlockBinding(@NonNull FrameLayout rootView,
      @NonNull ProcessingLargeView pagerStub, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.pagerStub = pagerStub;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionGuestBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionGuestBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the returned view is this
    // layout's root and not parent; attaching, which needs a non-null parent, happens just below.
    View root = inflater.inflate(R.layout.layout_section_guest_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionGuestBlockBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup breaks out with id still set to it; pager_stub is checked before
    // recycler, so if both are missing only pager_stub is reported.
    missingId: {
      id = R.id.pager_stub;
      ProcessingLargeView pagerStub = ViewBindings.findChildViewById(rootView, id);
      if (pagerStub == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a FrameLayout.
      return new LayoutSectionGuestBlockBinding((FrameLayout) rootView, pagerStub, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
