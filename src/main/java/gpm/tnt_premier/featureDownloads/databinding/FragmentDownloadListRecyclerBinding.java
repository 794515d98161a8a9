/*
 * Binds the download list fragment's layout: a `ViewFlipper` root holding the downloads
 * `RecyclerView` and a stub text view. `inflate` builds the tree from
 * `R.layout.fragment_download_list_recycler`, attaches it if asked, and passes the root to `bind`.
 * `bind` finds both children by id and throws naming the first one absent. The root serves both as
 * `getRoot` and as the `viewFlipper` field.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureDownloads.R;

public final class FragmentDownloadListRecyclerBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final RecyclerView downloadsRecycler;

  @NonNull
  public final TextView downloadsStubText;

  /**
   * Same object as `rootView`, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentDownloadListRecyclerBinding(@NonNull ViewFlipper rootView,
      @NonNull RecyclerView downloadsRecycler, @NonNull TextView downloadsStubText,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.downloadsRecycler = downloadsRecycler;
    this.downloadsStubText = downloadsStubText;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadListRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done by `addView` below. `parent` must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_download_list_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadListRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The recycler is checked first, so if both children are missing the message names
      // `downloads_recycler`.
      id = R.id.downloads_recycler;
      RecyclerView downloadsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (downloadsRecycler == null) {
        break missingId;
      }

      id = R.id.downloads_stub_text;
      TextView downloadsStubText = ViewBindings.findChildViewById(rootView, id);
      if (downloadsStubText == null) {
        break missingId;
      }

      // The cast runs only after both lookups, so a missing child is reported before a wrong root
      // type raises `ClassCastException`.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentDownloadListRecyclerBinding((ViewFlipper) rootView, downloadsRecycler,
          downloadsStubText, viewFlipper);
    }
    // `id` is still set to the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
