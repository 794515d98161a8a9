/*
 * Binds the download icon and circular progress view of the view_download_state_light layout.
 * inflate adds the layout's contents directly into the given parent and binds against that parent,
 * so the parent is the root. bind requires both children and throws, naming the first one absent.
 * The structure matches ViewDownloadStateBinding, but this class inflates a different layout.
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

public final class ViewDownloadStateLightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ProgressCircularView vProgress;

  private ViewDownloadStateLightBinding(@NonNull View rootView,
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
  public static ViewDownloadStateLightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The contents are attached to parent by this call, so the children are found under parent and
    // parent is returned as the root.
    inflater.inflate(R.layout.view_download_state_light, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDownloadStateLightBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: a missing ivDownload stops the search early, and id keeps that ID
    // for the error message.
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

      return new ViewDownloadStateLightBinding(rootView, ivDownload, vProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
