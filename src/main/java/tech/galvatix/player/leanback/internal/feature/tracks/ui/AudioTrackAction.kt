/*
 * Builds the leanback multi-state action used for the audio track control: it loads a focused and
 * an unfocused audio icon and hands both to the action, whose current index picks the icon shown.
 */
package tech.galvatix.player.leanback.internal.feature.tracks.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.leanback.widget.PlaybackControlsRow
import androidx.appcompat.content.res.AppCompatResources
import tech.galvatix.player.R

/**
 * An action of leanback representing audio track.
 */
internal class AudioTrackAction(context: Context) : PlaybackControlsRow.MultiAction(0) {
    /**
     * Slots of the two icons in the action's drawable array.
     */
    companion object {
        const val INDEX_FOCUSED = 0
        const val INDEX_UNFOCUSED = 1
    }

    init {
        val drawables = mutableListOf<Drawable>()

        AppCompatResources.getDrawable(context, R.drawable.uma_ic_audio_focusable)?.let {
            drawables.add(INDEX_FOCUSED, it)
        }

        AppCompatResources.getDrawable(context, R.drawable.uma_ic_audio)?.let {
            drawables.add(INDEX_UNFOCUSED, it)
        }

        setDrawables(drawables.toTypedArray())
    }
}
