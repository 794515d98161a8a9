/*
 * Wraps the fragment_initial layout, whose root is a ProcessingLargeView, in a typed binding.
 * inflate passes the inflated root to bind, which does no child lookups and stores that one view
 * in both fields.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class FragmentInitialBinding implements ViewBinding {
    @NonNull
    public final ProcessingLargeView rootView;

    @NonNull
    public final ProcessingLargeView processingView;

    public FragmentInitialBinding(@NonNull ProcessingLargeView rootView,
            @NonNull ProcessingLargeView processingView) {
        this.rootView = rootView;
        // processingView and rootView refer to the same view, because the layout has no separate
        // child for it.
        this.processingView = processingView;
    }

    @Override
    @NonNull
    public ProcessingLargeView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInitialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInitialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent by hand, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_initial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInitialBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast in the next line and be stored in
        // both fields, failing only later at first use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ProcessingLargeView processingView = (ProcessingLargeView) rootView;

        return new FragmentInitialBinding((ProcessingLargeView) rootView, processingView);
    }
}
