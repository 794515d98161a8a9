/*
 * Binds the uma_redesigned_controls_view_holder layout, a FrameLayout holding the player control
 * row. The row contains current time and duration labels, a seek bar, a thumbnail strip with its
 * frame, a description dock, a buttons container and two menu buttons. bind looks up all nine
 * children under the root and throws on the first one absent. Both inflate overloads end there,
 * and only bind reaches the private constructor, so every instance holds non-null references to
 * all nine. The fields are plain references into the view tree; updating times, seek position or
 * thumbnails is left to whoever holds the binding.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ThumbsBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;
import tech.galvatix.player.leanback.internal.core.RedesignedSeekBar;

/**
 * An inflated view for a given R.layout resource.
 */
public final class UmaRedesignedControlsViewHolderBinding implements ViewBinding {
    /**
     * Root of the layout, obtained by casting in bind; a root of another type throws
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed LinearLayout despite its name; it is looked up by buttons_frame_layout and must be a
     * LinearLayout in the layout.
     */
    @NonNull
    public final LinearLayout buttonsFrameLayout;

    @NonNull
    public final TextView currentTimeTextView;

    @NonNull
    public final FrameLayout descriptionDock;

    @NonNull
    public final TextView durationTextView;

    /**
     * The seek bar type comes from this player's own core package, so the layout element must be
     * that class or a subclass.
     */
    @NonNull
    public final RedesignedSeekBar seekBar;

    @NonNull
    public final FrameLayout thumbsFrameLayout;

    /**
     * The leanback ThumbsBar, found by id thumbs_row; thumbsFrameLayout is looked up separately.
     */
    @NonNull
    public final ThumbsBar thumbsRow;

    /**
     * This field and umaMenuQualityButton are both LinearLayouts, found by their own ids.
     */
    @NonNull
    public final LinearLayout umaMenuCaptionAndAudio;

    @NonNull
    public final LinearLayout umaMenuQualityButton;

    /**
     * The constructor takes the nine children in field order after the root, so a new view must be
     * added to the fields, parameters and the call in bind.
     */
    private UmaRedesignedControlsViewHolderBinding(@NonNull FrameLayout rootView,
                                                   @NonNull LinearLayout buttonsFrameLayout,
                                                   @NonNull TextView currentTimeTextView,
                                                   @NonNull FrameLayout descriptionDock,
                                                   @NonNull TextView durationTextView,
                                                   @NonNull RedesignedSeekBar seekBar,
                                                   @NonNull FrameLayout thumbsFrameLayout,
                                                   @NonNull ThumbsBar thumbsRow,
                                                   @NonNull LinearLayout umaMenuCaptionAndAudio,
                                                   @NonNull LinearLayout umaMenuQualityButton) {
        this.rootView = rootView;
        this.buttonsFrameLayout = buttonsFrameLayout;
        this.currentTimeTextView = currentTimeTextView;
        this.descriptionDock = descriptionDock;
        this.durationTextView = durationTextView;
        this.seekBar = seekBar;
        this.thumbsFrameLayout = thumbsFrameLayout;
        this.thumbsRow = thumbsRow;
        this.umaMenuCaptionAndAudio = umaMenuCaptionAndAudio;
        this.umaMenuQualityButton = umaMenuQualityButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaRedesignedControlsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, producing a detached control row without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaRedesignedControlsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so any parent supplies only layout params. When attachToParent is
        // true the view is added by addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.uma_redesigned_controls_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaRedesignedControlsViewHolderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the fixed order below, and each failure breaks out before later ids are
        // tried. For example, if seek_bar is missing, the first four lookups succeed, id becomes
        // R.id.seek_bar, and the last four are never searched. The error therefore reports only
        // the first missing view in this order, even when several are gone.
        missingId: {
            id = R.id.buttons_frame_layout;
            LinearLayout buttonsFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsFrameLayout == null) {
                break missingId;
            }

            id = R.id.current_time_text_view;
            TextView currentTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeTextView == null) {
                break missingId;
            }

            id = R.id.description_dock;
            FrameLayout descriptionDock = ViewBindings.findChildViewById(rootView, id);
            if (descriptionDock == null) {
                break missingId;
            }

            id = R.id.duration_text_view;
            TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            // The cast is part of the generic lookup, so a seek_bar element of a different class
            // fails with ClassCastException rather than the missing-view error.
            RedesignedSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.thumbs_frame_layout;
            FrameLayout thumbsFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbsFrameLayout == null) {
                break missingId;
            }

            id = R.id.thumbs_row;
            ThumbsBar thumbsRow = ViewBindings.findChildViewById(rootView, id);
            if (thumbsRow == null) {
                break missingId;
            }

            id = R.id.uma_menu_caption_and_audio;
            LinearLayout umaMenuCaptionAndAudio = ViewBindings.findChildViewById(rootView, id);
            if (umaMenuCaptionAndAudio == null) {
                break missingId;
            }

            id = R.id.uma_menu_quality_button;
            LinearLayout umaMenuQualityButton = ViewBindings.findChildViewById(rootView, id);
            if (umaMenuQualityButton == null) {
                break missingId;
            }

            // Arguments follow constructor order.
            return new UmaRedesignedControlsViewHolderBinding((FrameLayout) rootView,
                    buttonsFrameLayout, currentTimeTextView, descriptionDock, durationTextView, seekBar,
                    thumbsFrameLayout, thumbsRow, umaMenuCaptionAndAudio, umaMenuQualityButton);
        }
        // Reached only after a failed lookup: the resource name of the id stored last is used in
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
