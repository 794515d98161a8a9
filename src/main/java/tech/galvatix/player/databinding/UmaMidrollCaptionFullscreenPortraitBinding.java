/*
 * Binds the fullscreen portrait midroll caption layout, whose LinearLayout root is the caption
 * container for a single text view. inflate creates the root with attach set to false and
 * optionally adds it to a parent. It then passes the root to bind, which casts the root, finds the
 * text view and returns both in a binding. bind throws when the text view is missing.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaMidrollCaptionFullscreenPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout root under another name; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout umaMidrollCaptionContainer;

  @NonNull
  public final TextView umaMidrollCaptionText;

  private UmaMidrollCaptionFullscreenPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout umaMidrollCaptionContainer, @NonNull TextView umaMidrollCaptionText) {
    this.rootView = rootView;
    this.umaMidrollCaptionContainer = umaMidrollCaptionContainer;
    this.umaMidrollCaptionText = umaMidrollCaptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaMidrollCaptionFullscreenPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a root that is in no
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaMidrollCaptionFullscreenPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate with attach set to false hands back the new root. parent, if not
    // null, lends its layout parameters, and the actual addView is left to the attachToParent
    // check.
    View root = inflater.inflate(R.layout.uma_midroll_caption_fullscreen_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout makes the cast throw ClassCastException before the lookup. A
   * root lacking uma_midroll_caption_text makes bind throw a NullPointerException naming it.
   */
  @NonNull
  public static UmaMidrollCaptionFullscreenPortraitBinding bind(@NonNull View rootView) {
    // The root view itself is the caption container.
    LinearLayout umaMidrollCaptionContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.uma_midroll_caption_text;
      TextView umaMidrollCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (umaMidrollCaptionText == null) {
        break missingId;
      }

      return new UmaMidrollCaptionFullscreenPortraitBinding((LinearLayout) rootView,
          umaMidrollCaptionContainer, umaMidrollCaptionText);
    }
    // Only the text-view lookup can break out here, so id is R.id.uma_midroll_caption_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
