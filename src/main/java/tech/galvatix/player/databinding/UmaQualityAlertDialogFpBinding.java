/*
 * Wraps the uma_quality_alert_dialog_fp layout so callers reach its views through final fields
 * instead of their own lookups. Each inflate overload inflates the layout and passes the root to
 * bind. bind finds the proceed text, image and reject text views by id and throws on the first one
 * absent. The root LinearLayout is exposed both by getRoot and as qualityAlertView.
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

public final class UmaQualityAlertDialogFpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView proceedTextView;

  @NonNull
  public final ImageView qualityAlertImageView;

  @NonNull
  public final LinearLayout qualityAlertView;

  @NonNull
  public final TextView rejectTextView;

  private UmaQualityAlertDialogFpBinding(@NonNull LinearLayout rootView,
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
  public static UmaQualityAlertDialogFpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaQualityAlertDialogFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching it,
    // leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.uma_quality_alert_dialog_fp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaQualityAlertDialogFpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one.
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

      // The root itself fills this field with no lookup; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout qualityAlertView = (LinearLayout) rootView;

      id = R.id.reject_text_view;
      TextView rejectTextView = ViewBindings.findChildViewById(rootView, id);
      if (rejectTextView == null) {
        break missingId;
      }

      return new UmaQualityAlertDialogFpBinding((LinearLayout) rootView, proceedTextView,
          qualityAlertImageView, qualityAlertView, rejectTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
