/*
 * Binds one audio track list item: a FrameLayout root with an ImageView check_image and a TextView
 * title_text. inflate produces the item and hands it to bind. bind fills in the check image, the
 * root and the title, in that order, before constructing the binding.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaAudioTrackItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkImage;

  /**
   * Holds the same FrameLayout as rootView, so root and getRoot() refer to one object; it comes
   * from a cast in bind rather than from a lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView titleText;

  private UmaAudioTrackItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkImage,
      @NonNull FrameLayout root, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaAudioTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaAudioTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uma_audio_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaAudioTrackItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only below rootView, so it
      // is obtained by casting. The cast sits between the two lookups and throws
      // ClassCastException if the item's root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new UmaAudioTrackItemBinding((FrameLayout) rootView, checkImage, root, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
