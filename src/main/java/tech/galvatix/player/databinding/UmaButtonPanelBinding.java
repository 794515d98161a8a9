/*
 * Binds the uma_button_panel layout to typed fields, so callers reach its views without repeated
 * id lookups. The inflate overloads inflate the layout, optionally add it to a parent, and then
 * pass the root to bind. bind looks up the four image views by id and returns a binding, or throws
 * an exception that names the first id it cannot find. The root LinearLayout also serves as the
 * button container, so rootView and umaButtonContainer refer to the same view.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.galvatix.player.R;
import tech.galvatix.player.common.presentation.view.widget.UmaImageView;

public final class UmaButtonPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout umaButtonContainer;

  @NonNull
  public final UmaImageView umaFullscreenImage;

  @NonNull
  public final UmaImageView umaQualityImage;

  @NonNull
  public final UmaImageView umaShowPipImage;

  @NonNull
  public final UmaImageView umaSubtitleImage;

  public UmaButtonPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout umaButtonContainer, @NonNull UmaImageView umaFullscreenImage,
      @NonNull UmaImageView umaQualityImage, @NonNull UmaImageView umaShowPipImage,
      @NonNull UmaImageView umaSubtitleImage) {
    this.rootView = rootView;
    this.umaButtonContainer = umaButtonContainer;
    this.umaFullscreenImage = umaFullscreenImage;
    this.umaQualityImage = umaQualityImage;
    this.umaShowPipImage = umaShowPipImage;
    this.umaSubtitleImage = umaSubtitleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that umaButtonContainer holds, because bind passes the root
    // for both fields.
    return rootView;
  }

  @NonNull
  public static UmaButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and the inflater has no parent from which to
    // build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it always returns the layout's own root, which bind
    // needs; when attachToParent is true the root is added by hand, and a null parent then fails
    // in addView.
    View root = inflater.inflate(R.layout.uma_button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaButtonPanelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root must itself be a LinearLayout, or this cast throws ClassCastException before any
      // lookup runs; the container is the root, not a child found by id.
      LinearLayout umaButtonContainer = (LinearLayout) rootView;

      // The lookups run in a fixed order, and the first null leaves the block with id still
      // holding that view's id.
      id = R.id.uma_fullscreen_image;
      UmaImageView umaFullscreenImage = rootView.findViewById(id);
      if (umaFullscreenImage == null) {
        break missingId;
      }

      id = R.id.uma_quality_image;
      UmaImageView umaQualityImage = rootView.findViewById(id);
      if (umaQualityImage == null) {
        break missingId;
      }

      id = R.id.uma_show_pip_image;
      UmaImageView umaShowPipImage = rootView.findViewById(id);
      if (umaShowPipImage == null) {
        break missingId;
      }

      id = R.id.uma_subtitle_image;
      UmaImageView umaSubtitleImage = rootView.findViewById(id);
      if (umaSubtitleImage == null) {
        break missingId;
      }

      return new UmaButtonPanelBinding((LinearLayout) rootView, umaButtonContainer,
          umaFullscreenImage, umaQualityImage, umaShowPipImage, umaSubtitleImage);
    }
    // This point is reached only through a break; for example, if the quality image is absent, id
    // is R.id.uma_quality_image and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
