/*
 * Binds the disable-advert layout, where the root LinearLayout is itself one of the exposed views
 * and holds one required TextView. The inflate overloads build the tree and defer to bind. bind
 * finds the text view by id and throws a NullPointerException naming that id when it is absent.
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

public final class UmaDisableAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout umaDisableAdvert;

  @NonNull
  public final TextView umaDisableAdvertText;

  private UmaDisableAdvertBinding(@NonNull LinearLayout root,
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
  public static UmaDisableAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaDisableAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached separately below, so it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.uma_disable_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaDisableAdvertBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // The root is exposed twice, as root and as umaDisableAdvert. It is taken by cast rather
      // than looked up because findChildViewById searches only below rootView.
      LinearLayout umaDisableAdvert = (LinearLayout) rootView;

      id = R.id.uma_disable_advert_text;
      TextView umaDisableAdvertText = ViewBindings.findChildViewById(rootView, id);
      if (umaDisableAdvertText == null) {
        break missingId;
      }

      return new UmaDisableAdvertBinding((LinearLayout) rootView, umaDisableAdvert,
          umaDisableAdvertText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
