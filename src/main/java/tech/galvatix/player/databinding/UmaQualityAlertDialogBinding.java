/*
 * Binds the uma_quality_alert_dialog layout: a LinearLayout root, which also serves as the alert
 * view, holding an image and two text views. The text views are named proceed and reject. bind
 * checks the three children by id, and the inflate overloads go through it, so every instance has
 * all four references.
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

/**
 * An inflated view for a given R.layout resource.
 */
public final class UmaQualityAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView proceedTextView;

    @NonNull
    public final ImageView qualityAlertImageView;

    /**
     * The root itself, assigned from a cast in bind rather than by id lookup.
     */
    @NonNull
    public final LinearLayout qualityAlertView;

    @NonNull
    public final TextView rejectTextView;

    /**
     * Parameters are ordered differently from the fields, and two LinearLayouts sit next to each
     * other. Swapping rootView and qualityAlertView in a call would still compile.
     */
    private UmaQualityAlertDialogBinding(@NonNull ImageView qualityAlertImageView,
                                         @NonNull LinearLayout rootView,
                                         @NonNull LinearLayout qualityAlertView,
                                         @NonNull TextView proceedTextView,
                                         @NonNull TextView rejectTextView) {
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
    public static UmaQualityAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the dialog content is detached and lacks parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaQualityAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if present, gives layout params only. Attaching is a separate addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.uma_quality_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaQualityAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run proceed, image, reject. For example, if only reject_text_view is missing,
        // the first two succeed, id ends as R.id.reject_text_view, and that name is reported.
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

            // Cast between lookups, so a non-LinearLayout root throws ClassCastException only
            // after the first two lookups have succeeded.
            LinearLayout qualityAlertView = (LinearLayout) rootView;

            id = R.id.reject_text_view;
            TextView rejectTextView = ViewBindings.findChildViewById(rootView, id);
            if (rejectTextView == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, and rootView is passed a second time as
            // the root.
            return new UmaQualityAlertDialogBinding(qualityAlertImageView, (LinearLayout) rootView,
                    qualityAlertView, proceedTextView, rejectTextView);
        }
        // Turns the id left by the failed lookup into a resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
