/*
 * Wraps the cue-point fullscreen portrait layout. It holds typed references to its root
 * LinearLayout and nine named descendant views, so callers read fields instead of searching the
 * tree. Either inflate overload builds the view tree and passes it to bind. bind looks up every
 * child by id in a fixed order and creates the instance only when all nine are found. If a child
 * is missing, bind throws a NullPointerException that names that child's id. Otherwise each field
 * is final and set once in the private constructor.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaCuepointLayoutFullscreenPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout umaCuePointKeepLayout;

  @NonNull
  public final TextView umaCuePointKeepText;

  @NonNull
  public final LinearLayout umaCuePointNextBackground;

  @NonNull
  public final LinearLayout umaCuePointNextForeground;

  @NonNull
  public final ImageView umaCuePointNextImage;

  @NonNull
  public final ImageView umaCuePointNextImageForeground;

  @NonNull
  public final FrameLayout umaCuePointNextLayout;

  @NonNull
  public final TextView umaCuePointNextText;

  @NonNull
  public final TextView umaCuePointNextTextForeground;

  private UmaCuepointLayoutFullscreenPortraitBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout umaCuePointKeepLayout, @NonNull TextView umaCuePointKeepText,
      @NonNull LinearLayout umaCuePointNextBackground,
      @NonNull LinearLayout umaCuePointNextForeground, @NonNull ImageView umaCuePointNextImage,
      @NonNull ImageView umaCuePointNextImageForeground,
      @NonNull FrameLayout umaCuePointNextLayout, @NonNull TextView umaCuePointNextText,
      @NonNull TextView umaCuePointNextTextForeground) {
    this.root = root;
    this.umaCuePointKeepLayout = umaCuePointKeepLayout;
    this.umaCuePointKeepText = umaCuePointKeepText;
    this.umaCuePointNextBackground = umaCuePointNextBackground;
    this.umaCuePointNextForeground = umaCuePointNextForeground;
    this.umaCuePointNextImage = umaCuePointNextImage;
    this.umaCuePointNextImageForeground = umaCuePointNextImageForeground;
    this.umaCuePointNextLayout = umaCuePointNextLayout;
    this.umaCuePointNextText = umaCuePointNextText;
    this.umaCuePointNextTextForeground = umaCuePointNextTextForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UmaCuepointLayoutFullscreenPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container,
    // and the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaCuepointLayoutFullscreenPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while the false keeps attaching
    // as a separate step below, so the root is added at most once.
    View root = inflater.inflate(R.layout.uma_cuepoint_layout_fullscreen_portrait, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so parent must
      // be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaCuepointLayoutFullscreenPortraitBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    // Children are checked in this order, so when several are missing the one reported is the
    // first checked. If both uma_cue_point_next_image and uma_cue_point_next_text are absent, the
    // break happens with id still holding the image's id.
    missingId: {
      id = R.id.uma_cue_point_keep_layout;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and yields
      // null when no descendant has this id.
      LinearLayout umaCuePointKeepLayout = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointKeepLayout == null) {
        break missingId;
      }

      id = R.id.uma_cue_point_keep_text;
      TextView umaCuePointKeepText = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointKeepText == null) {
        break missingId;
      }

      id = R.id.uma_cue_point_next_background;
      LinearLayout umaCuePointNextBackground = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointNextBackground == null) {
        break missingId;
      }

      id = R.id.uma_cue_point_next_foreground;
      LinearLayout umaCuePointNextForeground = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointNextForeground == null) {
        break missingId;
      }

      id = R.id.uma_cue_point_next_image;
      ImageView umaCuePointNextImage = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointNextImage == null) {
        break missingId;
      }

      id = R.id.uma_cue_point_next_image_foreground;
      ImageView umaCuePointNextImageForeground = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointNextImageForeground == null) {
        break missingId;
      }

      id = R.id.uma_cue_point_next_layout;
      FrameLayout umaCuePointNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointNextLayout == null) {
        break missingId;
      }

      id = R.id.uma_cue_point_next_text;
      TextView umaCuePointNextText = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointNextText == null) {
        break missingId;
      }

      id = R.id.uma_cue_point_next_text_foreground;
      TextView umaCuePointNextTextForeground = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointNextTextForeground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new UmaCuepointLayoutFullscreenPortraitBinding((LinearLayout) rootView,
          umaCuePointKeepLayout, umaCuePointKeepText, umaCuePointNextBackground,
          umaCuePointNextForeground, umaCuePointNextImage, umaCuePointNextImageForeground,
          umaCuePointNextLayout, umaCuePointNextText, umaCuePointNextTextForeground);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
