/*
 * Binds the user_reactions_popup_dialog layout, exposing its LinearLayout root and three
 * TextViews: not interested, rate and watched. Both inflate overloads inflate the layout and pass
 * the root to bind. bind requires all three texts and throws on the first one it cannot find, so a
 * constructed binding never holds a missing view.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class UserReactionsPopupDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView userNotInterestedText;

  @NonNull
  public final TextView userRateText;

  @NonNull
  public final TextView userWatchedText;

  public UserReactionsPopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userNotInterestedText, @NonNull TextView userRateText,
      @NonNull TextView userWatchedText) {
    this.rootView = rootView;
    this.userNotInterestedText = userNotInterestedText;
    this.userRateText = userRateText;
    this.userWatchedText = userWatchedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReactionsPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReactionsPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView afterwards, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.user_reactions_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReactionsPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // The three texts are searched in not-interested, rate, watched order. If userRateText is
    // absent, the block exits with id equal to R.id.userRateText, and userWatchedText is not
    // searched at all.
    missingId: {
      id = R.id.userNotInterestedText;
      TextView userNotInterestedText = ViewBindings.findChildViewById(rootView, id);
      if (userNotInterestedText == null) {
        break missingId;
      }

      id = R.id.userRateText;
      TextView userRateText = ViewBindings.findChildViewById(rootView, id);
      if (userRateText == null) {
        break missingId;
      }

      id = R.id.userWatchedText;
      TextView userWatchedText = ViewBindings.findChildViewById(rootView, id);
      if (userWatchedText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new UserReactionsPopupDialogBinding((LinearLayout) rootView, userNotInterestedText,
          userRateText, userWatchedText);
    }
    // Only a failed lookup reaches this point, so the exception always names one of the three
    // required text IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
