/*
 * Binds the children of the view_download_film layout to typed fields, including a nested
 * ViewPlayIconBinding for the play icon. Either inflate overload builds the layout and passes its
 * root to bind. bind checks each child by ID in a fixed order and builds the holder only when all
 * of them are present. Otherwise it throws, naming the first missing ID. The root must be a
 * RelativeLayout.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.databinding.ViewPlayIconBinding;
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage;
import gpm.tnt_premier.featureDownloads.R;
import gpm.tnt_premier.featureDownloads.list.ui.widget.DownloadStatusView;

public final class ViewDownloadFilmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ViewPlayIconBinding playIcon;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewDownloadFilmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableUntilText, @NonNull View delimiterView,
      @NonNull TextView descriptionText, @NonNull DownloadStatusView downloadStatusView,
      @NonNull AspectRatioCardViewWithImage imageView, @NonNull ViewPlayIconBinding playIcon,
      @NonNull TextView sizeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.availableUntilText = availableUntilText;
    this.delimiterView = delimiterView;
    this.descriptionText = descriptionText;
    this.downloadStatusView = downloadStatusView;
    this.imageView = imageView;
    this.playIcon = playIcon;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its declared layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and attachment follows the flag. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_download_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadFilmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that was not found, so the error
    // below names exactly that view.
    missingId: {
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

      id = R.id.playIcon;
      // The play icon is fetched as a plain View, because it is wrapped in its own binding on the
      // next line instead of being stored directly.
      View playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
      // The nested binding is built before size_text and title_text are looked up, so any
      // exception from that call comes before those checks.
      ViewPlayIconBinding binding_playIcon = ViewPlayIconBinding.bind(playIcon);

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

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new ViewDownloadFilmBinding((RelativeLayout) rootView, availableUntilText,
          delimiterView, descriptionText, downloadStatusView, imageView, binding_playIcon, sizeText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
