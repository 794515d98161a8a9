/*
 * Binds a layout with a ConstraintLayout root that holds an icon ImageView and a caption value
 * view. Both inflate overloads inflate the resource and hand the root to bind. bind finds the icon
 * and then the value beneath the root, and casts the root only once both are found. If either
 * child is absent, it throws naming the first missing ID.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmBonusesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is cast from the view given to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ymBonusesIcon;

  @NonNull
  public final TextCaption1View ymBonusesValue;

  public YmBonusesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ymBonusesIcon,
      @NonNull TextCaption1View ymBonusesValue) {
    this.rootView = rootView;
    this.ymBonusesIcon = ymBonusesIcon;
    this.ymBonusesValue = ymBonusesValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is attached below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ym_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmBonusesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The icon is looked up before the value, so if both are missing the error names
      // ym_bonuses_icon.
      id = R.id.ym_bonuses_icon;
      ImageView ymBonusesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ymBonusesIcon == null) {
        break missingId;
      }

      id = R.id.ym_bonuses_value;
      TextCaption1View ymBonusesValue = ViewBindings.findChildViewById(rootView, id);
      if (ymBonusesValue == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a wrong root type
      // would be.
      return new YmBonusesBinding((ConstraintLayout) rootView, ymBonusesIcon, ymBonusesValue);
    }
    // id holds the ID of the failed lookup, which getResourceName turns into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
