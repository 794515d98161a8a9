package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.uikit.R;

public final class ItemSeriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView freemium;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Holds a binding for an included layout rather than a bare View, so the included layout's inner
   * views are reached through that object.
   */
  @NonNull
  public final LayoutButtonLeftIconBinding layoutDownload;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final ProgressBar videoProgress;

  public ItemSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration,
      @NonNull TextView freemium, @NonNull ShapeableImageView image,
      @NonNull LayoutButtonLeftIconBinding layoutDownload, @NonNull TextView seriesTitle,
      @NonNull ProgressBar videoProgress) {
    this.rootView = rootView;
    this.duration = duration;
    this.freemium = freemium;
    this.image = image;
    this.layoutDownload = layoutDownload;
    this.seriesTitle = seriesTitle;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the root is returned unattached and parent only shapes its
    // layout params. When true, the root is added as parent's last child.
    View root = inflater.inflate(R.layout.item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: duration, freemium, image, layout_download, series_title,
    // video_progress. For example, if duration exists but freemium does not, the break leaves id
    // at R.id.freemium and later ids are never checked. The message then ends with a name such as
    // "<package>:id/freemium".
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.freemium;
      TextView freemium = ViewBindings.findChildViewById(rootView, id);
      if (freemium == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_download;
      View layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before the series_title and
      // video_progress lookups.
      LayoutButtonLeftIconBinding binding_layoutDownload = LayoutButtonLeftIconBinding.bind(layoutDownload);

      id = R.id.series_title;
      TextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // rootView is cast here, so the layout's root must be a ConstraintLayout or this throws
      // ClassCastException.
      return new ItemSeriesBinding((ConstraintLayout) rootView, duration, freemium, image,
          binding_layoutDownload, seriesTitle, videoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
