/*
 * Binds the storage usage layout to typed references for its info text and its
 * `StorageProgressView`. `inflate` builds the tree from `R.layout.fragment_download_storage`,
 * attaches it if asked, and passes the root to `bind`. `bind` looks up both children by id and
 * throws naming the first one absent. The root must be a `ConstraintLayout` but is not exposed as
 * a separate field.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureDownloads.R;
import gpm.tnt_premier.featureDownloads.list.ui.widget.StorageProgressView;

public final class FragmentDownloadStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storageInfoText;

  @NonNull
  public final StorageProgressView storageProgressView;

  private FragmentDownloadStorageBinding(@NonNull ConstraintLayout rootView,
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
    // The parent serves only for layout params. Attaching is done by `addView` below, and `parent`
    // must be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_download_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadStorageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The text is checked before the progress view, so with both absent the message names
      // `storage_info_text`.
      id = R.id.storage_info_text;
      TextView storageInfoText = ViewBindings.findChildViewById(rootView, id);
      if (storageInfoText == null) {
        break missingId;
      }

      id = R.id.storage_progress_view;
      StorageProgressView storageProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storageProgressView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root of the wrong type that lacks a
      // child still fails with the missing-view message; with both children present it throws
      // `ClassCastException` instead.
      return new FragmentDownloadStorageBinding((ConstraintLayout) rootView, storageInfoText,
          storageProgressView);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
