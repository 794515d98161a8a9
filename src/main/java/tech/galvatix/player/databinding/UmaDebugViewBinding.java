/*
 * Binds the uma_debug_view layout, whose LinearLayout root holds a DebugKeyView and a
 * DebugLogView. Callers inflate it through one of the inflate overloads, or pass an existing root
 * to bind. Both end in bind, which either fills both fields or throws, naming the missing id.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;
import tech.galvatix.player.leanback.internal.feature.debug.DebugKeyView;
import tech.galvatix.player.leanback.internal.feature.debug.DebugLogView;

public final class UmaDebugViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Both fields are final and set only by the private constructor, which bind calls only once
     * both lookups are non-null.
     */
    @NonNull
    public final DebugKeyView debugKeyView;
    @NonNull
    public final DebugLogView debugLogView;

    private UmaDebugViewBinding(@NonNull LinearLayout rootView, @NonNull DebugKeyView debugKeyView,
                                @NonNull DebugLogView debugLogView) {
        this.rootView = rootView;
        this.debugKeyView = debugKeyView;
        this.debugLogView = debugLogView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent for layout params.
     */
    @NonNull
    public static UmaDebugViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the inflated root to parent, so parent must then be non-null.
     */
    @NonNull
    public static UmaDebugViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // false makes inflate return the layout's root instead of parent; bind needs that root.
        View root = inflater.inflate(R.layout.uma_debug_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaDebugViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.debugKeyView;
            DebugKeyView debugKeyView = ViewBindings.findChildViewById(rootView, id);
            if (debugKeyView == null) {
                break missingId;
            }

            id = R.id.debugLogView;
            DebugLogView debugLogView = ViewBindings.findChildViewById(rootView, id);
            if (debugLogView == null) {
                break missingId;
            }

            return new UmaDebugViewBinding((LinearLayout) rootView, debugKeyView, debugLogView);
        }
        // Only a break reaches here; the resource name of the failed id is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
