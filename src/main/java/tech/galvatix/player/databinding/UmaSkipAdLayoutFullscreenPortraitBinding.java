/*
 * Wraps the uma_skip_ad_layout_fullscreen_portrait layout with the same fields and ids as
 * UmaSkipAdLayoutFullscreenBinding. That means a LinearLayout root, also exposed as
 * umaSkipAdLayout, plus an image view and a text view. Inflation runs through bind, which looks up
 * the image first and the text second and throws for the first one absent.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaSkipAdLayoutFullscreenPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout umaSkipAdLayout;

  @NonNull
  public final ImageView umaSkipImage;

  @NonNull
  public final TextView umaSkipText;

  private UmaSkipAdLayoutFullscreenPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout umaSkipAdLayout, @NonNull ImageView umaSkipImage,
      @NonNull TextView umaSkipText) {
    this.rootView = rootView;
    this.umaSkipAdLayout = umaSkipAdLayout;
    this.umaSkipImage = umaSkipImage;
    this.umaSkipText = umaSkipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaSkipAdLayoutFullscreenPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is returned unattached and with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSkipAdLayoutFullscreenPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; the addView below handles attachToParent.
    View root = inflater.inflate(R.layout.uma_skip_ad_layout_fullscreen_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSkipAdLayoutFullscreenPortraitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // The root is cast, not searched for, so this field and getRoot share one object; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout umaSkipAdLayout = (LinearLayout) rootView;

      id = R.id.uma_skip_image;
      ImageView umaSkipImage = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipImage == null) {
        break missingId;
      }

      id = R.id.uma_skip_text;
      TextView umaSkipText = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipText == null) {
        break missingId;
      }

      return new UmaSkipAdLayoutFullscreenPortraitBinding((LinearLayout) rootView, umaSkipAdLayout,
          umaSkipImage, umaSkipText);
    }
    // id holds whichever lookup failed, so the message reads like Missing required view with ID:
    // package:id/uma_skip_image when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
