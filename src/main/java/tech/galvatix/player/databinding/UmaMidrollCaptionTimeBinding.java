/*
 * Binds the uma_midroll_caption_time layout, whose LinearLayout root doubles as the caption
 * container and holds one required caption TextView. The inflate overloads end in bind, which
 * casts the root for the container and looks up only the text view. As a result, getRoot() and
 * umaMidrollCaptionContainer return the same object.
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
public final class UmaMidrollCaptionTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root itself, not a child; see bind.
     */
    @NonNull
    public final LinearLayout umaMidrollCaptionContainer;

    @NonNull
    public final TextView umaMidrollCaptionText;

    private UmaMidrollCaptionTimeBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout umaMidrollCaptionContainer,
                                         @NonNull TextView umaMidrollCaptionText) {
        this.rootView = rootView;
        this.umaMidrollCaptionContainer = umaMidrollCaptionContainer;
        this.umaMidrollCaptionText = umaMidrollCaptionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaMidrollCaptionTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaMidrollCaptionTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The explicit addView
        // for attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.uma_midroll_caption_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaMidrollCaptionTimeBinding bind(@NonNull View rootView) {
        // The container is the root, so it comes from a cast rather than a lookup, which searches
        // the root's children. A root that is not a LinearLayout throws ClassCastException before
        // any lookup.
        LinearLayout umaMidrollCaptionContainer = (LinearLayout) rootView;

        int id;
        // Only the caption text is looked up; a miss breaks out with id set to
        // R.id.uma_midroll_caption_text.
        missingId: {
            id = R.id.uma_midroll_caption_text;
            TextView umaMidrollCaptionText = ViewBindings.findChildViewById(rootView, id);
            if (umaMidrollCaptionText == null) {
                break missingId;
            }

            // The root is passed twice, once as root and once as container.
            return new UmaMidrollCaptionTimeBinding((LinearLayout) rootView, umaMidrollCaptionContainer,
                    umaMidrollCaptionText);
        }
        // The missing id's resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
