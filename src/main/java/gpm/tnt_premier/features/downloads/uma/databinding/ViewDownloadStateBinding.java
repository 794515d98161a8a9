/*
 * View binding for the view_download_state layout, whose views are inflated directly into a parent
 * the caller supplies. That parent then acts as the root. inflate adds the layout's children to
 * the parent and calls bind on the parent. bind resolves the download icon and the circular
 * progress view by ID and throws naming whichever is missing first.
 */
package gpm.tnt_premier.features.downloads.uma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.features.downloads.uma.R;
import gpm.tnt_premier.features.downloads.uma.presentation.ui.view.ProgressCircularView;

public final class ViewDownloadStateBinding implements ViewBinding {
  /**
   * The parent container the layout was merged into, not a separately inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ProgressCircularView vProgress;

  private ViewDownloadStateBinding(@NonNull View rootView, @NonNull AppCompatImageView ivDownload,
      @NonNull ProgressCircularView vProgress) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * ivDownload is looked up before vProgress. id is updated before each lookup, so leaving the
   * labelled block carries the ID of the first missing view to the error path.
   */
  @NonNull
  public static ViewDownloadStateBinding bind(@NonNull View rootView) {
    int id;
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
    // For example, if ivDownload exists but vProgress does not, id equals R.id.vProgress here, and
    // the exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is mandatory because the layout content is added straight into it, and the same parent
   * is then bound as the root.
   */
  @NonNull
  public static ViewDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent, which is why bind searches parent
    // rather than a returned view.
    inflater.inflate(R.layout.view_download_state, parent);
    return bind(parent);
  }
}
