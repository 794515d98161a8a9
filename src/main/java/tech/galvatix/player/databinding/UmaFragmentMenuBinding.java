/*
 * Binds the uma_fragment_menu layout by inflating it or taking an already inflated root, then
 * finding the audio tracks, captions and quality child views by id. The views are kept in final
 * fields beside the LinearLayout root. Both inflate overloads end in bind, which is the only
 * caller of the private constructor, so every instance has all three view references set.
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
import tech.galvatix.player.leanback.internal.feature.caption.RedesignedCaptionsView;
import tech.galvatix.player.leanback.internal.feature.quality.QualityView;
import tech.galvatix.player.leanback.internal.feature.tracks.ui.RedesignedAudioTracksView;

/**
 * An inflated view for a given R.layout resource.
 */
public final class UmaFragmentMenuBinding implements ViewBinding {
    /**
     * Root of the layout, taken by casting the view given to bind; a root that is not a
     * LinearLayout makes bind fail with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RedesignedAudioTracksView audioTracksView;

    @NonNull
    public final RedesignedCaptionsView captionsView;

    @NonNull
    public final QualityView qualityView;

    private UmaFragmentMenuBinding(@NonNull LinearLayout rootView,
                                   @NonNull RedesignedAudioTracksView audioTracksView,
                                   @NonNull RedesignedCaptionsView captionsView,
                                   @NonNull QualityView qualityView) {
        this.rootView = rootView;
        this.audioTracksView = audioTracksView;
        this.captionsView = captionsView;
        this.qualityView = qualityView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout root gets no parent layout params and stays detached; the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params without
        // adding the view. When attachToParent is true the view is then added explicitly, so that
        // case requires a non-null parent.
        View root = inflater.inflate(R.layout.uma_fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaFragmentMenuBinding bind(@NonNull View rootView) {
        // Written before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Lookups run in the order audio, captions, quality, and the first miss leaves the block.
        // For example, if captions_view is absent, the break leaves id equal to R.id.captions_view
        // and quality_view is never searched.
        missingId: {
            id = R.id.audio_tracks_view;
            RedesignedAudioTracksView audioTracksView = ViewBindings.findChildViewById(rootView, id);
            if (audioTracksView == null) {
                break missingId;
            }

            id = R.id.captions_view;
            RedesignedCaptionsView captionsView = ViewBindings.findChildViewById(rootView, id);
            if (captionsView == null) {
                break missingId;
            }

            id = R.id.quality_view;
            QualityView qualityView = ViewBindings.findChildViewById(rootView, id);
            if (qualityView == null) {
                break missingId;
            }

            return new UmaFragmentMenuBinding((LinearLayout) rootView, audioTracksView, captionsView,
                    qualityView);
        }
        // Reached only through a break: the missing id's resource name goes into the exception
        // message, so a broken layout is reported by view name rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
