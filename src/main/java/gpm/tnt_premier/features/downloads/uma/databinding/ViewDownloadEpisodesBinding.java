/*
 * View binding for the view_download_episodes layout, a RelativeLayout with an arrow image, title,
 * size, description, availability text, a divider, a status widget and an image card. It has no
 * play icon. The inflate overloads inflate the layout unattached, optionally add it to a parent,
 * and pass the root to bind. bind resolves every child by ID and throws naming the first one
 * missing.
 */
package gpm.tnt_premier.features.downloads.uma.databinding;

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

import gpm.tnt_premier.features.downloads.uma.R;
import gpm.tnt_premier.features.downloads.uma.presentation.ui.widget.DownloadStatusView;

import one.premier.uikit.presentationlayer.widgets.aspectratio.AspectRatioCardViewWithImage;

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

  private ViewDownloadEpisodesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView availableUntilText,
      @NonNull View delimiterView, @NonNull TextView descriptionText,
      @NonNull DownloadStatusView downloadStatusView,
      @NonNull AspectRatioCardViewWithImage imageView,
      @NonNull TextView sizeText, @NonNull TextView titleText) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the value passed to bind is always the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.view_download_episodes, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks arrow_view, available_until_text, delimiter_view, description_text,
   * download_status_view, image_view, size_text and title_text in that order. Before each lookup,
   * id is set to that view's ID, so a null result breaks out with id pointing at the missing view.
   */
  @NonNull
  public static ViewDownloadEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit into the shared error path after it.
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

      // The cast requires rootView to be a RelativeLayout and throws a ClassCastException
      // otherwise. It is reached only after all eight children are found.
      return new ViewDownloadEpisodesBinding((RelativeLayout) rootView, arrowView,
          availableUntilText, delimiterView, descriptionText, downloadStatusView, imageView,
          sizeText, titleText);
    }
    // For example, if arrow_view is missing, the first check fails at once, id still equals
    // R.id.arrow_view, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
