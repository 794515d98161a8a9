/*
 * Binds the uma_intro_cuepoint_leanback_layout layout, exposing its single required TextView
 * beside the LinearLayout root. Both inflate overloads route through bind, which checks the view
 * is present before building the instance.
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
public final class UmaIntroCuepointLeanbackLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id under the root; it is non-null in any instance because bind throws instead of
     * constructing when the lookup fails.
     */
    @NonNull
    public final TextView umaCuepointIntro;

    private UmaIntroCuepointLeanbackLayoutBinding(@NonNull LinearLayout rootView,
                                                  @NonNull TextView umaCuepointIntro) {
        this.rootView = rootView;
        this.umaCuepointIntro = umaCuepointIntro;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaIntroCuepointLeanbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attachment; the returned root must be
        // added to a hierarchy by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaIntroCuepointLeanbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // happens only through the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.uma_intro_cuepoint_leanback_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaIntroCuepointLeanbackLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only mean uma_cuepoint_intro is missing.
        missingId: {
            id = R.id.uma_cuepoint_intro;
            TextView umaCuepointIntro = ViewBindings.findChildViewById(rootView, id);
            if (umaCuepointIntro == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new UmaIntroCuepointLeanbackLayoutBinding((LinearLayout) rootView, umaCuepointIntro);
        }
        // Converts the missing id to its resource name, so the NullPointerException message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
