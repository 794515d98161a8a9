/*
 * Binds the uma_progress_bar layout, whose root is itself the ProgressBar. No child lookups are
 * made, so bind cannot fail on a missing id. It only null-checks and casts the root, and both
 * getRoot() and umaProgressBar return the same view.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.galvatix.player.R;

/**
 * An inflated view for a given R.layout resource.
 */
public final class UmaProgressBarBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final ProgressBar umaProgressBar;

    private UmaProgressBarBinding(@NonNull ProgressBar rootView,
                                  @NonNull ProgressBar umaProgressBar) {
        this.rootView = rootView;
        this.umaProgressBar = umaProgressBar;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the bar is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaProgressBarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent supplies only layout params; addView for
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.uma_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaProgressBarBinding bind(@NonNull View rootView) {
        // Explicit check, because the cast below would otherwise accept null without an error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ProgressBar throws ClassCastException here.
        ProgressBar umaProgressBar = (ProgressBar) rootView;

        return new UmaProgressBarBinding((ProgressBar) rootView, umaProgressBar);
    }
}
