/*
 * Binds the Fp intro cue-point layout, whose root is a LinearLayout holding one text view. inflate
 * builds a new view tree, adds it to a parent only when asked, and passes the new root to bind.
 * bind returns a binding that holds the root twice, as the root and as umaCuepointIntro, together
 * with the text view. If the text view is absent, bind throws instead.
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

public final class UmaIntroCuepointFpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout umaCuepointIntro;

  @NonNull
  public final TextView umaCuepointIntroText;

  private UmaIntroCuepointFpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout umaCuepointIntro, @NonNull TextView umaCuepointIntroText) {
    this.rootView = rootView;
    this.umaCuepointIntro = umaCuepointIntro;
    this.umaCuepointIntroText = umaCuepointIntroText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaIntroCuepointFpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaIntroCuepointFpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters, while adding
    // is done separately below. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.uma_intro_cuepoint_fp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast fails with ClassCastException before any lookup if rootView is not a LinearLayout.
   * uma_cuepoint_intro_text is the only id searched for, so it is the only one an error can name.
   */
  @NonNull
  public static UmaIntroCuepointFpLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the intro container.
    LinearLayout umaCuepointIntro = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.uma_cuepoint_intro_text;
      TextView umaCuepointIntroText = ViewBindings.findChildViewById(rootView, id);
      if (umaCuepointIntroText == null) {
        break missingId;
      }

      return new UmaIntroCuepointFpLayoutBinding((LinearLayout) rootView, umaCuepointIntro,
          umaCuepointIntroText);
    }
    // Reached only when the text-view lookup returns null; id then holds
    // R.id.uma_cuepoint_intro_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
