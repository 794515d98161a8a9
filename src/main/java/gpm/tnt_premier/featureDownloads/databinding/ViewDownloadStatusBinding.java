/*
 * Binds a DownloadStateLightView and a status text from the view_download_status layout. inflate
 * adds the layout's contents straight into the given parent and binds against that parent, so the
 * parent acts as the root. bind needs both children and throws, naming the first missing ID.
 * DownloadStateLightView is a custom view class used directly as a field type here.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureDownloads.R;
import gpm.tnt_premier.featureDownloads.downloads.presentation.DownloadStateLightView;

public final class ViewDownloadStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DownloadStateLightView downloadStateView;

  @NonNull
  public final TextView statusText;

  private ViewDownloadStatusBinding(@NonNull View rootView,
      @NonNull DownloadStateLightView downloadStateView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.downloadStateView = downloadStateView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated children are attached to parent by this call, so bind searches parent and
    // returns it as the root.
    inflater.inflate(R.layout.view_download_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDownloadStatusBinding bind(@NonNull View rootView) {
    int id;
    // download_state_view is checked first, so if both children are absent, the error message
    // names download_state_view.
    missingId: {
      id = R.id.download_state_view;
      DownloadStateLightView downloadStateView = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ViewDownloadStatusBinding(rootView, downloadStateView, statusText);
    }
    // The numeric ID is turned into its resource name so that the thrown message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
