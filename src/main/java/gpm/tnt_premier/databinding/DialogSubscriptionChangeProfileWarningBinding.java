/*
 * Holds references to the views of dialog_subscription_change_profile_warning: a RelativeLayout
 * root, a Button and a TextView named title. inflate builds the tree and calls bind, which finds
 * both children by id and either returns the wrapper or throws naming the missing id.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class DialogSubscriptionChangeProfileWarningBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeProfile;

  @NonNull
  public final TextView title;

  public DialogSubscriptionChangeProfileWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeProfile, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnChangeProfile = btnChangeProfile;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionChangeProfileWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionChangeProfileWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes layout parameters, and addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subscription_change_profile_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionChangeProfileWarningBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // If btnChangeProfile is missing, id stays at its id and title is never searched, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.btnChangeProfile;
      Button btnChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProfile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new DialogSubscriptionChangeProfileWarningBinding((RelativeLayout) rootView,
          btnChangeProfile, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
