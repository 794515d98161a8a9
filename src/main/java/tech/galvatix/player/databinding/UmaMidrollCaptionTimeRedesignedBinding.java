/*
 * Binds the uma_midroll_caption_time_redesigned layout, whose LinearLayout root also serves as the
 * caption container around one required caption TextView. bind casts the root for the container
 * field and searches only for the text view, so getRoot() and umaMidrollCaptionContainerRedesigned
 * are the same object. This is the redesigned counterpart of the midroll caption binding, using
 * its own layout and ids.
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
public final class UmaMidrollCaptionTimeRedesignedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; it is assigned from the root cast in bind, not found by id.
     */
    @NonNull
    public final LinearLayout umaMidrollCaptionContainerRedesigned;

    @NonNull
    public final TextView umaMidrollCaptionTextRedesigned;

    private UmaMidrollCaptionTimeRedesignedBinding(@NonNull LinearLayout rootView,
                                                   @NonNull LinearLayout umaMidrollCaptionContainerRedesigned,
                                                   @NonNull TextView umaMidrollCaptionTextRedesigned) {
        this.rootView = rootView;
        this.umaMidrollCaptionContainerRedesigned = umaMidrollCaptionContainerRedesigned;
        this.umaMidrollCaptionTextRedesigned = umaMidrollCaptionTextRedesigned;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaMidrollCaptionTimeRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the view detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaMidrollCaptionTimeRedesignedBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params only. Attaching
        // relies on the explicit addView, which needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.uma_midroll_caption_time_redesigned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaMidrollCaptionTimeRedesignedBinding bind(@NonNull View rootView) {
        // Taken by casting the root, because the container is the root and the id lookup below
        // searches only beneath it. A root of another type throws ClassCastException here.
        LinearLayout umaMidrollCaptionContainerRedesigned = (LinearLayout) rootView;

        int id;
        // One lookup, so a break always means uma_midroll_caption_text_redesigned was not found.
        missingId: {
            id = R.id.uma_midroll_caption_text_redesigned;
            TextView umaMidrollCaptionTextRedesigned = ViewBindings.findChildViewById(rootView, id);
            if (umaMidrollCaptionTextRedesigned == null) {
                break missingId;
            }

            // rootView is cast again here and passed as both root and container.
            return new UmaMidrollCaptionTimeRedesignedBinding((LinearLayout) rootView,
                    umaMidrollCaptionContainerRedesigned, umaMidrollCaptionTextRedesigned);
        }
        // The exception names the missing view through its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
