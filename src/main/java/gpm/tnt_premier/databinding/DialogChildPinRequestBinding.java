/*
 * Gives typed access to the children of the dialog_child_pin_request layout. Either inflate
 * overload produces a root, and bind resolves it into an immutable holder. bind requires two
 * buttons and one PinView, and treats four other views as optional. The first required view found
 * missing is reported by its resource name in a NullPointerException.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogChildPinRequestBinding implements ViewBinding {
  /**
   * Nullable because bind stores the lookup result unchecked. The view may be absent, so callers
   * must null-check it, as they must innerView, layout, title and van.
   */
  @Nullable
  public final CardView cardView;

  @NonNull
  public final PremierButton closeBtn;

  @NonNull
  public final PremierButton confirmBtn;

  @Nullable
  public final View innerView;

  @Nullable
  public final ConstraintLayout layout;

  @NonNull
  public final PinView setPinView;

  @Nullable
  public final TextView title;

  @NonNull
  public final View root;

  @Nullable
  public final ImageView van;

  /**
   * Arguments are positional and closeBtn and confirmBtn share a type. Exchanging them in the bind
   * call compiles silently but reverses the two buttons.
   */
  public DialogChildPinRequestBinding(@NonNull View root, @Nullable View innerView,
      @Nullable ImageView van, @Nullable TextView title, @Nullable CardView cardView,
      @Nullable ConstraintLayout layout, @NonNull PinView setPinView,
      @NonNull PremierButton closeBtn, @NonNull PremierButton confirmBtn) {
    this.root = root;
    this.cardView = cardView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.innerView = innerView;
    this.layout = layout;
    this.setPinView = setPinView;
    this.title = title;
    this.van = van;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogChildPinRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildPinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the returned binding wraps the
    // inflated root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_child_pin_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildPinRequestBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups run in this order: close_btn, confirm_btn, set_pin_view. The first null
    // jumps to the throw, skipping everything after it.
    missingId: {
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      id = R.id.close_btn;
      PremierButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      PremierButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Optional lookups do not assign id, so the error message never names innerView, layout,
      // title or van.
      View innerView = ViewBindings.findChildViewById(rootView, R.id.inner_view);
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      id = R.id.set_pin_view;
      PinView setPinView = ViewBindings.findChildViewById(rootView, id);
      if (setPinView == null) {
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      ImageView van = ViewBindings.findChildViewById(rootView, R.id.van);

      return new DialogChildPinRequestBinding(rootView, innerView, van, title, cardView,
          layout, setPinView, closeBtn, confirmBtn);
    }
    // Example: if close_btn and confirm_btn exist but set_pin_view does not, id is
    // R.id.set_pin_view and the message shows its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
