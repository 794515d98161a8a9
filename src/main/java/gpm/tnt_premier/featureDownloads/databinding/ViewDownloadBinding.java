/*
 * Binds view_download, a RelativeLayout root with three text views, a plain delimiter view, a
 * DownloadStatusView, an AspectRatioCardViewWithImage and a playIcon child. bind resolves each
 * child by id in declaration order and stops at the first missing one, throwing a
 * NullPointerException that names it. The playIcon is the exception to the pattern. The view found
 * under that id is handed to ViewPlayIconBinding.bind, and the field stores the resulting nested
 * binding, not the view.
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

public final class ViewDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableUntilText;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View delimiterView;

  @NonNull
  public final DownloadStatusView downloadStatusView;

  @NonNull
  public final AspectRatioCardViewWithImage imageView;

  /**
   * Holds the binding built from the view found under the playIcon id, rather than that view.
   */
  @NonNull
  public final ViewPlayIconBinding playIcon;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind after all seven children were found and the nested
   * binding was built.
   */
  private ViewDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableUntilText, @NonNull View delimiterView,
      @NonNull DownloadStatusView downloadStatusView,
      @NonNull AspectRatioCardViewWithImage imageView, @NonNull ViewPlayIconBinding playIcon,
      @NonNull TextView sizeText, @NonNull TextView titleText) {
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
    // Without a parent the inflater applies none of the root's layout attributes; the
    // three-argument overload supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent explicitly, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.view_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so a break leaves it holding the id that failed.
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
      // Looked up as a plain View because it serves only as input to the nested bind below and is
      // not stored itself.
      View playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
      // The nested bind runs before the size_text and title_text lookups, so any failure it raises
      // surfaces ahead of a missing text view.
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

      // The cast fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new ViewDownloadBinding((RelativeLayout) rootView, availableUntilText, delimiterView,
          downloadStatusView, imageView, binding_playIcon, sizeText, titleText);
    }
    // Builds the message from the full resource name of the id left in id when the block was
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
