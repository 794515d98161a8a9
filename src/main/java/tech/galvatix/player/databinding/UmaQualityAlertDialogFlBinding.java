/*
 * Binds the Fl quality alert dialog layout: a LinearLayout root holding a proceed text view, an
 * image view and a reject text view. inflate creates the root detached, adds it to a parent only
 * when attachToParent is true, and passes it to bind. bind looks up the three children in a fixed
 * order and returns a binding, or throws naming the first missing id. The root is exposed both
 * through getRoot and as qualityAlertView.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaQualityAlertDialogFlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView proceedTextView;

  @NonNull
  public final ImageView qualityAlertImageView;

  /**
   * The same object as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout qualityAlertView;

  @NonNull
  public final TextView rejectTextView;

  private UmaQualityAlertDialogFlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView proceedTextView, @NonNull ImageView qualityAlertImageView,
      @NonNull LinearLayout qualityAlertView, @NonNull TextView rejectTextView) {
    this.rootView = rootView;
    this.proceedTextView = proceedTextView;
    this.qualityAlertImageView = qualityAlertImageView;
    this.qualityAlertView = qualityAlertView;
    this.rejectTextView = rejectTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaQualityAlertDialogFlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaQualityAlertDialogFlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, this returns the dialog's own root. A true attachToParent then
    // calls parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uma_quality_alert_dialog_fl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is proceed, then image, then reject. If both proceed_text_view and
   * reject_text_view are missing, the error names proceed_text_view because the first break ends
   * the block. The cast of the root sits between the image and reject lookups. So a missing
   * proceed or image view is reported before a root that is not a LinearLayout would raise
   * ClassCastException.
   */
  @NonNull
  public static UmaQualityAlertDialogFlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.proceed_text_view;
      TextView proceedTextView = ViewBindings.findChildViewById(rootView, id);
      if (proceedTextView == null) {
        break missingId;
      }

      id = R.id.quality_alert_image_view;
      ImageView qualityAlertImageView = ViewBindings.findChildViewById(rootView, id);
      if (qualityAlertImageView == null) {
        break missingId;
      }

      // The root view itself is the alert view.
      LinearLayout qualityAlertView = (LinearLayout) rootView;

      id = R.id.reject_text_view;
      TextView rejectTextView = ViewBindings.findChildViewById(rootView, id);
      if (rejectTextView == null) {
        break missingId;
      }

      // rootView is cast again here, but the cast inside the block has already succeeded on the
      // same reference, so root and qualityAlertView are the same view.
      return new UmaQualityAlertDialogFlBinding((LinearLayout) rootView, proceedTextView,
          qualityAlertImageView, qualityAlertView, rejectTextView);
    }
    // id holds whichever of the three ids failed last; for example, if only reject_text_view is
    // absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
