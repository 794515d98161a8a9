/*
 * Binds the seasons gallery layout, rooted in a LayoutSeasonsGallery, to typed references for its
 * data area, two processing stub views and two recyclers, one for seasons and one for series. The
 * inflate overloads inflate the layout and then call bind, which can also take a view inflated
 * elsewhere. bind resolves five children in a fixed order and takes the seasonsGallery field from
 * the root by cast, so the holder is built only when all lookups succeed. Any missing child ends
 * in a NullPointerException that names it.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutSeasonsGallery;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class LayoutSeasonsGalleryBinding implements ViewBinding {
  /**
   * Typed as the custom LayoutSeasonsGallery, so getRoot returns that widget directly.
   */
  public final LayoutSeasonsGallery rootView;

  @NonNull
  public final ConstraintLayout data;

  @NonNull
  public final ProcessingLargeView galleryStub;

  @NonNull
  public final ProcessingLargeView processingViewSeries;

  @NonNull
  public final LayoutSeasonsGallery seasonsGallery;

  @NonNull
  public final RecyclerView seasonsList;

  @NonNull
  public final RecyclerView seriesRecycler;

  public LayoutSeasonsGalleryBinding(@NonNull LayoutSeasonsGallery rootView,
      @NonNull ConstraintLayout data, @NonNull ProcessingLargeView galleryStub,
      @NonNull ProcessingLargeView processingViewSeries,
      @NonNull LayoutSeasonsGallery seasonsGallery, @NonNull RecyclerView seasonsList,
      @NonNull RecyclerView seriesRecycler) {
    this.rootView = rootView;
    this.data = data;
    this.galleryStub = galleryStub;
    this.processingViewSeries = processingViewSeries;
    this.seasonsGallery = seasonsGallery;
    this.seasonsList = seasonsList;
    this.seriesRecycler = seriesRecycler;
  }

  @Override
  @NonNull
  public LayoutSeasonsGallery getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeasonsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without generated layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeasonsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; adding it is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_seasons_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeasonsGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The three lookups before the cast below, data, gallery_stub and processing_view_series,
      // must all succeed before the root's class is checked.
      id = R.id.data;
      ConstraintLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.gallery_stub;
      ProcessingLargeView galleryStub = ViewBindings.findChildViewById(rootView, id);
      if (galleryStub == null) {
        break missingId;
      }

      id = R.id.processing_view_series;
      ProcessingLargeView processingViewSeries = ViewBindings.findChildViewById(rootView, id);
      if (processingViewSeries == null) {
        break missingId;
      }

      // The seasonsGallery field is the root view itself, taken by cast rather than by id, so it
      // is never the missing one; a root of another class throws ClassCastException here.
      LayoutSeasonsGallery seasonsGallery = (LayoutSeasonsGallery) rootView;

      id = R.id.seasons_list;
      RecyclerView seasonsList = ViewBindings.findChildViewById(rootView, id);
      if (seasonsList == null) {
        break missingId;
      }

      id = R.id.series_recycler;
      RecyclerView seriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seriesRecycler == null) {
        break missingId;
      }

      // Both seasonsGallery and rootView in the new holder are the same object as the view passed
      // in.
      return new LayoutSeasonsGalleryBinding((LayoutSeasonsGallery) rootView, data, galleryStub,
          processingViewSeries, seasonsGallery, seasonsList, seriesRecycler);
    }
    // id names the first child found missing in the order data, gallery_stub,
    // processing_view_series, seasons_list, series_recycler; e.g. with only series_recycler
    // absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
