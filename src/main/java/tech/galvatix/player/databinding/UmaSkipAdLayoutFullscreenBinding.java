/*
 * Wraps the uma_skip_ad_layout_fullscreen layout: a LinearLayout root holding an image view and a
 * text view. Both inflate overloads send the root to bind, which takes the root as
 * umaSkipAdLayout. It then finds the image and the text by id, throwing for the first one absent.
 * getRoot and umaSkipAdLayout return the same object.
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

public final class UmaSkipAdLayoutFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout umaSkipAdLayout;

  @NonNull
  public final ImageView umaSkipImage;

  @NonNull
  public final TextView umaSkipText;

  private UmaSkipAdLayoutFullscreenBinding(@NonNull LinearLayout rootView,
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
  public static UmaSkipAdLayoutFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSkipAdLayoutFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false leaves attachment to the addView below; parent still informs the root's layout
    // params.
    View root = inflater.inflate(R.layout.uma_skip_ad_layout_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSkipAdLayoutFullscreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even if both children exist.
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

      return new UmaSkipAdLayoutFullscreenBinding((LinearLayout) rootView, umaSkipAdLayout,
          umaSkipImage, umaSkipText);
    }
    // Reached only by break; id names the failed lookup, e.g. uma_skip_text when the image was
    // found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
