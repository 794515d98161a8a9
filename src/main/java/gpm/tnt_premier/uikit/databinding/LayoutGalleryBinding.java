/*
 * Binds the gallery layout, whose root is a LayoutGallery, to typed references for its data area,
 * recycler, stub view, title and a frame named itemVideoMock. Callers use an inflate overload,
 * which inflates and then calls bind, or pass an existing view to bind directly. bind first treats
 * the root as the gallery, then resolves five children in a fixed order, and returns a holder only
 * if all five are present. The gallery field and rootView are the same object.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutGallery;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class LayoutGalleryBinding implements ViewBinding {
  /**
   * Typed as LayoutGallery, so getRoot hands callers the custom widget without a further cast.
   */
  public final LayoutGallery rootView;

  @NonNull
  public final LayoutGallery gallery;

  @NonNull
  public final ConstraintLayout galleryData;

  @NonNull
  public final RecyclerView galleryRecycler;

  @NonNull
  public final ProcessingLargeView galleryStub;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final FrameLayout itemVideoMock;

  public LayoutGalleryBinding(@NonNull LayoutGallery rootView, @NonNull LayoutGallery gallery,
      @NonNull ConstraintLayout galleryData, @NonNull RecyclerView galleryRecycler,
      @NonNull ProcessingLargeView galleryStub, @NonNull TextView galleryTitle,
      @NonNull FrameLayout itemVideoMock) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.galleryData = galleryData;
    this.galleryRecycler = galleryRecycler;
    this.galleryStub = galleryStub;
    this.galleryTitle = galleryTitle;
    this.itemVideoMock = itemVideoMock;
  }

  @Override
  @NonNull
  public LayoutGallery getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no generated layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root itself serves as the gallery field; the cast throws ClassCastException if the
      // root is some other class, before any child lookup runs.
      LayoutGallery gallery = (LayoutGallery) rootView;

      // Lookup order is gallery_data, gallery_recycler, gallery_stub, gallery_title,
      // item_video_mock; the first null one ends the block with id still set to it.
      id = R.id.gallery_data;
      ConstraintLayout galleryData = ViewBindings.findChildViewById(rootView, id);
      if (galleryData == null) {
        break missingId;
      }

      id = R.id.gallery_recycler;
      RecyclerView galleryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecycler == null) {
        break missingId;
      }

      id = R.id.gallery_stub;
      ProcessingLargeView galleryStub = ViewBindings.findChildViewById(rootView, id);
      if (galleryStub == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      TextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.item_video_mock;
      FrameLayout itemVideoMock = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoMock == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, so every field of the new holder is
      // non-null.
      return new LayoutGalleryBinding((LayoutGallery) rootView, gallery, galleryData, galleryRecycler,
          galleryStub, galleryTitle, itemVideoMock);
    }
    // For example, if the first four children exist but item_video_mock does not, id is
    // R.id.item_video_mock and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
