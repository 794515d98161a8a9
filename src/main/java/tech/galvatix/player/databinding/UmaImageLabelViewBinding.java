/*
 * Holds typed references to the text view and the custom image view of the image-label layout.
 * inflate adds the layout into a parent supplied by the caller and then calls bind on that parent.
 * bind looks up both views and throws if either is absent, so getRoot returns the parent itself.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;
import tech.galvatix.player.internal.core.widget.UmaImageView;

public final class UmaImageLabelViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView umaButtonText;

  @NonNull
  public final UmaImageView umaImageView;

  private UmaImageLabelViewBinding(@NonNull View rootView, @NonNull TextView umaButtonText,
      @NonNull UmaImageView umaImageView) {
    this.rootView = rootView;
    this.umaButtonText = umaButtonText;
    this.umaImageView = umaImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The text view is looked up before the image view. If both are missing, the error names
   * uma_button_text, because the first break ends the block.
   */
  @NonNull
  public static UmaImageLabelViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.uma_button_text;
      TextView umaButtonText = ViewBindings.findChildViewById(rootView, id);
      if (umaButtonText == null) {
        break missingId;
      }

      id = R.id.uma_image_view;
      UmaImageView umaImageView = ViewBindings.findChildViewById(rootView, id);
      if (umaImageView == null) {
        break missingId;
      }

      return new UmaImageLabelViewBinding(rootView, umaButtonText, umaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UmaImageLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime; a null parent fails here with the message "parent"
    // before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes parent the container of the new views, so the lookups in bind run
    // against parent.
    inflater.inflate(R.layout.uma_image_label_view, parent);
    return UmaImageLabelViewBinding.bind(parent);
  }
}
