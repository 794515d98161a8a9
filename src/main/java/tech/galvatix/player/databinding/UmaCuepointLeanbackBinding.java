/*
 * Wraps the uma_cuepoint_leanback layout in an object holding typed references to its root
 * LinearLayout and nine views inside it, so callers reach them as fields instead of searching by
 * id. Both inflate overloads end in bind. bind looks up each required id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. Instances never
 * change after construction, and the views stay owned by the view tree; the binding only points at
 * them.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaCuepointLeanbackBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every public field is final and set once by the private constructor. bind calls that
     * constructor only after all nine lookups returned non-null, so callers can use these fields
     * without null checks.
     */
    @NonNull
    public final LinearLayout umaCuePointKeepLayout;
    @NonNull
    public final TextView umaCuePointKeepText;
    @NonNull
    public final LinearLayout umaCuePointNextBackground;
    @NonNull
    public final LinearLayout umaCuePointNextForeground;
    @NonNull
    public final ImageView umaCuePointNextImage;
    @NonNull
    public final ImageView umaCuePointNextImageForeground;
    @NonNull
    public final FrameLayout umaCuePointNextLayout;
    @NonNull
    public final TextView umaCuePointNextText;
    @NonNull
    public final TextView umaCuePointNextTextForeground;

    /**
     * Private so that instances come only from bind, which guarantees each argument was found
     * under the same root.
     */
    private UmaCuepointLeanbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout umaCuePointKeepLayout,
                                       @NonNull TextView umaCuePointKeepText,
                                       @NonNull LinearLayout umaCuePointNextBackground,
                                       @NonNull LinearLayout umaCuePointNextForeground,
                                       @NonNull ImageView umaCuePointNextImage,
                                       @NonNull ImageView umaCuePointNextImageForeground,
                                       @NonNull FrameLayout umaCuePointNextLayout,
                                       @NonNull TextView umaCuePointNextText,
                                       @NonNull TextView umaCuePointNextTextForeground) {
        this.rootView = rootView;
        this.umaCuePointKeepLayout = umaCuePointKeepLayout;
        this.umaCuePointKeepText = umaCuePointKeepText;
        this.umaCuePointNextBackground = umaCuePointNextBackground;
        this.umaCuePointNextForeground = umaCuePointNextForeground;
        this.umaCuePointNextImage = umaCuePointNextImage;
        this.umaCuePointNextImageForeground = umaCuePointNextImageForeground;
        this.umaCuePointNextLayout = umaCuePointNextLayout;
        this.umaCuePointNextText = umaCuePointNextText;
        this.umaCuePointNextTextForeground = umaCuePointNextTextForeground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaCuepointLeanbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it supplies layout params for the new root. When attachToParent is
     * true, the root is also added as parent's last child, which requires parent to be non-null.
     */
    @NonNull
    public static UmaCuepointLeanbackBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passes false so the inflater returns the new root rather than parent; bind needs that
        // root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.uma_cuepoint_leanback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaCuepointLeanbackBinding bind(@NonNull View rootView) {
        int id;
        // break missingId skips the return and lands on the error code after the block, so
        // reaching that code always means one lookup returned null.
        missingId:
        {
            // Each id is written to the shared local before its lookup so the error path knows
            // which one failed. For example, if only uma_cue_point_next_image is absent, four
            // lookups succeed and the fifth breaks with id equal to R.id.uma_cue_point_next_image.
            id = R.id.uma_cue_point_keep_layout;
            LinearLayout umaCuePointKeepLayout = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointKeepLayout == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_keep_text;
            TextView umaCuePointKeepText = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointKeepText == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_background;
            LinearLayout umaCuePointNextBackground = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextBackground == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_foreground;
            LinearLayout umaCuePointNextForeground = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextForeground == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_image;
            ImageView umaCuePointNextImage = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextImage == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_image_foreground;
            ImageView umaCuePointNextImageForeground = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextImageForeground == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_layout;
            FrameLayout umaCuePointNextLayout = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextLayout == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_text;
            TextView umaCuePointNextText = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextText == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_text_foreground;
            TextView umaCuePointNextTextForeground = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextTextForeground == null) {
                break missingId;
            }

            return new UmaCuepointLeanbackBinding((LinearLayout) rootView, umaCuePointKeepLayout, umaCuePointKeepText,
                    umaCuePointNextBackground, umaCuePointNextForeground, umaCuePointNextImage,
                    umaCuePointNextImageForeground, umaCuePointNextLayout, umaCuePointNextText,
                    umaCuePointNextTextForeground);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which
        // becomes the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
