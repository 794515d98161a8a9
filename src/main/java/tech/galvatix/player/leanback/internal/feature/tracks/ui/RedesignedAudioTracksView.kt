/*
 * Renders the audio track choices inside the redesigned side menu. A caller supplies tracks, the
 * current track, a skin color and a selection callback through addAudioTracks, which stores them
 * and passes the tracks to the presenter. setAudioTracks then builds an item presenter from the
 * stored state and installs the adapter without taking focus.
 */
package tech.galvatix.player.leanback.internal.feature.tracks.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import valvovia.w2.b
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaRedesignedMenuBinding
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.leanback.internal.feature.menu.MenuView
import tech.galvatix.player.leanback.internal.feature.tracks.data.AudioTrackItem
import tech.galvatix.player.leanback.internal.feature.tracks.presentation.AudioTrackPresenter
import tech.galvatix.player.leanback.internal.feature.tracks.presentation.AudioTrackView
import tech.galvatix.player.leanback.internal.feature.tracks.presentation.RedesignedAudioTrackItemPresenter

/**
 * A view of leanback representing audio track.
 */
internal class RedesignedAudioTracksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MenuView(context, attrs, defStyleAttr), AudioTrackView {
    private val binding = UmaRedesignedMenuBinding.inflate(LayoutInflater.from(context), this, true)

    private val presenter: AudioTrackPresenter
    private var currentAudioTrack: AudioTrack? = null
    private var skinColor: Int = 0
    /**
     * Assigned only in addAudioTracks; setAudioTracks reads it, so calling setAudioTracks first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onAudioTrackSelected: (String) -> Unit

    init {
        presenter = AudioTrackPresenter(view = this)
        // Fallback color until addAudioTracks replaces it with the caller's skin color.
        skinColor = resources.getColor(R.color.player_default_skin_color, null)
        binding.umaMenuTitleRedesigned.text = resources.getString(R.string.uma_audio_track_title)
    }

    override fun getBinding(): UmaRedesignedMenuBinding {
        return binding
    }

    override fun setAudioTracks(audioTracks: List<AudioTrackItem>) {
        val currentAudioTrack = this.currentAudioTrack?.title
        // Example: one item gives singleTrack true and that item's title as singleAudioTrack; an
        // empty list gives false and null.
        val singleTrack = audioTracks.size == 1
        val singleAudioTrack = audioTracks.firstOrNull()?.title
        val audioTracksGridAdapter = RedesignedAudioTrackItemPresenter(currentAudioTrack, singleTrack, singleAudioTrack, skinColor, onAudioTrackSelected)
        val adapter = b(audioTracksGridAdapter)

        adapter.k(audioTracks)

        setAdapter(adapter, autoFocus = false)
    }

    fun addAudioTracks(
        audioTracks: List<AudioTrack>,
        currentAudioTrack: AudioTrack?,
        skinColor: Int,
        onAudioTrackSelected: (String) -> Unit
    ) {
        // State is stored before presenter.onCreated so any setAudioTracks call run from it uses
        // this call's values.
        this.skinColor = skinColor
        this.currentAudioTrack = currentAudioTrack
        this.onAudioTrackSelected = onAudioTrackSelected

        presenter.onCreated(audioTracks)
    }
}
