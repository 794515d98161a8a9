/*
 * Gives typed access to the views of the fragment_kids_onboard layout: accept and decline buttons,
 * a checkbox, a logo image, and title and text views. It also holds close, image and dialogLayout,
 * which may be absent. The inflate overloads build the root unattached, optionally add it to a
 * parent, and pass it to bind. bind treats the root itself as coordinatorLayout and throws at the
 * first missing required view, while each optional one is stored as null.
 */
package one.premier.features.onboarding.handheld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

import one.premier.features.onboarding.handheld.R;

public final class FragmentKidsOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PremierButton accept;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Nullable because bind stores the lookup result without checking it, so callers must null-check
   * close before use.
   */
  @Nullable
  public final ImageButton close;

  /**
   * The same object that getRoot returns; bind assigns the cast root here instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final PremierButton decline;

  /**
   * Optional like close: null when the inflated layout has no dialog_layout view.
   */
  @Nullable
  public final ConstraintLayout dialogLayout;

  /**
   * Optional ImageButton, which differs from the required imageLogo; null when the layout has no
   * image view.
   */
  @Nullable
  public final ImageButton image;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final TextView onboardText;

  @NonNull
  public final TextView onboardTitle;

  private FragmentKidsOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PremierButton accept, @NonNull AppCompatCheckBox checkBox,
      @Nullable ImageButton close, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull PremierButton decline, @Nullable ConstraintLayout dialogLayout,
      @Nullable ImageButton image, @NonNull AppCompatImageView imageLogo,
      @NonNull TextView onboardText, @NonNull TextView onboardTitle) {
    this.rootView = rootView;
    this.accept = accept;
    this.checkBox = checkBox;
    this.close = close;
    this.coordinatorLayout = coordinatorLayout;
    this.decline = decline;
    this.dialogLayout = dialogLayout;
    this.image = image;
    this.imageLogo = imageLogo;
    this.onboardText = onboardText;
    this.onboardTitle = onboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_kids_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsOnboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view; it is reported if that view is missing.
    int id;
    // Leaving this labeled block with break jumps straight to the error that reports the current
    // id.
    missingId: {
      id = R.id.accept;
      PremierButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close;
      // No null check: a layout without close still binds, with the field left null.
      ImageButton close = ViewBindings.findChildViewById(rootView, id);

      // The root stands in for coordinatorLayout; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.decline;
      PremierButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      // Optional as well. id moves on past dialog_layout and image without a check, so these two
      // are never the ones named in an error.
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image;
      ImageButton image = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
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

      return new FragmentKidsOnboardBinding((ConstraintLayout) rootView, accept, checkBox, close,
          coordinatorLayout, decline, dialogLayout, image, imageLogo, onboardText, onboardTitle);
    }
    // For example, if accept is present but check_box is missing, id still holds R.id.check_box,
    // so the message names check_box and close, decline and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
