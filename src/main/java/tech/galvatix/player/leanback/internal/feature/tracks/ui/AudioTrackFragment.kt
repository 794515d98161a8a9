/*
 * Shows the audio tracks as a leanback grid and lets the user switch the player's track.
 * newInstance packs the tracks and a destroy callback into the arguments. onAttach creates the
 * presenter, onCreateView inflates the binding, and onViewCreated reads the arguments back and
 * hands the tracks to the presenter. setAudioTracks fills the grid, and picking an item updates
 * playerController.currentTrack. The presenter must exist before onViewCreated uses it, and the
 * attach-before-view lifecycle order ensures this.
 */
package tech.galvatix.player.leanback.internal.feature.tracks.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ItemBridgeAdapter
import java.io.Serializable
import valvovia.w2.b
import tech.galvatix.player.databinding.UmaFragmentAudioTrackBinding
import tech.galvatix.player.internal.core.extension.getDefault
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.leanback.internal.feature.tracks.data.AudioTrackItem
import tech.galvatix.player.leanback.internal.feature.tracks.presentation.AudioTrackItemPresenter
import tech.galvatix.player.leanback.internal.feature.tracks.presentation.AudioTrackPresenter
import tech.galvatix.player.leanback.internal.feature.tracks.presentation.AudioTrackView
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.view.PlayerController

/**
 * A fragment with audio grid.
 */
internal class AudioTrackFragment : Fragment(), AudioTrackView, PlayerHolder {
    private var _binding: UmaFragmentAudioTrackBinding? = null
    private lateinit var presenter: AudioTrackPresenter
    override lateinit var playerController: PlayerController

    /**
     * Read from the arguments in onViewCreated and run in onDestroyView; it stays null when no
     * serializable callback was stored.
     */
    private var onCaptionDestroy: (() -> Unit)? = null

    companion object {
        private const val AUDIO_TRACKS_ARG = "AUDIO_TRACKS_ARG"
        private const val ON_CAPTION_DESTROY = "ON_CAPTION_DESTROY"

        /**
         * Create new instance of [AudioTrackFragment].
         *
         * @param audioTracks audio tracks list.
         * @param onAudioDestroyView called when this fragment's view is destroyed.
         */
        fun newInstance(
            audioTracks: List<AudioTrack>?,
            onAudioDestroyView: () -> Unit,
        ): AudioTrackFragment =
            AudioTrackFragment().apply {
                val args = Bundle().apply {
                    (onAudioDestroyView as? Serializable)?.let { putSerializable(ON_CAPTION_DESTROY, it) }
                    // A null list is stored as null and later reaches the presenter as null.
                    putSerializable(AUDIO_TRACKS_ARG, audioTracks?.toTypedArray())
                }
                arguments = args
            }
    }

    override fun setAudioTracks(audioTracks: List<AudioTrackItem>) {
        // Marks the playing track, or the default of the available tracks when none is set yet; if
        // both are null, no title is marked.
        val currentAudioTrack =
            playerController.currentTrack ?: playerController.availableTracks?.getDefault()
        val audioTrackItemPresenter = AudioTrackItemPresenter(currentAudioTrack?.title) { selectedAudioTrackTag ->
            playerController.run { currentTrack = getTrackByTag(selectedAudioTrackTag) }
            parentFragmentManager.K0()
        }

        val adapter = b(audioTrackItemPresenter)
        adapter.k(audioTracks)

        // If the view is already destroyed, the grid is left untouched and nothing gets focus.
        _binding?.audioGrid?.apply {
            setAdapter(ItemBridgeAdapter(adapter))
            requestFocus()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = AudioTrackPresenter(view = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = UmaFragmentAudioTrackBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        onCaptionDestroy?.invoke()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onCaptionDestroy = arguments?.getSerializable(ON_CAPTION_DESTROY) as? () -> Unit
        val audioTracks = (arguments?.getSerializable(AUDIO_TRACKS_ARG) as? Array<AudioTrack>)?.asList()
        presenter.onCreated(audioTracks)
    }
}
