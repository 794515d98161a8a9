/*
 * Wraps the fragment_download_storage layout so callers reach its info text and
 * StorageProgressView through typed final fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each child, casts the root to
 * ConstraintLayout and hands everything to the constructor. getRoot returns that root for the host
 * to display.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureDownloads.list.ui.widget.StorageProgressView;

public final class FragmentDownloadStorageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView storageInfoText;

  @NonNull
  public final StorageProgressView storageProgressView;

  /**
   * Stores the views as given without checking them; bind is the path that confirms none is null.
   */
  public FragmentDownloadStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storageInfoText, @NonNull StorageProgressView storageProgressView) {
    this.rootView = rootView;
    this.storageInfoText = storageInfoText;
    this.storageProgressView = storageProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done explicitly below; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_download_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadStorageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.storage_info_text;
      TextView storageInfoText = rootView.findViewById(id);
      if (storageInfoText == null) {
        break missingId;
      }

      id = R.id.storage_progress_view;
      StorageProgressView storageProgressView = rootView.findViewById(id);
      if (storageProgressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and is
      // reached only after both children are found.
      return new FragmentDownloadStorageBinding((ConstraintLayout) rootView, storageInfoText,
          storageProgressView);
    }
    // id still holds the lookup that failed, so a layout lacking storage_progress_view gives a
    // message ending in "id/storage_progress_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
