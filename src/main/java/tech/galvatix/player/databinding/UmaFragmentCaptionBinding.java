/*
 * Binds the uma_fragment_caption layout: a ConstraintLayout root with a Switch, a TextView, a
 * leanback VerticalGridView, a plain View and a title TextView. Either inflate overload creates
 * the tree and hands its root to bind. bind then resolves all five ids in a fixed order. Once
 * bound, the fields never change, and bind throws on the first missing id rather than return a
 * partial binding.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaFragmentCaptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each field is final and assigned only in the private constructor, which bind reaches after
     * all five lookups succeed. The field types are the ones findChildViewById results are
     * assigned to, so a view of another class under the same id fails with ClassCastException.
     */
    @NonNull
    public final Switch captionBackgroundSwitch;
    @NonNull
    public final TextView captionLanguagesSwitch;
    @NonNull
    public final VerticalGridView captionsGrid;
    /**
     * Typed as plain View, so any view class with the id line satisfies the lookup.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView titleText;

    private UmaFragmentCaptionBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Switch captionBackgroundSwitch,
                                      @NonNull TextView captionLanguagesSwitch,
                                      @NonNull VerticalGridView captionsGrid,
                                      @NonNull View line,
                                      @NonNull TextView titleText) {
        this.rootView = rootView;
        this.captionBackgroundSwitch = captionBackgroundSwitch;
        this.captionLanguagesSwitch = captionLanguagesSwitch;
        this.captionsGrid = captionsGrid;
        this.line = line;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaFragmentCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaFragmentCaptionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false returns the inflated root rather than parent, which is the view bind must
        // search.
        View root = inflater.inflate(R.layout.uma_fragment_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaFragmentCaptionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.caption_background_switch;
            Switch captionBackgroundSwitch = ViewBindings.findChildViewById(rootView, id);
            if (captionBackgroundSwitch == null) {
                break missingId;
            }

            id = R.id.caption_languages_switch;
            TextView captionLanguagesSwitch = ViewBindings.findChildViewById(rootView, id);
            if (captionLanguagesSwitch == null) {
                break missingId;
            }

            id = R.id.captions_grid;
            VerticalGridView captionsGrid = ViewBindings.findChildViewById(rootView, id);
            if (captionsGrid == null) {
                break missingId;
            }

            // id is updated before each lookup, so the error path reports the id that failed, not
            // the last one that succeeded.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new UmaFragmentCaptionBinding((ConstraintLayout) rootView, captionBackgroundSwitch,
                    captionLanguagesSwitch, captionsGrid, line, titleText);
        }
        // Only reached after a break. The package:type/entry name of the failed id completes the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
