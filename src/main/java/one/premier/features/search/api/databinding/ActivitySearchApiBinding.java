package one.premier.features.search.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import one.premier.features.search.api.R;

/**
 * The type Activity search api binding.
 */
public final class ActivitySearchApiBinding implements ViewBinding  {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The Host api.
     */
    @NonNull
    public final FrameLayout hostApi;

    private ActivitySearchApiBinding(@NonNull FrameLayout rootView,
                                     @NonNull FrameLayout hostApi) {
        this.rootView = rootView;
        this.hostApi = hostApi;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity search api binding.
     *
     * @param inflater the inflater
     * @return the activity search api binding
     */
    @NonNull
    public static ActivitySearchApiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity search api binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity search api binding
     */
    @NonNull
    public static ActivitySearchApiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent. The
        // attach then happens only here, and with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.activity_search_api, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity search api binding.
     *
     * @param rootView the root view
     * @return the activity search api binding
     */
    @NonNull
    public static ActivitySearchApiBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at runtime. Without this check, a null root would
        // pass the casts and end up stored in the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is itself the host container, so hostApi and getRoot() are the same
        // FrameLayout and no lookup can fail.
        FrameLayout hostApi = (FrameLayout) rootView;

        return new ActivitySearchApiBinding((FrameLayout) rootView, hostApi);
    }
}
