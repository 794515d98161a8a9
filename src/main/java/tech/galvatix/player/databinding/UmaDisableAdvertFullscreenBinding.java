/*
 * Binds the fullscreen variant of the disable-advert layout. It uses the same two ids as the
 * non-fullscreen binding: the root LinearLayout, which is also the umaDisableAdvert field, and one
 * required text view. Inflation goes through bind. bind raises a NullPointerException that names
 * uma_disable_advert_text if that view is not found below the root.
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

public final class UmaDisableAdvertFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout umaDisableAdvert;

  @NonNull
  public final TextView umaDisableAdvertText;

  private UmaDisableAdvertFullscreenBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout umaDisableAdvert, @NonNull TextView umaDisableAdvertText) {
    this.root = root;
    this.umaDisableAdvert = umaDisableAdvert;
    this.umaDisableAdvertText = umaDisableAdvertText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UmaDisableAdvertFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaDisableAdvertFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uma_disable_advert_fullscreen, parent, false);
    // parent may be null only while attachToParent is false, since it is dereferenced on this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaDisableAdvertFullscreenBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // Cast instead of searched for: the root cannot be found by findChildViewById, and a
      // non-LinearLayout root fails here with a ClassCastException.
      LinearLayout umaDisableAdvert = (LinearLayout) rootView;

      id = R.id.uma_disable_advert_text;
      TextView umaDisableAdvertText = ViewBindings.findChildViewById(rootView, id);
      if (umaDisableAdvertText == null) {
        break missingId;
      }

      return new UmaDisableAdvertFullscreenBinding((LinearLayout) rootView, umaDisableAdvert,
          umaDisableAdvertText);
    }
    // Only uma_disable_advert_text can be missing at this point, because the root is never looked
    // up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
