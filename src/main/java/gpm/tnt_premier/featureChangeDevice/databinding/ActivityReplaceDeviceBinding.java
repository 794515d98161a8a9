/*
 * View binding for the activity_replace_device layout, whose root is a FrameLayout that also
 * serves as the fragment container. Both inflate overloads inflate the layout and pass the result
 * to bind, which wraps the root in a new binding without looking up any child view.
 */
package gpm.tnt_premier.featureChangeDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.featureChangeDevice.R;

import java.util.Objects;

public final class ActivityReplaceDeviceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    public ActivityReplaceDeviceBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReplaceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplaceDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates without attaching so the parent is used only for layout params, then adds the
        // view here only when asked; with attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_replace_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReplaceDeviceBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // No child lookup happens: the root is cast and reused as fragmentContainer, so rootView
        // and fragmentContainer are the same object, and a root of any other type throws
        // ClassCastException.
        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new ActivityReplaceDeviceBinding((FrameLayout) rootView, fragmentContainer);
    }
}
