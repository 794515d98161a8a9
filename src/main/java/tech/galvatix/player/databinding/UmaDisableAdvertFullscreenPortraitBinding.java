/*
 * Binds the fullscreen portrait variant of the disable-advert layout to the same pair of views as
 * the other disable-advert bindings. Inflating without a parent leaves the tree detached.
 * Inflating with attachToParent true adds the root to parent before bind runs. bind either returns
 * an instance with both fields set or throws a NullPointerException naming the missing text view
 * id.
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

public final class UmaDisableAdvertFullscreenPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout umaDisableAdvert;

  @NonNull
  public final TextView umaDisableAdvertText;

  private UmaDisableAdvertFullscreenPortraitBinding(@NonNull LinearLayout root,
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
  public static UmaDisableAdvertFullscreenPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaDisableAdvertFullscreenPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that attaching happens only once, on the
    // branch below.
    View root = inflater.inflate(R.layout.uma_disable_advert_fullscreen_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaDisableAdvertFullscreenPortraitBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // The same LinearLayout object backs both the root and umaDisableAdvert.
      LinearLayout umaDisableAdvert = (LinearLayout) rootView;

      id = R.id.uma_disable_advert_text;
      TextView umaDisableAdvertText = ViewBindings.findChildViewById(rootView, id);
      if (umaDisableAdvertText == null) {
        break missingId;
      }

      // Reached only after the text view was found, so both @NonNull fields hold real views.
      return new UmaDisableAdvertFullscreenPortraitBinding((LinearLayout) rootView, umaDisableAdvert,
          umaDisableAdvertText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
