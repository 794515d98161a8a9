/*
 * Binds the download subscription layout to typed references for its button and its `LinearLayout`
 * root. `inflate` builds the tree from `R.layout.fragment_download_subscription`, attaches it if
 * asked, and passes the root to `bind`. `bind` looks up the button, then casts the root. The root
 * is returned by `getRoot` and also held as `subscriptionLayout`.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureDownloads.R;

public final class FragmentDownloadSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button subscriptionButton;

  /**
   * Same object as `rootView`: `bind` casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout subscriptionLayout;

  private FragmentDownloadSubscriptionBinding(@NonNull LinearLayout rootView,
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
    // Attaching is left false and done by `addView` below. `parent` must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_download_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The button is the only child looked up, so it is the only id the exception below can name.
      id = R.id.subscription_button;
      Button subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      // The cast follows the button lookup: a root of another type throws `ClassCastException`
      // here only if the button was found.
      LinearLayout subscriptionLayout = (LinearLayout) rootView;

      return new FragmentDownloadSubscriptionBinding((LinearLayout) rootView, subscriptionButton,
          subscriptionLayout);
    }
    // Reached only when the button is absent; its id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
