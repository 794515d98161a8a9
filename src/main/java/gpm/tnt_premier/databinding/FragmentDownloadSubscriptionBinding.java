/*
 * Wraps the fragment_download_subscription layout, exposing its button and its root LinearLayout
 * as typed fields. Inflating builds the tree, bind checks for the button and casts the root, and
 * the constructor stores the results. getRoot hands the root back to the host.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.R;

public final class FragmentDownloadSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button subscriptionButton;

  @NonNull
  public final LinearLayout subscriptionLayout;

  /**
   * Fields are stored unchecked; when built through bind, rootView and subscriptionLayout refer to
   * the same object.
   */
  public FragmentDownloadSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button subscriptionButton, @NonNull LinearLayout subscriptionLayout) {
    this.rootView = rootView;
    this.subscriptionButton = subscriptionButton;
    this.subscriptionLayout = subscriptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_download_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadSubscriptionBinding bind(@NonNull View rootView) {
    // The button is the only child looked up, so it is the one absence this method can report,
    // with a message ending in "id/subscription_button".
    Button subscriptionButton = rootView.findViewById(R.id.subscription_button);
    if (subscriptionButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.subscription_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root layout doubles as the subscription layout.
    LinearLayout subscriptionLayout = (LinearLayout) rootView;

    // rootView is passed once for each field; a root that is not a LinearLayout would already have
    // thrown ClassCastException at the cast above.
    return new FragmentDownloadSubscriptionBinding((LinearLayout) rootView, subscriptionButton,
        subscriptionLayout);
  }
}
