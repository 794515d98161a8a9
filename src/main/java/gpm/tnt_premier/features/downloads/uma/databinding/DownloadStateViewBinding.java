/*
 * View binding for the download_state_view layout, whose views are inflated straight into a
 * caller-supplied parent. Because of this, the parent itself serves as the binding's root. inflate
 * adds the layout's children to the parent and then calls bind on that parent. bind looks up the
 * two required children by ID and throws if either is absent.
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

/**
 * Holds the parent view that the layout was inflated into, not a separate inflated root.
 */
public final class DownloadStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DownloadStateLightView downloadStateView;

  @NonNull
  public final TextView statusText;

  private DownloadStateViewBinding(@NonNull View rootView,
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

  /**
   * Looks up each required child under rootView in a fixed order. The first lookup that returns
   * null leaves the labelled block with id still set to that view's ID, which is then used to
   * build the error message.
   */
  @NonNull
  public static DownloadStateViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view jump straight to the shared error path below
    // without nesting the checks.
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

      return new DownloadStateViewBinding(rootView, downloadStateView, statusText);
    }
    // For example, if download_state_view is found but status_text is not, id holds
    // R.id.status_text here, and its resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required because the layout's views are added to it directly, and the parent becomes
   * the root passed to bind.
   */
  @NonNull
  public static DownloadStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind then searches
    // parent for the children.
    inflater.inflate(R.layout.download_state_view, parent);
    return bind(parent);
  }
}
