/*
 * Binds the uma_dots_seekbar layout, which exposes only its ConstraintLayout root and no child
 * views. The inflate overloads create that root and pass it to bind, and bind wraps it after a
 * null check.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.galvatix.player.R;

public final class UmaDotsSeekbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private UmaDotsSeekbarBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaDotsSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaDotsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so this returns the layout root; it is added to parent afterwards
        // only if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.uma_dots_seekbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaDotsSeekbarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new UmaDotsSeekbarBinding((ConstraintLayout) rootView);
    }
}
