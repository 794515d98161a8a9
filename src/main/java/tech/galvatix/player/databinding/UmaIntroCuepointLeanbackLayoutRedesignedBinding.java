/*
 * Binds the uma_intro_cuepoint_leanback_layout_redesigned layout, exposing one required TextView
 * beside the LinearLayout root. Inflation and binding follow the same path as the non-redesigned
 * intro binding, but against a different layout and id, so the two bindings cannot be used
 * interchangeably on the same view.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class UmaIntroCuepointLeanbackLayoutRedesignedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the id uma_cuepoint_intro_redesigned under the root. bind guarantees it is
     * non-null, since a failed lookup throws before construction.
     */
    @NonNull
    public final TextView umaCuepointIntroRedesigned;

    private UmaIntroCuepointLeanbackLayoutRedesignedBinding(@NonNull LinearLayout rootView,
                                                            @NonNull TextView umaCuepointIntroRedesigned) {
        this.rootView = rootView;
        this.umaCuepointIntroRedesigned = umaCuepointIntroRedesigned;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaIntroCuepointLeanbackLayoutRedesignedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the new view is detached and
        // lacks parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaIntroCuepointLeanbackLayoutRedesignedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. When attachToParent is true,
        // addView attaches the view afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.uma_intro_cuepoint_leanback_layout_redesigned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaIntroCuepointLeanbackLayoutRedesignedBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup returns null, the break skips construction and falls through to the
        // exception, with id still naming the missing view.
        missingId: {
            id = R.id.uma_cuepoint_intro_redesigned;
            TextView umaCuepointIntroRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaCuepointIntroRedesigned == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here; a layout whose root has another type fails
            // with ClassCastException.
            return new UmaIntroCuepointLeanbackLayoutRedesignedBinding((LinearLayout) rootView,
                    umaCuepointIntroRedesigned);
        }
        // Reached only after a failed lookup; the resource name makes the failure readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
