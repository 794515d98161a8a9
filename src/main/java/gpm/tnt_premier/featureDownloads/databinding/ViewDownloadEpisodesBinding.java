/*
 * Binds the children of the view_download_episodes layout to typed fields so callers can reach
 * each one without repeated lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up the eight children by ID in a fixed order and either builds the holder or
 * throws, naming the first ID it could not find. The root must be a RelativeLayout, and the fields
 * never change after construction.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage;
import gpm.tnt_premier.featureDownloads.R;
import gpm.tnt_premier.featureDownloads.list.ui.widget.DownloadStatusView;

public final class ViewDownloadEpisodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView availableUntilText;

  @NonNull
  public final View delimiterView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final DownloadStatusView downloadStatusView;

  @NonNull
  public final AspectRatioCardViewWithImage imageView;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked as non-null.
   */
  private ViewDownloadEpisodesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView availableUntilText,
      @NonNull View delimiterView, @NonNull TextView descriptionText,
      @NonNull DownloadStatusView downloadStatusView,
      @NonNull AspectRatioCardViewWithImage imageView, @NonNull TextView sizeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.availableUntilText = availableUntilText;
    this.delimiterView = delimiterView;
    this.descriptionText = descriptionText;
    this.downloadStatusView = downloadStatusView;
    this.imageView = imageView;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built detached and any layout params declared on it are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the parent supply layout params for the root,
    // and attachment is left to the flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_download_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the failing ID. For example, if arrow_view is found but available_until_text is not, the
    // message names available_until_text.
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.available_until_text;
      TextView availableUntilText = ViewBindings.findChildViewById(rootView, id);
      if (availableUntilText == null) {
        break missingId;
      }

      id = R.id.delimiter_view;
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.download_status_view;
      DownloadStatusView downloadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusView == null) {
        break missingId;
      }

      id = R.id.image_view;
      AspectRatioCardViewWithImage imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout, and any other root type
      // throws ClassCastException here.
      return new ViewDownloadEpisodesBinding((RelativeLayout) rootView, arrowView,
          availableUntilText, delimiterView, descriptionText, downloadStatusView, imageView,
          sizeText, titleText);
    }
    // The numeric ID is turned into its full resource name so the exception message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
