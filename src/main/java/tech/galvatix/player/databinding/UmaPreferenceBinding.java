/*
 * Binds the uma_preference layout, a preference row whose icon, summary, title and widget frame
 * use the platform's android.R.id ids. bind looks each one up under the LinearLayout root and
 * throws if any is missing. Both inflate overloads reach it, so every instance has all four views.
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
public final class UmaPreferenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the three below are found by platform ids, not this app's ids.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout widgetFrame;

    /**
     * Parameter order differs from field order, so check argument positions in bind when editing
     * either one.
     */
    private UmaPreferenceBinding(@NonNull ImageView icon, @NonNull LinearLayout rootView,
                                 @NonNull LinearLayout widgetFrame, @NonNull TextView summary,
                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the row is detached and lacks parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaPreferenceBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; attaching happens only through addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.uma_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaPreferenceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, summary, title, widget frame, and the first miss stops the search. For
        // example, if summary is absent, id is left at android.R.id.summary, and title and widget
        // frame are not searched.
        missingId: {
            id = android.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = android.R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = android.R.id.widget_frame;
            LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
            if (widgetFrame == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not field order; the root cast throws
            // ClassCastException for a non-LinearLayout root.
            return new UmaPreferenceBinding(icon, (LinearLayout) rootView, widgetFrame,
                    summary, title);
        }
        // Resolves a framework id like any other, so the message names the platform id that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
