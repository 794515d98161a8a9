package one.premier.features.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.billing.R;

/**
 * Holds typed references to the views of the restore subscription TV layout. A binding is made
 * either by inflating the layout or by binding an existing root. All seven child views are looked
 * up by ID, and binding fails if any of them is missing. The root must be a ConstraintLayout.
 */
public final class FragmentRestoreSubscriptionTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private FragmentRestoreSubscriptionTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttons, @NonNull AppCompatButton cancel,
      @NonNull TextView description, @NonNull AppCompatTextView help,
      @NonNull AppCompatImageView icon, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancel = cancel;
    this.description = description;
    this.help = help;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated layout root, which is the view to attach or return from the fragment.
    return rootView;
  }

  @NonNull
  public static FragmentRestoreSubscriptionTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreSubscriptionTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root only when asked, so bind receives the
    // layout root itself and not the parent. Asking to attach means a non-null parent is needed.
    View root = inflater.inflate(R.layout.fragment_restore_subscription_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreSubscriptionTvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Views are checked in a fixed order, so when several are missing the error names the first
      // one in that order.
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentRestoreSubscriptionTvBinding((ConstraintLayout) rootView, buttons, cancel,
          description, help, icon, progress, title);
    }
    // Turns the numeric ID into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
