/*
 * Wraps the pin settings layout: a ConstraintLayout root holding three TextViews, a Switch inside
 * a FrameLayout, and a LinearLayout. It can be inflated on its own, but
 * FragmentProfileEditBinding.bind also calls this bind on its included subtree, so a view missing
 * here makes that outer bind fail too. bind checks six child ids in order and reports the first
 * one that is absent.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class LayoutProfileSettingsPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView enterByPinText;

  @NonNull
  public final TextView pinHintText;

  /**
   * This field refers to the same ConstraintLayout object as root, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final ConstraintLayout pinLayout;

  /**
   * pinSwitch and pinSwitchSw are separate views under separate ids, a FrameLayout and the Switch,
   * and each is looked up on its own.
   */
  @NonNull
  public final FrameLayout pinSwitch;

  @NonNull
  public final Switch pinSwitchSw;

  @NonNull
  public final TextView resetPinTv;

  @NonNull
  public final LinearLayout toggleLayout;

  private LayoutProfileSettingsPinBinding(@NonNull ConstraintLayout root,
      @NonNull TextView enterByPinText, @NonNull TextView pinHintText,
      @NonNull ConstraintLayout pinLayout, @NonNull FrameLayout pinSwitch,
      @NonNull Switch pinSwitchSw, @NonNull TextView resetPinTv,
      @NonNull LinearLayout toggleLayout) {
    this.root = root;
    this.enterByPinText = enterByPinText;
    this.pinHintText = pinHintText;
    this.pinLayout = pinLayout;
    this.pinSwitch = pinSwitch;
    this.pinSwitchSw = pinSwitchSw;
    this.resetPinTv = resetPinTv;
    this.toggleLayout = toggleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutProfileSettingsPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSettingsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout parameters here and attaching
    // happens below, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_profile_settings_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSettingsPinBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if pin_switch_sw is absent, the checks for enter_by_pin_text, pin_hint_text and pin_switch
    // pass, and the message names pin_switch_sw.
    int id;
    missingId: {
      id = R.id.enter_by_pin_text;
      TextView enterByPinText = ViewBindings.findChildViewById(rootView, id);
      if (enterByPinText == null) {
        break missingId;
      }

      id = R.id.pin_hint_text;
      TextView pinHintText = ViewBindings.findChildViewById(rootView, id);
      if (pinHintText == null) {
        break missingId;
      }

      // The root view itself serves as the pin layout
      ConstraintLayout pinLayout = (ConstraintLayout) rootView;

      id = R.id.pin_switch;
      FrameLayout pinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinSwitch == null) {
        break missingId;
      }

      id = R.id.pin_switch_sw;
      Switch pinSwitchSw = ViewBindings.findChildViewById(rootView, id);
      if (pinSwitchSw == null) {
        break missingId;
      }

      id = R.id.reset_pin_tv;
      TextView resetPinTv = ViewBindings.findChildViewById(rootView, id);
      if (resetPinTv == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed as both root and pinLayout. A root that is
      // not a ConstraintLayout has already failed with ClassCastException at the earlier cast,
      // before pin_switch is checked.
      return new LayoutProfileSettingsPinBinding((ConstraintLayout) rootView, enterByPinText,
          pinHintText, pinLayout, pinSwitch, pinSwitchSw, resetPinTv, toggleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
