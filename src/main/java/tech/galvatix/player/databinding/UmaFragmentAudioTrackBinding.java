/*
 * Binds the uma_fragment_audio_track layout: a ConstraintLayout root holding a leanback
 * VerticalGridView and a title TextView. Callers inflate through either overload or hand an
 * existing root to bind. bind finds both views by id and returns an immutable binding. If a view
 * is missing, bind throws and names the id.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaFragmentAudioTrackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Both fields are final and filled only by the private constructor, after bind has confirmed
     * each is non-null.
     */
    @NonNull
    public final VerticalGridView audioGrid;
    @NonNull
    public final TextView titleText;

    private UmaFragmentAudioTrackBinding(@NonNull ConstraintLayout rootView, @NonNull VerticalGridView audioGrid,
                                         @NonNull TextView titleText) {
        this.rootView = rootView;
        this.audioGrid = audioGrid;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaFragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaFragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so the call yields the layout's own root for bind.
        View root = inflater.inflate(R.layout.uma_fragment_audio_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaFragmentAudioTrackBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.audio_grid;
            VerticalGridView audioGrid = ViewBindings.findChildViewById(rootView, id);
            if (audioGrid == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new UmaFragmentAudioTrackBinding((ConstraintLayout) rootView, audioGrid, titleText);
        }
        // Appends the failed id's resource name to the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
