/*
 * View binding for the view_download layout, a RelativeLayout holding the title, size,
 * availability text, a divider, a status widget, an image card, and a nested play-icon layout.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent only when
 * asked, and then call bind. bind resolves every child by ID and fails on the first one missing.
 * playIcon is exposed as its own ViewPlayIconBinding rather than as a plain view.
 */
package gpm.tnt_premier.features.downloads.uma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.features.downloads.uma.R;
import gpm.tnt_premier.features.downloads.uma.presentation.ui.widget.DownloadStatusView;

import one.premier.uikit.presentationlayer.widgets.aspectratio.AspectRatioCardViewWithImage;

public final class ViewDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableUntilText;

  @NonNull
  public final View delimiterView;

  @NonNull
  public final DownloadStatusView downloadStatusView;

  @NonNull
  public final AspectRatioCardViewWithImage imageView;

  /**
   * A nested binding over the included play-icon view, so its children are reached through this
   * object.
   */
  @NonNull
  public final ViewPlayIconBinding playIcon;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  private ViewDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableUntilText, @NonNull View delimiterView,
      @NonNull DownloadStatusView downloadStatusView,
      @NonNull AspectRatioCardViewWithImage imageView,
      @NonNull ViewPlayIconBinding playIcon, @NonNull TextView sizeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.availableUntilText = availableUntilText;
    this.delimiterView = delimiterView;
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
  public static ViewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so inflate returns the new root itself. The optional add below
    // keeps the root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.view_download, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order: available_until_text, delimiter_view, download_status_view,
   * image_view, playIcon, size_text, title_text. id always holds the ID being looked up, so the
   * first null lookup leaves the block with id naming the missing view.
   */
  @NonNull
  public static ViewDownloadBinding bind(@NonNull View rootView) {
    int id;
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
      // The included play-icon view is found as a plain View first, and its own bind then resolves
      // its children. That nested bind may throw for views missing inside it.
      View playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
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

      // The cast assumes the root passed in is a RelativeLayout. Any other root type throws a
      // ClassCastException once all children have been found.
      return new ViewDownloadBinding((RelativeLayout) rootView, availableUntilText,
          delimiterView, downloadStatusView, imageView, binding_playIcon, sizeText, titleText);
    }
    // For example, when size_text is absent, id equals R.id.size_text here, and the exception
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
