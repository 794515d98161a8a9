/*
 * Binds the uma_cuepoint_leanback_redesigned layout: a LinearLayout root and seven named views,
 * two LinearLayouts, a FrameLayout and three TextViews, with no image views. Callers obtain an
 * instance from one of the inflate overloads or from bind on an already inflated view. bind looks
 * up all seven ids in a fixed order and throws on the first one missing. The binding is immutable
 * and only references views that belong to the inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaCuepointLeanbackRedesignedBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; the field itself stays private.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Final public fields filled only by the private constructor. Because bind reaches that
     * constructor only after all seven lookups succeed, none of them is ever null.
     */
    @NonNull
    public final LinearLayout umaCuePointKeepLayoutRedesigned;
    @NonNull
    public final TextView umaCuePointKeepTextRedesigned;
    @NonNull
    public final LinearLayout umaCuePointNextBackgroundRedesigned;
    @NonNull
    public final LinearLayout umaCuePointNextForegroundRedesigned;
    @NonNull
    public final FrameLayout umaCuePointNextLayoutRedesigned;
    @NonNull
    public final TextView umaCuePointNextTextForegroundRedesigned;
    @NonNull
    public final TextView umaCuePointNextTextRedesigned;

    private UmaCuepointLeanbackRedesignedBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout umaCuePointKeepLayoutRedesigned,
                                                 @NonNull TextView umaCuePointKeepTextRedesigned,
                                                 @NonNull LinearLayout umaCuePointNextBackgroundRedesigned,
                                                 @NonNull LinearLayout umaCuePointNextForegroundRedesigned,
                                                 @NonNull FrameLayout umaCuePointNextLayoutRedesigned,
                                                 @NonNull TextView umaCuePointNextTextForegroundRedesigned,
                                                 @NonNull TextView umaCuePointNextTextRedesigned) {
        this.rootView = rootView;
        this.umaCuePointKeepLayoutRedesigned = umaCuePointKeepLayoutRedesigned;
        this.umaCuePointKeepTextRedesigned = umaCuePointKeepTextRedesigned;
        this.umaCuePointNextBackgroundRedesigned = umaCuePointNextBackgroundRedesigned;
        this.umaCuePointNextForegroundRedesigned = umaCuePointNextForegroundRedesigned;
        this.umaCuePointNextLayoutRedesigned = umaCuePointNextLayoutRedesigned;
        this.umaCuePointNextTextForegroundRedesigned = umaCuePointNextTextForegroundRedesigned;
        this.umaCuePointNextTextRedesigned = umaCuePointNextTextRedesigned;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaCuepointLeanbackRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaCuepointLeanbackRedesignedBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // attachToRoot is false here so the call returns the layout's own root, which is what bind
        // must receive; adding to parent happens in the next step.
        View root = inflater.inflate(R.layout.uma_cuepoint_leanback_redesigned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaCuepointLeanbackRedesignedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id always holds the id being looked up, so a break reports that exact one. For
            // example, if only uma_cue_point_next_text_redesigned is missing, six lookups pass and
            // the seventh breaks with id set to it.
            id = R.id.uma_cue_point_keep_layout_redesigned;
            LinearLayout umaCuePointKeepLayoutRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointKeepLayoutRedesigned == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_keep_text_redesigned;
            TextView umaCuePointKeepTextRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointKeepTextRedesigned == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_background_redesigned;
            LinearLayout umaCuePointNextBackgroundRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextBackgroundRedesigned == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_foreground_redesigned;
            LinearLayout umaCuePointNextForegroundRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextForegroundRedesigned == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_layout_redesigned;
            FrameLayout umaCuePointNextLayoutRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextLayoutRedesigned == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_text_foreground_redesigned;
            TextView umaCuePointNextTextForegroundRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextTextForegroundRedesigned == null) {
                break missingId;
            }

            id = R.id.uma_cue_point_next_text_redesigned;
            TextView umaCuePointNextTextRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaCuePointNextTextRedesigned == null) {
                break missingId;
            }

            return new UmaCuepointLeanbackRedesignedBinding((LinearLayout) rootView,
                    umaCuePointKeepLayoutRedesigned, umaCuePointKeepTextRedesigned,
                    umaCuePointNextBackgroundRedesigned, umaCuePointNextForegroundRedesigned,
                    umaCuePointNextLayoutRedesigned, umaCuePointNextTextForegroundRedesigned,
                    umaCuePointNextTextRedesigned);
        }
        // Reached only through a break. The numeric id becomes its package:type/entry resource
        // name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
