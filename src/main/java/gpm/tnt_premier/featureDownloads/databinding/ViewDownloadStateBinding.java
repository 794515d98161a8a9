/*
 * Binds the download icon and circular progress view of the view_download_state layout. inflate
 * adds the layout's contents straight into the given parent and then binds against that parent.
 * The parent therefore becomes the root, and the binding does not create its own container. bind
 * requires both children and throws, naming the first one missing.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.ProgressCircularView;
import gpm.tnt_premier.featureDownloads.R;

public final class ViewDownloadStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ProgressCircularView vProgress;

  private ViewDownloadStateBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull ProgressCircularView vProgress) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation
    // is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the parent
    // itself is passed to bind as the root.
    inflater.inflate(R.layout.view_download_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDownloadStateBinding bind(@NonNull View rootView) {
    int id;
    // If ivDownload is missing, the block exits with id still set to it, and vProgress is never
    // looked up.
    missingId: {
      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.vProgress;
      ProgressCircularView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new ViewDownloadStateBinding(rootView, ivDownload, vProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
