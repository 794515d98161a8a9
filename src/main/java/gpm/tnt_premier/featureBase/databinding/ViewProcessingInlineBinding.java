/*
 * Binds the inline processing layout: a FrameLayout root holding a progress bar, its container and
 * a message text. bind looks up each required child by id and builds the binding only if all three
 * exist; otherwise it throws, naming the first id not found. The inflate overloads create the
 * view, optionally attach it to a parent, and delegate to bind.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;

public final class ViewProcessingInlineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressBarContainer;

    @NonNull
    public final TextView tvMessage;

    private ViewProcessingInlineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressBarContainer,
                                        @NonNull ProgressBar progressBar, @NonNull TextView tvMessage) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewProcessingInlineBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so after a break it names the missing view.
        int id;
        missingId:
        {
            // Lookups run in a fixed order, so if both progressBar and tvMessage are absent, the
            // error reports progressBar.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarContainer;
            FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a FrameLayout throws
            // ClassCastException.
            return new ViewProcessingInlineBinding((FrameLayout) rootView, progressBarContainer, progressBar, tvMessage);
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewProcessingInlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProcessingInlineBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.view_processing_inline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
