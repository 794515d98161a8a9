/*
 * Binds the download status layout, which holds a DownloadStateLightView and a TextView, to typed
 * fields. inflate puts the layout straight into the given parent, and bind then finds both
 * children under that parent, so the parent itself becomes the binding's root. If either child is
 * missing, binding stops with an exception that names the missing resource ID.
 */
package gpm.tnt_premier.features.downloads.uma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.features.downloads.uma.R;
import gpm.tnt_premier.features.downloads.uma.presentation.ui.view.DownloadStateLightView;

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
    // The layout is attached to parent right away, so a null parent leaves nowhere to inflate into
    // and is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_download_status, parent);
    // Binds against parent, not the inflated view, because the children now sit directly under it.
    return bind(parent);
  }

  @NonNull
  public static ViewDownloadStatusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a failed lookup, such as status_text after
    // download_state_view was found, leaves that ID for the error message below.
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

      return new ViewDownloadStatusBinding((View) rootView, downloadStateView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
