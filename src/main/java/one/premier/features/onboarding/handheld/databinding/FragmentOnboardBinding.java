/*
 * Gives typed access to the views of the fragment_onboard layout: accept and decline buttons, an
 * image, title and text views, and a close button that may be absent. The inflate overloads create
 * the root unattached, optionally add it to a parent, and pass it to bind. bind reuses the root as
 * coordinatorLayout and throws at the first required view it cannot find. Only close is allowed to
 * be missing, and it is then stored as null.
 */
package one.premier.features.onboarding.handheld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

import one.premier.features.onboarding.handheld.R;

public final class FragmentOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PremierButton accept;

  /**
   * Nullable because bind stores close without a null check; callers must test it before setting
   * listeners.
   */
  @Nullable
  public final ImageButton close;

  /**
   * Aliases the root view that getRoot returns; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final PremierButton decline;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView onboardText;

  @NonNull
  public final TextView onboardTitle;

  private FragmentOnboardBinding(@NonNull ConstraintLayout rootView, @NonNull PremierButton accept,
      @Nullable ImageButton close, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull PremierButton decline, @NonNull AppCompatImageView image,
      @NonNull TextView onboardText, @NonNull TextView onboardTitle) {
    this.rootView = rootView;
    this.accept = accept;
    this.close = close;
    this.coordinatorLayout = coordinatorLayout;
    this.decline = decline;
    this.image = image;
    this.onboardText = onboardText;
    this.onboardTitle = onboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root has no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view; it is reported if that view is missing.
    int id;
    // Any break out of this block skips the return and reaches the throw below, which reports the
    // id last assigned.
    missingId: {
      id = R.id.accept;
      PremierButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.close;
      // Optional: a layout without close still binds, with a null field.
      ImageButton close = ViewBindings.findChildViewById(rootView, id);

      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.decline;
      PremierButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.image;
      // Unlike in the kids onboarding binding, image is required here and typed
      // AppCompatImageView, so a missing image aborts binding.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.onboard_text;
      TextView onboardText = ViewBindings.findChildViewById(rootView, id);
      if (onboardText == null) {
        break missingId;
      }

      id = R.id.onboard_title;
      TextView onboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardTitle == null) {
        break missingId;
      }

      return new FragmentOnboardBinding((ConstraintLayout) rootView, accept, close, coordinatorLayout,
          decline, image, onboardText, onboardTitle);
    }
    // For example, if decline is missing, id holds R.id.decline and the message names it; image,
    // onboard_text and onboard_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
